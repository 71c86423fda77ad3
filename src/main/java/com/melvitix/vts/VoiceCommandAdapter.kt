/*
 * RecyclerView adapter that lists voice-command hints, inflating one item_hint row per
 * VoiceCommandModel. The first row shows the entry's first phrase with a placeholder plus an
 * example, while every other row shows only the entry's hint.
 */
package com.melvitix.vts

import MYView.TView
import AldeRia.VoiceCommandModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class VoiceCommandAdapter(private val data:List<VoiceCommandModel>):RecyclerView.Adapter<VoiceCommandAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_hint,parent,false)
        return Holder(itemView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemId(position: Int): Long {
        // This only delegates to the base implementation, which returns RecyclerView.NO_ID.
        return super.getItemId(position)
    }

    class Holder(view: View): RecyclerView.ViewHolder(view) {

        init {
            itemView.setOnClickListener {}
        }

        fun bind(data:VoiceCommandModel){
            if(adapterPosition==0){
                // For the first entry of getCommands this yields "Where is 'vehicle number'" and
                // "Example:  Where is 1234". command must hold at least one phrase, or the [0]
                // lookup throws.
                itemView.findViewById<TView>(R.id.hint1).text = data.command[0].capitalize()+" is 'vehicle number'"
                itemView.findViewById<TView>(R.id.hint2).text = "Example:  "+data.hint.capitalize()+"\n"
            }else{
                itemView.findViewById<TView>(R.id.hint1).text = data.hint.capitalize()
                // hint2 is cleared because holders are recycled. Without this, a holder that last
                // showed row 0 would keep its example text.
                itemView.findViewById<TView>(R.id.hint2).text = ""
            }
        }
    }
}
