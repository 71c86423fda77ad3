package com.melvitix.vts;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen bound by its _ViewBinding: shows the "assetname" it was sent, finishes on imgBack and
 * unbinds when it goes.
 */
public abstract class AssetScreenActivity extends AppCompatActivity {

    private Unbinder unbinder;

    protected abstract int layout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        unbinder = ButterKnife.bind(this);
        ((TextView) findViewById(R.id.txtAssetName)).setText(getIntent().getStringExtra("assetname"));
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
