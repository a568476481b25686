/*
 * Mutable bean for a single scheduled or recurring transfer, despite the List in its name. It
 * holds the transfer's id, schedule type id and status, the id and send date of the next transfer,
 * the contact paid and the list of detail transfers. Each field has a plain getter and setter with
 * no checks.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class ScheduledAndRecurringPaymentsList implements Serializable {

    private String scheduledOrrecurringTransferId;
    private String scheduleTypeId;
    private String recurringOrScheduleTransferStatus;
    /**
     * The next transfer is described both by this id string and by the CEDate below. The setters
     * update them separately, so a caller moving to another next transfer must set both to keep
     * them in step.
     */
    private String nextTransferDetailId;
    private CEDate nextTransferSendDate;
    private Contact contact;
    private DetailTransfersList detailTransfersList;

    public String getScheduledOrrecurringTransferId() {
        return scheduledOrrecurringTransferId;
    }

    public void setScheduledOrrecurringTransferId(String scheduledOrrecurringTransferId) {
        this.scheduledOrrecurringTransferId = scheduledOrrecurringTransferId;
    }

    public String getScheduleTypeId() {
        return scheduleTypeId;
    }

    public void setScheduleTypeId(String scheduleTypeId) {
        this.scheduleTypeId = scheduleTypeId;
    }

    public String getRecurringOrScheduleTransferStatus() {
        return recurringOrScheduleTransferStatus;
    }

    public void setRecurringOrScheduleTransferStatus(String recurringOrScheduleTransferStatus) {
        this.recurringOrScheduleTransferStatus = recurringOrScheduleTransferStatus;
    }

    public String getNextTransferDetailId() {
        return nextTransferDetailId;
    }

    public void setNextTransferDetailId(String nextTransferDetailId) {
        this.nextTransferDetailId = nextTransferDetailId;
    }

    public CEDate getNextTransferSendDate() {
        return nextTransferSendDate;
    }

    public void setNextTransferSendDate(CEDate nextTransferSendDate) {
        this.nextTransferSendDate = nextTransferSendDate;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public DetailTransfersList getDetailTransfersList() {
        return detailTransfersList;
    }

    public void setDetailTransfersList(DetailTransfersList detailTransfersList) {
        this.detailTransfersList = detailTransfersList;
    }
}
