package com.pridalia.sso.models;

/** Where an SSO link is listed; the service sends it by name. */
public enum DisplayAreas {
    LandingPage,
    MoreMenu
}
