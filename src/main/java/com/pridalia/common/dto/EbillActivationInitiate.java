package com.pridalia.common.dto;

import java.io.Serializable;

/** Response body only passed on by its callers (stored or handed to the next screen); no field is read yet. */
public class EbillActivationInitiate implements Serializable {
}
