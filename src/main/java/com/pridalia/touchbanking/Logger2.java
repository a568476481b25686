package com.pridalia.touchbanking;

/** The logger under the name that the bill pay screens use. */
public class Logger2 extends Logger3 {
}
