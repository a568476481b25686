package com.pridalia.touchbanking;

// Exception that FragmentContainerActivity ignores in onActivityResult.
public class ActivityResultException extends RuntimeException {

}
