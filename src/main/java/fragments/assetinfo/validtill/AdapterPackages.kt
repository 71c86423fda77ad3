/*
 * Renders billing packages as cards showing validity, price, name and description, painting any
 * package with isSelected set in the accent colour with white text and the rest white with dark
 * text. Selection lives in each DPackage, so whatever toggles isSelected must have the rows
 * rebound to show the change. took turns the billing cycle, counted in days, into the validity
 * label shown on each card.
 */
package fragments.assetinfo.validtill

import MYView.TView

import AldeRia.DPackage

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.melvitix.vts.R

class AdapterPackages(val data: List<DPackage>) :
    RecyclerView.Adapter<AdapterPackages.ViewH>() {

    lateinit var context:Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewH {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_packages, parent, false)
        context=parent.context
        return ViewH(v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewH, position: Int) {
        val dp = data.get(position)
         holder.itemView.findViewById<TView>(R.id.pkgValidity).text = took(dp.billingCycle.toInt())

        // Only a rate of exactly "0" reads Free; "0.00" or any other text, such as "499", shows as
        // "₹ 499".
        if ("0".equals(dp.rate, true)) {
            holder.itemView.findViewById<TView>(R.id.pkgPrice).text = "Free"
        } else {
            holder.itemView.findViewById<TView>(R.id.pkgPrice).text = "₹ " + "${dp.rate}"
        }

        holder.itemView.findViewById<TView>(R.id.pkgCode).text = dp.packageName
        holder.itemView.findViewById<TView>(R.id.pkgContent).text = dp.description

        // Background and every text colour are set in both branches because holders are recycled;
        // setting only one state would carry a selected look onto other rows.
        if(dp.isSelected){
            holder.itemView.findViewById<RelativeLayout>(R.id.pkgLayout).setBackgroundColor(ContextCompat.getColor(context, az.plainpie.R.color.colorAccent))
            holder.itemView.findViewById<TView>(R.id.pkgPrice).setTextColor(Color.WHITE)
            holder.itemView.findViewById<TView>(R.id.pkgValidity).setTextColor(Color.WHITE)
            holder.itemView.findViewById<TView>(R.id.pkgCode).setTextColor(Color.WHITE)
            holder.itemView.findViewById<TView>(R.id.pkgContent).setTextColor(Color.WHITE)

        }else{
            holder.itemView.findViewById<RelativeLayout>(R.id.pkgLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            holder.itemView.findViewById<TView>(R.id.pkgPrice).setTextColor(Color.BLACK)
            holder.itemView.findViewById<TView>(R.id.pkgValidity).setTextColor(Color.BLACK)
            holder.itemView.findViewById<TView>(R.id.pkgCode).setTextColor(ContextCompat.getColor(context, R.color.textprimary))
            holder.itemView.findViewById<TView>(R.id.pkgContent).setTextColor(ContextCompat.getColor(context, R.color.textsecondry))
        }
    }

    /**
     * Whole years from 365 days up, otherwise whole months of 30 days, both truncated: 730 gives
     * "2 Years", 400 gives "1 Years", 90 gives "3 months" and 20 gives "0 months".
     */
    fun took(days: Int): String {
        return if (days >= 365) {
            "${days / 365} Years"
        } else
            "${days / 30}" + " months"
    }

    inner class ViewH(view: View) : RecyclerView.ViewHolder(view) {

    }

}
