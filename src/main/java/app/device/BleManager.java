/*
 * Wraps the platform Bluetooth adapter as one shared instance that scans for BLE devices, opens
 * GATT connections and turns adapter, scan and GATT events into Messages for the Handler set by
 * setHandler. Open connections are kept in gattMap and their last known state in connectionStates,
 * both keyed by device address. connect, disconnect, the GATT callback and the state receiver all
 * read and change these two maps. A Handler must be set before connect or the scan methods do
 * anything, and registerStateReceiver must be called before adapter on/off changes are reported or
 * connections are dropped when Bluetooth turns off.
 */
package app.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import app.context.AppContextHolder;
import log.Logger;
import handler.AppHandler;

public class BleManager {

    /**
     * Null until initAdapter succeeds; the public methods that use it check for null first and
     * return null or false instead.
     */
    public BluetoothAdapter adapter;

    /**
     * Receives every MSG_* code; while it is null, connect and the scan methods return early and
     * the callbacks drop their events.
     */
    public Handler handler;

    /**
     * Entries are added when connect starts a connection and again on connection and service
     * discovery; they are removed by disconnect and disconnectAll.
     */
    public Map<String, BluetoothGatt> gattMap = new HashMap<>();
    /**
     * Values are GattCallback.STATE_CONNECTED or STATE_DISCONNECTED, not BluetoothProfile values;
     * connect reads STATE_CONNECTED to skip a second connectGatt.
     */
    public Map<String, Integer> connectionStates = new HashMap<>();

    /**
     * Created lazily once and reused, so stopScan in the timeout runnable receives the same
     * instance that startScan registered.
     */
    public ScanResultCallback scanCallback;

    public static final String TAG = "EasyBle";

    // 蓝牙不可用、不支持BLE、未打开、已打开和打开中5种状态
    public static final int MSG_BT_UNAVAILABLE = 900;
    public static final int MSG_BLE_UNSUPPORTED = 901;
    public static final int MSG_BT_DISABLED = 902;
    public static final int MSG_BT_ENABLED = 903;
    public static final int MSG_BT_TURNING_ON = 904;

    /**
     * Codes sent to the handler by the scans and the GATT callback; data-carrying codes put their
     * payload in the Bundle under KEY_DEVICE_BLUETOOTH or the KEY_* constants of the inner
     * callbacks.
     */
    public static final int MSG_SCAN_FINISHED = 1000;
    public static final int MSG_SCAN_RESULT = 1001;
    public static final int MSG_CONNECTED = 1002;
    public static final int MSG_DISCONNECTED = 1003;
    // 没有连接，也没有扫描到服务器
    public static final int MSG_SERVICES_FAILED = 1004;
    public static final int MSG_SERVICES_FOUND = 1005;
    // 特征值改变
    public static final int MSG_CHARACTERISTIC_CHANGED = 1006;
    // 读取数据
    public static final int MSG_READ_OK = 1007;
    public static final int MSG_READ_FAILED = 1008;
    // 写数据成功
    public static final int MSG_WRITE_OK = 1009;
    public static final int MSG_WRITE_FAILED = 1010;

    /**
     * Bundle key of the BluetoothDevice in MSG_CONNECTED and MSG_DISCONNECTED messages.
     */
    public static final String KEY_DEVICE_BLUETOOTH = "key_bluetooth";

    /**
     * Set true when a scan starts and reset only by that scan's timeout runnable, so every start
     * request in between is ignored.
     */
    public boolean scanning;
    public BluetoothStateReceiver stateReceiver;
    // Stops scanning after 10 seconds
    public static final long SCAN_PERIOD_MS = 10000L;

    /**
     * initAdapter can fail here if no application context is ready yet; the scan methods call it
     * again before scanning.
     */
    public BleManager() {
        initAdapter();
    }


    public static BleManager getDefault() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public static final BleManager INSTANCE = new BleManager();

