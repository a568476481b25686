/*
 * Injected wrapper around Resources that returns shared user messages: no network, feature not
 * available, and a general system error with the contact number put in. The two plain getters
 * return null if ResourceLookupException5 is thrown.
 */
package com.pridalia.touchbanking;

import android.content.res.Resources;

import com.android.volley.R$1;
import com.google.inject.Inject;

public class Strings {
  private final Resources resources;
  
  @Inject
  public Strings(Resources resources) {
    this.resources = resources;
  }
  
  public final String getNoNetworkMessage() {
    try {
      return this.resources.getString(com.pridalia.coremodule.R.string.shared_noNetworkConnection);
    } catch (ResourceLookupException5 resourceLookupException5) {
      return null;
    } 
  }
  
  public final String getFeatureNotAvailableMessage() {
    try {
      return this.resources.getString(com.pridalia.coremodule.R.string.shared_featureNotAvailable);
    } catch (ResourceLookupException5 resourceLookupException5) {
      return null;
    } 
  }
  
  /**
   * Looks up the general error text and then replaces every occurrence of the placeholder from
   * R$1.toString with the contact number string. If the placeholder is absent, the text comes back
   * unchanged.
   */
  public final String getSystemErrorMessage() {
    Resources current = this.resources;
    int parseInt = Integer.parseInt("0");
    Resources contactResources = null;
    String message;
    String placeholder;
    if (parseInt != 0) {
      message = null;
      placeholder = null;
    } else {
      message = current.getString(com.pridalia.coremodule.R.string.shared_errSystemGeneral);
      placeholder = "";
    }
    if (Integer.parseInt("0") == 0) {
      placeholder = R$1.toString(placeholder, 4);
      contactResources = this.resources;
    }
    // Puts the contact number into the general error text
    return message.replace(placeholder, contactResources.getString(com.pridalia.coremodule.R.string.shared_contactNumber));
  }
}
