package com.pridalia.locations.models;

/**
 * Kind of a bank location, as the server names it in LocationItem.locationType.
 */
public enum LocationType {
    ATM,
    Branch,
    ATMBranch,
    Unknown
}
