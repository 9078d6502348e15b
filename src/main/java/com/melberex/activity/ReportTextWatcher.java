/*
 * Keeps the report counter label in step with the text box by rewriting it as length/140 after
 * each edit; the other two watcher hooks do nothing.
 */
package com.melberex.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ReportTextWatcher implements TextWatcher {
    final ReportActivity activity;

    ReportTextWatcher(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

    @Override
	public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
	public void afterTextChanged(Editable s) {
        // Reads the field itself rather than s. For example, 12 characters give "12/140".
        this.activity.tvCount.setText(this.activity.etReport.getText().toString().length() + "/140");
    }
}
