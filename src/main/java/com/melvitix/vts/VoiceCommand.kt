/*
 * Listens for one spoken phrase, strips filler words and routes it down one of three paths: a
 * travel-time query naming a vehicle and a destination, a weekday word that picks a report date,
 * or a fuzzy match against commands that opens a screen, speaks a vehicle's address or says
 * goodbye. onResults sets startDate and the ISDAY/ISYESTERDAY/ISSAMEDAY flags before it calls
 * match. getCurrentDate and getYesterdayDate read those flags when sendIntent builds report
 * extras, so date parsing must come first. Replies are spoken through TTS and shown in a bottom
 * sheet that hides itself after speech. ISEXIT turns the end of the goodbye utterance into
 * finishAffinity.
 */
package com.melvitix.vts

import MYView.TView
import AldeRia.GetAccountUpdateResponse
import AldeRia.VoiceCommandsPojo
import AldeRia.address
import AldeRia.commands
import AldeRia.estimateCommands
import Utils.ConnectionDetector
import Utils.DateFormate
import Utils.ProgressBar
import Utils.SessionPraference
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.melvitix.vts.XSSecureReports.LiveTracking.VehicleLiveTrackingActivity
import com.melvitix.vts.xssecure_mobile_tracker_pro.utils.P
import fragments.HomeVehicle.Database.VehicleTable
import fragments.HomeVehicle.Database.VoiceCommandsTable
import fragments.HomeVehicle.VehicleDatabase
import fragments.HomeVehicle.VehicleUpdateService
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.xdrop.fuzzywuzzy.FuzzySearch
import org.json.JSONObject
import pl.droidsonroids.gif.GifImageView
import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response

/**
 * Runs as a top-anchored, undimmed strip over whatever is below it rather than as a full-screen
 * page.
 */
class VoiceCommand : Activity() {
    private lateinit var progress: ProgressBar
    private lateinit var detector: ConnectionDetector
    private lateinit var database: VehicleDatabase
    private lateinit var session: SessionPraference
    /**
     * Read from the "FROM_WIDGET" extra; when true, onStop never starts ChatHeadService.
     */
    private var ISFROMWIDGET = false
    var TTS: TextToSpeech? = null
    /**
     * Set by getUserDate for a named weekday; while any of the three date flags is true,
     * getCurrentDate returns startDate instead of today.
     */
    var ISDAY = false
    /**
     * Set for "yesterday"; getYesterdayDate also returns startDate when this or ISDAY is true.
     */
    var ISYESTERDAY = false
    /**
     * Set when the spoken weekday equals today's, meaning the same weekday one week back.
     */
    var ISSAMEDAY = false
    /**
     * Set only by the FINISH command; it stops onStop from starting the chat head and makes TTS
     * onDone call finishAffinity.
     */
    private var ISEXIT = false
    /**
     * Lets the delayed check in onEndOfSpeech know whether a result arrived; onResults sets it and
     * that check resets it.
     */
    var ISRESULT = false

    /**
     * Loaded once in onCreate; its positions line up with the score lists built in onResults and
     * match, so a list index picks the vehicle.
     */
    val mDataVehicle = ArrayList<VehicleTable>()
    private val voiceCommandsTableList = ArrayList<VoiceCommandsTable>()
    var wordsList: ArrayList<String>? = null
    private val voiceCommandsPojo = VoiceCommandsPojo()


