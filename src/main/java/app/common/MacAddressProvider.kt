package app.common

import android.content.Context
import android.os.Build
import java.net.NetworkInterface

/** The device facts the activation screens send: the Wi-Fi and Ethernet MAC addresses, model and maker. */
class MacAddressProvider(private val context: Context) {
    /** The Wi-Fi (wlan0) address, or Android's placeholder when the device has none. */
    val macAddress: String
        get() = addressOf("wlan0").ifEmpty { "02:00:00:00:00:00" }

    /** The Ethernet (eth0) address, or empty when the device has none. */
    val ethernetMacAddress: String
        get() = addressOf("eth0")

    val model: String
        get() = Build.MODEL

    val manufacturer: String
        get() = Build.MANUFACTURER

    private fun addressOf(name: String): String = try {
        NetworkInterface.getByName(name)?.hardwareAddress
            ?.joinToString(":") { String.format("%02X", it) } ?: ""
    } catch (e: Exception) {
        ""
    }
}
