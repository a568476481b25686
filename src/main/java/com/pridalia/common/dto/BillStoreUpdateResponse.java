/*
 * Wraps the BillStoreItem sent back after an update under the JSON key BillStoreItem and builds a
 * text form of the wrapper in toString.
 */
package com.pridalia.common.dto;

import com.android.volley.R$1;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillStoreUpdateResponse implements Serializable {
    @Expose
    @SerializedName("BillStoreItem")
    private BillStoreItem BillStoreItem;

    public BillStoreItem getBillStoreItem() {
        return this.BillStoreItem;
    }

    public void setBillStoreItem(BillStoreItem item) {
        this.BillStoreItem = item;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String str = "0";
        int i = 13;
        String str2 = null;
        int i2 = 256;
        int i3 = 0;
        // Integer.parseInt("0") is 0, so the else branch always runs and i stays 13; i2 becomes
        // 419 and i3 becomes 80, and integer division gives 419 / 80 = 5. The output is therefore
        // R$1.toString(str2, 5), then the wrapped item (append writes "null" when it is null),
        // then a closing bracket.
        if (Integer.parseInt(str) != 0) {
            i = 6;
            str = "0";
        } else {
            i2 = 419;
            i3 = 80;
            str2 = "GUsg{oBxhc/KS{\u007fxFbxj|Soyp#";
        }
        if (i != 0) {
            sb.append(R$1.toString(str2, i2 / i3));
            str = "0";
        }
        if (Integer.parseInt(str) == 0) {
            sb.append(this.BillStoreItem);
        }
        sb.append("]");
        return sb.toString();
    }
}
