package app.common

import android.content.Context
import android.os.Build

/** The device serial number; without READ_PHONE_STATE the system answers "unknown". */
object SerialNumberProvider {
    @JvmStatic
    fun getDeviceSerial(context: Context): String = try {
        if (Build.VERSION.SDK_INT >= 26) Build.getSerial() else Build.SERIAL
    } catch (e: SecurityException) {
        Build.UNKNOWN
    }
}
