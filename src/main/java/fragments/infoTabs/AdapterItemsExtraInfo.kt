/*
 * Lists VehicleInfo entries in a RecyclerView, one item_extrainfo row per entry. The adapter keeps
 * the list it is given and hands each position's entry to Holder.bind. Bind chooses how to fill
 * the row from the entry's type: seconds become a formatted duration, distance and speed get a
 * unit label, and start shows a date with an odometer line. All label text comes from P.ttf.
 */
package fragments.infoTabs

import Utils.DateFormate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvitix.vts.R
import com.melvitix.vts.xssecure_mobile_tracker_pro.utils.P

class AdapterItemsExtraInfo(data: List<VehicleInfo>) : RecyclerView.Adapter<AdapterItemsExtraInfo.Holder> () {

    /**
     * The adapter itself never alters this list; getItemCount and onBindViewHolder both read it,
     * so positions follow its order.
     */
    private val data: List<VehicleInfo>

    init {
        this.data= data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row layout's params are resolved against it.
        return Holder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_extrainfo,parent,false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view){
        init {
            view.setOnClickListener {

            }
        }

        /**
         * Looks each view up by id on every bind instead of caching it in the holder. An entry
         * whose type matches none of the four constants gets only its asset name set.
         */
        fun bind(data: VehicleInfo) {
            itemView.findViewById<TextView>(R.id.tvAssetName).text=data.assetName
            if(data.type==VehicleInfo.TYPE_SECOND){
                // value must be whole-number text here, since toInt on a non-integer string
                // throws.
                itemView.findViewById<TextView>(R.id.tvAssetValue).text=DateFormate.formatMSeconds2(data.value.toInt())
                // The time line appears only when datetime is non-empty, followed by the TIMES
                // label; a reused row without one hides it.
                if(data.datetime!=""){
                    itemView.findViewById<TextView>(R.id.tvmaxSpeedDateTime).text=data.datetime + " "+ P.ttf("TIMES")
                    itemView.findViewById<TextView>(R.id.tvmaxSpeedDateTime).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<TextView>(R.id.tvmaxSpeedDateTime).visibility = View.GONE
                }
            }else if(data.type==VehicleInfo.TYPE_DISTANCE){
                itemView.findViewById<TextView>(R.id.tvAssetValue).text=data.value+" "+P.ttf("TXT_KM")
            }else if(data.type==VehicleInfo.TYPE_SPEED) {
                itemView.findViewById<TextView>(R.id.tvAssetValue).text=data.value+" "+ P.ttf("KMPH")
                // Speed rows put the formatted datetime and the odometer field, under the
                // OVERSPEED_COUNT label, on the second line and show the dropdown icon.
                itemView.findViewById<TextView>(R.id.tvmaxSpeedDateTime).text="at "+ DateFormate.formatSimpleServerDate(data.datetime) +", "+ P.ttf("OVERSPEED_COUNT") +"- "+ data.odometer+" "
                itemView.findViewById<TextView>(R.id.tvmaxSpeedDateTime).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.imgDropdwn).visibility = View.VISIBLE
            }else if(data.type==VehicleInfo.TYPE_START){
                itemView.findViewById<TextView>(R.id.tvAssetValue).text=DateFormate.formatSimpleServerDate2(data.datetime)
                // Start rows show the datetime as the main value and the odometer under the
                // ODO_READING label.
                itemView.findViewById<TextView>(R.id.tvmaxSpeedDateTime).text= P.ttf("ODO_READING") +"- "+ data.odometer
                itemView.findViewById<TextView>(R.id.tvmaxSpeedDateTime).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.imgDropdwn).visibility = View.VISIBLE
            }
        }
    }

}
