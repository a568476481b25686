package com.pridalia.touchbanking;

/** Stand-in for the payee detail screen: a pop-back target found by tag after a contact is added. */
public class DetailScreen extends BaseFragment2 {
}
