/*
 * One shared instance from getInstance runs everything. init starts a daemon discovery thread that
 * fills a map of devices keyed by UDN and posts add, update and remove events to registered
 * listeners. cast and stop queue SOAP requests on a single control thread, so requests run one
 * after another in call order. cast records its device as currentDevice, which stop and release
 * use. destroy ends discovery and clears the map; a later init starts again with a new executor,
 * socket and multicast lock.
 */
package app.cast

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import app.cling.model.Device
import app.cling.model.DeviceDetails
import app.cling.model.DeviceIdentity
import app.cling.model.ManufacturerDetails
import app.cling.model.UDN
import app.media.MediaInfo
import com.pelmebex.cling.control.ClingControlListeners
import java.io.ByteArrayInputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.SocketTimeoutException
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

/**
 * Casting over UPnP/DLNA on the local network. Discovery sends SSDP searches for media renderers
 * (and hears their announcements), reads each renderer's description for its name, maker and
 * AVTransport control URL, and tells the registered listeners. Casting sets the renderer's
 * transport URI and starts playing it through AVTransport SOAP actions; stopping sends Stop.
 * Listener callbacks run on the main thread.
 */
class ClingManager private constructor() {

    companion object {
        /**
         * The UPnP SSDP multicast group and port to which searches are sent.
         */
        private const val SSDP_HOST = "239.255.255.250"
        private const val SSDP_PORT = 1900
        private const val RENDERER_TYPE = "urn:schemas-upnp-org:device:MediaRenderer:1"
        private const val AV_TRANSPORT_TYPE = "urn:schemas-upnp-org:service:AVTransport:1"
        /**
         * Searches are re-sent every 10 s; the 1 s receive timeout makes the loop check this
         * interval at least once a second.
         */
        private const val SEARCH_INTERVAL_MS = 10_000L
        /**
         * Used for both connect and read, so a silent renderer holds a thread for up to 5 s at
         * each of those steps.
         */
        private const val HTTP_TIMEOUT_MS = 5_000

        @Volatile
        private var instance: ClingManager? = null

        @JvmStatic
        fun getInstance(): ClingManager {
            // Double-checked locking: the volatile field lets later calls skip the lock, and the
            // second null check inside the lock stops two racing threads from each creating an
            // instance.
            return instance ?: synchronized(this) {
                instance ?: ClingManager().also { instance = it }
            }
        }
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Copy-on-write, so the main thread can iterate it in notifyDevice while another thread
     * registers or unregisters a listener.
     */
    private val deviceListeners = CopyOnWriteArrayList<ClingDeviceListener>()
    /**
     * Written by the discovery thread and read by registerDeviceListener on the caller's thread,
     * so it has to be a concurrent map.
     */
    private val devices = ConcurrentHashMap<String, Device<*, *, *>>()
    private var eventListener: ClingControlListeners.PlayListener? = null
    private var stopListener: ClingControlListeners.StopListener? = null
    /**
     * A single thread runs the queued requests in order, so a stop called after a cast runs after
     * that cast's Play.
     */
    private var controlExecutor: ExecutorService? = null
    private var discoveryThread: Thread? = null
    private var socket: DatagramSocket? = null
    private var multicastLock: WifiManager.MulticastLock? = null
    /**
     * Set by cast even when the device has no control URL; stop then finds no URL and does
     * nothing.
     */
    private var currentDevice: Device<*, *, *>? = null

    /**
     * Volatile because the discovery thread reads it on every pass while init and destroy write it
     * from other threads.
     */
    @Volatile
    private var running = false

    fun addListeners(eventListener: ClingControlListeners.PlayListener?, stopListener: ClingControlListeners.StopListener?) {
        this.eventListener = eventListener
        this.stopListener = stopListener
    }

    fun registerDeviceListener(listener: ClingDeviceListener) {
        if (!deviceListeners.contains(listener)) {
            deviceListeners.add(listener)
        }
        // A listener that comes after discovery started hears about the renderers known so far.
        devices.values.forEach { device -> mainHandler.post { listener.onDeviceAdded(device) } }
    }

    fun unregisterListener(listener: ClingDeviceListener) {
        deviceListeners.remove(listener)
    }

    /** Starts discovery; a second call while it runs does nothing. */
    @Synchronized
    fun init(context: Context) {
        // The running flag makes init idempotent until destroy clears it.
        if (running) return
        running = true
        controlExecutor = Executors.newSingleThreadExecutor()
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        // Android drops incoming Wi-Fi multicast unless a lock is held. Without reference
        // counting, the single release in destroy frees it however many times it was acquired.
        multicastLock = wifi?.createMulticastLock("cast-discovery")?.apply {
            setReferenceCounted(false)
            acquire()
        }
        // A daemon thread does not keep the process alive; it loops in discover while running is
        // true.
        discoveryThread = Thread({ discover() }, "cast-discovery").apply {
            isDaemon = true
            start()
        }
    }

    /** Casts the video to the device: sets it as the transport URI, then plays it. */
    fun cast(device: Device<*, *, *>, video: MediaInfo.VideoItem) {
        currentDevice = device
        val controlUrl = device.avTransportControlUrl
        if (controlUrl == null) {
            notifyCastFailed("device has no AVTransport service")
            return
        }
        // Both actions run on the control thread in order; if SetAVTransportURI throws, Play is
        // skipped and the failure goes to onFailed.
        execute {
            try {
                // The metadata is escaped twice. metadata escapes each field, then the whole DIDL
                // block is escaped again so it travels as text inside CurrentURIMetaData: an & in
                // a title becomes &amp; in the DIDL and &amp;amp; in the envelope, and the
                // renderer's one unescape gives back the DIDL.
                soap(controlUrl, "SetAVTransportURI",
                    "<InstanceID>0</InstanceID><CurrentURI>${escape(video.uri)}</CurrentURI>" +
                        "<CurrentURIMetaData>${escape(metadata(video))}</CurrentURIMetaData>")
                // Speed 1 asks for normal playback; the body of the Play response is what
                // onSuccess receives.
                val result = soap(controlUrl, "Play", "<InstanceID>0</InstanceID><Speed>1</Speed>")
                // The listener is read after both requests, so one swapped in by addListeners
                // during the cast gets the result.
                val listener = eventListener
                mainHandler.post { listener?.onSuccess(result) }
            } catch (e: Exception) {
                notifyCastFailed(e.message ?: e.toString())
            }
        }
    }

    /** Stops the renderer that was cast to last; without one, nothing happens. */
    fun stop() {
        // Returns silently when nothing was cast or the device had no control URL; the stop
        // listener is taken at call time.
        val controlUrl = currentDevice?.avTransportControlUrl ?: return
        val listener = stopListener
        execute {
            try {
                soap(controlUrl, "Stop", "<InstanceID>0</InstanceID>")
                mainHandler.post { listener?.onSuccess(null) }
            } catch (e: Exception) {
                mainHandler.post { listener?.onFailed(e.message ?: e.toString()) }
            }
        }
    }

    /** Forgets the renderer that was cast to. */
    fun release() {
        // Sends nothing to the renderer, so playback goes on; a stop after release does nothing.
        currentDevice = null
    }

    /** Ends discovery and forgets the renderers found. */
    @Synchronized
    fun destroy(context: Context) {
        // Clearing running ends the loop, and closing the socket interrupts a receive that is
        // waiting, so the thread leaves through its outer catch.
        running = false
        socket?.close()
        socket = null
        discoveryThread = null
        multicastLock?.let { if (it.isHeld) it.release() }
        multicastLock = null
        // shutdown lets requests already queued finish; a cast after this gets a fresh executor
        // from execute.
        controlExecutor?.shutdown()
        controlExecutor = null
        devices.clear()
    }

    private fun execute(block: () -> Unit) {
        // Creates the executor on demand, so cast or stop before init or after destroy still have
        // a thread to run on.
        val executor = controlExecutor ?: Executors.newSingleThreadExecutor().also { controlExecutor = it }
        executor.execute(block)
    }

    private fun notifyCastFailed(message: String) {
        val listener = eventListener
        mainHandler.post { listener?.onFailed(message) }
    }

    private fun discover() {
        // MX 3 lets renderers spread their replies over up to 3 s, ST limits replies to media
        // renderers, and the empty line ends the headers.
        val search = ("M-SEARCH * HTTP/1.1\r\n" +
            "HOST: $SSDP_HOST:$SSDP_PORT\r\n" +
            "MAN: \"ssdp:discover\"\r\n" +
            "MX: 3\r\n" +
            "ST: $RENDERER_TYPE\r\n\r\n").toByteArray()
        try {
            // Created unbound so reuseAddress can be set before binding; port 0 takes any free
            // local port, and search replies come back to it.
            val s = DatagramSocket(null as InetSocketAddress?)
            s.reuseAddress = true
            s.bind(InetSocketAddress(0))
            s.soTimeout = 1000
            socket = s
            val group = InetAddress.getByName(SSDP_HOST)
            // Starting at 0 makes the first pass send a search at once.
            var lastSearch = 0L
            // Reused for every receive; a datagram longer than 4096 bytes is cut to fit.
            val buffer = ByteArray(4096)
            while (running) {
                val now = System.currentTimeMillis()
                // With a search sent at 0 ms and a receive timeout each second, the next search
                // goes out on the first pass at or after 10,000 ms.
                if (now - lastSearch >= SEARCH_INTERVAL_MS) {
                    lastSearch = now
                    try {
                        s.send(DatagramPacket(search, search.size, group, SSDP_PORT))
                    } catch (e: Exception) {
                        // No route to the multicast group (no network): try again later.
                    }
                }
                try {
                    val packet = DatagramPacket(buffer, buffer.size)
                    s.receive(packet)
                    // Only the received length is decoded, so leftovers from a longer earlier
                    // packet in the shared buffer are ignored.
                    onSsdpMessage(String(packet.data, 0, packet.length))
                } catch (e: SocketTimeoutException) {
                    // Nothing heard this second.
                }
            }
        } catch (e: Exception) {
            // The socket was closed by destroy, or could not be opened.
        }
    }

    private fun onSsdpMessage(message: String) {
        val lines = message.split("\r\n", "\n")
        val headers = HashMap<String, String>()
        // The first line is the status or request line and is skipped. Names are upper-cased so
        // Location and LOCATION match, and only the first colon splits, so a LOCATION URL with
        // scheme and port stays whole.
        lines.drop(1).forEach { line ->
            val colon = line.indexOf(':')
            if (colon > 0) {
                headers[line.substring(0, colon).trim().uppercase()] = line.substring(colon + 1).trim()
            }
        }
        val usn = headers["USN"] ?: return
        // Keeps the part before the first double colon:
        // uuid:1234::urn:schemas-upnp-org:device:MediaRenderer:1 gives uuid:1234.
        val udn = usn.substringBefore("::")
        // A byebye for an unknown device changes nothing and tells no one.
        if (headers["NTS"] == "ssdp:byebye") {
            devices.remove(udn)?.let { removed -> notifyDevice(removed) { l, d -> l.onDeviceRemoved(d) } }
            return
        }
        val location = headers["LOCATION"] ?: return
        val known = devices[udn]
        // An unchanged location means the description is not fetched again; a new location is
        // fetched and reported as an update.
        if (known != null && known.location == location) {
            return
        }
        val device = readDescription(location) ?: return
        // The entry is stored under the UDN that the description itself gives.
        val key = device.identity.udn.identifierString
        // put returns the previous entry, which decides between an add and an update event.
        val replaced = devices.put(key, device)
        if (replaced == null) {
            notifyDevice(device) { l, d -> l.onDeviceAdded(d) }
        } else {
            notifyDevice(device) { l, d -> l.onDeviceUpdated(d) }
        }
    }

    /**
     * One post per event, then every listener is called in turn on the main thread.
     */
    private fun notifyDevice(device: Device<*, *, *>, call: (ClingDeviceListener, Device<*, *, *>) -> Unit) {
        mainHandler.post { deviceListeners.forEach { call(it, device) } }
    }

    /** Reads a device description; null when it cannot be read or is no media renderer. */
    private fun readDescription(location: String): Device<*, *, *>? {
        // Runs on the discovery thread, so a slow description holds up hearing other messages for
        // as long as the timeouts allow.
        return try {
            val connection = URL(location).openConnection() as HttpURLConnection
            connection.connectTimeout = HTTP_TIMEOUT_MS
            connection.readTimeout = HTTP_TIMEOUT_MS
            val bytes = connection.inputStream.use { it.readBytes() }
            connection.disconnect()
            // Descriptions carry no document type declaration; one that does is not read.
            if (String(bytes, Charsets.ISO_8859_1).contains("<!DOCTYPE", ignoreCase = true)) return null
            val factory = DocumentBuilderFactory.newInstance()
            factory.isNamespaceAware = false
            factory.isExpandEntityReferences = false
            val doc = factory.newDocumentBuilder().parse(ByteArrayInputStream(bytes))
            val root = doc.documentElement
            // Takes the first device element in document order, which is the root device since
            // embedded ones are nested inside it.
            val deviceElement = root.getElementsByTagName("device").item(0) as? Element ?: return null
            val deviceType = childText(deviceElement, "deviceType")
            // A missing deviceType is accepted; only a type present without MediaRenderer is
            // rejected.
            if (deviceType != null && !deviceType.contains("MediaRenderer")) {
                return null
            }
            val udn = childText(deviceElement, "UDN") ?: return null
            // An absent or empty URLBase makes the description's own location the base. An
            // absolute controlURL path keeps the base's scheme, host and port, while a bare name
            // replaces the base's last path segment.
            val base = childText(root, "URLBase")?.takeIf { it.isNotEmpty() } ?: location
            var controlUrl: String? = null
            // Searches every service in the device subtree, embedded devices included; the first
            // AVTransport match wins.
            val services = deviceElement.getElementsByTagName("service")
            for (i in 0 until services.length) {
                val service = services.item(i) as Element
                if (childText(service, "serviceType") == AV_TRANSPORT_TYPE) {
                    controlUrl = childText(service, "controlURL")?.let { URL(URL(base), it).toString() }
                    break
                }
            }
            // controlUrl stays null when no AVTransport service is found, and cast then reports
            // failure without sending anything.
            Device<DeviceIdentity, Any, Any>(
                DeviceIdentity(UDN(udn)),
                DeviceDetails(childText(deviceElement, "friendlyName"), ManufacturerDetails(childText(deviceElement, "manufacturer"))),
                location,
                controlUrl
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Looks at direct children only, so a same-named element of an embedded device is not picked
     * up. With namespaces off, tag names are compared exactly as written.
     */
    private fun childText(parent: Element, name: String): String? {
        val children = parent.childNodes
        for (i in 0 until children.length) {
            val node = children.item(i)
            if (node is Element && node.tagName == name) {
                return node.textContent?.trim()
            }
        }
        return null
    }

    /** Sends an AVTransport action and returns the response body; throws on an HTTP error. */
    private fun soap(controlUrl: String, action: String, arguments: String): String {
        // The action name goes into both the element name and the SOAPACTION header, so it must be
        // a valid AVTransport action.
        val body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
            "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
            "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>" +
            "<u:$action xmlns:u=\"$AV_TRANSPORT_TYPE\">$arguments</u:$action>" +
            "</s:Body></s:Envelope>"
        val connection = URL(controlUrl).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = HTTP_TIMEOUT_MS
            connection.readTimeout = HTTP_TIMEOUT_MS
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"")
            // The header is the quoted service type and action joined by #, as UPnP control
            // requires.
            connection.setRequestProperty("SOAPACTION", "\"$AV_TRANSPORT_TYPE#$action\"")
            connection.outputStream.use { it.write(body.toByteArray()) }
            val code = connection.responseCode
            // Any status outside 2xx, such as a 500 fault from the renderer, is thrown without
            // reading the error body.
            if (code !in 200..299) {
                throw IllegalStateException("$action failed: HTTP $code")
            }
            // The response is decoded with the platform default charset.
            return connection.inputStream.use { String(it.readBytes()) }
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Size and bitrate are inserted as they stand; the id, name and uri are escaped for XML.
     */
    private fun metadata(video: MediaInfo.VideoItem): String {
        return "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" " +
            "xmlns:dc=\"http://purl.org/dc/elements/1.1/\" " +
            "xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">" +
            "<item id=\"${escape(video.id)}\" parentID=\"0\" restricted=\"1\">" +
            "<dc:title>${escape(video.name)}</dc:title>" +
            "<upnp:class>object.item.videoItem</upnp:class>" +
            "<res protocolInfo=\"http-get:*:video/*:*\" size=\"${video.size}\" bitrate=\"${video.bitrate}\">${escape(video.uri)}</res>" +
            "</item></DIDL-Lite>"
    }

    private fun escape(text: String?): String {
        // & is replaced first so the entities added after it are not escaped again: a<b becomes
        // a&lt;b, not a&amp;lt;b. Null becomes an empty string.
        return (text ?: "").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;").replace("'", "&apos;")
    }
}
