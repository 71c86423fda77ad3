/*
 * Shows a list of DCity entries, inflating item_city for each row and writing only the city name
 * into its tvCity view. The adapter only reads the list it is given, so the caller owns any change
 * to it.
 */
package com.melvitix.vts.XSSecureReports.LiveTracking.Trip

import AldeRia.DCity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvitix.vts.R

class AdapterSearchCity(val data: List<DCity>) :
    RecyclerView.Adapter<AdapterSearchCity.ViewH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewH {
        return ViewH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_city, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewH, position: Int) {
        // ViewH keeps no references, so tvCity is looked up again on every bind.
        holder.itemView.findViewById<TextView>(R.id.tvCity).text = data[position].cityName

    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewH(view: View) : RecyclerView.ViewHolder(view) {

    }
}
