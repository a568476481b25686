package com.pridalia.touchbanking;

/**
 * The input rules whose patterns {@link PatternValidator} reads from the settings.
 */
public enum ValidationRules {
    a, b, c, d, e, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v,
    USERNAME, PASSWORD, IDENTITY, NICKNAME
}
