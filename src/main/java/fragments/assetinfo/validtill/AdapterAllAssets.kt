/*
 * Lists assets with their icon, name and sub-type, and sends a tap to one of two screens depending
 * on whether the asset's subscription end has passed. Each bind parses subscriptionTill with a
 * fixed date pattern, and the click listener closes over that parsed date. The Context captured in
 * onCreateViewHolder feeds Glide, while the hosting activity is used to open the next screen with
 * the row's data in a bundle.
 */
package fragments.assetinfo.validtill

import MYView.TView

import AldeRia.DAllAssetsValidTill

import Utils.DateFormate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melvitix.vts.GlobalApp
import com.melvitix.vts.R
import com.melvitix.vts.hide
import com.melvitix.vts.show
import com.melvitix.vts.xssecure_mobile_tracker_pro.utils.P

import fragments.assetinfo.ChangeAssetIconActivity

import java.text.SimpleDateFormat
import java.util.Date

open class AdapterAllAssets(
    val activity: AppCompatActivity,
    val data: List<DAllAssetsValidTill>
) :
    RecyclerView.Adapter<AdapterAllAssets.ViewH>() {

    /**
     * Set in onCreateViewHolder, so binding relies on a holder having been created first, which
     * RecyclerView does before any bind.
     */
    lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewH {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.item_all_assets_validtill, parent, false)
        context = parent.context
        return ViewH(v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewH, position: Int) {
        val mdata = data.get(position)

        // Only the final row shows viewLast; both branches set it because holders are reused
        // across positions.
        if (position == data.size - 1)
            holder.itemView.findViewById<View>(R.id.viewLast).show()
        else
            holder.itemView.findViewById<View>(R.id.viewLast).hide()

        // Icon URL is the session hostname, a slash, then assetIcon; nothing is written to Glide's
        // disk cache for it.
        Glide.with(context).load(GlobalApp.session.getStringData("hostname") + "/" + mdata.assetIcon)
            .placeholder(R.drawable.ic_car_map_new)
            .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.itemView.findViewById<ImageView>(R.id.imgAssetIcon))
        holder.itemView.findViewById<TView>(R.id.tvName).text = mdata.assetName

        holder.itemView.findViewById<TView>(R.id.tvSubName).text = mdata.assetSubType
        val myFormat = "yyyy-MM-dd HH:mm:ss"
        val sdf = SimpleDateFormat(myFormat)
        // Both strings must match the pattern above or parse throws ParseException and the bind
        // fails.
        val strDate = sdf.parse(mdata.subscriptionTill)
        val strDate1 = sdf.parse(DateFormate.Now())
        val diffUnSecond = strDate.time.minus(strDate1.time)
        // Whole days left, truncated: 36 hours is 129,600,000 ms, divided by 86,400,000 gives 1; a
        // past date gives zero or less.
        val diffDAYS = diffUnSecond / (60 * 60 * 1000 * 24)

        // Expired subscriptions open asset selection; active ones open the icon change screen.
        holder.itemView.findViewById<RelativeLayout>(R.id.layoutItem).setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("data", mdata)
            bundle.putString("from", "ALLASSETSACTIVITY")
            val today = Date()
            // Compared with the time of the tap, not of the bind, so a row bound just before
            // expiry routes to asset selection once that moment passes.
            if (today.after(strDate)) {
                P.open(activity, SelectAssetsActivity::class.java,bundle)

            } else
                P.open(activity, ChangeAssetIconActivity::class.java, bundle)
        }
    }


    inner class ViewH(view: View) : RecyclerView.ViewHolder(view) {

    }

}
