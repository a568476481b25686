/*
 * P2P fee reply read from JSON: a service type, a deliver-by date kept as unparsed text, and a
 * list of fee tiers.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillpayP2PFee implements Serializable {
    @Expose
    @SerializedName("ServiceType")
    private String ServiceType;
    /**
     * Stored as text; any parsing or date comparison is left to callers.
     */
    @Expose
    @SerializedName("DeliverByDate")
    private String DeliverByDate;
    @Expose
    @SerializedName("FeeTiers")
    private List<BillpayFeeTier> FeeTiers;

    public String getServiceType() {
        return this.ServiceType;
    }

    public String getDeliverByDate() {
        return this.DeliverByDate;
    }

    public List<BillpayFeeTier> getFeeTiers() {
        return this.FeeTiers;
    }
}
