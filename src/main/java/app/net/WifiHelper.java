/*
 * Wraps the platform WifiManager and ConnectivityManager behind one shared instance built from the
 * application context. connect chooses a path by API level. On Android 10 and later it requests a
 * network through a WifiNetworkSpecifier and keeps only the latest request registered. On earlier
 * versions it reuses or builds a saved WifiConfiguration on a background thread and keeps its id
 * in networkId for removeSavedNetwork. The remaining methods read connection details such as SSID,
 * IP, gateway and MAC, convert packed IPv4 ints to dotted text, and toggle Wi-Fi, scan or open the
 * Wi-Fi settings screen.
 */
package app.net;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.PatternMatcher;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Formatter;

import androidx.appcompat.app.AppCompatActivity;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.context.AppContextHolder;
import log.Logger;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WifiHelper {

    public static final String TAG = "WifiManager";

    public final static String SECURITY_WPA = "WPA";
    public final static String SECURITY_WPA2 = "WPA2";
    public final static String SECURITY_WEP = "WEP";
    public final static String SECURITY_OPEN = "open";

    /**
     * 不加入热点
     */
    public static final int NO_NETWORK = -1;
    /**
     * 连接成功
     */
    public static final int CODE_CONNECTED = 1;

    public WifiManager wifiManager;

    /**
     * Holds the id of the network last added or enabled by connectLegacy, and stays at NO_NETWORK
     * until then; removeSavedNetwork deletes this id.
     */
    public int networkId = NO_NETWORK;
    public Context context;

    /**
     * Null until the first connectWithSpecifier call; after that it holds the callback from the
     * latest call.
     */
    private ConnectivityManager.NetworkCallback lastNetworkCallback;

    /**
     * Returns the single shared instance; the first call builds it, so AppContextHolder must
     * already be configured.
     */
    public static WifiHelper getDefault() {
        return Holder.getInstance();
    }

    /**
     * Measures only name resolution, not reachability. remoteInet holds the resolved InetAddress
     * array, or null when the host cannot be resolved. useTime is the elapsed milliseconds as a
     * string in both cases, for example "12" when the lookup took 12 ms.
     */
    public static Map<String, Object> pingHost(String host) {
        Map<String, Object> result = new HashMap<>();
        Object remoteInet = null;
        Object useTime = null;
        try {

            long start = System.currentTimeMillis();
            try {
                remoteInet = InetAddress.getAllByName(host);
                if (remoteInet != null) {
                    useTime = "" + (System.currentTimeMillis() - start);
                }
            } catch (UnknownHostException e) {
                useTime = "" + (System.currentTimeMillis() - start);
                e.printStackTrace();
                remoteInet = null;
            }
            result.put("remoteInet", remoteInet);
            result.put("useTime", useTime);
        } catch (Throwable th) {
            result.put("remoteInet", remoteInet);
            result.put("useTime", useTime);
            throw th;
        }

        return result;
    }

    /**
     * Expects ssid in the quoted form that WifiInfo reports, which is how connectLegacy passes it.
     * Besides answering, it changes state: a disconnected supplicant has its current network
     * removed, and a connection to a different SSID has that network disabled; both cases return
     * false.
     */
    public boolean isConnectedTo(String ssid) {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            String connectSSID = wifiInfo.getSSID();
            SupplicantState netState = wifiInfo.getSupplicantState();
            if (SupplicantState.DISCONNECTED == netState) {
                if (wifiInfo.getNetworkId() != NO_NETWORK) {
                    wifiManager.removeNetwork(wifiInfo.getNetworkId());
                }
                return false;
            }

            if (!TextUtils.isEmpty(connectSSID) && !TextUtils.equals(ssid, connectSSID)) {
                if (wifiInfo.getNetworkId() != NO_NETWORK) {
                    wifiManager.disableNetwork(wifiInfo.getNetworkId());
                }
                return false;
            }
            // Reached only when the reported SSID is empty or equal to ssid, so an empty reported
            // SSID gives true only if ssid is empty too.
            if (TextUtils.equals(ssid, connectSSID)) {
                return true;
            }
        }
        return false;
    }

    public boolean isEnabled() {
        return wifiManager.isWifiEnabled();
    }

    public void disableWifi() {
        if (wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(false);
        }
    }

    /**
     * Reports through callback: from a worker thread on the legacy path, and from the
     * ConnectivityManager callback on Android 10 and later, where type is ignored.
     */
    public void connect(final String ssid, final String password, final String type, final ResultCallback<Boolean> callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectWithSpecifier(ssid, password, callback);
        } else {
            new Thread(() -> {
                // connectLegacy returns either a network id or CODE_CONNECTED, so any value other
                // than NO_NETWORK counts as success, including an SSID that is already connected.
                boolean connResult = connectLegacy(ssid, password, type) != NO_NETWORK;
                try {
                    if (connResult) {
                        // Success is reported only after a fixed 5000 ms wait. Failure is reported
                        // at once, and an interrupted wait reports false.
                        Thread.sleep(5000);
                    }
                    callback.onResult(connResult);
                } catch (InterruptedException e) {
                    callback.onResult(false);
                }
            }).start();
        }
    }

    /**
     * Matches by SSID prefix, so "Dev" also matches "Device1"; uses WPA2 regardless of type, or
     * an open network when password is empty.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public final void connectWithSpecifier(String ssid, String password, ResultCallback<Boolean> callback) {
        WifiNetworkSpecifier specifier = TextUtils.isEmpty(password)
                ? SpecifierBuilders.newSpecifierBuilder()
                .setSsidPattern(new PatternMatcher(ssid, PatternMatcher.PATTERN_PREFIX))
                .build()
                : SpecifierBuilders.newSpecifierBuilder()
                .setSsidPattern(new PatternMatcher(ssid, PatternMatcher.PATTERN_PREFIX))
                .setWpa2Passphrase(password)
                .build();

        // Removing the INTERNET capability lets the request be met by a Wi-Fi network that offers
        // no internet access.
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier)
                .build();

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        ConnectivityManager.NetworkCallback networkCallback =
                new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(@NonNull Network network) {
                        super.onAvailable(network);
                        // Runs on a ConnectivityManager callback thread, not on the thread that
                        // called connect.
                        callback.onResult(true);
                    }

                    @Override
                    public void onUnavailable() {
                        super.onUnavailable();
                        // Invoked when the system cannot satisfy the request, for example when the
                        // user declines the connection prompt.
                        callback.onResult(false);
                    }
                };
        // The previous request is released here; the requested network lasts while the request
        // is held.
        if (lastNetworkCallback != null) {
            manager.unregisterNetworkCallback(lastNetworkCallback);
        }
        lastNetworkCallback = networkCallback;
        manager.requestNetwork(request, networkCallback);
    }

    public int connectLegacy(String ssid, String password, String type) {
        // Saved configurations and WifiInfo use the SSID and passphrase wrapped in double quotes,
        // so both are quoted before any lookup.
        String networkSSID = "\"" + ssid + "\"";
        String networkPass = "\"" + password + "\"";
        // When already on this SSID it returns CODE_CONNECTED (1) rather than a network id, and
        // networkId is left unchanged.
        if (isConnectedTo(networkSSID)) {
            return CODE_CONNECTED;
        }
        // A saved configuration with the same quoted SSID is reused and enabled, so the password
        // and type given here are not applied to it.
        WifiConfiguration configuration = findConfiguredNetwork(networkSSID);
        if (configuration != null) {
            networkId = configuration.networkId;
            wifiManager.enableNetwork(networkId, true);
        } else {
            WifiConfiguration wifiConfiguration = new WifiConfiguration();
            // Every bit set starts cleared, so only the chosen security case decides the key
            // management and cipher settings.
            wifiConfiguration.allowedAuthAlgorithms.clear();
            wifiConfiguration.allowedGroupCiphers.clear();
            wifiConfiguration.allowedKeyManagement.clear();
            wifiConfiguration.allowedPairwiseCiphers.clear();
            wifiConfiguration.allowedProtocols.clear();
            wifiConfiguration.SSID = networkSSID;
            // type must be non-null. For example, "[WPA2-PSK-CCMP]" becomes WPA, "[WEP]" becomes
            // WEP and anything else becomes open; the tests are case-sensitive.
            type = detectSecurity(type);
            switch (type) {
                case SECURITY_OPEN:
                    wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                    break;
                case SECURITY_WEP:
                    // The quoted password is stored as the first WEP key and used for transmit,
                    // with shared-key authentication selected.
                    wifiConfiguration.wepKeys[0] = networkPass;
                    wifiConfiguration.wepTxKeyIndex = 0;
                    wifiConfiguration.allowedAuthAlgorithms.set(
                            WifiConfiguration.AuthAlgorithm.SHARED);

                    wifiConfiguration.allowedGroupCiphers.set(
                            WifiConfiguration.GroupCipher.WEP104);
                    wifiConfiguration.allowedGroupCiphers.set(
                            WifiConfiguration.GroupCipher.WEP40);
                    wifiConfiguration.allowedGroupCiphers.set(
                            WifiConfiguration.GroupCipher.TKIP);
                    wifiConfiguration.allowedGroupCiphers.set(
                            WifiConfiguration.GroupCipher.CCMP);

                    wifiConfiguration.allowedKeyManagement.set(
                            WifiConfiguration.KeyMgmt.NONE);
                    break;
                case SECURITY_WPA:
                    // Allows both TKIP and CCMP as group and pairwise ciphers with PSK key
                    // management, and marks the SSID hidden so the device probes for it directly.
                    wifiConfiguration.preSharedKey = networkPass;
                    wifiConfiguration.hiddenSSID = true;
                    wifiConfiguration.allowedAuthAlgorithms.set(
                            WifiConfiguration.AuthAlgorithm.OPEN);

                    wifiConfiguration.allowedGroupCiphers.set(
                            WifiConfiguration.GroupCipher.TKIP);
                    wifiConfiguration.allowedKeyManagement.set(
                            WifiConfiguration.KeyMgmt.WPA_PSK);

                    wifiConfiguration.allowedPairwiseCiphers.set(
                            WifiConfiguration.PairwiseCipher.TKIP);

                    wifiConfiguration.allowedGroupCiphers.set(
                            WifiConfiguration.GroupCipher.CCMP);

                    wifiConfiguration.allowedPairwiseCiphers.set(
                            WifiConfiguration.PairwiseCipher.CCMP);

                    wifiConfiguration.status = WifiConfiguration.Status.ENABLED;
                    break;
                default:
                    break;
            }
            // addNetwork returns NO_NETWORK (-1) on failure; that value is stored and returned,
            // and connect then reports false.
            networkId = wifiManager.addNetwork(wifiConfiguration);
            wifiManager.enableNetwork(networkId, true);
        }
        return networkId;
    }

    /**
     * Reads the gateway from the DHCP info and formats it with intToIp. Returns null when Wi-Fi is
     * off or no DHCP info is available.
     */
    public String getGateWay() {
        WifiManager wifiManager = this.wifiManager;
        if (wifiManager.isWifiEnabled()) {
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            if (dhcpInfo == null) {
                return null;
            }
            return intToIp(dhcpInfo.gateway);
        }
        return null;
    }

    /**
     * Works like getGateWay, but returns the device's own DHCP-assigned address.
     */
    public String getIpAddress() {
        WifiManager wifiManager = this.wifiManager;
        if (wifiManager.isWifiEnabled()) {
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            if (dhcpInfo == null) {
                return null;
            }
            return intToIp(dhcpInfo.ipAddress);
        }
        return null;
    }

    /**
     * Below Android 6 the address comes from WifiInfo; from Android 6 on it is read from the wlan0
     * interface instead.
     */
    public String getLocalMacAddress() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            WifiManager wifiManager = this.wifiManager;
            if (wifiManager.isWifiEnabled()) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo == null) {
                    return null;
                }
                return wifiInfo.getMacAddress();
            }
            return null;
        } else {
            return getMacAddr();
        }
    }

    /**
     * Looks for the wlan0 interface and formats its hardware address as upper-case hex pairs
     * joined by colons; the trailing colon left by the loop is then deleted. Returns an empty
     * string if wlan0 has no hardware address, and the fixed address string below if there is no
     * wlan0 or listing the interfaces fails.
     */
    public String getMacAddr() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // %02X prints a negative byte as its unsigned value, so bytes 0x0A and 0xB1
                    // give "0A:B1:" before the trim.
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }

        } catch (Exception ex) {
        }
        return "02:00:00:00:00:00";
    }

    /**
     * The BSSID is the MAC address of the access point currently joined. Returns null when Wi-Fi
     * is off or there is no connection info.
     */
    public String getRouteMacAddress() {
        WifiManager wifiManager = this.wifiManager;
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo == null) {
                return null;
            }
            return wifiInfo.getBSSID();
        }
        return null;
    }

    /**
     * startScan only triggers a scan; the list returned is whatever results the system already
     * holds, not the results of the scan just started.
     */
    public List<ScanResult> getScanResults() {
        WifiManager wifiManager = this.wifiManager;
        wifiManager.startScan();
        return wifiManager.getScanResults();
    }

    /**
     * Takes the address from WifiInfo rather than from the DHCP info, formatted by intToIp.
     */
    public String getWifiAddress() {
        WifiManager wifiManager = this.wifiManager;
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo == null) {
                return null;
            }
            return intToIp(wifiInfo.getIpAddress());
        }
        return null;
    }

    public WifiManager getWifiManager() {
        return wifiManager;
    }

    /**
     * Strips every double quote, so a reported "Lab" with its quotes comes back as Lab. Returns
     * null when Wi-Fi is off, there is no info or the SSID is empty.
     */
    public String getWifiSSID() {
        WifiManager wifiManager = this.wifiManager;
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo == null) {
                return null;
            }
            String ssid = wifiInfo.getSSID();
            if (!TextUtils.isEmpty(ssid)) {
                if (ssid.contains("\"")) {
                    ssid = ssid.replaceAll("\"", "");
                }
                return ssid;
            }
        }
        return null;
    }

    /**
     * Maps the WifiManager state code to a Chinese status message for display; WIFI_STATE_UNKNOWN
     * and any unlisted code both produce an unknown-state message.
     */
    public String getWifiState() {
        WifiManager wifiManager = this.wifiManager;
        int state = wifiManager.getWifiState();
        String ret;
        switch (state) {
            case WifiManager.WIFI_STATE_DISABLING:
                ret = "WI-FI正关闭中";
                break;
            case WifiManager.WIFI_STATE_DISABLED:
                ret = "WI-FI未开启";
                break;
            case WifiManager.WIFI_STATE_ENABLING:
                ret = "WI-FI正在开启中";
                break;
            case WifiManager.WIFI_STATE_ENABLED:
                ret = "WI-FI已开启";
                break;
            case WifiManager.WIFI_STATE_UNKNOWN:
                ret = "WI-FI功能未知";
                break;
            default:
                ret = "WIFI功能未知";
                break;
        }
        return ret;
    }

    public void disconnect() {
        wifiManager.disconnect();
    }

    /**
     * Compares against each saved configuration's SSID field, which holds the quoted form, so
     * callers must pass ssid already quoted. Returns the first match, or null.
     */
    public WifiConfiguration findConfiguredNetwork(String ssid) {
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        for (WifiConfiguration config : configuredNetworks) {
            if (TextUtils.equals(config.SSID, ssid)) {
                return config;
            }
        }
        return null;
    }

    public String formatIpAddress(int ipAddr) {
        return Formatter.formatIpAddress(ipAddr);
    }

    /**
     * 将整形的IP地址转化为字符串
     */
    public final String intToIp(int i) {
        // The packed int holds the first octet in its low byte, so 0x0101A8C0 gives 192.168.1.1.
        // Masking each shift with 0xFF also removes the sign bits that a negative value would
        // carry into the last octet.
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "."
                + (i >> 24 & 0xFF);
    }

    /**
     * Uses case-sensitive substring tests with WPA checked before WEP, so lower-case "wpa" falls
     * through to open.
     */
    public final String detectSecurity(String type) {
        if (type.contains(SECURITY_WPA) || type.contains(SECURITY_WPA2)) {
            return SECURITY_WPA;
        } else if (type.contains(SECURITY_WEP)) {
            return SECURITY_WEP;
        }
        return SECURITY_OPEN;
    }

    /**
     * Opens the system Wi-Fi settings screen by its explicit class first; if that start throws, it
     * falls back to the generic Wi-Fi settings action.
     */
    public void openWifiSettings(AppCompatActivity activity) {
        try {
            Intent intent = new Intent();
            String pkName = "com.android.settings";
            String clsName = "com.android.settings.Settings$WifiSettingsActivity";
            intent.setClassName(pkName, clsName);
            activity.startActivity(intent);
        } catch (Exception e) {
            Logger.e("WifiManager goWifiAct $e");
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    }

    public void enableWifi() {
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    public void initWifiManager() {
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Removes only the network remembered from connectLegacy; networkId itself is not reset
     * afterwards.
     */
    public void removeSavedNetwork() {
        if (networkId != NO_NETWORK) {
            wifiManager.removeNetwork(networkId);
        }

    }

    public void startScan() {
        wifiManager.startScan();
    }

    /**
     * Takes the application context, so the shared instance holds no activity reference.
     */
    public WifiHelper() {
        context = AppContextHolder.getConfig().getApplicationContext();
        initWifiManager();
    }

    /**
     * INSTANCE is created when Holder is first loaded, which the first getDefault call triggers.
     */
    public static class Holder {
        public static final WifiHelper INSTANCE = new WifiHelper();

        public static WifiHelper getInstance() {
            return INSTANCE;
        }
    }
}
