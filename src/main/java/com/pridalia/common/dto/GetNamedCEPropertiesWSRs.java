/*
 * Reply holding an array of CeDataProperties; the same array reference goes in and comes out,
 * uncopied, and may be null.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class GetNamedCEPropertiesWSRs implements Serializable {

    private CeDataProperties[] ceDataProperties;

    public CeDataProperties[] getCeDataProperties() {
        return ceDataProperties;
    }

    public void setCeDataProperties(CeDataProperties[] ceDataProperties) {
        this.ceDataProperties = ceDataProperties;
    }
}
