package kr.co.dratezo.mutedmodeADs2.Util

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build

class WiredDeviceConnection(context: Context) {
    var audioSystemClass: Class<*>? = null
    /**
     * This is assigned only after AudioSystem is found. If that lookup throws, it stays
     * uninitialized.
     */
    lateinit var audioManager: AudioManager

    init {
        Logger.logError("MyWiredDeviceConnection")
        try {
            audioSystemClass = Class.forName("android.media.AudioSystem")
            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        } catch (ex: ClassNotFoundException) {
            Logger.logError(ex.toString())
        }
    }

    // Calls the hidden AudioManager.setWiredDeviceConnectionState via reflection
    private fun setWiredDeviceConnection(device: Int, state: Int, name: String?): Int {
        var result = 0
        try {
            Logger.logError("setNativeSrcSetDeviceMethod")
            // The method is looked up on every call. Any reflection failure yields -999 instead of
            // throwing; success returns 0.
            val method = audioManager.javaClass.getMethod(
                "setWiredDeviceConnectionState",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java
            )
            method.invoke(audioManager, device, state, name, "")
        } catch (e: Exception) {
            Logger.logError("Exception / e$e")
            result = -999
        }
        return result
    }

    // Reads a static int constant of android.media.AudioSystem by name
    private fun getNativeIntField(fieldName: String): Int {
        var result = 0
        try {
            Logger.logError("getNativeSrcFieldType")
            // Any failure, including a missing field or a null class, yields -999.
            result = audioSystemClass?.getDeclaredField(fieldName)?.get(null) as Int
        } catch (e: Exception) {
            Logger.logError("Exception / e$e")
            result = -999
        }
        return result
    }

    private fun startRoute() {
        // Below API 29 nothing is routed, but setRoute still flips the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Logger.logError("startRouteWiredDevice")
            setRouteDeviceType("DEVICE_OUT_REMOTE_SUBMIX", true)
            setRouteDeviceType("DEVICE_OUT_SPEAKER", false)
        }
    }

    private fun setRouteDeviceType(fieldName: String, isOn: Boolean): Int {
        Logger.logError("setRouteWiredDeviceType")
        val value = getNativeIntField(fieldName)
        return setWiredDeviceConnection(value, if (isOn) 1 else 0, "")
    }

    private fun stopRoute() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Logger.logError("stopRouteWiredDevice")
            // This reverses the start order: the speaker is reconnected before the submix is
            // removed at the end.
            setRouteDeviceType("DEVICE_OUT_SPEAKER", true)
            val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            if (devices != null) {
                // Each output reported as present is disconnected and then connected again.
                for (dev in devices) {
                    Logger.logError("audioDeviceInfo=$dev")
                    when (dev.type) {
                        AudioDeviceInfo.TYPE_WIRED_HEADSET -> {
                            setRouteDeviceType("DEVICE_OUT_WIRED_HEADSET", false)
                            setRouteDeviceType("DEVICE_OUT_WIRED_HEADSET", true)
                        }

                        AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> {
                            setRouteDeviceType("DEVICE_OUT_BLUETOOTH_A2DP", false)
                            setRouteDeviceType("DEVICE_OUT_BLUETOOTH_A2DP", true)
                        }

                        AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> {
                            setRouteDeviceType("DEVICE_OUT_BLUETOOTH_SCO", false)
                            setRouteDeviceType("DEVICE_OUT_BLUETOOTH_SCO", true)
                        }
                    }
                }
            }
            setRouteDeviceType("DEVICE_OUT_REMOTE_SUBMIX", false)
        }
    }

    /**
     * routeOn is the stored "Y"/"N" flag. Routing changes only on a transition, so repeated calls
     * with the same mute state do nothing.
     */
    fun setRoute(routeOn: String, isMute: Boolean) {
        Logger.logError("setRoute / isMute=$isMute")
        if (isMute) {
            if (routeOn == "N") {
                startRoute()
                Prefs.getInstance().routeOn = "Y"
            }
        } else {
            if (routeOn == "Y") {
                stopRoute()
                Prefs.getInstance().routeOn = "N"
            }
        }
    }
}
