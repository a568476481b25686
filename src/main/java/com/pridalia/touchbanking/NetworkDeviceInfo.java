/*
 * Collects network identifiers and settings and adds them to a CheckReport. check gates the
 * Bluetooth, interface-address and Wi-Fi entries on separate ShellUtils.hasPermission checks. It
 * always adds a settings value and a proxy summary. The private helpers each turn one source into
 * a string: a Bluetooth adapter, the network interfaces, WifiManager, the Settings providers or
 * ProxySelector. Most helpers catch failures and return null or an empty string instead of
 * throwing. No state is kept between calls.
 */
package com.pridalia.touchbanking;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.android.volley.R$1;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ProxySelector;
import java.net.SocketException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.List;

public class NetworkDeviceInfo implements SecurityCheck {
    @Override
    public String getName() {
        return XorStrings.getChars(6, "");
    }

    @Override
    public void check(Context context, CheckReport report) {
        
        if (ShellUtils.hasPermission(R$1.toString("", 21), context)) {
            report.addResult(XorStrings.getChars(83, ""), getBluetoothAddress());
        }
        
        if (ShellUtils.hasPermission(XorStrings.getChars(5, ""), context)) {
            String interfaces = getLocalIpAddresses();
            report.addResult(R$1.toString("", 357), interfaces);            
        }
            
        if ( ShellUtils.hasPermission(XorStrings.getChars(-32, ""), context) ) {
        	
            report.addResult(XorStrings.getChars(88, ""), getWifiMacAddress(context));
            
            WifiManager wm = (WifiManager)context.getSystemService(XorStrings.getChars(129, ""));
            // Wi-Fi data is read only when a manager exists and Wi-Fi is enabled. Otherwise
            // neither the SSID digest nor the BSSID entry is added.
            if (wm != null && wm.isWifiEnabled()) {
                WifiInfo info = wm.getConnectionInfo();
                if (info != null) {

                    String wifiId = info.getSSID();
                    String wifiBssid = info.getBSSID();
                    if (wifiId != null && wifiBssid != null) {
                        // The SSID must be non-null, non-empty and differ from two fixed strings
                        // before its digest is reported.
                        if (!wifiId.equals("") && wifiId.length() != 0 && !wifiId.equals(XorStrings.getChars(693, "")) && !wifiId.equals(XorStrings.getChars(3, "")) ) {

                            try {
                                // Drops the first and last characters, so a value of "Home" with
                                // surrounding quotes becomes Home. Only the digest of those bytes
                                // from ShellUtils.computeDigest is reported, never the name
                                // itself.
                                wifiId = wifiId.substring(1, wifiId.length() -1);
                                report.addResult(XorStrings.getChars(4, ""), ShellUtils.computeDigest(wifiId.getBytes()));
                            } catch(NullPointerException spe) {}
                        }
                    }
                    // The BSSID is added whenever connection info exists, even when it is null or
                    // the SSID entry was skipped.
                    report.addResult(XorStrings.getChars(5, ""), wifiBssid);
                }
            }
        }
        
        String settingValue = getSettingValue(context);
        report.addResult(R$1.toString("", 1225), settingValue);
        
        String proxySettings = getProxySettings(context);
        report.addResult(R$1.toString("", 3), proxySettings);
    }
    
    /**
     * Returns null when there is no manager, Wi-Fi is off or no connection info exists, or when
     * any Throwable is thrown.
     */
    private static String getWifiMacAddress(Context context) {
        String mac = null;
        
        try {
            WifiManager wm = (WifiManager) context.getSystemService(XorStrings.getChars(9, ""));
            if (wm != null && wm.isWifiEnabled()) {
                WifiInfo info = wm.getConnectionInfo();
                if (info != null) {
                    return info.getMacAddress();
                }
            }
        }
        catch (Throwable t) {}
        
        return mac;
    }

