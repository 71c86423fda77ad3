/*
 * Holds the voice-command table and the response models for the app's server calls, plus a helper
 * that turns a LatLng into an address. getCommands and getEstimateCommands build fresh lists on
 * every call, and the commands and estimateCommands properties just call them, so each read
 * allocates a new list. Each VoiceCommandModel ties one or more spoken phrases to an activity
 * class, an example hint and an optional TYPE tag. LatLng.address runs the platform Geocoder on an
 * IO coroutine and hands a short and a full address string to a callback on the main thread.
 */
package AldeRia

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.melvitix.vts.FuelReportActivity
import com.melvitix.vts.MainActivity
import com.melvitix.vts.XSSecureReports.AcReports.AcReportActivity
import com.melvitix.vts.XSSecureReports.DailyReports.DailyReportsActivity
import com.melvitix.vts.XSSecureReports.DailyReports.MonthlyReportPackage.MonthlyReportActivity
import com.melvitix.vts.XSSecureReports.DistanceReports.DistanceReportsActivity
import com.melvitix.vts.XSSecureReports.IdletimeReport.IdletimeActivity
import com.melvitix.vts.XSSecureReports.Ignition.IgnitionActivity
import com.melvitix.vts.XSSecureReports.LiveTracking.VehicleLiveTrackingActivity
import com.melvitix.vts.XSSecureReports.MilageReports.MileageReportActivity
import com.melvitix.vts.XSSecureReports.OverSpeedReport.OverSpeedReportActivity
import com.melvitix.vts.XSSecureReports.RoutePlayback.RoutePlaybackActivity
import com.melvitix.vts.XSSecureReports.SpeedAnalysis.SpeedReportActivity
import com.melvitix.vts.XSSecureReports.StoppageReport.StoppageReportActivity
import com.melvitix.vts.XSSecureReports.SummaryReports.SummaryReportActivity
import com.melvitix.vts.XSSecureReports.TripReports.TripReportActivity
import com.melvitix.vts.XSSecureReports.checkinout.CheckInOutActivity
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Entries keep the order written here, and that order matters: VoiceCommandAdapter formats its row
 * 0 differently, so when it is given this list unchanged, the first entry is the one shown with a
 * placeholder and an example.
 */
fun getCommands(): List<VoiceCommandModel> {
    val modelList = ArrayList<VoiceCommandModel>()
    // Only three entries set TYPE (ADDRESS, DASHBOARD, FINISH), and the rest keep the empty
    // default. For row 0 the adapter capitalizes the hint "where is 1234" and shows it as the
    // example.
    modelList.add(VoiceCommandModel(listOf("where", "location", "address"), VehicleLiveTrackingActivity::class.java, "where is 1234", "ADDRESS"))
    // This entry has no TYPE, and its hint uses quoted placeholders ('city', 'vehicle number') for
    // the parts the user supplies.
    modelList.add(VoiceCommandModel(listOf("estimate time"), VehicleLiveTrackingActivity::class.java, "duration of 'city' from 'vehicle number'"))
    modelList.add(VoiceCommandModel(listOf("dashboard,home"), MainActivity::class.java, "dashboard", "DASHBOARD"))
    modelList.add(VoiceCommandModel(listOf("live tracking", "tracking", "live"), VehicleLiveTrackingActivity::class.java, "tracking of 'vehicle number'"))
    // Two entries share the phrase "trip report" and the same activity but carry different hints.
    modelList.add(VoiceCommandModel(listOf("trip report"), TripReportActivity::class.java, "'reports' of 'vehicle number' on 'week days'/today/yesterday"))
    modelList.add(VoiceCommandModel(listOf("trip report"), TripReportActivity::class.java, "trip report of 'vehicle number'"))
    modelList.add(VoiceCommandModel(listOf("distance report"), DistanceReportsActivity::class.java, "distance report of 'vehicle number'"))


modelList.add(VoiceCommandModel(listOf("route playback","play back","history"), RoutePlaybackActivity::class.java, "route playback of 'vehicle number'"))


    modelList.add(VoiceCommandModel(listOf("daily report"), DailyReportsActivity::class.java, "daily report of 'vehicle number'"))
    modelList.add(VoiceCommandModel(listOf("stoppage report"), StoppageReportActivity::class.java, "stoppage report of 'vehicle number'"))
    modelList.add(VoiceCommandModel(listOf("speed report"), SpeedReportActivity::class.java, "speed report of 'vehicle number'"))
    modelList.add(VoiceCommandModel(listOf("ignition report"), IgnitionActivity::class.java, "ignition report of 'vehicle number'"))
    modelList.add(VoiceCommandModel(listOf("mileage report"), MileageReportActivity::class.java, "mileage report of 'vehicle number'"))
    modelList.add(VoiceCommandModel(listOf("ac report"), AcReportActivity::class.java, "ac report of 'vehicle number'"))
    modelList.add(VoiceCommandModel(listOf("fuel report"), FuelReportActivity::class.java, "fuel report of 'vehicle number'"))
    modelList.add(VoiceCommandModel(listOf("summary report"), SummaryReportActivity::class.java, "summary report of 'vehicle number'"))
    modelList.add(VoiceCommandModel(listOf("over speed report"), OverSpeedReportActivity::class.java, "over speed report of 'vehicle number'"))
    modelList.add(VoiceCommandModel(listOf("area fans report"), CheckInOutActivity::class.java, "area fence report of 'vehicle number'"))
    modelList.add(VoiceCommandModel(listOf("idle time report"), IdletimeActivity::class.java, "idle time report of 'vehicle number'"))
    modelList.add(VoiceCommandModel(listOf("monthly report"), MonthlyReportActivity::class.java, "monthly report of 'vehicle number'"))

    modelList.add(VoiceCommandModel(listOf("exit,finish,goodbye"), MainActivity::class.java, "exit", "FINISH"))
    
    return modelList
}


