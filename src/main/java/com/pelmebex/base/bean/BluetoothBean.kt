package com.pelmebex.base.bean

import android.bluetooth.BluetoothDevice
import android.text.TextUtils

import app.util.isNotNullOrEmpty

data class BluetoothBean(
   var device: BluetoothDevice,
   var rssi: Int,
   var state : String //是否是已连接设备
) {

   // Two beans are equal when their devices have the same name
   override fun equals(other: Any?): Boolean {
      if (other != null) {
         if (other is BluetoothBean) {
            // Compares names only, so two beans whose devices both lack a name are equal.
            return TextUtils.equals(this.device.name, other.device.name)
         } else {
            return super.equals(other)
         }
      } else {
         return super.equals(other)
      }
   }

   // Unnamed devices with an address fall back to "EP3-" plus the address without colons
   fun getName(): String? {
      // Address "AA:BB:CC:DD:EE:FF" with no name gives "EP3-AABBCCDDEEFF".
      return if (!isNotNullOrEmpty(this.device.getAddress()) || !this.device.getName().isNullOrEmpty()) this.device.getName() else "EP3-" + this.device.getAddress().replace(":", "")
   }

   /**
    * Hashes only the name to stay consistent with equals; a null name yields 527.
    */
   override fun hashCode(): Int {
      var result = 17
      result = 31 * result + (device.name?.hashCode() ?: 0)
      return result
   }
}
