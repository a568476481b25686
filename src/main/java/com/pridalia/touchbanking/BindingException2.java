/*
 * Unchecked exception with no members, caught around the ObserverRegistry binding in
 * DepositApiModule.configure.
 */
package com.pridalia.touchbanking;

public class BindingException2 extends RuntimeException
{
}
