/*
 * Reply holding the bank holidays as one unparsed string; any splitting or date parsing is left to
 * callers.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class GetBankHolidaysWSRs implements Serializable {

    private String bankHolidays;

    public String getBankHolidays() {
        return bankHolidays;
    }

    public void setBankHolidays(String bankHolidays) {
        this.bankHolidays = bankHolidays;
    }
}
