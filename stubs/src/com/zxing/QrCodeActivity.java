/*
 * Stand-in for the zxing camera scanner screen com.zxing.QrCodeActivity (not served by any registry): there is no
 * camera here, so the user types the code the camera would read and taps 确定; it comes back as the "result" extra
 * with RESULT_OK (Back: RESULT_CANCELED).
 */
package com.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.talretix.onehourparents.R;

public class QrCodeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        final EditText code = (EditText) findViewById(R.id.et_qr_code);
        findViewById(R.id.btn_qr_code_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("result", code.getText().toString().trim()));
                finish();
            }
        });
    }
}
