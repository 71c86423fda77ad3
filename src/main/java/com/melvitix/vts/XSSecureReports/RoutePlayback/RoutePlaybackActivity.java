package com.melvitix.vts.XSSecureReports.RoutePlayback;

import MYView.CKView;
import MYView.TView;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvitix.vts.R;

/** Route playback of one asset (extras "assetname", "data" with the dates); views bound by the _ViewBinding. */
public class RoutePlaybackActivity extends AppCompatActivity {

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

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_playback);
        unbinder = ButterKnife.bind(this);
        txtAssetName.setText(getIntent().getStringExtra("assetname"));
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.imgBack) finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }
}
