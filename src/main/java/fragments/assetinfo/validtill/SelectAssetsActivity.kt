/*
 * Shows one asset passed in the intent bundle as a header and lists other assets from the rest
 * service so the user can pick more of them. onCreate fills the header, chooses the request type
 * (EXPIRED when opened from ALLASSETSACTIVITY, otherwise RELATED with the header asset's id),
 * wires the listeners and then starts the fetch. The fetch callback refills vehicleList, the list
 * the adapter, the select-all checkbox and the row taps all share, so they all read and write the
 * same isSelected flags. The select-package button joins the header asset with the selected ones
 * into an id string and a count, and hands them on with PackagesActivity.
 */
package fragments.assetinfo.validtill

import MYView.TView

import AldeRia.DAllAssetsValidTill
import AldeRia.HAllAssetsValidTill

import Utils.Constants
import Utils.SessionPraference

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melvitix.vts.GlobalApp
import com.melvitix.vts.MyAccountPack.MyRecycleItemClick
import com.melvitix.vts.R
import com.melvitix.vts.xssecure_mobile_tracker_pro.utils.P

import retrofit.RetrofitError
import retrofit.client.Response

class SelectAssetsActivity : AppCompatActivity() {
    lateinit var activity: AppCompatActivity
    private var adapter: AdapterSelectAssets? = null
    private var session: SessionPraference? = null
    /**
     * Header asset; its id always comes first in the joined id string and is filtered out of
     * vehicleList.
     */
    lateinit var singleAssetData: DAllAssetsValidTill
    lateinit var vehicleList: ArrayList<DAllAssetsValidTill>
    /**
     * type and assetId are set once in onCreate and reused by every retry; assetId stays empty for
     * the EXPIRED request.
     */
    var type: String = ""
    var assetId: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_assets)
        activity = this
        session = SessionPraference.getIns(this)
        vehicleList = ArrayList()

        val bundle = intent.getBundleExtra("data")
        val from = bundle.getString("from")

        singleAssetData = bundle.getSerializable("data") as DAllAssetsValidTill
        // The icon URL is the session hostname, a slash, then the asset's icon path; the disk
        // cache is turned off.
        Glide.with(activity).load(GlobalApp.session.getStringData("hostname") + "/" + singleAssetData.getAssetIcon())
            .placeholder(R.drawable.ic_car_map_new).diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(findViewById<ImageView>(R.id.imgAssetIcon))

        findViewById<TView>(R.id.tvName).setText(singleAssetData.getAssetName())
        findViewById<TView>(R.id.tvSubName).setText(singleAssetData.getAssetSubType())
        findViewById<TView>(R.id.tvValidity).setText("------")
        if (from.equals("ALLASSETSACTIVITY")) {
            type = "EXPIRED"
        } else {
            assetId = singleAssetData.getAssetID()
            type = "RELATED"
        }
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvSelectAssets).layoutManager = layoutManager
        findViewById<TView>(R.id.Ttitle).setText(P.Lng("TXT_SELECT_ASSET"))
        findViewById<AppCompatImageView>(R.id.Tback).setOnClickListener {
            finish()
        }
        findViewById<TView>(R.id.errorExit).setOnClickListener { this.finish() }
        findViewById<TView>(R.id.errorTryAgain).setOnClickListener { this.getAllAssetsWithValidTill() }
        findViewById<TextView>(R.id.tvSelectPkg).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvSelectPkg).setText(P.Lng("TXT_SELECT_PACKAGE"))
        findViewById<TextView>(R.id.tvSelectPkg).setOnClickListener {
            // joinToString's default separator is ", ", matching the one added below: selected ids
            // 7 and 9 give "7, 9", and with header id 3 the result is "3, 7, 9" with count "3".
            val assetIds: String = vehicleList.filter { it.isSelected }.joinToString { it.getAssetID() }
            var assetSize: String
            var assetID: String
            // With nothing selected only the header asset is sent, with count "1".
            if (assetIds == "") {
                assetID = singleAssetData.getAssetID()
                assetSize = "1"
            } else {
                assetID = singleAssetData.getAssetID() + ", " + assetIds
                assetSize = (vehicleList.filter { it.isSelected }.size + 1).toString()
            }

            val bundle = Bundle()
            bundle.putString("count", assetSize)
            bundle.putString("assetIDs", assetID)
            P.open(activity, PackagesActivity::class.java, bundle)
        }

        findViewById<AppCompatCheckBox>(R.id.checkboxSelectAll).setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, isSelected: Boolean) {
                // Sets every loaded item, so unchecking also clears rows that were tapped one by
                // one; before data arrives the list is empty and nothing changes.
                vehicleList.forEach { it.isSelected = isSelected }
                adapter?.notifyDataSetChanged()
            }
        })
        findViewById<RecyclerView>(R.id.rvSelectAssets).addOnItemTouchListener(
            MyRecycleItemClick(activity, object : MyRecycleItemClick.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // Toggles by row position; the select-all checkbox is not updated to match.
                    vehicleList[position].isSelected = !vehicleList[position].isSelected
                    adapter?.notifyDataSetChanged()
                }
            })
        )



        getAllAssetsWithValidTill()
    }

    private fun showError(msg: String) {
        findViewById<CardView>(R.id.errorLayout).visibility = View.VISIBLE
        findViewById<TView>(R.id.errorMessage).setText(msg)
    }

    private fun getAllAssetsWithValidTill() {
        // Hides any earlier error card first so a retry starts from the loading state; this runs
        // both from onCreate and from the try-again button.
        findViewById<CardView>(R.id.errorLayout).visibility = View.GONE
        findViewById<ProgressBar>(R.id.mprogress).visibility = View.VISIBLE
        GlobalApp.getRestService().getAllAssetsWithValidity(
            session!!.getStringData("accountID"),
            assetId,
            "",
            type,
            object : retrofit.Callback<HAllAssetsValidTill> {
                override fun success(alderia: HAllAssetsValidTill, response: Response) {
                    findViewById<ProgressBar>(R.id.mprogress).visibility = View.GONE
                    // Any other code shows the server's message with its retry and exit.
                    if (alderia.getCode() == 1001) {
                        // Cleared before refilling so a retry does not add the same assets twice.
                        vehicleList.clear()
                        // the asset this screen was opened for is shown separately
                        alderia.getData().forEach {
                            if (it.getAssetID() != singleAssetData.getAssetID()) {
                                vehicleList.add(it)
                            }
                        }
                        P.rint("++++++++ > " + alderia.getData().size + " <====>  " + vehicleList.size)
                        // If no other assets remain after filtering, the checkbox row stays
                        // hidden, no adapter is set and no error is shown.
                        if (vehicleList.size > 0) {
                            findViewById<TView>(R.id.tvSelectAll).text = P.Lng("SELECT_ALL")
                            findViewById<RelativeLayout>(R.id.layoutCheckbox).visibility = View.VISIBLE
                            // The adapter is created once around the same list object, so later
                            // fetches only need a change notification.
                            if (adapter == null) {
                                adapter = AdapterSelectAssets(vehicleList)
                                findViewById<RecyclerView>(R.id.rvSelectAssets).adapter = adapter
                            } else {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    } else {
                        showError(alderia.getMessage())
                    }
                }

                override fun failure(error: RetrofitError) {
                    findViewById<ProgressBar>(R.id.mprogress).visibility = View.GONE
                    // Any transport failure shows one fixed message rather than details from the
                    // error.
                    showError(Constants.KEY_NOINERNET)
                }
            })
    }
}
