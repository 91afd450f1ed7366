/*
 * Inflates activity_add_request and uses ButterKnife to bind seven views: the title, time, date,
 * description and three buttons. Because it sets no listeners or text, the screen stays static.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calreren.elmonsquser.R;

/**
 * An earlier request form. Its binding sets only these fields; nothing in the app starts it.
 */
public class AddRequestActivity extends AppCompatActivity {

    @BindView(R.id.tv_bar_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ed_desc)
    EditText edDesc;
    @BindView(R.id.btn_add_video)
    Button btnAddVideo;
    @BindView(R.id.btn_add_photo)
    Button btnAddhoto;
    @BindView(R.id.btn_add_request)
    Button btnAddRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_request);
        // ButterKnife looks the views up in the inflated layout, so this call must come after
        // setContentView.
        ButterKnife.bind(this);
    }
}
