/*
 * Slides in and displays the image at the "url" intent extra through Picasso. If the load fails,
 * it shows ic_cover_placeheader instead. Whether it closes through closeActivity or through back,
 * the reverse slide plays.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.calreren.elmonsquser.R;
import com.squareup.picasso.Picasso;

/**
 * Shows the image at the "url" extra over the whole screen.
 */
public class FullImageActivity extends AppCompatActivity {

    ImageView imPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        setContentView(R.layout.activity_full_image);
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("url");
        // Picasso loads the image asynchronously, so the ImageView stays empty until the load
        // ends. The error drawable replaces it when the load fails.
        Picasso.with(this).load(url).error(R.drawable.ic_cover_placeheader).into(imPhoto);
    }

    /**
     * Public, and routed through finish so that the exit animation below plays.
     */
    public void closeActivity() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
}
