/*
 * Binds a list of assets into rows that each show an icon fetched from the session's host, the
 * asset name and sub-type, a localized valid-till date, and a checked or unchecked box driven by
 * the item's isSelected flag. Views are looked up by id on every bind rather than being held in
 * the view holder.
 */
package fragments.assetinfo.validtill

import MYView.TView
import AldeRia.DAllAssetsValidTill
import Utils.DateFormate
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melvitix.vts.GlobalApp
import com.melvitix.vts.R
import com.melvitix.vts.xssecure_mobile_tracker_pro.utils.P

class AdapterSelectAssets(val data: List<DAllAssetsValidTill>) :
    RecyclerView.Adapter<AdapterSelectAssets.ViewH>() {
    /**
     * Set from the parent in onCreateViewHolder, so binding works only after at least one holder
     * has been created; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ViewH {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_assets, parent, false)
        context = parent.context
        return ViewH(view)
    }

    override fun onBindViewHolder(holder: ViewH, position: Int) {
        val assetInfo = data[position]
        // The icon URL is the session's hostname, a slash and assetIcon. Disk caching is off, and
        // the car drawable shows while the image loads.
        Glide.with(context)
            .load(GlobalApp.session.getStringData("hostname") + "/" + assetInfo.assetIcon)
            .placeholder(R.drawable.ic_car_map_new)
            .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.itemView.findViewById<ImageView>(R.id.imgAssetIcon))
        holder.itemView.findViewById<TView>(R.id.tvName).text = assetInfo.assetName
        holder.itemView.findViewById<TView>(R.id.tvSubName).text = (assetInfo.assetSubType)
        holder.itemView.findViewById<TView>(R.id.tvValidity).text =
            (P.Lng("VALID_TILL") + " - " + DateFormate.getonlyDateDDMMMYYYY(assetInfo.subscriptionTill))
        // Both branches set the drawable because a recycled row would otherwise keep the previous
        // item's checkbox image.
        if (assetInfo.isSelected)
            holder.itemView.findViewById<ImageView>(R.id.imgCheckbox)
                .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_checked))
        else
            holder.itemView.findViewById<ImageView>(R.id.imgCheckbox).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unchecked))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewH(itemView: View) : RecyclerView.ViewHolder(itemView)
}
