package com.pridalia.touchbanking;

/**
 * Unchecked, message-less exception; OnboardingPresenter's branding callbacks catch and ignore it.
 */
public class BrandingFlowException extends RuntimeException {
  public BrandingFlowException() {}
}