    /**
     * Holds the raw spoken word taken as the destination, placed into the distance request and the
     * sheet text.
     */
    var estimateDestination = ""
    private lateinit var bsBehavior: BottomSheetBehavior<RelativeLayout>
    private lateinit var mSpeechRecognizer: SpeechRecognizer
    var activity = this
    /**
     * Holds a yyyy-MM-dd day chosen by the weekday parsing in onResults or by getUserDate.
     */
    var startDate = ""
    var endDate = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Changing these attributes pins the window to the top with no dim and no layout limits;
        // the later setLayout gives it full width and only content height.
        val params = window.attributes
        params.gravity = Gravity.TOP
        params.dimAmount = 0f
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        setContentView(R.layout.activity_voice)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)


        detector = ConnectionDetector(activity)
        // Without a connection the activity closes before any field is set, which is why onStop
        // and onDestroy check isInitialized.
        if (!detector.isConnected) {
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        database = VehicleDatabase.getInstance(activity)
        // An empty vehicle table would make maxOrNull()!! on the per-vehicle score lists throw, so
        // the user is sent to SplashActivity instead.
        if (database.vehicleCount <= 0) {
            startActivity(Intent(activity, SplashActivity::class.java))
            finish()
            return
        }
        session = SessionPraference.getIns(activity)

        val bundle = intent.extras
        if (bundle != null) {
            ISFROMWIDGET = bundle.getBoolean("FROM_WIDGET")
        }

        // If RECORD_AUDIO is missing, the dialog's grant callback recreates the activity and a
        // denial finishes it; onCreate still runs to the end meanwhile.
        if (!checkPermissions()) {
            permissionDialog()
        }

        checkDeactivaton()
        if (!P.isMyServiceRunning(activity, VehicleUpdateService::class.java)) {
            activity.startService(Intent(activity, VehicleUpdateService::class.java))
        }

        progress = ProgressBar(activity)

        // The lists are copied from the database only here, so vehicles or commands stored later
        // are not seen until the activity is created again.
        mDataVehicle.clear()
        mDataVehicle.addAll(database.vehiclesList)

        voiceCommandsTableList.clear()
        voiceCommandsTableList.addAll(database.voiceCommands)

        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this)

        val mSpeechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)

        mSpeechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )

        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())

        // Only one recognition session runs per start; after a result or error, a new one starts
        // only from the tool card's click.
        mSpeechRecognizer.startListening(mSpeechRecognizerIntent)

        mSpeechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle) {
                findViewById<TView>(R.id.tvmywords).text = ""
            }

            override fun onBeginningOfSpeech() {
                // The animated image is shown only while speech is being heard and hidden again in
                // onEndOfSpeech.
                if (findViewById<GifImageView>(R.id.imgGif).visibility == View.GONE) {
                    findViewById<GifImageView>(R.id.imgGif).visibility = View.VISIBLE
                }
            }

            override fun onRmsChanged(rmsdB: Float) {}

            override fun onBufferReceived(buffer: ByteArray) {

            }

            override fun onEndOfSpeech() {
                if (findViewById<GifImageView>(R.id.imgGif).visibility == View.VISIBLE) {
                    findViewById<GifImageView>(R.id.imgGif).visibility = View.GONE
                }

                // Waits 1500 ms for onResults. If no result came, the transcript line is cleared,
                // and the flag is reset either way for the next session.
                Handler().postDelayed({
                    if (!ISRESULT) {
                        findViewById<TView>(R.id.tvmywords).text = ""
                    }
                    ISRESULT = false
                }, 1500)

            }

            // Recognition errors are ignored, so the screen keeps its last state until the user
            // taps the card.
            override fun onError(error: Int) {

            }

            override fun onResults(results: Bundle) {
                val mywords = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)

                // Only the top hypothesis is used; the others in the list are discarded.
                findViewById<TView>(R.id.tvmywords).text = mywords!![0]
                ISRESULT = true

                // Removes each listed filler word as a whole word together with the whitespace
                // after it, in any case; "Where is the car" becomes "Where car", then "where car"
                // after lowercase.
                val pattern = Pattern.compile("\\b(?:of|it|a|is|an|at|off|the|from|on|and)\\b\\s*", Pattern.CASE_INSENSITIVE)
                val matcher = pattern.matcher(mywords[0])
                var words = matcher.replaceAll("").lowercase()


                // A best score above 80 against estimateCommands marks a travel-time query, which
                // returns before day parsing and match run.
                val singleExtractedResult = FuzzySearch.extractTop(words, estimateCommands, 1)

                var restofquery = ""
                if (singleExtractedResult.size > 0 && singleExtractedResult[0].score > 80) {
                    // The longest command found literally in the words wins, falling back to the
                    // fuzzy winner; it is removed case-insensitively so the rest holds the vehicle
                    // and the place.
                    restofquery = estimateCommands.filter { words.contains(it) }.maxByOrNull { it.length } ?: singleExtractedResult[0].string

                    val remaining = words.replace(restofquery, "", true).trim()
                    val listOfWords = remaining.split(" ")

                    // Two words are needed, a vehicle and a destination; an empty remainder splits
                    // into one empty word and also ends here.
                    if (listOfWords.size < 2) {
                        Toast.makeText(activity, "No result found", Toast.LENGTH_SHORT).show()
                        return
                    }


                    val listindex = ArrayList<Int>()

                    // Scores the first remaining word against every vehicle name; only the first
                    // two words are ever used, and indexOf of the maximum gives the earliest
                    // vehicle on a tie.
                    for (i in 0 until mDataVehicle.size) {
                        val percentage = FuzzySearch.partialRatio(listOfWords[0].trim(), mDataVehicle[i].assetName.lowercase())
                        listindex.add(percentage)
                    }

                    var indexvehicale = listindex.indexOf(listindex.maxOrNull()!!)
                    if (listindex.maxOrNull()!! >= 80) {
                        estimateDestination = listOfWords[1]
                        getEstimateTime(mDataVehicle[indexvehicale])
                    } else {
                        listindex.clear()
                        for (i in 0 until mDataVehicle.size) {
                            val percentage = FuzzySearch.partialRatio(listOfWords[1].trim(), mDataVehicle[i].assetName.lowercase())
                            listindex.add(percentage)
                        }

                        indexvehicale = listindex.indexOf(listindex.maxOrNull()!!)
                        if (listindex.maxOrNull()!! >= 80) {
                            estimateDestination = listOfWords[0]
                            getEstimateTime(mDataVehicle[indexvehicale])
                        } else {
                            Toast.makeText(activity, "No result found", Toast.LENGTH_SHORT).show()
                        }

                    }
                    return
                }

                // The weekdays are listed Sunday first, so index + 1 matches Calendar.DAY_OF_WEEK
                // (SUNDAY is 1); "friday" at index 5 passes 6 to getUserDate.
                val dayList = listOf("sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "yesterday", "today")
                val fir = FuzzySearch.extractTop(words, dayList, 1)
                // Today's weekday name in US English, lowercased to compare with dayList.
                val dayis = SimpleDateFormat("EEEE", Locale.US).format(Date()).lowercase()
                if (fir.size > 0 && fir[0].score > 80) {
                    if (fir[0].string.equals("yesterday", true)) {
                        val cal = Calendar.getInstance()
                        cal.add(Calendar.DATE, -1)
                        val targetformat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        startDate = targetformat.format(cal.time)
                        ISYESTERDAY = true
                    } else if (dayis.equals(fir[0].string, true)) {
                        val cal = Calendar.getInstance()
                        cal.add(Calendar.DATE, -7)
                        val targetformat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        startDate = targetformat.format(cal.time)
                        ISSAMEDAY = true
                    } else {
                        // "today" clears all three flags so getCurrentDate falls back to the
                        // current date.
                        if (fir[0].string.equals("today", true)) {
                            ISDAY = false
                            ISYESTERDAY = false
                            ISSAMEDAY = false
                        } else {
                            getUserDate(fir[0].index + 1)
                            ISYESTERDAY = false
                            ISSAMEDAY = false
                        }
                    }
                    // Removes only the exact list word, so the command and vehicle matching in
                    // match do not see the day.
                    words = words.replace(fir[0].string, "").trim()
                } else {
                    ISDAY = false
                    ISYESTERDAY = false
                    ISSAMEDAY = false
                }

                match(words)

                // Listening stops after each handled result; the next phrase needs a tap on the
                // tool card.
                mSpeechRecognizer.stopListening()
            }

            override fun onPartialResults(partialResults: Bundle) {
                P.rint("partial results ")
            }

            override fun onEvent(eventType: Int, params: Bundle) {

            }

        })

        bsBehavior = BottomSheetBehavior.from(findViewById<RelativeLayout>(R.id.botttomSheetVoice))
        bsBehavior.isHideable = true
        bsBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        // A tap restarts recognition with the same intent, cuts off any speech in progress and
        // hides an expanded sheet so the new reply can reopen it.
        findViewById<CardView>(R.id.tool).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mSpeechRecognizer.startListening(mSpeechRecognizerIntent)
                TTS?.let { if (it.isSpeaking) it.stop() }

                if (bsBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    bsBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                }
            }
        })

        findViewById<RecyclerView>(R.id.hintrv).layoutManager = LinearLayoutManager(this)
        // The hint list shows the same commands that match scores against.
        findViewById<RecyclerView>(R.id.hintrv).adapter = VoiceCommandAdapter(commands)

        textToSpeech()

        findViewById<AppCompatImageView>(R.id.bck).setOnClickListener {
            finish()
        }
    }

    /**
     * The chat head service is stopped while this screen is in front; onStop may start it again.
     */
    override fun onResume() {
        super.onResume()
        //        stop chathead service
        val svc = Intent(activity, ChatHeadService::class.java)
        activity.stopService(svc)
    }

    override fun onStop() {
        super.onStop()
        // Without overlay permission on Android M and later the chat head is not started. The
        // session check that follows covers the case where onCreate finished before session was
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(activity)) {
                return
            }
        }

        //        start chathead service
        if (::session.isInitialized && session.getB("ischathead")) {
            // Starts the chat head only when the session flag "ischathead" is on, and not when
            // launched from the widget or closing after goodbye.
            if (!ISFROMWIDGET && !ISEXIT) {
                val svc = Intent(activity, ChatHeadService::class.java)
                activity.startService(svc)
            }
        }
    }

    internal var permissionlistener: PermissionListener = object : PermissionListener {
        override fun onPermissionGranted() {
            // recreate runs onCreate again now that the microphone permission is held.
            recreate()
        }

        override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {
            finish()
        }
    }

    /**
     * Only RECORD_AUDIO is checked; the overlay permission is checked separately in onStop.
     */
    private fun checkPermissions(): Boolean {
        val recordAudioCO = ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
        return recordAudioCO == PackageManager.PERMISSION_GRANTED
    }

    private fun permissionDialog() {
        TedPermission.with(this).setPermissionListener(permissionlistener).setDeniedMessage("If you reject permission,you can not use this service").setPermissions(Manifest.permission.RECORD_AUDIO).check()
    }


    /**
     * Counts back from today to the most recent matching weekday. On a Wednesday (4), Monday (2)
     * gives 4 − 2 = 2 days back, and Friday (6) gives 4 − 6 = −2, then +7 = 5 days back. Called
     * from onResults, the difference is never 0, because the same weekday takes the seven-day
     * branch.
     */
    fun getUserDate(dayNumber: Int) {
        val dayNumberSystem = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        var differenceOfDates = dayNumberSystem - dayNumber
        if (differenceOfDates < 0) {
            differenceOfDates += 7
        }
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, -differenceOfDates)

        val targetformat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        startDate = targetformat.format(cal.time)
        ISDAY = true

        P.rint("starrrrrrrtttt dateee- > $startDate")
    }

    /**
     * Scores the words against every phrase of every command with partialRatio, keeping each
     * phrase's command index. The highest wins, and the first one listed wins a tie. commands must
     * not be empty, or maxByOrNull()!! throws.
     */
    fun match(mywords: String) {
        val modelList = ArrayList<IndexModel>()
        for ((b, commad) in commands.withIndex()) {
            for (i in commad.command) {
                val percentage = FuzzySearch.partialRatio(mywords.lowercase(), i)
                modelList.add(IndexModel(b, percentage, i))
            }
        }

        val indexmodel = modelList.maxByOrNull { it.percentage }!!
        var msg: String = ""
        val view: Class<*>
        var type: String? = ""

        // Below 80, msg stays "", type stays "" and the target is live tracking. An unrecognised
        // phrase that still names a vehicle therefore opens live tracking for it.
        if (indexmodel.percentage >= 80) {
            msg = indexmodel.title
            view = commands[indexmodel.index].link
            type = commands[indexmodel.index].TYPE
        } else {
            view = VehicleLiveTrackingActivity::class.java
        }

        P.rint("MSG >>>>>>>>>>> :: $msg ,,,,,,,,,, $view ::::::: $type")

        // DASHBOARD opens its screen directly without picking a vehicle.
        if (type == "DASHBOARD") {
            val intent = Intent(activity, view)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        } else if (type == "FINISH") {
            // Must be set before speak, so that onDone for this goodbye calls finishAffinity
            // instead of hiding the sheet.
            ISEXIT = true
            speak("Goodbye ${session.get("KEY_FIRSTNAME")} ${session.get("KEY_LASTNAME")}. Thank you for using ${resources.getString(R.string.app_name)}. have a nice day")
        } else {

            // The matched command phrase is removed from the words, and what remains is scored
            // against each vehicle name; the earliest vehicle with the top score is chosen, and
            // only at 80 or more.
            val percentage = ArrayList<Int>()
            for (i in 0 until mDataVehicle.size) {

                percentage.add(FuzzySearch.partialRatio(mywords.replace(msg, "").trim().lowercase(), mDataVehicle[i].assetName.lowercase()))
                P.rint(" > my words- ${mywords.replace(msg, "")}   > asset - ${mDataVehicle[i].assetName.lowercase()} > perce-  ${percentage[i]}")
            }

            val maxpercentage = percentage.indexOf(percentage.maxOrNull()!!)
            if (percentage.maxOrNull()!! >= 80) {
                sendIntent(mDataVehicle[maxpercentage], view, msg, type!!)
            } else {
                Toast.makeText(activity, "No result found", Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * ADDRESS commands are answered by voice and in the sheet. All other types open the command's
     * screen with the vehicle serialized under "data", inside a bundle that is itself put under
     * the "data" extra.
     */
    private fun sendIntent(asset: VehicleTable, view: Class<*>, msg: String, type: String) {

        if (type == "ADDRESS") {
            val mLatLng = P.convert(asset.latitude, asset.longitude)
            // Stops any current utterance first; TTS must already be created, since the !! throws
            // on null.
            if (TTS?.isSpeaking!!) {
                TTS?.stop()
            }
            speakAddress(mLatLng, asset)
        } else {
            val intent = Intent(activity, view)
            val bundle = Bundle()
            bundle.putSerializable("data", asset)
            // Dates compare against the matched command phrase. "daily report" covers one day from
            // 00:00:01 until the current clock time, on yesterday's date or on the day set by
            // ISDAY or ISYESTERDAY.
            if (msg == "daily report") {
                bundle.putString("sDate", getYesterdayDate() + " 00:00:01")
                bundle.putString("eDate", getYesterdayDate() + " " + DateFormate.currentTime())
                bundle.putString("days", "1")

            } else if (msg == "area fans report") {
                bundle.putString("sDate", getFirstDateOfMonth() + " 00:00:01")
                bundle.putString("days", (DateFormate.getTime(P.now(), getFirstDateOfMonth() + " 00:00:01") / (1000 * 60 * 60 * 24)).toString())
                bundle.putString("eDate", getCurrentDate() + " " + DateFormate.currentTime())
            } else {
                // Every other command covers the selected day, or today when no date flag is set,
                // from 00:00:01 to the current clock time.
                bundle.putString("sDate", getCurrentDate() + " 00:00:01")
                bundle.putString("eDate", getCurrentDate() + " " + DateFormate.currentTime())
                bundle.putString("days", "1")
            }
            // These extras are added for every command, with the same fixed strings each time.
            bundle.putString("onlyStartDate", getCurrentDate())
            bundle.putString("onlyEndDate", getCurrentDate())
            bundle.putString("timeSlot", "30")
            bundle.putString("timeSlotSec", "300")
            bundle.putString("overSpeed", "60")
            intent.putExtra("data", bundle)
            intent.putExtra("assetid", asset.assetID)
            intent.putExtra("assetname", asset.assetName)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        }
    }


    /**
     * Since all three flag branches return startDate, any set flag chooses the parsed day, and
     * otherwise today's date is formatted.
     */
    fun getCurrentDate(): String {
        val targetformat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val date = Date(System.currentTimeMillis())
        return if (ISDAY) {
            startDate
        } else if (ISYESTERDAY) {
            startDate
        } else if (ISSAMEDAY) {
            startDate
        } else {
            targetformat.format(date)
        }
    }

    private fun yesterday(): Date {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, -1)
        return cal.time
    }

    private fun getYesterdayDate(): String {
        val targetformat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        P.rint("hhhhhhhhhhhhh >> $ISDAY")
        return if (ISDAY || ISYESTERDAY) {
            startDate
        } else {
            targetformat.format(yesterday())
        }

    }

    /**
     * Keeps the current time of day; callers format only the date part.
     */
    private fun begining(): Date {
        val cal = Calendar.getInstance()
        cal[Calendar.DAY_OF_MONTH] = 1
        return cal.time
    }

    private fun getFirstDateOfMonth(): String {
        val targetformat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return targetformat.format(begining())
    }

    /**
     * Creates the engine with a Hindi (India) locale, pitch and rate 0.9. The init callback sets
     * these without checking status.
     */
    fun textToSpeech() {
        val language = Locale("hi", "IN")
        TTS = TextToSpeech(activity) { status ->
            TTS?.language = language
            TTS?.setPitch(0.9f)
            TTS?.setSpeechRate(0.9f)

            TTS?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String) {
                }

                // After the goodbye utterance the task is ended; after any other utterance the
                // sheet hides 3 seconds later. The Handler is created inside runOnUiThread because
                // this callback need not run on the main thread.
                override fun onDone(utteranceId: String) {
                    if (ISEXIT) {
                        finishAffinity()
                    } else {
                        runOnUiThread {
                            Handler().postDelayed({
                                bsBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                            }, 3000)
                        }
                    }
                }

                override fun onError(utteranceId: String) {
                }
            })

        }
    }

    /**
     * A deviceStatus of "3" is spoken as "no signal" in place of currentStatus, and speed is
     * mentioned only when the status is MOVING. The sentence ends with "its current address is" so
     * that the address passed to the callback completes it.
     */
    fun speakAddress(latlng: LatLng, asset: VehicleTable) {
        val string: String
        val status: String
        if (asset.deviceStatus == "3") {
            status = "no signal"
        } else {
            status = asset.currentStatus
        }
        if (status.equals("MOVING", true)) {
            string = asset.assetName + " is currently " + status + " with speed " + asset.getSpeed() + " kilometer per hour from " + DateFormate.formatMSeconds2(asset.currentStatusTime.toInt()) + " and its current address is"
        } else {
            string = asset.assetName + " is currently " + status + " from " + DateFormate.formatMSeconds2(asset.currentStatusTime.toInt()) + " and its current address is"
        }

        // Speaking and filling the sheet both wait for the address callback, so nothing shows
        // until the address string arrives.
        latlng.address(activity) { latLng, s ->
            speak("$string $s")
            setBottomsheetDetails(asset, s)
        }
    }

    /**
     * Uses the same status rule as speakAddress so the sheet matches what is spoken, then expands
     * the sheet; TTS onDone hides it again.
     */
    fun setBottomsheetDetails(table: VehicleTable, it: String) {
        findViewById<TView>(R.id.tvAssetName_bottomsheet).text = table.assetName

        val status: String
        if (table.deviceStatus == "3") {
            status = "no signal"
        } else {
            status = table.currentStatus
        }

        if (status.equals("MOVING", true)) {
            findViewById<TView>(R.id.tvSpeed_bottomsheet).show()
            findViewById<TView>(R.id.tvSpeed_bottomsheet).text = "with speed " + table.getSpeed() + " km/h"
        } else {
            findViewById<TView>(R.id.tvSpeed_bottomsheet).hide()
        }
        findViewById<TView>(R.id.tvTime_bottomsheet).text = "${status.lowercase()} from ${DateFormate.formatMSeconds2(table.currentStatusTime.toInt())}"
        findViewById<TView>(R.id.tvAddress_bottomsheet).text = it

        bsBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Declared as members, these helpers can be used only inside this activity.
     */
    fun View.show() {
        visibility = View.VISIBLE
    }

    fun View.hide() {
        visibility = View.GONE
    }


    /**
     * QUEUE_FLUSH drops anything still queued or playing. The four-argument speak exists only from
     * LOLLIPOP, so nothing is spoken below that.
     */
    fun speak(words: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TTS?.speak(
                words, TextToSpeech.QUEUE_FLUSH, null, ""
            )
        }
    }


    /**
     * Sends the vehicle's "lat,lng" as origin to the Distance Matrix JSON endpoint on an IO
     * coroutine, then switches to Main to read rows[0].elements[0].duration.text, speak it and
     * show it in the sheet.
     */
    fun getEstimateTime(asset: VehicleTable?) {
        val sorigin = "${asset!!.latitude},${asset.longitude}"
        // A failed request or a reply without rows says "No result found", as an unknown place does.
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
            runOnUiThread { Toast.makeText(activity, "No result found", Toast.LENGTH_SHORT).show() }
        }).launch {
            // The host comes from the session key "mapsHost", with the public maps host used when
            // that value is empty.
            val reply =
                URL(session.getStringData("mapsHost").ifEmpty { "https://maps.googleapis.com" } + "/maps/api/distancematrix/json?units=imperial&origins=$sorigin&destinations=$estimateDestination&key=YOUR_API_KEY").readText()
            P.rint("hit url ------- $reply")
            val json_object = JSONObject(reply)

            withContext(Dispatchers.Main) {
                if (json_object.getJSONArray("rows").getJSONObject(0).getJSONArray("elements").getJSONObject(0).has("duration")) {
                    val duration = json_object.getJSONArray("rows").getJSONObject(0).getJSONArray("elements").getJSONObject(0).getJSONObject("duration").getString("text")
                    speak(duration)

                    // The speed and time rows are hidden so the sheet shows only the duration and
                    // the "vehicle from place" line.
                    findViewById<TView>(R.id.tvSpeed_bottomsheet).hide()
                    findViewById<TView>(R.id.tvTime_bottomsheet).hide()

                    findViewById<TView>(R.id.tvAssetName_bottomsheet).text = duration
                    findViewById<TView>(R.id.tvAddress_bottomsheet).text = "${asset.assetName} from $estimateDestination"

                    bsBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    Toast.makeText(activity, "No result found", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard is needed because onCreate can finish before the recognizer is created; both
        // engines are released here.
        if (::mSpeechRecognizer.isInitialized) mSpeechRecognizer.destroy()
        TTS?.let {
            it.stop()
            it.shutdown()
        }
    }

    /**
     * Sends the stored account id, update time and credentials to checkAccountUpdate. A success
     * code of 2003 calls P.logout(activity); any other code and any failure are ignored.
     */
    private fun checkDeactivaton() {
        val test = GlobalApp.getTestService()
        val accountid = session.getStringData("accountID")
        val accountupdatetime = session.getStringData("accountUpdateTime")
        val xssecure = session.getStringData("xssecure_userid")
        val userid = session.getStringData("UserID")
        val p = session.getStringData("Password")
        test.checkAccountUpdate(
            accountid,
            accountupdatetime,
            xssecure,
            userid,
            p,
            object : Callback<GetAccountUpdateResponse> {
                override fun success(
                    alderia: GetAccountUpdateResponse,
                    response: Response
                ) {
                    val success = alderia.success
                    when (success) {
                        2003 -> {
                            P.logout(activity)
                        }
                    }
                }

                override fun failure(error: RetrofitError) {

                }
            })
    }

}