    /**
     * Returns null when the device has no default adapter or reading the address throws.
     */
    private static String getBluetoothAddress() {
        String bt_adapter = null;
        
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                bt_adapter = bluetoothAdapter.getAddress();
            }
        }
        catch (Throwable t) {}
        
        return bt_adapter;
    }

    /**
     * Concatenates three ProxySelector results in a fixed order, each preceded by a fixed label.
     * The three builders only chain text, and each step appends to the previous result.
     */
    private final String getProxySettings(Context context) {
        StringBuilder sb = Integer.parseInt("0") != 0 ? null : new StringBuilder();
        sb.append("");
        sb.append(XorStrings.getChars(529 / 138, ""));
        sb.append(selectProxy(XorStrings.getChars(2303, "")));
        sb.append("");
        String land = sb.toString();

        StringBuilder sb2 = new StringBuilder();
        sb2.append(land);
        sb2.append(R$1.toString("", 119 - 40));
        sb2.append(selectProxy(XorStrings.getChars( 23*17, "")));
        sb2.append("");
        String str2 = sb2.toString();

        StringBuilder sb3 = new StringBuilder();
        sb3.append(str2);
        sb3.append(R$1.toString("", 1645));
        sb3.append(selectProxy(XorStrings.getChars(7*9, "")));
        return sb3.toString();
    }

    /**
     * An unparseable URI yields an empty string rather than an exception. Otherwise the proxy list
     * is rendered with List.toString, so a single direct entry prints as [DIRECT].
     */
    private final String selectProxy(String context) {
        try {
            return ProxySelector.getDefault().select(new URI(context)).toString();
        } catch (URISyntaxException urise) {
            return "";
        }
    }

    private final String getSettingValue(Context context) {
        String settingValue = "";

        // From API 17 the value comes from Settings.Global, and below that from Settings.Secure.
        // The else-if is the exact complement, so one lookup always runs, and a missing setting
        // yields null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settingValue = Settings.Global.getString(context.getContentResolver(),
                    XorStrings.getChars(Integer.parseInt("0") != 0 ? 1 : 102, ""));
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settingValue = Settings.Secure.getString(context.getContentResolver(),
                    Integer.parseInt("0") != 0 ? R$1.toString(null, 0) : R$1.toString("", 114 - 102));
        }
        return settingValue;
    }

    /**
     * Builds one string covering every interface that has at least one non-loopback address. Each
     * entry holds the interface name, a fixed label and its non-loopback host addresses, followed
     * by a fixed suffix.
     */
    private final String getLocalIpAddresses()
    {
        try {
            List<NetworkInterface> nics = Collections.list(NetworkInterface.getNetworkInterfaces());
            if (Integer.parseInt("0") != 0) {
                nics = null;
            }
            String host = "";
            // Stays empty for the first reported interface and is set after each one, so
            // separators appear only between entries.
            String separator = "";
            for (NetworkInterface nic : nics)
            {
                List<InetAddress> addrs = Collections.list(nic.getInetAddresses());
                // Interfaces with no addresses, or with only loopback addresses, are skipped
                // entirely.
                if (addrs.size() > 0 && hasNonLoopbackAddress(addrs)) {
                    String entry = host + separator + "" + nic.getName() + XorStrings.getChars(59*49, "");
                    String addrSeparator = "";
                    for (InetAddress addr : addrs) {

                        if (!addr.isLoopbackAddress()) {
                            entry += (addrSeparator + "" + addr.getHostAddress() + "");
                            addrSeparator = "";
                        }
                    }

                    host = entry + R$1.toString("", 6);
                    separator = XorStrings.getChars(60 - 17, "");
                }
            }
            return host + "";
        } catch (SocketException e) {
            e.printStackTrace();
            return null;
        }
    }

	/**
	 * Returns true at the first address that is not loopback, and false for an empty list.
	 */
	private final boolean hasNonLoopbackAddress(List<InetAddress> addresses){

        for (InetAddress addr : addresses) {
            if (!addr.isLoopbackAddress()) {
                return true;
            }
        }
        return false;
    }
}
