// Stand-in for a date picker popup library (not served): the platform date picker dialog, bounded by the start and end dates set.
package com.ozcanalasalvar.library.view.popup;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerPopup {

    /**
     * Called with the picked date: its local midnight in epoch millis, the year, the month (0-11, as
     * in Calendar) and the day of the month (1-31).
     */
    public interface OnDateSelectedListener {
        void onDateSelected(DatePicker dp, long date, int year, int month, int day);
    }

    private final Context context;
    private final int themeRes;
    private final long startDate;
    private final long endDate;
    private final long currentDate;
    private final OnDateSelectedListener listener;
    private DatePickerDialog dialog;

    private DatePickerPopup(Builder builder, int themeRes) {
        this.context = builder.context;
        this.themeRes = themeRes;
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        this.currentDate = builder.currentDate;
        this.listener = builder.listener;
    }

    public void show() {
        if (dialog == null) dialog = create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    private DatePickerDialog create() {
        // A bound left at 0 is not set; set bounds given the wrong way round are swapped.
        long min = startDate != 0 ? startDate : Long.MIN_VALUE;
        long max = endDate != 0 ? endDate : Long.MAX_VALUE;
        if (min > max) {
            long swap = min;
            min = max;
            max = swap;
        }
        long initial = currentDate == 0 ? System.currentTimeMillis() : currentDate;
        initial = Math.max(min, Math.min(max, initial));
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(initial);

        Context themed = themeRes != 0 ? new ContextThemeWrapper(context, themeRes) : context;
        DatePickerDialog created = new DatePickerDialog(themed, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            if (listener != null) listener.onDateSelected(view, picked.getTimeInMillis(), year, month, day);
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        DatePicker picker = created.getDatePicker();
        if (min != Long.MIN_VALUE) picker.setMinDate(min);
        if (max != Long.MAX_VALUE) picker.setMaxDate(max);
        return created;
    }

    public static class Builder {
        private Context context;
        private long startDate;
        private long endDate;
        private long currentDate;
        private OnDateSelectedListener listener;

        public Builder from(Context context) {
            this.context = context;
            return this;
        }

        /** Rows shown around the selection in a wheel picker; the platform picker lays itself out. */
        public Builder offset(int offset) {
            return this;
        }

        /** Wheel style of the original; the platform picker follows the theme instead. */
        public Builder pickerMode(int mode) {
            return this;
        }

        /** Wheel text size of the original; the platform picker follows the theme instead. */
        public Builder textSize(int size) {
            return this;
        }

        public Builder startDate(long millis) {
            this.startDate = millis;
            return this;
        }

        public Builder endDate(long millis) {
            this.endDate = millis;
            return this;
        }

        public Builder currentDate(long millis) {
            this.currentDate = millis;
            return this;
        }

        public Builder listener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public DatePickerPopup build() {
            return new DatePickerPopup(this, 0);
        }

        /** Builds the popup under this theme (the picker dialog takes its look from it). */
        public DatePickerPopup build(int themeRes) {
            return new DatePickerPopup(this, themeRes);
        }
    }
}
