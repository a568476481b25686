/*
 * Orders bill payments by payment date only, so equal dates compare as zero.
 */
package com.pridalia.touchbanking

 object BillDueComparator : Comparator<BillPayment>
{
    override fun compare(billPayment: BillPayment, t1: BillPayment): Int {
        return (billPayment.paymentDate.compareTo(t1.paymentDate))
    }
}
