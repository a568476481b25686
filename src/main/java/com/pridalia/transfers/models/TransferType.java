package com.pridalia.transfers.models;

/**
 * Kind of a loan transfer: the whole payment, principal only or escrow only.
 */
public enum TransferType {
    Regular,
    PrincipalOnly,
    EscrowOnly
}
