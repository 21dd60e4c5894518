/*
 * Lets the user pick a time filter and hands it back to the calling screen as an activity result.
 * Every choice ends in setResult followed by finish, so the caller reads the filter in its result
 * handler. The only state is the text of the start and end labels: pickDate writes it and the sure
 * button reads it back.
 */
package com.telletra.business.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.telletra.business.R;

import java.util.Calendar;
import java.util.Locale;

import butterknife.BindView;

/**
 * Time filter for YueActivity (request 291): a preset answers 292 with "timetype" ("1" today, "7"
 * last 7 days, "3" this month), a start and end date answer 293 with "starttime"/"endtime", and
 * clearing answers 294.
 */
public class FilterTimeActivity extends TitleBarActivity {

    @BindView(R.id.filtertime_today)
    TextView todayText;
    @BindView(R.id.filtertime_week)
    TextView weekText;
    @BindView(R.id.filtertime_month)
    TextView monthText;
    @BindView(R.id.filtertime_start)
    TextView startText;
    @BindView(R.id.filtertime_end)
    TextView endText;
    @BindView(R.id.filtertime_sure)
    Button sureButton;
    @BindView(R.id.filtertime_clean)
    Button cleanButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtertime);
        setTitle("时间筛选");
        init();
    }

    private void init() {
        todayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each preset passes its string to backType exactly as written; nothing else about
                // the preset is sent.
                backType("1");
            }
        });
        weekText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backType("7");
            }
        });
        monthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backType("3");
            }
        });
        startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label's own text is the stored value; no separate field keeps the picked
                // date.
                pickDate(FilterTimeActivity.this, startText);
            }
        });
        endText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickDate(FilterTimeActivity.this, endText);
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String start = startText.getText().toString();
                String end = endText.getText().toString();
                // Both dates must be set. If either label is still empty, the click does nothing
                // and the screen stays open, so the caller never gets a 293 with a blank date.
                if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                    setResult(293, new Intent().putExtra("starttime", start).putExtra("endtime", end));
                    finish();
                }
            }
        });
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setResult with only a code attaches no Intent, so the caller receives null data
                // for 294.
                setResult(294);
                finish();
            }
        });
    }

    /**
     * Shared by the three presets: it returns code 292 with the preset string under "timetype" and
     * closes the screen.
     */
    private void backType(String timeType) {
        setResult(292, new Intent().putExtra("timetype", timeType));
        finish();
    }

    /**
     * Writes the picked day into the view as yyyy-MM-dd (also the certificate dates of UploadActivity).
     */
    static void pickDate(Context context, final TextView target) {
        // The dialog opens on today's date, taken from the device's default time zone.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months count from 0, hence month + 1. Month index 0 and day 7 become
                // "01" and "07" through the zero padding. The fixed locale keeps the digits the
                // same whatever the device locale is.
                target.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
