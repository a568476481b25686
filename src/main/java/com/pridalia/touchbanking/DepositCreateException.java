package com.pridalia.touchbanking;

public class DepositCreateException extends RuntimeException
{
}
