/*
 * Runs one shared UDP endpoint on a single port. openWithListener takes a Wi-Fi multicast lock,
 * binds a broadcast-enabled socket to the port and starts receiveLoop on the task executor.
 * receiveLoop blocks on a reused 4096-byte packet and passes each datagram that does not come from
 * that port to the current PacketListener. send writes text to the opened address on the same
 * port. close releases the lock, drops the packet and listener and closes the socket, which also
 * ends the receive loop.
 */
package app.net;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import app.context.AppContextHolder;
import log.Logger;
import app.task.TaskExecutor;

public class UdpMulticastManager {
    public WifiManager.MulticastLock multicastLock;
    public DatagramSocket socket;
    public int port;
    public InetAddress address;
    /**
     * One packet is reused for every receive, so the byte array handed to the listener is
     * overwritten by the next datagram; a listener that keeps data must copy the first len bytes.
     */
    public DatagramPacket packet;
    //接收数据的线程运行中的标记
    public boolean running;
    public PacketListener listener;

    public UdpMulticastManager() {
    }

    /**
     * Returns the one shared instance, created when Holder is first loaded.
     */
    public static UdpMulticastManager getManager() {
        return Holder.getInstance();
    }

    public final void receiveLoop() {
        // The socket is captured once so the loop can notice when close or a reopen has replaced
        // it; it then exits at the next check instead of reading from the new socket.
        DatagramSocket receiveSocket = socket;
        while (running) {
            try {
                if (receiveSocket == null || socket != receiveSocket || packet == null) {
                    break;
                }
                Logger.e("receive packet start...");
                receiveSocket.receive(packet);
                byte[] data = packet.getData();
                // The socket is bound to port and send also targets port, so this manager's own
                // broadcasts arrive with that source port and are skipped; any other sender using
                // the same port is skipped too.
                if (packet.getPort() == port) {
                    //过滤自己的udp包
                    continue;
                }
                Logger.e("receive packet success..." + packet.getAddress() + ":" + packet.getPort());
                PacketListener listener = this.listener;
                if (listener != null) {
                    listener.onPacket(data, packet.getLength());
                }
            } catch (IOException e) {
                Logger.e("UDP数据包接收失败！线程停止");
                // A failed receive tears down the whole manager, including the listener and the
                // multicast lock, unless a newer socket has already replaced this one.
                if (socket == receiveSocket) {
                    close();
                }
                e.printStackTrace();
                break;
            }
        }
    }

    /**
     * Requires openWithListener to have succeeded; otherwise an IOException is thrown. Uses the
     * platform default charset.
     */
    public void send(String data) throws IOException {
        if (socket == null || address == null) {
            throw new IOException("UDP socket is not open");
        }
        byte[] bytes = data.getBytes();
        DatagramPacket packet = new DatagramPacket(bytes, bytes.length, address, port);
        socket.send(packet);
    }

    public final void startReceiving() {
        TaskExecutor.getInstance().execute(this::receiveLoop);
    }

    public void open(String address, int port) {
        openWithListener(address, port, null);
    }

    public void openWithListener(String address, int port, PacketListener listener) {
        this.listener = listener;
        // When already open, only the listener is swapped in; the address and port passed now are
        // ignored until close is called.
        if (socket != null) {
            return;
        }
        try {
            WifiManager wifiManager = (WifiManager) AppContextHolder.getConfig().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            multicastLock = wifiManager.createMulticastLock("stick");
            multicastLock.acquire();
            this.port = port;
            this.address = InetAddress.getByName(address);
            this.socket = new DatagramSocket(this.port);
            this.socket.setBroadcast(true);
            if (packet == null) {
                byte[] data = new byte[4096];
                packet = new DatagramPacket(data, data.length);
            }
            running = true;
            startReceiving();
        } catch (Exception e) {
            // Any failure releases whatever was partly set, so the manager stays closed.
            e.printStackTrace();
            close();
        }
    }

    public void close() {

        try {
            multicastLock.release();
            multicastLock = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clearing running and packet stops receiveLoop at its next check.
        running = false;
        packet = null;
        listener = null;
        if (socket != null) {
            // Closing the socket makes a receive blocked in receiveLoop throw, which ends that
            // loop.
            socket.close();
            socket = null;
        }
    }

    public interface PacketListener {
        void onPacket(byte[] data, int len);
    }

    public static class Holder {
        public final static UdpMulticastManager INSTANCE = new UdpMulticastManager();

        public static UdpMulticastManager getInstance() {
            return INSTANCE;
        }
    }
}