/**
 * Phrases that mark an estimate request. "time" and "duration" also appear inside the longer
 * phrases of the same list, so VoiceCommand strips the longest phrase that the words contain.
 */
fun getEstimateCommands(): List<String> {
    // Builds a new list on each call, so each caller gets its own instance.
    val modelList = ArrayList<String>()
    modelList.add("duration")
    modelList.add("time")
    modelList.add("estimate duration")
    modelList.add("estimate time")
    modelList.add("estimated time")
    return modelList
}


/**
 * Resolves this point's address asynchronously and calls func(shortAddress, fullAddress) once on
 * the main thread. The function itself returns at once, without waiting for the lookup.
 */
fun LatLng.address(context: Context,func: (String,String) -> Unit){

    CoroutineScope(Dispatchers.IO).launch {
        // Both strings keep this text if the lookup throws IOException or returns no result, so
        // func still receives text when nothing is found.
        var fullAddress = "Address not available"
        var shortAddress = "Address not available"

        // getFromLocation blocks while it resolves the address, so it runs on the IO dispatcher.
        // It asks for at most one result; with no network or service it gives none.
        val addresses = try {
            Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
        } catch (e: IOException) {
            null
        }

        // Switching to Main means func runs on the main thread and can update views directly.
        withContext(Dispatchers.Main){

            if (addresses != null && addresses.size > 0) {
                // With an address line L and a locality T, fullAddress becomes "L, T" and
                // shortAddress becomes T. If locality is null, fullAddress is just L and
                // shortAddress falls back to that same L.
                fullAddress = addresses[0].getAddressLine(0) + (addresses[0].locality?.let { ", $it" } ?: "")
                shortAddress = addresses[0].locality ?: fullAddress
            }

            func(shortAddress,fullAddress)
        }
    }
}

/** The two lists read as properties (VoiceCommand imports them by these names). */
val commands: List<VoiceCommandModel>
    @JvmName("commandsProperty") get() = getCommands()

val estimateCommands: List<String>
    /**
     * Uses the same renaming to avoid a clash with getEstimateCommands(), and each read likewise
     * builds a new list.
     */
    @JvmName("estimateCommandsProperty") get() = getEstimateCommands()

/**
 * command holds the phrases for this entry, link the activity class tied to it, hint the example
 * text the adapter displays, and TYPE an optional tag that defaults to empty.
 */
