/*
 * Lists the names of the vehicles VehicleDatabase holds when the screen is created, one row each.
 * A tap returns the tapped VehicleTable as the result only when the launching intent set
 * forResult; otherwise it does nothing.
 */
package fragments.SearchVehicle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvitix.vts.R
import fragments.HomeVehicle.Database.VehicleTable
import fragments.HomeVehicle.VehicleDatabase

/**
 * The stored vehicles. With the boolean extra "forResult" a tap returns
 * RESULT_OK with the VehicleTable under "data".
 */
class SearchVehicleActivity : AppCompatActivity() {

    /**
     * A snapshot taken once in onCreate; vehicles saved later show only after the activity is
     * recreated.
     */
    private val shown = ArrayList<VehicleTable>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_vehicle)
        shown.addAll(VehicleDatabase.getInstance(this).getVehiclesList())
        findViewById<ImageView>(R.id.Tback).setOnClickListener { finish() }
        val rv = findViewById<RecyclerView>(R.id.rvVehicles)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = Adapter()
    }

    private fun pick(v: VehicleTable) {
        // Without the extra the tap is ignored and the screen stays open.
        if (intent.getBooleanExtra("forResult", false)) {
            // VehicleTable is Serializable, so the whole row travels in the result intent.
            setResult(Activity.RESULT_OK, Intent().putExtra("data", v))
            finish()
        }
    }

    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_search_vehicle, parent, false)) {}

        override fun getItemCount() = shown.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val v = shown[position]
            holder.itemView.findViewById<TextView>(R.id.tvVehicleName).text = v.assetName
            // Each binding sets a new listener, so a recycled row picks the vehicle now shown in
            // it.
            holder.itemView.setOnClickListener { pick(v) }
        }
    }
}
