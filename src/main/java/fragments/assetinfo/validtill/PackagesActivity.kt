/*
 * Lists purchasable packages for the assets passed in through the launching intent, lets the user
 * pick one, shows the total price, places an order and opens its payment page. The shared fields
 * carry the flow: getAllPackages fills pkgList, a row click sets pkgId, the pay button needs a
 * non-empty pkgId before placeOrder runs, and placeOrder stores transactionNumber. Once
 * transactionNumber is set, each onResume, such as the return from the payment screen, asks the
 * server for the transaction status. On success it clears the local vehicle database and opens
 * MainActivity.
 */
package fragments.assetinfo.validtill

import AldeRia.DPackage
import AldeRia.HPackage
import AldeRia.HSetOrder
import AldeRia.HTransactionStatus

import Utils.withUnits
import Utils.Constants
import Utils.DateFormate

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.melvitix.vts.BaseActivity
import com.melvitix.vts.GlobalApp
import com.melvitix.vts.MainActivity
import com.melvitix.vts.MyAccountPack.MyRecycleItemClick
import com.melvitix.vts.MyAccountPack.WebBill
import com.melvitix.vts.R
import com.melvitix.vts.xssecure_mobile_tracker_pro.utils.P

import fragments.HomeVehicle.VehicleDatabase

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.activity_packages.*

import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response

class PackagesActivity : BaseActivity() {

