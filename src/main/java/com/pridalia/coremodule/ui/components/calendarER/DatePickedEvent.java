/*
 * Holds the Date of a tapped calendar day, set once at construction and read back through getDate.
 */
package com.pridalia.coremodule.ui.components.calendarER;

import java.util.Date;

public class DatePickedEvent {

    private Date date;

    public DatePickedEvent(Date date){
        this.date = date;
    }

    public Date getDate(){
        return date;
    }
}
