package fragments.infoTabs

/**
 * One row of an extra-info tab. TYPE_SECOND rows hold whole seconds in value and, when set, a
 * count in datetime; TYPE_SPEED rows hold the overspeed count in odometer.
 */
class VehicleInfo(
    val assetName: String,
    val type: Int,
    val value: String = "",
    val datetime: String = "",
    val odometer: String = "",
    val lat: String = "",
    val lng: String = "",
) : java.io.Serializable {
    companion object {
        const val TYPE_START = 0
        const val TYPE_DISTANCE = 1
        const val TYPE_SPEED = 2
        const val TYPE_SECOND = 3
    }
}
