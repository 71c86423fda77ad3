/*
 * Binds RoutePlaybackActivity's view fields to views found by id under a root view, and routes
 * taps on nine of them to the activity's single onViewClicked handler. The one-argument
 * constructor uses the window's decor view as that root. Every lookup is required, so a missing id
 * or a view of the wrong type fails during construction, and the message names the field it was
 * for. unbind undoes the work: it clears every bound field, detaches every listener and drops the
 * target, and a second call then throws.
 */
package com.melvitix.vts.XSSecureReports.RoutePlayback;

import MYView.CKView;
import MYView.TView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvitix.vts.R;

public class RoutePlaybackActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private RoutePlaybackActivity target;

  /**
   * Each view that gets a click listener is also kept in a field of its own. unbind needs these to
   * detach the listeners after the activity's fields have been nulled, and imgBack has no other
   * reference at all.
   */
  private View txtMapTypeClickable;
  private View routeControllPlayClickable;
  private View errorLayoutClickable;
  private View errorTryAgainClickable;
  private View errorExitClickable;
  private View btnCreateRouteClickable;
  private View imgdropdownClickable;
  private View fabMapZoomClickable;
  private View imgBackClickable;

  public RoutePlaybackActivity_ViewBinding(RoutePlaybackActivity target) {
    // Using the decor view as the root lets the lookups search the whole window, including the
    // toolbar as well as the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public RoutePlaybackActivity_ViewBinding(final RoutePlaybackActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for each clickable view. The view is fetched once untyped, cast
    // into its activity field, saved for unbind and then given its listener.
    View view;
    target.txtAssetName = Utils.findRequiredViewAsType(source, R.id.txtAssetName, "field 'txtAssetName'", TView.class);
    target.txtAssetDate = Utils.findRequiredViewAsType(source, R.id.txtAssetDate, "field 'txtAssetDate'", TView.class);
    // The description names both the field and the handler, so a failure message says which
    // binding needed this view.
    view = Utils.findRequiredView(source, R.id.txtMapType, "field 'txtMapType' and method 'onViewClicked'");
    target.txtMapType = Utils.castView(view, R.id.txtMapType, "field 'txtMapType'", TView.class);
    txtMapTypeClickable = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's reset has
    // run, so a rapid double tap reaches onViewClicked once. All nine clickables share that
    // handler, and it receives the tapped view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only displayed get a typed lookup and are stored straight into the activity,
    // with no saved reference and no listener.
    target.txtSpeedValue = Utils.findRequiredViewAsType(source, R.id.txtSpeedValue, "field 'txtSpeedValue'", TView.class);
    target.txtDistanceValue = Utils.findRequiredViewAsType(source, R.id.txtDistanceValue, "field 'txtDistanceValue'", TView.class);
    target.routeSeekBar = Utils.findRequiredViewAsType(source, R.id.routeSeekBar, "field 'routeSeekBar'", AppCompatSeekBar.class);
    view = Utils.findRequiredView(source, R.id.routeControllPlay, "field 'routeControllPlay' and method 'onViewClicked'");
    target.routeControllPlay = Utils.castView(view, R.id.routeControllPlay, "field 'routeControllPlay'", AppCompatImageView.class);
    routeControllPlayClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBottomBar = Utils.findRequiredViewAsType(source, R.id.cardBottomBar, "field 'cardBottomBar'", CardView.class);
    target.chkPointToPoint = Utils.findRequiredViewAsType(source, R.id.chkPointToPoint, "field 'chkPointToPoint'", CKView.class);
    target.chkOverSpeed = Utils.findRequiredViewAsType(source, R.id.chkOverSpeed, "field 'chkOverSpeed'", CKView.class);
    target.chkStoppage = Utils.findRequiredViewAsType(source, R.id.chkStoppage, "field 'chkStoppage'", CKView.class);
    target.cardProgressBar = Utils.findRequiredViewAsType(source, R.id.cardProgressBar, "field 'cardProgressBar'", CardView.class);
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.errorTitle, "field 'errorTitle'", TView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TView.class);
    // The error card as a whole is clickable, in addition to its two text actions bound further
    // down.
    view = Utils.findRequiredView(source, R.id.errorLayout, "field 'errorLayout' and method 'onViewClicked'");
    target.errorLayout = Utils.castView(view, R.id.errorLayout, "field 'errorLayout'", CardView.class);
    errorLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.txtSpeedUnit = Utils.findRequiredViewAsType(source, R.id.txtSpeedUnit, "field 'txtSpeedUnit'", TView.class);
    target.txtDistanceUnit = Utils.findRequiredViewAsType(source, R.id.txtDistanceUnit, "field 'txtDistanceUnit'", TView.class);
    view = Utils.findRequiredView(source, R.id.errorTryAgain, "field 'errorTryAgain' and method 'onViewClicked'");
    target.errorTryAgain = Utils.castView(view, R.id.errorTryAgain, "field 'errorTryAgain'", TView.class);
    errorTryAgainClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.errorExit, "field 'errorExit' and method 'onViewClicked'");
    target.errorExit = Utils.castView(view, R.id.errorExit, "field 'errorExit'", TView.class);
    errorExitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtProgressLoading = Utils.findRequiredViewAsType(source, R.id.txtProgressLoading, "field 'txtProgressLoading'", TView.class);
    target.txtAssetDateFull = Utils.findRequiredViewAsType(source, R.id.txtAssetDateFull, "field 'txtAssetDateFull'", TView.class);
    view = Utils.findRequiredView(source, R.id.btnCreateRoute, "field 'btnCreateRoute' and method 'onViewClicked'");
    target.btnCreateRoute = Utils.castView(view, R.id.btnCreateRoute, "field 'btnCreateRoute'", CardView.class);
    btnCreateRouteClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgdropdown, "field 'imgdropdown' and method 'onViewClicked'");
    target.imgdropdown = Utils.castView(view, R.id.imgdropdown, "field 'imgdropdown'", ImageView.class);
    imgdropdownClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timestart = Utils.findRequiredViewAsType(source, R.id.timestart, "field 'timestart'", TView.class);
    target.startAddress = Utils.findRequiredViewAsType(source, R.id.startAddress, "field 'startAddress'", TView.class);
    target.timeend = Utils.findRequiredViewAsType(source, R.id.timeend, "field 'timeend'", TView.class);
    target.endAddress = Utils.findRequiredViewAsType(source, R.id.endAddress, "field 'endAddress'", TView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.addresslayout, "field 'addressLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fabMapZoom, "field 'fabMapZoom' and method 'onViewClicked'");
    target.fabMapZoom = Utils.castView(view, R.id.fabMapZoom, "field 'fabMapZoom'", FloatingActionButton.class);
    fabMapZoomClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgBack has a handler but no activity field, so only the view is looked up and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    imgBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still null its views.
    RoutePlaybackActivity target = this.target;
    // Stops a second unbind. Without this check, the nulling below would fail on the cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each view field the constructor set, so the activity keeps no view references after
    // unbind.
    target.txtAssetName = null;
    target.txtAssetDate = null;
    target.txtMapType = null;
    target.txtSpeedValue = null;
    target.txtDistanceValue = null;
    target.routeSeekBar = null;
    target.routeControllPlay = null;
    target.cardBottomBar = null;
    target.chkPointToPoint = null;
    target.chkOverSpeed = null;
    target.chkStoppage = null;
    target.cardProgressBar = null;
    target.errorTitle = null;
    target.errorMessage = null;
    target.errorLayout = null;
    target.toolBar = null;
    target.txtSpeedUnit = null;
    target.txtDistanceUnit = null;
    target.errorTryAgain = null;
    target.errorExit = null;
    target.txtProgressLoading = null;
    target.txtAssetDateFull = null;
    target.btnCreateRoute = null;
    target.imgdropdown = null;
    target.timestart = null;
    target.startAddress = null;
    target.timeend = null;
    target.endAddress = null;
    target.addressLayout = null;
    target.fabMapZoom = null;

    // Listeners are removed through the saved references because the activity's fields are already
    // null at this point. Removing them also ends each listener's hold on the target.
    txtMapTypeClickable.setOnClickListener(null);
    txtMapTypeClickable = null;
    routeControllPlayClickable.setOnClickListener(null);
    routeControllPlayClickable = null;
    errorLayoutClickable.setOnClickListener(null);
    errorLayoutClickable = null;
    errorTryAgainClickable.setOnClickListener(null);
    errorTryAgainClickable = null;
    errorExitClickable.setOnClickListener(null);
    errorExitClickable = null;
    btnCreateRouteClickable.setOnClickListener(null);
    btnCreateRouteClickable = null;
    imgdropdownClickable.setOnClickListener(null);
    imgdropdownClickable = null;
    fabMapZoomClickable.setOnClickListener(null);
    fabMapZoomClickable = null;
    imgBackClickable.setOnClickListener(null);
    imgBackClickable = null;
  }
}
