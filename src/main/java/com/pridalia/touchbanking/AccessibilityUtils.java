package com.pridalia.touchbanking;

import android.content.Context;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.android.volley.R$1;

public final class AccessibilityUtils {
  public static String withNegativePrefix(Context context, String text) {
    StringBuilder builder = new StringBuilder();
    if (text.startsWith("")) {
      builder.append(context.getString(com.pridalia.coremodule.R.string.negative));
      int step;
      if (Integer.parseInt("0") != 0) {
        step = 14;
      } else {
        builder.append(" ");
        step = 6;
      }
      if (step != 0) {
        builder.append(text.substring(1));
      }
      return builder.toString();
    }
    return text;
  }
  
  public static String separateCharacters(String text) {
    if (TextUtils.isEmpty(text))
      return ""; 
    StringBuilder builder = new StringBuilder();
    int parseInt = Integer.parseInt("0");
    char[] chars = null;
    if (parseInt != 0) {
      builder = null;
    } else {
      chars = text.toCharArray();
    }
    int length = chars.length;
    for (int i = 0; i < length; i++) {
      char ch = chars[i];
      if (Integer.parseInt("0") != 0) {
        ch = '\u0001';
      } else {
        builder.append(ch);
      }
      if (ch != ' ') {
        builder.append(" ");
      }
    }
    return builder.toString();
  }
  
  public static String replaceDashes(String text, Context context) {
    try {
      if (TextUtils.isEmpty(text))
        return ""; 
      return text.replace("", context.getString(com.pridalia.coremodule.R.string.dash_symbol));
    } catch (ConfigException20 configException20) {
      return null;
    } 
  }
  
  private static String buildMaskedText(String masked, String label) {
    if (TextUtils.isEmpty(masked))
      return ""; 
    StringBuilder builder = new StringBuilder(label + " ");
    int nextIsStar = 0;
    for (int index = 0; index < masked.toCharArray().length; index++) {
      char ch = masked.toCharArray()[index];
      String token;
      if (ch == '*') {
        int next = index + 1;
        nextIsStar = 0;
        if (next < masked.toCharArray().length) {
          char[] chars = masked.toCharArray();
          if (Integer.parseInt("0") != 0) {
            next = 1;
          }
          nextIsStar = chars[next] == '*' ? 1 : 0;
        }
        // A run of asterisks is announced once, at its last asterisk
        if (nextIsStar != 0) {
          continue;
        }
        token = R$1.toString("", 6);
        builder.append(token);
      } else if (ch != '-') {
        if (ch == ' ') {
          builder.append(R$1.toString("", 114));
          continue;
        }
        if (!Character.isDigit(ch)) {
          builder.append(ch);
          continue;
        }
        builder.append(ch);
      } else {
        token = XorStrings.getChars(289, "");
        builder.append(token);
      }
      builder.append(' ');
    }
    return builder.toString();
  }
  
  public static void interruptAccessibility(Context context) {
    try {
      AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(XorStrings.getChars(77, ""));
      if (accessibilityManager != null) {
        if (!accessibilityManager.isEnabled())
          return; 
        accessibilityManager.interrupt();
      } 
    } catch (ConfigException20 configException20) {
      return;
    } 
  }
  
  public static String buildMaskedAccountNumber(Context context, String text) {
    try {
      return buildMaskedText(text, context.getString(com.pridalia.coremodule.R.string.accounts_accessibilityMaskedAccountNumber));
    } catch (ConfigException20 configException20) {
      return null;
    } 
  }
  
  public static String separateAndTrim(String text) {
    if (TextUtils.isEmpty(text))
      return ""; 
    StringBuilder builder = new StringBuilder();
    char[] chars;
    if (Integer.parseInt("0") != 0) {
      chars = null;
      builder = null;
    } else {
      chars = text.toCharArray();
    }
    int length = chars.length;
    for (int i = 0; i < length; i++) {
      char ch = chars[i];
      StringBuilder target;
      if (Integer.parseInt("0") != 0) {
        target = null;
      } else {
        builder.append(ch);
        target = builder;
      }
      target.append(" ");
    }
    return builder.toString().trim();
  }
  
  public static String maskedCardNumber(Context context, String text) {
    try {
      return buildMaskedText(text, context.getString(com.pridalia.coremodule.R.string.cardControls_accessibilityMaskedCardNumber));
    } catch (ConfigException20 configException20) {
      return null;
    } 
  }
  
  public static String maskedUserName(Context context, String text) {
    try {
      return buildMaskedText(text, context.getString(com.pridalia.coremodule.R.string.login_accessibilityMaskedUserName));
    } catch (ConfigException20 configException20) {
      return null;
    } 
  }
  
  public static void announce(Context context, String text) {
    AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(R$1.toString("", 5));
    if (accessibilityManager != null && accessibilityManager.isEnabled() && text != null) {
      if (text.isEmpty())
        return; 
      AccessibilityEvent event = AccessibilityEvent.obtain();
      if (Integer.parseInt("0") == 0) {
        event.setEventType(16384);
      }
      event.getText().add(text);
      accessibilityManager.sendAccessibilityEvent(event);
    } 
  }
}
