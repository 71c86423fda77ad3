/*
 * Lets the user type a city name, asks the REST service for matching cities, and hands the tapped
 * city's name and ID back to the calling activity as its result. Each text change of three or more
 * characters calls getCity, whose callbacks either refill citiesList and attach a new
 * AdapterSearchCity or show a message in place of the list. citiesList is shared between the
 * network callback and the item click handler, which looks rows up by position, so it must always
 * hold what the list shows. A reply is dropped unless its search text still matches the field.
 */
package com.melvitix.vts.XSSecureReports.LiveTracking.Trip

import MYView.TView

import AldeRia.DCity
import AldeRia.HCity

import Utils.Constants

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melvitix.vts.BaseActivity
import com.melvitix.vts.GlobalApp
import com.melvitix.vts.MyAccountPack.MyRecycleItemClick
import com.melvitix.vts.R

import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response

class SearchCityCallbackActivity : BaseActivity() {

    /**
     * Holds the rows of the latest accepted reply; tap positions from the list are resolved
     * against it.
     */
    lateinit var citiesList: ArrayList<DCity>
    private lateinit var adapter: AdapterSearchCity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_city)

        // Created before the listeners are attached, since both the reply callback and the click
        // handler read it.
        citiesList = arrayListOf()

        val llm = LinearLayoutManager(activity)
        findViewById<RecyclerView>(R.id.rvCities).layoutManager = llm

        findViewById<AppCompatEditText>(R.id.etCity).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only text of three or more characters sends a request: "Del" does, "De" does
                // not. Every further keystroke sends another request, and shortening the text
                // below three leaves the last results on screen.
                if (s.length > 2) {
                    getCity(findViewById<AppCompatEditText>(R.id.etCity).text.toString())

                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        findViewById<RecyclerView>(R.id.rvCities)
            .addOnItemTouchListener(
                MyRecycleItemClick(
                    activity,
                    object : MyRecycleItemClick.OnItemClickListener {
                        override fun onItemClick(v: View?, position: Int) {
                            // Name goes back under DESTINATION and ID under DESTINATIONID with
                            // RESULT_OK, then the screen closes; the caller reads these two keys.
                            val returnIntent = Intent()
                            returnIntent.putExtra("DESTINATION", citiesList.get(position).cityName)
                            returnIntent.putExtra("DESTINATIONID", citiesList.get(position).cityID)
                            setResult(Activity.RESULT_OK, returnIntent)
                            finish()
                        }
                    })
            )

    }

    private fun getCity(search: String) {
        // Shown for every request but hidden only by a callback whose search still matches the
        // field, so a stale reply leaves it spinning until the current one lands.
        findViewById<ProgressBar>(R.id.mprogress).visibility = View.VISIBLE

        // Sends the session's stored id, two empty strings and the search text; session must be
        // non-null here or the call throws before any request is made.
        GlobalApp.getRestService().getCities(
            session!!.getStringData("id")
            , "", "", search, object : Callback<HCity> {
                override fun success(alderia: HCity, response: Response) {
                    // A reply for text that has since changed is left for the newer request.
                    if (search != findViewById<AppCompatEditText>(R.id.etCity).text.toString()) return
                    findViewById<ProgressBar>(R.id.mprogress).visibility = View.GONE
                    // Only code 1001 fills the list; any other code hides it and shows the
                    // server's message instead.
                    if (alderia.code == 1001) {
                        findViewById<RecyclerView>(R.id.rvCities).visibility = View.VISIBLE
                        findViewById<TView>(R.id.tvMessage).visibility = View.GONE
                        // Refilled in place so the click handler, which reads citiesList, sees the
                        // same rows as the adapter built next.
                        citiesList.clear()
                        citiesList.addAll(alderia.data)

                        // A new adapter is attached for each reply instead of notifying an old
                        // one; this local shadows the adapter field.
                        val adapter = AdapterSearchCity(citiesList)
                        findViewById<RecyclerView>(R.id.rvCities).adapter = adapter
                    } else {
                        findViewById<RecyclerView>(R.id.rvCities).visibility = View.GONE
                        findViewById<TView>(R.id.tvMessage).visibility = View.VISIBLE
                        findViewById<TView>(R.id.tvMessage).text = alderia.message
                    }
                }

                // Any failure for the current text, network or otherwise, hides the list and shows
                // the fixed no-internet text.
                override fun failure(error: RetrofitError) {
                    if (search != findViewById<AppCompatEditText>(R.id.etCity).text.toString()) return
                    findViewById<ProgressBar>(R.id.mprogress).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.rvCities).visibility = View.GONE
                    findViewById<TView>(R.id.tvMessage).visibility = View.VISIBLE
                    findViewById<TView>(R.id.tvMessage).text = Constants.KEY_NOINERNET
                }
            })
    }


}
