package com.pridalia.touchbanking;

/**
 * Stand-in for the bill-pay home screen: opened by HomeScreen with a disclosure detail in its arguments;
 * the disclosure screens pop the back stack to it by its class name.
 */
public class HomeFragment2 extends BaseFragment2 {
}