    /**
     * The adapter holds this same list instance, so changing selection flags in place and calling
     * notifyDataSetChanged is enough to redraw.
     */
    lateinit var pkgList: ArrayList<DPackage>
    private var adapter: AdapterPackages? = null
    /**
     * Kept as the string from the extras; the price calculation converts it with toInt, which
     * throws on a non-numeric value.
     */
    var count = ""
    var assetIds = ""
    /**
     * An empty value means no package is selected yet; the pay button checks this.
     */
    var pkgId = ""
    /**
     * Set only after an order succeeds; while it is empty, onResume makes no status call.
     */
    var transactionNumber = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_packages)
        pkgList = ArrayList()
        // Both extras are forced non-null, so a missing "data" bundle or key throws as the screen
        // opens.
        count = intent.getBundleExtra("data")!!.getString("count")!!
        assetIds = intent.getBundleExtra("data")!!.getString("assetIDs")!!
        rvPkgs.layoutManager = LinearLayoutManager(this)
        Ttitle.text = P.Lng("TXT_SELECT_PACKAGE")
        tvPay.text = P.Lng("PAY")
        // The singular label is used only when the count string is exactly "1".
        if (count == "1") {
            TRightText.text = "$count ${P.Lng("ASSET")}"
        } else {
            TRightText.text = "$count ${P.Lng("TXT_ASSETS")}"
        }
        TRightText.visibility = View.VISIBLE
        Tback.setOnClickListener {
            finish()
        }
        errorExit.setOnClickListener {
            finish()
        }
        errorTryAgain.setOnClickListener {
            getAllPackages()
        }
        getAllPackages()
        rvPkgs.addOnItemTouchListener(MyRecycleItemClick(this, object : MyRecycleItemClick.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Every flag is cleared first, so at most one package is shown as selected.
                pkgList.map { it.isSelected = false }
                pkgList[position].isSelected = true
                adapter?.notifyDataSetChanged()
                pkgId = pkgList[position].packageID
                // For example, count "3" and rate "250" give 750; the rate must also parse as an
                // Int.
                val total = count.toInt() * pkgList[position].rate.toInt()
                // Java's DecimalFormat applies one grouping size, taken from the last separator,
                // so 125000 prints as "125,000".
                val format = DecimalFormat("##,##,##0")
                val str = format.format(total)
                tvPay.text = "($count x ${pkgList[position].rate}) = ${P.Lng("PAY")} \u20B9$str "
            }
        }))

        tvPay.setOnClickListener {
            if (pkgId != "")
                placeOrder()
            else
                toast(P.Lng("TXT_SELECT_PACKAGE"))

        }
    }


    override fun onResume() {
        super.onResume()
        // This runs on every resume, so it repeats after each return from the payment page until a
        // SUCCESS status leaves the screen.
        if (transactionNumber != "")
            getTransactionStatus()
    }

    /**
     * For example, 400 days gives years 1, months 13 and days 10. Years must exceed 1, so this
     * takes the month-and-day branch, where months count the full day total and days what is left
     * after them; 730 days gives "2 Years 0 Months" and 45 days "45 Days".
     */
    fun find(number_of_days: Int): String {
        val years = number_of_days / 365
        val months = number_of_days / 30
        // Weeks only go to the log; the returned text never uses them.
        val weeks = number_of_days % 365 / 7
        val days = number_of_days % 30
        println("years = $years")
        println("weeks = $weeks")
        println("days = $days")
        return if (years > 1) withUnits(years, "Year") + " " + withUnits(number_of_days % 365 / 30, "Month") else (if (months > 1) withUnits(months, "Month") + "  " + withUnits(days, "Day") else withUnits(number_of_days, "Day"))
    }

    private fun showError(msg: String) {
        errorLayout.visibility = View.VISIBLE
        errorMessage.text = msg
    }

    private fun getAllPackages() {
        errorLayout.visibility = View.GONE
        mProgress.visibility = View.VISIBLE
        // Each call hides any earlier error and shows the progress bar; both callbacks hide it
        // again.
        GlobalApp.getRestService().getPackages(key[0], key[1], session.getStringData("PARENT_ID"), "TRACKER", "ADD", object : Callback<HPackage> {
            override fun success(alderia: HPackage, response: Response) {
                mProgress.visibility = View.GONE
                // Only code 1001 counts as success; any other code shows the server message in the
                // error layout, whose retry button reloads.
                if (alderia.code == 1001) {
                    errorLayout.visibility = View.GONE
                    pkgList.clear()
                    pkgList.addAll(alderia.data)
                    // A new adapter is made on each successful load, so a retry replaces the
                    // earlier one.
                    adapter = AdapterPackages(pkgList)
                    rvPkgs.adapter = adapter
                } else {
                    showError(alderia.message)
                }
            }

            override fun failure(error: RetrofitError) {
                mProgress.visibility = View.GONE
                // Every transport failure shows the same no-connection message, whatever the
                // cause.
                showError(Constants.KEY_NOINERNET)
            }
        })
    }

    private fun placeOrder() {
        showP()
        val time = DateFormate.getCurrentTime()
        // The order carries the selected package, the current time, the asset count and the asset
        // IDs string exactly as received.
        GlobalApp.getTestService().placeOrderWithAssets(pkgId, key[0], "0", time, count, assetIds, object : Callback<HSetOrder> {
            override fun success(order: HSetOrder?, response: Response) {
                hideP()
                if (order != null) {
                    if (order.code == 1001) {
                        // The key is saved before the payment page opens, so the status check can
                        // run when this screen resumes.
                        transactionNumber = order.data.key
                        val intent = Intent(this@PackagesActivity.activity, WebBill::class.java)
                        intent.putExtra("url", order.data.paymentURL)
                        intent.putExtra("title", P.Lng("TXT_ORDER_PAYMENT"))
                        startActivity(intent)
                    } else {
                        toast(order.message)
                    }
                } else
                    toast(P.Lng("TXT_INTERNET_CONNECTION_ERROR"))
            }

            override fun failure(error: RetrofitError) {
                hideP()
                toast(P.Lng("TXT_INTERNET_CONNECTION_ERROR"))
            }
        })
    }

    private fun getTransactionStatus() {
        showP()
        GlobalApp.getTestService().getTransactionStatus(transactionNumber, object : Callback<HTransactionStatus> {
            override fun success(order: HTransactionStatus?, response: Response) {
                hideP()
                if (order != null) {
                    if (order.code == 1001) {
                        // Only SUCCESS acts; other statuses and failures leave transactionNumber
                        // set, so the check runs again on the next resume.
                        if (order.data.transactionStatus == "SUCCESS") {
                            VehicleDatabase.getInstance(this@PackagesActivity.activity).deleteVehicleDatabase()
                            P.open(activity, MainActivity::class.java, true)
                        }
                    }
                }
            }

            override fun failure(error: RetrofitError) {
                hideP()
            }
        })
    }


}
