package com.pridalia.touchbanking;

public class StateException8 extends RuntimeException
{
}
