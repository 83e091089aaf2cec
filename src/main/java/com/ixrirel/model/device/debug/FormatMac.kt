/*
 * Normalizes a Bluetooth address by dropping separators, upper-casing it and regrouping byte pairs
 * with colons.
 */
package com.ixrirel.model.device.debug

/**
 * Writes a Bluetooth address in the colon form that the GATT connection needs:
 * "A1B2C3D4E5F6" and "a1:b2:c3:d4:e5:f6" both become "A1:B2:C3:D4:E5:F6". An empty address stays
 * empty.
 */
fun formatMac(mac: String): String {
    return mac.replace(":", "").replace("-", "").uppercase().chunked(2).joinToString(":")
}
