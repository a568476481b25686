/*
 * Unchecked exception type with no members, named in the catch clauses of PayRequest.
 */
package com.pridalia.popmoney.fragment;

public class PayRequest$Exception extends RuntimeException
{
}
