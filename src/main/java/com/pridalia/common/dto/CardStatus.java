package com.pridalia.common.dto;

/** Stand-in: the status block of a trial-deposit card reply, shaped as every other status block. */
public class CardStatus extends Status {

    private static final long serialVersionUID = 1L;
}
