package fragments.infoTabs

import AldeRia.AllVehiclesReportD
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Page i lists every vehicle's value for tab i, in InfoTabsMain's order: start time, distance,
 * max speed, idle, parked, moved, stopped.
 */
class MyAdapter(fm: FragmentManager, private val tabCount: Int, private val reports: List<AllVehiclesReportD>) :
    FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    // Gson may leave a declared non-null field null, so every value is read through these.
    private fun t(a: Any?) = a?.toString() ?: ""
    private fun sec(a: Any?) = (t(a).toDoubleOrNull()?.toInt() ?: 0).toString()

    override fun getCount() = tabCount

    override fun getItem(position: Int): Fragment = FragmentValues(reports.map { r ->
        val name = t(r.assetName)
        when (position) {
            0 -> VehicleInfo(name, VehicleInfo.TYPE_START, datetime = t(r.startTime), odometer = t(r.startOdometer))
            1 -> VehicleInfo(name, VehicleInfo.TYPE_DISTANCE, t(r.distance))
            2 -> VehicleInfo(name, VehicleInfo.TYPE_SPEED, t(r.speedKPH), t(r.maxSpeedTime), t(r.overSpeedCount),
                t(r.maxSpeedLat), t(r.maxSpeedLng))
            3 -> VehicleInfo(name, VehicleInfo.TYPE_SECOND, sec(r.idleTime), t(r.idleCount))
            4 -> VehicleInfo(name, VehicleInfo.TYPE_SECOND, sec(r.parkTime), t(r.parkCount))
            5 -> VehicleInfo(name, VehicleInfo.TYPE_SECOND, sec(r.moveTime))
            else -> VehicleInfo(name, VehicleInfo.TYPE_SECOND, sec(r.stopTime))
        }
    })
}
