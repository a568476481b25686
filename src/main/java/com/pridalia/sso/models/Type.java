package com.pridalia.sso.models;

/** The kind of service an SSO link opens; the service sends it by name. */
public enum Type {
    CreditCard,
    EDD
}
