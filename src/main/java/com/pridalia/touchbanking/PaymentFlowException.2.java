package com.pridalia.touchbanking;

public class PaymentFlowException  extends RuntimeException{

}
