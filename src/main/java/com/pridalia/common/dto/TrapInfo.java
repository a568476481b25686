/*
 * Holds a single showTrap flag that is false until assigned and is read through isShowTrap only.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class TrapInfo implements Serializable {

    private boolean showTrap;

    public boolean isShowTrap() {
        return showTrap;
    }
}
