package com.pridalia.touchbanking

import android.content.Context
import com.pridalia.transfers.R
import com.pridalia.transfers.models.TransferType

/**
 * Display labels for transfer types.
 */
object TransferTypeLabels {
    /**
     * Get the display label for a transfer type.
     *
     * @param context  the local context.
     * @param type     the transfer type.
     * @return the label for the specified transfer type.
     */
    @JvmStatic
    fun getTransferTypeLabel(context: Context, type: TransferType): String? {
        return try {
            val string: Int
            string = when (type) {
                TransferType.Regular -> R.string.transfers_lblRegular
                TransferType.PrincipalOnly -> R.string.transfers_lblPrincipal
                TransferType.EscrowOnly -> R.string.transfers_lblEscrow
            }
            context.getString(string)
        } catch (exception: ServiceRuntimeException) {
            null
        }
    }
}