data class VoiceCommandModel(val command: List<String>, val link: Class<*>, val hint: String, val TYPE: String = "")

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. The same
 * holds for each model below except HVehicles.
 */
data class VoiceCommandsPojo(val command: String = "", val hint: String = "")

data class GetAccountUpdateResponse(val success: Int = 0, val message: String = "", val accountUpdateTime: String = "")

data class DCity(val cityID: String = "", val cityName: String = "", val latitude: String = "", val longitude: String = "")

/**
 * Wraps a list of DCity with a status code and a message, and the list defaults to empty rather
 * than null.
 */
data class HCity(val code: Int = 0, val message: String = "", val data: List<DCity> = emptyList())

/**
 * isSelected is the only var, so a list item can be marked selected in place. Because it is part
 * of the data class, toggling it also changes equals and hashCode. rate and billingCycle are
 * numeric text that defaults to "0".
 */
data class DPackage(
    val packageID: String = "",
    val packageName: String = "",
    val description: String = "",
    val rate: String = "0",
    val billingCycle: String = "0",
    var isSelected: Boolean = false
)

data class HPackage(val code: Int = 0, val message: String = "", val data: List<DPackage> = emptyList())

data class DSetOrder(val key: String = "", val paymentURL: String = "", val total: String = "")

/**
 * When built with defaults, data is an empty DSetOrder rather than null, so its fields read as
 * empty strings.
 */
data class HSetOrder(val code: Int = 0, val message: String = "", val data: DSetOrder = DSetOrder())

data class DTransactionStatus(val key: String = "", val transactionStatus: String = "", val amount: String = "")

data class HTransactionStatus(val code: Int = 0, val message: String = "", val data: DTransactionStatus = DTransactionStatus())

/** One asset's day: times are "yyyy-MM-dd HH:mm:ss", durations whole seconds as text. */
data class AllVehiclesReportD(
    val assetID: String = "",
    val assetName: String = "",
    val startTime: String = "",
    val startOdometer: String = "",
    val distance: String = "0",
    val speedKPH: Float = 0f,
    val maxSpeedTime: String = "",
    val overSpeedCount: String = "0",
    val maxSpeedLat: String = "",
    val maxSpeedLng: String = "",
    val idleTime: String = "0",
    val idleCount: String = "0",
    val parkTime: String = "0",
    val parkCount: String = "0",
    val moveTime: String = "0",
    val stopTime: String = "0"
)

/**
 * success is text here, unlike the Int success used by the other headers.
 */
data class AllVehiclesReportH(val success: String = "", val message: String = "", val data: List<AllVehiclesReportD> = emptyList())

data class MileageReportResponse(val date: String = "", val km: String = "0") {
    // "12.7" parses to 12.7 and truncates to 12, and "-3.9" gives -3. An empty or non-numeric km
    // gives 0.
    fun getKmInt(): Int = km.toDoubleOrNull()?.toInt() ?: 0
}

data class MileageReportHeader(val success: Int = 0, val message: String = "", val mileagelist: List<MileageReportResponse> = emptyList())

data class PdgetAssetStatus(
    val totalAssets: Int = 0,
    val acAssets: Int = 0,
    val unPluggedPowerAssets: Int = 0,
    val overSpeedAssets: Int = 0,
    val notWorkingAssets: Int = 0,
    val workingAssets: Int = 0,
    val movingAssets: Int = 0,
    val stopedAssets: Int = 0,
    val parkAssets: Int = 0
)

/**
 * data is nullable with a null default, unlike the data field of the other headers, so readers
 * must check it before use.
 */
data class PhgetAssetStatus(val success: Int = 0, val message: String = "", val data: PdgetAssetStatus? = null)

/**
 * Unlike the other models it has no defaults, and message, data and groups are nullable. The lists
 * hold table rows from fragments.HomeVehicle.Database.
 */
data class HVehicles(val success: Int, val message: String?, val data: List<fragments.HomeVehicle.Database.VehicleTable>?, val groups: List<fragments.HomeVehicle.Database.GroupTable>?)
