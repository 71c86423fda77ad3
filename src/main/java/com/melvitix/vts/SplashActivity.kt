/*
 * Controls entry to home. With no saved hostname it shows a signed-out message and stops.
 * Otherwise it requests the account's vehicles, and on a good reply it stores the vehicles and
 * groups before it starts MainActivity. Because MainActivity sends an empty store back here, home
 * opens only after a reply brings data.
 */
package com.melvitix.vts

import AldeRia.HVehicles
import Utils.SessionPraference
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import fragments.HomeVehicle.VehicleDatabase
import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response

/** Loads the signed-in account's vehicles and groups into the store, then opens MainActivity. */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val message = findViewById<TextView>(R.id.txtSplashMessage)
        val session = SessionPraference.getIns(this)
        // Checked before any request, since an empty host would point GlobalApp's calls at its
        // unreachable local fallback.
        if (session.getStringData("hostname").isEmpty()) {
            message.text = "Signed out: please sign in"
            return
        }
        message.text = "Loading vehicles..."
        GlobalApp.getRestService().getVehicles(session.getStringData("accountID"), session.getStringData("UserID"), object : Callback<HVehicles> {
            override fun success(result: HVehicles?, response: Response?) {
                val data = result?.data
                // Only code 1001 with at least one vehicle counts as success. An empty list would
                // have MainActivity send the user straight back here.
                if (result != null && result.success == 1001 && !data.isNullOrEmpty()) {
                    // Groups default to an empty list when the reply has none.
                    VehicleDatabase.getInstance(this@SplashActivity).saveVehicles(data, result.groups ?: emptyList())
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    // finish keeps Back from returning to this screen.
                    finish()
                } else {
                    message.text = result?.message ?: "No vehicles found"
                }
            }

            override fun failure(error: RetrofitError?) {
                // Network and conversion failures both land here. The error text, or a fixed
                // message, is shown, and nothing retries.
                message.text = error?.message ?: "Could not reach the server"
            }
        })
    }
}
