package cynelia.com.occasio.hardware.bluetooth.manager

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import cynelia.com.occasio.BaseOccasioApplication

/**
 * The app's access to the Bluetooth radio.
 */
class BluetoothStateManager private constructor() {

    /**
     * Asks the system to turn Bluetooth on; the system shows its own prompt.
     */
    fun requestEnable() {
        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        BaseOccasioApplication.getContext().startActivity(intent)
    }

    companion object {
        private val sharedInstance = BluetoothStateManager()

        fun getInstance(): BluetoothStateManager = sharedInstance
    }
}
