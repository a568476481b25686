/*
 * A payee bank account token reduced to one boxed flag, IsInstantEligible, which is null when the
 * JSON omits it.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class P2PPayeeBankAccountTokens implements Serializable {
    @Expose
    @SerializedName("IsInstantEligible")
    private Boolean IsInstantEligible;

    public Boolean getIsInstantEligible() {
        return this.IsInstantEligible;
    }
}
