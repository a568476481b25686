/*
 * Reply listing Fiinfo entries; the field is an ArrayList, so setFiinfo accepts only that type
 * while getFiinfo hands it out as a List.
 */
package com.pridalia.common.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetFISeedDataWSRs implements Serializable {

    private ArrayList<Fiinfo> fiinfo;

    public List<Fiinfo> getFiinfo() {
        return fiinfo;
    }

    public void setFiinfo(ArrayList<Fiinfo> fiinfo) {
        this.fiinfo = fiinfo;
    }
}
