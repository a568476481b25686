package com.pridalia.touchbanking;

import java.io.Serializable;

/** Base of the REST models: serializable, and cloned field by field without a checked exception. */
public abstract class BaseModel implements Cloneable, Serializable {

    @Override
    public BaseModel clone() {
        try {
            return (BaseModel) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
