/*
 * Unchecked exception with no members of its own, caught by FragmentBase.applyToViews.
 */
package nz.co.lorvario.toolkit.ui.fragments;

public class FragmentBase$Exception extends RuntimeException {}
