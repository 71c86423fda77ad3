/*
 * Binds the view fields of StatusFragment from one inflated layout: a pie chart, several bar
 * charts, cards, progress bars and text labels. The constructor looks up each id and casts it to
 * the field's type, failing fast with an exception naming the field when an id is missing or the
 * type differs. unbind sets every field back to null, once. No click bindings exist here, so
 * unlike the other binding classes there are no listeners to detach. The direct field assignments
 * require those fields in StatusFragment to be visible within the package.
 */
package fragments;

import MYView.TView;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.melvitix.vts.R;

public class StatusFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it also serves as the flag that makes a second unbind
   * fail.
   */
  private StatusFragment target;

  /**
   * Assumes source is the root of the layout inflated for StatusFragment, since every lookup
   * searches beneath it. One missing id aborts the whole binding and leaves the remaining fields
   * unset.
   */
  public StatusFragment_ViewBinding(StatusFragment target, View source) {
    this.target = target;

    target.chartIdle = Utils.findRequiredViewAsType(source, R.id.chartIdle, "field 'chartIdle'", BarChart.class);
    target.cardIdle = Utils.findRequiredViewAsType(source, R.id.cardIdle, "field 'cardIdle'", CardView.class);
    target.chartParked = Utils.findRequiredViewAsType(source, R.id.chartParked, "field 'chartParked'", BarChart.class);
    target.cardParked = Utils.findRequiredViewAsType(source, R.id.cardParked, "field 'cardParked'", CardView.class);
    target.tvHTotal = Utils.findRequiredViewAsType(source, R.id.tvHTotal, "field 'tvHTotal'", TView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TView.class);
    target.tvH1 = Utils.findRequiredViewAsType(source, R.id.tvH1, "field 'tvH1'", TView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.tvAssetSelection = Utils.findRequiredViewAsType(source, R.id.tvAssetSelection, "field 'tvAssetSelection'", TView.class);
    target.tvTotalKm = Utils.findRequiredViewAsType(source, R.id.tvTotalKm, "field 'tvTotalKm'", TView.class);
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tvDate1, "field 'tvDate1'", TView.class);
    target.tvkm1 = Utils.findRequiredViewAsType(source, R.id.tvkm1, "field 'tvkm1'", TView.class);
    target.rvDistanceTravelled = Utils.findRequiredViewAsType(source, R.id.rvDistanceTravelled, "field 'rvDistanceTravelled'", RecyclerView.class);
    target.cardOverspeed = Utils.findRequiredViewAsType(source, R.id.cardOverspeed, "field 'cardOverspeed'", CardView.class);
    target.piechart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'piechart'", PieChart.class);
    // The field is named chart while its layout id is chart1; renaming either side must keep this
    // pairing.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", BarChart.class);
    // These count labels, and the caption labels bound further down, use the same ids as
    // StatusFragmentOld's bindings, so both layouts must define those ids.
    target.txtCamera = Utils.findRequiredViewAsType(source, R.id.txtCamera, "field 'txtCamera'", TView.class);
    target.txtPowerUnplugged = Utils.findRequiredViewAsType(source, R.id.txtPowerUnplugged, "field 'txtPowerUnplugged'", TView.class);
    target.txtOverSpeed = Utils.findRequiredViewAsType(source, R.id.txtOverSpeed, "field 'txtOverSpeed'", TView.class);
    target.txtTotalAsset = Utils.findRequiredViewAsType(source, R.id.txtTotalAsset, "field 'txtTotalAsset'", TView.class);
    target.progressOverspeed = Utils.findRequiredViewAsType(source, R.id.progressOverspeed, "field 'progressOverspeed'", ProgressBar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.cameraAc = Utils.findRequiredViewAsType(source, R.id.cameraAc, "field 'cameraAc'", TView.class);
    target.powerUnpluged = Utils.findRequiredViewAsType(source, R.id.powerUnpluged, "field 'powerUnpluged'", TView.class);
    target.overSpeed = Utils.findRequiredViewAsType(source, R.id.overSpeed, "field 'overSpeed'", TView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
    target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progressBar3, "field 'progressBar3'", ProgressBar.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TView.class);
    target.tvIdleHeading = Utils.findRequiredViewAsType(source, R.id.tvIdleHeading, "field 'tvIdleHeading'", TView.class);
    target.tvParkedHeading = Utils.findRequiredViewAsType(source, R.id.tvParkedHeading, "field 'tvParkedHeading'", TView.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tvLive, "field 'tvLive'", TView.class);
    target.tvLastDay = Utils.findRequiredViewAsType(source, R.id.tvLastDay, "field 'tvLastDay'", TView.class);
  }

  /**
   * Throws IllegalStateException on a second call. Clearing the fields lets the views be collected
   * while the fragment instance lives on, as it does on the back stack.
   */
  @Override
  public void unbind() {
    StatusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound; the order does not matter, since
    // nothing here reads them.
    target.chartIdle = null;
    target.cardIdle = null;
    target.chartParked = null;
    target.cardParked = null;
    target.tvHTotal = null;
    target.tvNoData = null;
    target.tvH1 = null;
    target.rl1 = null;
    target.tvAssetSelection = null;
    target.tvTotalKm = null;
    target.tvDate1 = null;
    target.tvkm1 = null;
    target.rvDistanceTravelled = null;
    target.cardOverspeed = null;
    target.piechart = null;
    target.chart = null;
    target.txtCamera = null;
    target.txtPowerUnplugged = null;
    target.txtOverSpeed = null;
    target.txtTotalAsset = null;
    target.progressOverspeed = null;
    target.progress = null;
    target.cameraAc = null;
    target.powerUnpluged = null;
    target.overSpeed = null;
    target.progressBar1 = null;
    target.progressBar2 = null;
    target.progressBar3 = null;
    target.tvHeading = null;
    target.tvIdleHeading = null;
    target.tvParkedHeading = null;
    target.tvLive = null;
    target.tvLastDay = null;
  }
}
