/*
 * Shows a list of LatLng waypoints as rows, each with a dotted connector above and below and an
 * address lookup for its point. Tapping a row's cross removes that point from the list and redraws
 * every row. The list is held by reference, not copied, so these removals change the caller's list
 * too.
 */
package com.melvitix.vts.XSSecureReports.RoutePlayback.CreateRouteWork;

import MYView.TView;

import Utils.DottedLine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.melvitix.vts.R;
import com.melvitix.vts.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

public class AdapterWaypoints extends RecyclerView.Adapter<AdapterWaypoints.ViewHolder> {

    private Context context;

    /**
     * Backing list, shared by reference. The row count and each bind read it directly, and the
     * cross button removes from it.
     */
    private List<LatLng> mlist;

    public AdapterWaypoints(Context context, List<LatLng> mlist) {
        this.context = context;
        this.mlist = mlist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_waypoints, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Hide the connector above the first item and below the last one
        if(position==0){
            holder.dottedLine1.setVisibility(View.INVISIBLE);
        } else {
            holder.dottedLine1.setVisibility(View.VISIBLE);
        }

        // With a single item, position 0 is also the last, so both connectors end up hidden.
        if(position==getItemCount()-1){
            holder.dottedLine2.setVisibility(View.INVISIBLE);
        } else {
            holder.dottedLine2.setVisibility(View.VISIBLE);
        }

        // Hands this row's coordinate and a GeocoderHandler built around the address view to P;
        // what is written into the view is decided inside P.
        P.getAddressFromLocation(mlist.get(position),context,new P.GeocoderHandler(holder.tvwaypoint));

    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TView tvcount;
        private TView tvwaypoint,tvimage;
        private ImageView cross;
        private DottedLine dottedLine1,dottedLine2;

        public ViewHolder(View itemView) {
            super(itemView);

            tvcount = itemView.findViewById(R.id.imgFirstStart);
            tvwaypoint = itemView.findViewById(R.id.tvWayPointAddress);
            cross = itemView.findViewById(R.id.cross);
            dottedLine1 = itemView.findViewById(R.id.dottedView1);
            dottedLine2 = itemView.findViewById(R.id.dottedView2);
            tvimage = itemView.findViewById(R.id.imgFirstStart);

            cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION while the row is detached or pending
                    // an update, and removing at that index would throw, so such taps are ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        mlist.remove(position);
                        // A full refresh rebinds the neighbours as well. This lets the new first
                        // or last row redo its connector visibility after a removal at either end.
                        notifyDataSetChanged();
                    }
                }
            });


        }


    }
}
