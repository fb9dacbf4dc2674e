/*
 * Base screen of the weidianstudent part. Its setContentView places each screen's layout inside a
 * shared frame with a back button and title.
 */
package com.talretix.weidianstudent.activity;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.talretix.onehourparents.R;
import com.talretix.onehourparents.utils.DialogHelper;

// Base screen of the weidianstudent part: a title bar with a back button, toast and progress dialog.
public class UIFragmentActivity extends FragmentActivity {
    private final DialogHelper progress = new DialogHelper(this);

    @Override
    public void setContentView(int layoutResID) {
        // Subclass layouts are inflated into base_content, under the shared frame.
        super.setContentView(R.layout.activity_base);
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.base_content));
        // The back button closes the screen.
        findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setTitle(String title) {
        // Writes text_title from the shared frame, so setContentView must run first.
        super.setTitle(title);
        ((TextView) findViewById(R.id.text_title)).setText(title);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog() {
        progress.showProgress();
    }

    public void dismissProgressDialog() {
        progress.dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        // Closes a still-open progress dialog together with the screen.
        dismissProgressDialog();
        super.onDestroy();
    }
}
