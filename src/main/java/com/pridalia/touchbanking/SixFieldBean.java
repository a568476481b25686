/*
 * Plain holder for six string values, each with its own getter and setter. Every field starts null
 * and changes only through its own setter. Each setter assigns the value inside a try block that
 * catches AccessException2. No setter touches any other field, and nothing checks values for null
 * or emptiness, so whatever is passed in is stored and later returned as is.
 */
package com.pridalia.touchbanking;

public class SixFieldBean {
    /**
     * The six fields are independent of one another and may each be null.
     */
    private String first;
    private String second;
    private String third;
    private String fourth;
    private String fifth;
    private String sixth;

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        try {
            this.first = first;
        } catch (AccessException2 ex) {
        }
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        try {
            this.second = second;
        } catch (AccessException2 ex) {
        }
    }

    public String getThird() {
        return third;
    }

    public void setThird(String third) {
        try {
            this.third = third;
        } catch (AccessException2 ex) {
        }
    }

    public String getSixth() {
        return sixth;
    }

    public void setSixth(String sixth) {
        try {
            this.sixth = sixth;
        } catch (AccessException2 ex) {
        }
    }

    public String getFourth() {
        return fourth;
    }

    public void setFourth(String fourth) {
        try {
            this.fourth = fourth;
        } catch (AccessException2 ex) {
        }
    }

    public String getFifth() {
        return fifth;
    }

    public void setFifth(String fifth) {
        try {
            this.fifth = fifth;
        } catch (AccessException2 ex) {
        }
    }
}
