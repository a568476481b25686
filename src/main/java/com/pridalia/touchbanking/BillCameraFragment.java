package com.pridalia.touchbanking;

/**
 * Stand-in for the bill-pay camera screen that BillCaptureFragment opens next.
 */
public class BillCameraFragment extends BaseFragment2 {
}
