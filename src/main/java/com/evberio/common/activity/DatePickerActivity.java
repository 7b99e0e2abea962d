package com.evberio.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.evberio.common.R;

/**
 * Date picker screen. In and out extras "year", "month" (0-based) and "day"; the picked date
 * comes back with RESULT_OK.
 */
public class DatePickerActivity extends Activity {
	/** Date shown when the caller has none yet: {year, month (0-based), day}. */
	public static final int[] DEFAULT_DATE = {1990, 0, 1};

	private DatePicker datePicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_date_picker_activity);
		datePicker = (DatePicker) findViewById(R.id.common_date_picker);
		Button submitButton = (Button) findViewById(R.id.common_submit_datepicker);

		Intent intent = getIntent();
		int year = intent.getIntExtra("year", DEFAULT_DATE[0]);
		int month = intent.getIntExtra("month", DEFAULT_DATE[1]);
		int day = intent.getIntExtra("day", DEFAULT_DATE[2]);
		datePicker.init(year, month, day, null);
		datePicker.setMaxDate(System.currentTimeMillis());

		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				datePicker.clearFocus();
				Intent data = new Intent();
				data.putExtra("year", datePicker.getYear());
				data.putExtra("month", datePicker.getMonth());
				data.putExtra("day", datePicker.getDayOfMonth());
				setResult(RESULT_OK, data);
				finish();
			}
		});
	}
}
