/*
 * Fills one card per MileageReportResponse with its date and km, in list order. The list is held
 * by reference, so a caller that changes it must notify the adapter itself.
 */
package fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.vts.R;
import com.melvitix.vts.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

import AldeRia.MileageReportResponse;
import Utils.DateFormate;

/** One card per day: its date and the km travelled. */
public class StatusDistanceCardAdapter extends RecyclerView.Adapter<StatusDistanceCardAdapter.Holder> {

    private final Context context;
    private final List<MileageReportResponse> list;

    public StatusDistanceCardAdapter(Context context, List<MileageReportResponse> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the constructor's context and not attached; RecyclerView adds the view
        // itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_distance_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MileageReportResponse m = list.get(position);
        // DateFormate.getonlyDateDD turns the report's date into the card's date text.
        holder.tvDate.setText(DateFormate.getonlyDateDD(m.getDate()));
        // The unit label comes from the session key TXT_KM, e.g. a km of 12.0 with label "km"
        // gives "12.0 km".
        holder.tvKm.setText(m.getKm() + " " + P.ttf("TXT_KM"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvDate, tvKm;

        Holder(View v) {
            super(v);
            tvDate = v.findViewById(R.id.tvDate);
            tvKm = v.findViewById(R.id.tvKm);
        }
    }
}
