/*
 * Plain holders for a discovered device. Device groups its identity, details, description location
 * and optional control URL. DeviceIdentity wraps a UDN, and DeviceDetails wraps the friendly name
 * and the manufacturer details, either of whose names may be null.
 */
package app.cling.model

/**
 * A UPnP device found on the local network (a renderer that media can be cast to): its identity
 * (UDN), its description details, where its description lives and, for a media renderer, the
 * control URL of its AVTransport service.
 */
class Device<DI, D, S>(
    val identity: DeviceIdentity,
    val details: DeviceDetails,
    /** URL of the device description, from the discovery answer's LOCATION header. */
    val location: String,
    /** Absolute control URL of the AVTransport service, null when the device has none. */
    val avTransportControlUrl: String?
)

class DeviceIdentity(val udn: UDN)

class UDN(val identifierString: String) {
    /**
     * Two UDNs are equal only when their strings match exactly, case included, which lets UDNs key
     * maps and sets; hashCode follows the same string.
     */
    override fun equals(other: Any?): Boolean = other is UDN && other.identifierString == identifierString
    override fun hashCode(): Int = identifierString.hashCode()
    override fun toString(): String = identifierString
}

class DeviceDetails(val friendlyName: String?, val manufacturerDetails: ManufacturerDetails)

class ManufacturerDetails(val manufacturer: String?)