        public static BleManager getInstance() {
            return INSTANCE;
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Returns the adapter's own address, or null without an adapter; when the adapter reports the
     * fixed placeholder address, the reflective lookup is used instead.
     */
    public String getAddress() {
        if (adapter == null) {
            return null;
        }
        String mac = adapter.getAddress();
        if (TextUtils.equals(mac, "02:00:00:00:00:00")) {
            mac = getBluetoothMacAddress();
        }
        return mac;
    }

    public String getBluetoothName() {
        if (adapter == null) {
            return null;
        }
        return adapter.getName();
    }

    /**
     * Reads the adapter's hidden mService field and calls its getAddress method; if any of the
     * caught reflection exceptions occurs, or the service is null, the empty string is returned
     * rather than null.
     */
    private String getBluetoothMacAddress() {
        if (adapter == null) {
            return null;
        }
        String bluetoothMacAddress = "";
        try {
            Field mServiceField = adapter.getClass().getDeclaredField("mService");
            //mService表示蓝牙服务，设置可以访问
            mServiceField.setAccessible(true);
            // 获取mService实例
            Object mService = mServiceField.get(adapter);
            //判断mService是否为空
            if (mService == null) {
                return bluetoothMacAddress;
            }
            Method getAddressMethod = mService.getClass().getMethod("getAddress");
            bluetoothMacAddress = (String) getAddressMethod.invoke(mService);
        } catch (NoSuchFieldException e) {

        } catch (NoSuchMethodException e) {

        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {

        }
        return bluetoothMacAddress;
    }

    // 蓝牙当前状态
    public String getState() {
        if (adapter != null) {
            switch (adapter.getState()) {
                case BluetoothAdapter.STATE_OFF:
                    return "已关闭";
                case BluetoothAdapter.STATE_ON:
                    return "已打开";
                case BluetoothAdapter.STATE_TURNING_OFF:
                    return "关闭中";
                case BluetoothAdapter.STATE_TURNING_ON:
                    return "打开中";
            }
        }
        return "未知";
    }

    // 是否打开蓝牙
    public boolean isEnabled() {
        if (adapter == null) {
            return false;
        }
        return adapter.isEnabled();
    }

    /**
     * Checks the BLE system feature through the application context, so it works even while the
     * adapter is null.
     */
    public boolean isBleSupported() {
        return AppContextHolder.getConfig().getApplicationContext().getPackageManager().
                hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean disable() {
        if (adapter == null) {
            return false;
        }
        return adapter.disable();
    }

    /**
     * 连接器件
     */
    public boolean connect(BluetoothDevice device) {
        if (handler == null || adapter == null || device == null || TextUtils.isEmpty(device.getAddress())) {
            return false;
        }
        Integer state = connectionStates.get(device.getAddress());
        if (state != null && state == GattCallback.STATE_CONNECTED) {
            Message msg = handler.obtainMessage();
            msg.what = MSG_CONNECTED;
            Bundle bundle = new Bundle();
            bundle.putParcelable(KEY_DEVICE_BLUETOOTH, device);
            msg.setData(bundle);
            handler.sendMessage(msg);
            return true;
        }
        // Each connection gets its own callback; the gatt is stored before the link is up so
        // disconnect can also cancel a pending attempt.
        GattCallback callback = new GattCallback();
        BluetoothGatt gatt = device.connectGatt(AppContextHolder.getConfig().getApplicationContext(), false, callback);
        gattMap.put(device.getAddress(), gatt);
        return true;
    }

    /**
     * With no adapter getRemoteDevice returns null and connect returns false; a malformed address
     * makes the platform's getRemoteDevice throw IllegalArgumentException.
     */
    public boolean connectByAddress(String address) {
        BluetoothDevice device = getRemoteDevice(address);
        return connect(device);
    }

    /**
     * Does nothing for an unknown address. Removing both map entries means the next connect for
     * this address calls connectGatt again instead of reporting an existing connection.
     */
    public void disconnect(String address) {
        BluetoothGatt gatt = gattMap.get(address);
        if (gatt == null) {
            return;
        }
        gatt.disconnect();
        gatt.close();
        gattMap.remove(address);
        connectionStates.remove(address);
    }

    /**
     * 断开当前所有服务器
     */
    public void disconnectAll() {
        Logger.e(TAG + " disConnectAll mGatt " + gattMap.size());
        // The maps are cleared only after the loop, so the entry set is not modified while it is
        // being iterated.
        for (Map.Entry<String, BluetoothGatt> item : gattMap.entrySet()) {
            BluetoothGatt gatt = item.getValue();
            if (gatt == null)
                continue;
            gatt.disconnect();
            // 关闭gatt以释放资源
            gatt.close();
        }
        gattMap.clear();
        connectionStates.clear();
    }

    /**
     * Returns null for an address with no stored connection or connection attempt.
     */
    public BluetoothGatt getGatt(String address) {
        return gattMap.get(address);
    }

    public BluetoothDevice getRemoteDevice(String address) {
        if (adapter == null) {
            return null;
        }
        return adapter.getRemoteDevice(address);
    }

    /**
     * 初始化蓝牙适配器
     */
    public boolean initAdapter() {
        if (adapter != null)
            return true;
        Context context = AppContextHolder.getConfig().getApplicationContext();
        if (context == null)
            return false;
        // 获取蓝牙适配器
        final BluetoothManager bluetoothManager =
                (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = bluetoothManager.getAdapter();
        return adapter != null;
    }

    /**
     * 打开蓝牙
     */
    public boolean enable() {
        if (adapter == null) {
            return false;
        }
        return adapter.enable();
    }

    /**
     * 注册蓝牙状态广播
     */
    public void registerStateReceiver() {
        if (stateReceiver != null)
            return;
        Context context = AppContextHolder.getConfig().getApplicationContext();
        stateReceiver = new BluetoothStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(stateReceiver, filter);
    }

    public void clearHandler() {
        handler = null;
    }

    /**
     * 开始扫描设备。
     */
    public void startScan() {

        if (handler == null)
            return;
        if (!initAdapter()) {
            handler.sendEmptyMessage(MSG_BT_UNAVAILABLE);
            return;
        }
        if (!isBleSupported()) {
            handler.sendEmptyMessage(MSG_BLE_UNSUPPORTED);
            return;
        }
        if (!isEnabled()) {
            handler.sendEmptyMessage(MSG_BT_DISABLED);
            return;
        }
        if (scanning)
            return;
        if (scanCallback == null) {
            scanCallback = new ScanResultCallback();
        }
        // Stops scanning after a pre-defined scan period.
        final BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        // The scanner is captured in a final local so the delayed runnable stops the same scanner
        // instance that started; stopScan is skipped when the adapter is already off.
        AppHandler.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scanning = false;
                if (isEnabled())
                    scanner.stopScan(scanCallback);
                if (handler != null)
                    handler.sendEmptyMessage(MSG_SCAN_FINISHED);
            }
        }, SCAN_PERIOD_MS);
        scanning = true;
        scanner.startScan(scanCallback);
    }

    /**
     * @param timeOut 扫描多长时间停止，小于2000毫秒时使用默认时长
     */
    public void startScanWithTimeout(final Long timeOut) {
        if (handler == null)
            return;
        if (!initAdapter()) {
            handler.sendEmptyMessage(MSG_BT_UNAVAILABLE);
            return;
        }
        if (!isBleSupported()) {
            handler.sendEmptyMessage(MSG_BLE_UNSUPPORTED);
            return;
        }
        if (!isEnabled()) {
            handler.sendEmptyMessage(MSG_BT_DISABLED);
            return;
        }
        if (scanning)
            return;
        if (scanCallback == null) {
            scanCallback = new ScanResultCallback();
        }
        // Stops scanning after a pre-defined scan period.
        final BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        long endTime = timeOut;
        if (endTime < 2000)
            endTime = SCAN_PERIOD_MS;
        AppHandler.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scanning = false;
                if (isEnabled())
                    scanner.stopScan(scanCallback);
                if (handler != null)
                    handler.sendEmptyMessage(MSG_SCAN_FINISHED);
            }
        }, endTime);
        scanning = true;
        scanner.startScan(scanCallback);
    }

    // start LE scan
    public boolean startLeScan(final BluetoothAdapter.LeScanCallback callback, final ScanTimeoutListener listener) {
        if (adapter == null)
            return false;
        if (isEnabled()) {
            if (scanning)
                return true;
            // Stops scanning after a pre-defined scan period.
            AppHandler.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scanning = false;
                    if (isEnabled())
                        adapter.stopLeScan(callback);
                    listener.onTimeout();
                }
            }, SCAN_PERIOD_MS);

            scanning = true;
            return adapter.startLeScan(callback);
        }
        return false;
    }
    /**
     * 取消注册蓝牙状态广播
     */
    public void unregisterStateReceiver() {
        if (stateReceiver == null)
            return;
        Context context = AppContextHolder.getConfig().getApplicationContext();
        context.unregisterReceiver(stateReceiver);
        stateReceiver = null;
    }

    /**
     * Inner class, so each result reads the current handler; results arriving while no handler is
     * set are dropped.
     */
    public class ScanResultCallback extends ScanCallback {

        public static final String KEY_SCAN_RESULT = "key_scan_result";

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);

            if (handler == null)
                return;
            android.os.Message msg = handler.obtainMessage();
            msg.what = MSG_SCAN_RESULT;
            Bundle bundle = new Bundle();
            bundle.putParcelable(KEY_SCAN_RESULT, result);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }

    }

    /**
     * Inner class that turns GATT events into handler messages and keeps gattMap and
     * connectionStates up to date.
     */
    public class GattCallback extends BluetoothGattCallback {

        public static final String KEY_DEVICE_ADDRESS = "key_device_address";

        /**
         * The class's own constants, stored in connectionStates; they are not the BluetoothProfile
         * state values.
         */
        public static final int STATE_CONNECTED = 1;
        public static final int STATE_DISCONNECTED = 2;

        public static final String KEY_READ_VALUE = "key_read_value";
        public static final String KEY_CHANGE_VALUE = "key_change_value";
        public static final String KEY_CHANGE_VALUE_BYTE = "key_change_value_byte";
        public static final String KEY_DEVICE = "key_device";

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            switch (newState) {
                // disconnect removes both map entries, then STATE_DISCONNECTED is put back so the
                // address still has a recorded state. MSG_DISCONNECTED is sent only while the
                // adapter is still enabled.
                case BluetoothProfile.STATE_DISCONNECTED:
                    Logger.e(TAG + " 断开连接");
                    // 关闭gatt
                    gatt.close();
                    // 从缓存中移除gatt，下次连接时重新执行connectGatt()方法
                    disconnect(gatt.getDevice().getAddress());
                    // 确实是断开
                    connectionStates.put(gatt.getDevice().getAddress(), STATE_DISCONNECTED);
                    if (isEnabled() && handler != null) {
                        android.os.Message msg = handler.obtainMessage();
                        msg.what = MSG_DISCONNECTED;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(KEY_DEVICE_BLUETOOTH, gatt.getDevice());
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                    break;
                // The gatt and state are stored even without a handler, so a later connect sees
                // the device as connected. Service discovery is not started here.
                case BluetoothProfile.STATE_CONNECTED:
                    Logger.e(TAG + " 成功连接");
                    gattMap.put(gatt.getDevice().getAddress(), gatt);
                    connectionStates.put(gatt.getDevice().getAddress(), STATE_CONNECTED);
                    if (handler == null)
                        break;
                    android.os.Message msg = handler.obtainMessage();
                    msg.what = MSG_CONNECTED;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(KEY_DEVICE_BLUETOOTH, gatt.getDevice());
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                    break;
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            Logger.e(TAG + " 搜索到蓝牙服务 code " + status + ", Address= " + gatt.getDevice().getAddress());
            if (handler == null)
                return;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                gattMap.put(gatt.getDevice().getAddress(), gatt);
                android.os.Message msg = handler.obtainMessage();
                msg.what = MSG_SERVICES_FOUND;
                Bundle bundle = new Bundle();
                bundle.putParcelable(KEY_DEVICE, gatt.getDevice());
                msg.setData(bundle);
                handler.sendMessage(msg);
            }else {
                handler.sendEmptyMessage(MSG_SERVICES_FAILED);
            }
        }

        // 特征值收到通知会回到这里
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            Logger.e(TAG + " onCharacteristicChanged 收到通知");
            if (handler == null)
                return;
            if (characteristic.getValue() == null)
                return;
            android.os.Message msg = handler.obtainMessage();
            msg.what = MSG_CHARACTERISTIC_CHANGED;
            Bundle bundle = new Bundle();
            String changeValue = new String(characteristic.getValue(), Charset.forName("UTF-8"));
            Logger.e(TAG + " onCharacteristicChanged " + "数据 " + changeValue);
            bundle.putString(KEY_CHANGE_VALUE, changeValue);
            bundle.putByteArray(KEY_CHANGE_VALUE_BYTE, characteristic.getValue());
            msg.setData(bundle);
            handler.sendMessage(msg);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            Logger.e(TAG + " onCharacteristicRead code= " + status);
            if (handler == null)
                return;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                byte[] value = characteristic.getValue();
                String readValue = null;
                if (value != null && value.length > 0)
                    readValue = new String(value);
                android.os.Message msg = handler.obtainMessage();
                msg.what = MSG_READ_OK;
                Bundle bundle = new Bundle();
                bundle.putString(KEY_READ_VALUE, readValue);
                bundle.putParcelable(KEY_DEVICE, gatt.getDevice());
                msg.setData(bundle);
                handler.sendMessage(msg);
            } else {
                handler.sendEmptyMessage(MSG_READ_FAILED);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            Logger.e("onCharacteristicWrite" + " onCharacteristicWrite code= " + status);
            if (handler == null)
                return;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                android.os.Message msg = handler.obtainMessage();
                msg.what = MSG_WRITE_OK;
                Bundle bundle = new Bundle();
                bundle.putString(KEY_DEVICE_ADDRESS, gatt.getDevice().getAddress());
                msg.setData(bundle);
                handler.sendMessage(msg);
            } else {
                handler.sendEmptyMessage(MSG_WRITE_FAILED);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            Logger.e(TAG + " onDescriptorWrite code= " + status);
        }
    }

    /**
     * Reacts only to ACTION_STATE_CHANGED; a missing EXTRA_STATE reads as -1 and matches no case,
     * and STATE_TURNING_OFF is not handled.
     */
    public class BluetoothStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                switch (state) {
                    // Cleanup runs only while a handler is set. disconnectAll then closes every
                    // gatt and empties both maps before MSG_BT_DISABLED is sent.
                    case BluetoothAdapter.STATE_OFF:
                        if (handler == null)
                            break;
                        for (Map.Entry<String, Integer> item : connectionStates.entrySet()) {
                            connectionStates.put(item.getKey(), GattCallback.STATE_DISCONNECTED);
                        }
                        // 无论是手动还是硬件关闭了蓝牙，都应该删除全部设备连接信息
                        BleManager.getDefault().disconnectAll();
                        handler.sendEmptyMessage(MSG_BT_DISABLED);
                        break;
                    case BluetoothAdapter.STATE_ON:
                        if (handler == null)
                            break;
                        handler.sendEmptyMessage(MSG_BT_ENABLED);
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        if (handler == null)
                            break;
                        handler.sendEmptyMessage(MSG_BT_TURNING_ON);
                        break;
                }
            }
        }
    }

    /**
     * Called by the timeout runnable of startLeScan once its scan period ends.
     */
    public interface ScanTimeoutListener {
        void onTimeout();
    }

}
