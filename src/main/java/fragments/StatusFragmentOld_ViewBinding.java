/*
 * Binds StatusFragmentOld's view fields from an inflated layout and routes clicks on the two link
 * views to its onViewClicked; unbind reverses all of it, once. Each lookup throws if its id is
 * missing from the layout, so the layout and the field list must change together.
 */
package fragments;

import MYView.TView;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.melvitix.vts.R;

public class StatusFragmentOld_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the click listeners can reach the fragment; null afterwards marks the
   * binding as cleared.
   */
  private StatusFragmentOld target;

  /**
   * Kept so unbind can detach the listener even after the target's own fields have been set to
   * null.
   */
  private View viewGoDashboard;
  private View viewGoLive;

  public StatusFragmentOld_ViewBinding(final StatusFragmentOld target, View source) {
    this.target = target;

    View view;
    target.piechart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'piechart'", PieChart.class);
    target.txtCamera = Utils.findRequiredViewAsType(source, R.id.txtCamera, "field 'txtCamera'", TView.class);
    target.txtPowerUnplugged = Utils.findRequiredViewAsType(source, R.id.txtPowerUnplugged, "field 'txtPowerUnplugged'", TView.class);
    target.txtOverSpeed = Utils.findRequiredViewAsType(source, R.id.txtOverSpeed, "field 'txtOverSpeed'", TView.class);
    target.txtTotalAsset = Utils.findRequiredViewAsType(source, R.id.txtTotalAsset, "field 'txtTotalAsset'", TView.class);
    // One lookup serves both the field and the click handler, which is why the error description
    // names both.
    view = Utils.findRequiredView(source, R.id.goDashboard, "field 'goDashboard' and method 'onViewClicked'");
    target.goDashboard = Utils.castView(view, R.id.goDashboard, "field 'goDashboard'", TView.class);
    viewGoDashboard = view;
    // DebouncingOnClickListener drops a repeat click that follows too quickly, so a double tap
    // opens the target page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.goLive, "field 'goLive' and method 'onViewClicked'");
    target.goLive = Utils.castView(view, R.id.goLive, "field 'goLive'", TView.class);
    viewGoLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.cameraAc = Utils.findRequiredViewAsType(source, R.id.cameraAc, "field 'cameraAc'", TView.class);
    target.powerUnpluged = Utils.findRequiredViewAsType(source, R.id.powerUnpluged, "field 'powerUnpluged'", TView.class);
    target.overSpeed = Utils.findRequiredViewAsType(source, R.id.overSpeed, "field 'overSpeed'", TView.class);
  }

  /**
   * Can run only once; a second call throws IllegalStateException because target has already been
   * set to null. Removing the listeners stops the views from keeping the fragment reachable.
   */
  @Override
  public void unbind() {
    StatusFragmentOld target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.piechart = null;
    target.txtCamera = null;
    target.txtPowerUnplugged = null;
    target.txtOverSpeed = null;
    target.txtTotalAsset = null;
    target.goDashboard = null;
    target.goLive = null;
    target.progress = null;
    target.cameraAc = null;
    target.powerUnpluged = null;
    target.overSpeed = null;

    viewGoDashboard.setOnClickListener(null);
    viewGoDashboard = null;
    viewGoLive.setOnClickListener(null);
    viewGoLive = null;
  }
}
