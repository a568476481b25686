package com.pridalia.touchbanking;

public interface LinkClickListener {
    void onLinkClicked(String url);
}
