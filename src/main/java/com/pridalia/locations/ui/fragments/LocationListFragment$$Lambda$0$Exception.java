package com.pridalia.locations.ui.fragments;

public class LocationListFragment$$Lambda$0$Exception extends RuntimeException {}
