package com.pridalia.touchbanking;

public class ThemeException2 extends RuntimeException
{
}
