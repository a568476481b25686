/*
 * Relative endpoint paths for the credit score SSO and score requests.
 */
package com.pridalia.touchbanking;

public final class ApiPaths2
{
    public static final String SSO_PATH = "api/creditscore/sso";
    public static final String SCORE_PATH = "api/creditscore/score";
}
