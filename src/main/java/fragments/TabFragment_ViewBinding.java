/*
 * Binds TabFragment's four caption fields and attaches a debounced click listener to four
 * container views, each forwarding to onViewClicked. unbind clears the fields and detaches the
 * listeners, and may run only once.
 */
package fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitix.vts.R;

public class TabFragment_ViewBinding implements Unbinder {
  private TabFragment target;

  /**
   * The clickable containers have no fields in TabFragment, so these references are the only way
   * unbind can reach them to remove the listeners.
   */
  private View viewAllAssets;
  private View viewMyOrder;
  private View viewSetAlert;
  private View viewMyOfferForU;

  public TabFragment_ViewBinding(final TabFragment target, View source) {
    this.target = target;

    View view;
    target.txtAllassets = Utils.findRequiredViewAsType(source, R.id.txtAllassets, "field 'txtAllassets'", AppCompatTextView.class);
    target.txtMyOrder = Utils.findRequiredViewAsType(source, R.id.txtMyOrder, "field 'txtMyOrder'", AppCompatTextView.class);
    target.txtSetAlert = Utils.findRequiredViewAsType(source, R.id.txtSetAlert, "field 'txtSetAlert'", AppCompatTextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txtShare, "field 'txtShare'", AppCompatTextView.class);
    // A plain lookup with no cast, because the container is not stored in the fragment; a missing
    // id throws with a message naming the method instead of a field.
    view = Utils.findRequiredView(source, R.id.allAssets, "method 'onViewClicked'");
    viewAllAssets = view;
    // Debounced, so a fast double tap on a shortcut starts its screen or the share chooser only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyOrder, "method 'onViewClicked'");
    viewMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.SetAlert, "method 'onViewClicked'");
    viewSetAlert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.myOfferForU, "method 'onViewClicked'");
    viewMyOfferForU = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. Removing the
   * listeners stops the container views from holding on to the fragment.
   */
  @Override
  public void unbind() {
    TabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAllassets = null;
    target.txtMyOrder = null;
    target.txtSetAlert = null;
    target.txtShare = null;

    viewAllAssets.setOnClickListener(null);
    viewAllAssets = null;
    viewMyOrder.setOnClickListener(null);
    viewMyOrder = null;
    viewSetAlert.setOnClickListener(null);
    viewSetAlert = null;
    viewMyOfferForU.setOnClickListener(null);
    viewMyOfferForU = null;
  }
}
