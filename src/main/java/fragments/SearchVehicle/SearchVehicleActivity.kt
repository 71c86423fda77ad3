package fragments.SearchVehicle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvitix.vts.R
import fragments.HomeVehicle.Database.VehicleTable
import fragments.HomeVehicle.VehicleDatabase

/**
 * The stored vehicles, filtered by the typed text. With the boolean extra "forResult" a tap returns
 * RESULT_OK with the VehicleTable under "data".
 */
class SearchVehicleActivity : AppCompatActivity() {

    private val all = ArrayList<VehicleTable>()
    private val shown = ArrayList<VehicleTable>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_vehicle)
        all.addAll(VehicleDatabase.getInstance(this).getVehiclesList())
        shown.addAll(all)
        findViewById<ImageView>(R.id.Tback).setOnClickListener { finish() }
        val rv = findViewById<RecyclerView>(R.id.rvVehicles)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = Adapter()
        findViewById<EditText>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                shown.clear()
                shown.addAll(all.filter { (it.assetName ?: "").contains(s.toString().trim(), true) })
                rv.adapter?.notifyDataSetChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun pick(v: VehicleTable) {
        if (intent.getBooleanExtra("forResult", false)) {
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
            holder.itemView.setOnClickListener { pick(v) }
        }
    }
}
