/*
 * Shows a tabbed daily report for all assets, defaulting to yesterday and reloading whenever the
 * user picks another past day. onCreate fetches the report first, then sets up the toolbar, the
 * date picker, seven titled tabs and the pager. getData shows a progress bar and calls the REST
 * service. On a successful response it gives a fresh MyAdapter the rows and the tab count and
 * reveals the tabs and pager. On any other result it hides them and shows the no-data text.
 */
package fragments.infoTabs

import MYView.TView

import AldeRia.AllVehiclesReportD
import AldeRia.AllVehiclesReportH

import Utils.DateFormate
import Utils.SessionPraference

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.melvitix.vts.GlobalApp
import com.melvitix.vts.R
import com.melvitix.vts.xssecure_mobile_tracker_pro.utils.P

import java.util.Calendar

import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response

class InfoTabsMain: AppCompatActivity() {
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    /**
     * Nullable, but getData dereferences it with !!, so it must be assigned in onCreate before the
     * first getData call.
     */
    private var session: SessionPraference? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info_tabs)
        session = SessionPraference.getIns(this@InfoTabsMain)
        val date=DateFormate.getYesterdayDateString()
        // The callback writes to tabLayout and viewPager, which are only assigned further down in
        // onCreate. This relies on the asynchronous response arriving after onCreate has returned.
        getData(date)
        // toolbar title
        findViewById<TView>(R.id.Ttitle).text="${P.ttf("EXTRA_INFO")}"
        // back button
        findViewById<AppCompatImageView>(R.id.Tback).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }

        })
// date picker, limited to yesterday and earlier
        findViewById<TView>(R.id.Tdate).visibility = View.VISIBLE
        findViewById<TView>(R.id.Tdate).text = DateFormate.getYesterdayDateStringForDisplay()
        findViewById<TView>(R.id.Tdate).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val cal = Calendar.getInstance()
                val year = cal.get(Calendar.YEAR)
                val month = cal.get(Calendar.MONTH)
                val day = cal.get(Calendar.DAY_OF_MONTH)
                val dpd = DatePickerDialog(
                    this@InfoTabsMain,
                    object : DatePickerDialog.OnDateSetListener {
                        override fun onDateSet(view: DatePicker, y: Int, monthOfYear: Int, d: Int) {
                            // The display text is day-month-year and the request date is
                            // year-month-day, with no zero padding. Picking day 5 with monthOfYear
                            // 2 shows "5-3-y" and requests "y-3-5".
                            val m = monthOfYear + 1 // month is zero-based
                            findViewById<TView>(R.id.Tdate).text = "$d-$m-$y"
                            getData("$y-$m-$d")
                        }

                    },
                    year,
                    month,
                    day)
                val datePicker: DatePicker = dpd.getDatePicker()
                // 1000 × 60 × 60 × 24 is 86,400,000 ms, or one day, so the latest selectable date
                // falls 24 hours before now.
                var milliSeconds = (1000 * 60 * 60 * 24)
                datePicker.maxDate = System.currentTimeMillis() - milliSeconds
                dpd.show()
            }

        })
        // initializing the tab layout
        tabLayout = findViewById(R.id.tabLayout)
        // initializing variables
        viewPager = findViewById(R.id.viewPager)
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        // add the title to tab
        tabLayout.addTab(tabLayout.newTab().setText("${P.ttf("START_TIME")}"))
        tabLayout.addTab(tabLayout.newTab().setText("${P.ttf("DISTANCE_TRAVELLED")}"))
        tabLayout.addTab(tabLayout.newTab().setText("${P.ttf("TXT_MAX_SPEED")}"))
        tabLayout.addTab(tabLayout.newTab().setText("${P.ttf("IDLE_TIME")}"))
        tabLayout.addTab(tabLayout.newTab().setText("${P.ttf("PARKED_TIME")}"))
        tabLayout.addTab(tabLayout.newTab().setText("${P.ttf("MOVED_TIME")}"))
        tabLayout.addTab(tabLayout.newTab().setText("${P.ttf("STOPPED_TIME")}"))

        // keep tabs and pager in sync
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.setCurrentItem(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }
    // loads the daily report of all assets for the given date
    fun getData(date:String){
        // The spinner stays visible until either success or failure hides it.
        findViewById<ProgressBar>(R.id.mprogress).visibility=View.VISIBLE
        GlobalApp.getRestService().getAllAssetsDailyReport(date,
                session!!.getStringData("accountID"), session!!.getStringData("xssecure_userid"),"",object : Callback<AllVehiclesReportH> {
            override fun success(alderia: AllVehiclesReportH, response: Response) {
                findViewById<ProgressBar>(R.id.mprogress).visibility=View.GONE
                // Only the code "1001" counts as data. Any other value takes the no-data branch.
                if(alderia.success.equals("1001")){
                    var listdata: List<AllVehiclesReportD> =alderia.data

                    val fragmentManager = supportFragmentManager
                    // creating our pager adapter

                    val adapter = MyAdapter(fragmentManager, tabLayout.getTabCount(), listdata)
                    // adding that adapter to our viewPager
                    viewPager.adapter = adapter
                    findViewById<TextView>(R.id.tvnodata).visibility=View.GONE
                    tabLayout.visibility=View.VISIBLE
                    viewPager.visibility=View.VISIBLE

                }else{
                    tabLayout.visibility=View.GONE
                    viewPager.visibility=View.GONE
                    findViewById<TextView>(R.id.tvnodata).visibility=View.VISIBLE
                }
            }

            // Network or parse errors end the same way as a non-"1001" response: the spinner, tabs
            // and pager are hidden and only the no-data text is shown.
            override fun failure(error: RetrofitError) {
                findViewById<ProgressBar>(R.id.mprogress).visibility=View.GONE
                tabLayout.visibility=View.GONE
                viewPager.visibility=View.GONE
                findViewById<TextView>(R.id.tvnodata).visibility=View.VISIBLE
            }

        })
    }

}
