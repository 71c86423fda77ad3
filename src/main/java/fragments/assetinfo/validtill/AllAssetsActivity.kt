/*
 * Shows the account's assets and their validity in a list. The list is refetched from the REST
 * service whenever the screen resumes, the filter spinner changes or the error layout's retry is
 * tapped. The spinner's choice ("ALL" or "EXPIRED") is stored in type and sent with each request.
 * A successful response refills vehicleList in place and creates the list adapter once, while a
 * failure hides the list and shows the error layout. Floating buttons open the driver management,
 * driver association and device scanning screens.
 */
package fragments.assetinfo.validtill

import AldeRia.DAllAssetsValidTill
import AldeRia.HAllAssetsValidTill
import Utils.Constants
import Utils.SessionPraference
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvitix.vts.AddDevice.ScanBarCodeActivity
import com.melvitix.vts.GlobalApp
import com.melvitix.vts.R
import com.melvitix.vts.hide
import com.melvitix.vts.show
import com.melvitix.vts.xssecure_mobile_tracker_pro.utils.P
import fragments.assetinfo.driver.associate.AssociatedDriverListActivity
import fragments.assetinfo.driver.manage.DriverListActivity
import kotlinx.android.synthetic.main.activity_all_assets.*
import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response

class AllAssetsActivity : AppCompatActivity() {
    private var session: SessionPraference? = null
    /**
     * This same instance is handed to AdapterAllAssets, so the success path edits it in place
     * (clear, then addAll) and notifies the adapter rather than reassigning the list.
     */
    lateinit var vehicleList: ArrayList<DAllAssetsValidTill>
    /**
     * Null until the first successful response; after that it is reused and only notified.
     */
    private var adapter: AdapterAllAssets? = null
    /**
     * Entries serve both as spinner labels and as the type value sent to the server.
     */
    var arrayFilter = arrayListOf("ALL", "EXPIRED")
    lateinit var activity: AppCompatActivity
    /**
     * Starts at "ALL", matching the spinner's first entry, and is read by every fetch.
     */
    var type = "ALL"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_assets)
        vehicleList = ArrayList()
        activity = this
        session = SessionPraference.getIns(this)
        val layoutManager = LinearLayoutManager(this)
        rvAllAssets.layoutManager = layoutManager
        fab_managedriver.labelText = (P.Lng("MANAGE_DRIVER"))
        fab_assodriver.labelText = (P.Lng("ASSOCIATE_DRIVER"))
        fab_adddevice.labelText = (P.Lng("ADD_DEVICE"))

        fab_managedriver.setOnClickListener {
            val intent = Intent(this@AllAssetsActivity, DriverListActivity::class.java)
            startActivity(intent)
        }
        fab_assodriver.setOnClickListener {
            val intent = Intent(this@AllAssetsActivity, AssociatedDriverListActivity::class.java)
            startActivity(intent)
        }
        fab_adddevice.setOnClickListener {
            P.open(activity, ScanBarCodeActivity::class.java, false)

        }
        Ttitle.setText(P.Lng("TXT_MY_ASSETS"))
        Tback.setOnClickListener { finish() }
        errorExit.setOnClickListener { finish() }
        errorTryAgain.setOnClickListener { getAllAssetsWithValidTill() }
        spinner.setVisibility(View.VISIBLE)
        // This is the spinner's own adapter; inside onCreate it shadows the list adapter field.
        val adapter = ArrayAdapter(
            this@AllAssetsActivity,
            android.R.layout.simple_list_item_1, arrayFilter
        )
        spinner.setAdapter(adapter)
        spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Spinner positions map one-to-one onto arrayFilter, so position 1 gives
                // "EXPIRED". The shown label is then recolored white and the list refetched with
                // the new type.
                type = arrayFilter[position]
                (adapterView!!.getChildAt(0) as TextView).setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
                getAllAssetsWithValidTill()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        })

    }

    /**
     * Reloads on every return to the screen, including after coming back from any of the screens
     * the buttons open.
     */
    override fun onResume() {
        super.onResume()
        getAllAssetsWithValidTill()
    }

    private fun showError(msg: String) {
        errorLayout.setVisibility(View.VISIBLE)
        errorMessage.text = msg
    }

    /**
     * Hides any earlier error and shows progress before the call. The two empty strings are sent
     * as-is, along with accountID and the current type.
     */
    private fun getAllAssetsWithValidTill() {
        errorLayout.setVisibility(View.GONE)
        mprogress.setVisibility(View.VISIBLE)
        GlobalApp.getRestService().getAllAssetsWithValidity(
            session!!.getStringData("accountID"),
            "",
            "",
            type,
            object : Callback<HAllAssetsValidTill> {
                override fun success(alderia: HAllAssetsValidTill, response: Response) {
                    mprogress.setVisibility(View.GONE)
                    // Only code 1001 counts as success; any other code hides the list and shows
                    // the server's message. For example, a response with code 1002 ends in the
                    // error layout.
                    if (alderia.code == 1001) {
                        show(rvAllAssets)
                        errorLayout.setVisibility(View.GONE)
                        vehicleList.clear()
                        vehicleList.addAll(alderia.data)
                        if (adapter == null) {
                            adapter = AdapterAllAssets(activity, vehicleList)
                            rvAllAssets.setAdapter(adapter)
                        } else adapter?.notifyDataSetChanged()
                    } else {
                        hide(rvAllAssets)
                        showError(alderia.message)
                    }
                }

                // Any Retrofit failure, whether from the network or from conversion, hides the
                // list and shows the fixed no-internet constant instead of the error's own
                // details.
                override fun failure(error: RetrofitError) {
                    mprogress.setVisibility(View.GONE)
                    hide(rvAllAssets)
                    showError(Constants.KEY_NOINERNET)
                }
            })
    }
}
