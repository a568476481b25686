package com.pridalia.touchbanking;

/**
 * Class to handle Touch Banking Exceptions.
 */
public class TouchBankingException2 extends RuntimeException {

}
