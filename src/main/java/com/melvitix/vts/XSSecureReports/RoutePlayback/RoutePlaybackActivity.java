/*
 * Declares the route playback screen's view fields and names its layout. AssetScreenActivity
 * inflates it, binds the fields through ButterKnife, sets the asset name and finishes on back. The
 * fields are package-private so the generated binding can assign them, and they are null outside
 * the span between bind and unbind.
 */
package com.melvitix.vts.XSSecureReports.RoutePlayback;

import MYView.CKView;
import MYView.TView;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvitix.vts.AssetScreenActivity;
import com.melvitix.vts.R;

/** Route playback of one asset (extras "assetname", "data" with the dates); views bound by the _ViewBinding. */
public class RoutePlaybackActivity extends AssetScreenActivity {

    TView txtAssetName, txtAssetDate, txtMapType, txtSpeedValue, txtDistanceValue, errorTitle, errorMessage,
            txtSpeedUnit, txtDistanceUnit, errorTryAgain, errorExit, txtProgressLoading, txtAssetDateFull,
            timestart, startAddress, timeend, endAddress;
    AppCompatSeekBar routeSeekBar;
    AppCompatImageView routeControllPlay;
    CardView cardBottomBar, cardProgressBar, errorLayout, btnCreateRoute;
    CKView chkPointToPoint, chkOverSpeed, chkStoppage;
    Toolbar toolBar;
    ImageView imgdropdown;
    RelativeLayout addressLayout;
    FloatingActionButton fabMapZoom;

    /**
     * Called before binding, so this layout must contain txtAssetName and every view the binding
     * requires.
     */
    @Override
    protected int layout() {
        return R.layout.activity_route_playback;
    }
}
