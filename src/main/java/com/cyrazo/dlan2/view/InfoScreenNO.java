package com.cyrazo.dlan2.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;

/**
 * Explains the limited Magic LAN network, whose devices are reachable only through their web
 * interface. Started for a result by SingleNetworkFragment; OK returns RESULT_OK.
 */
public class InfoScreenNO extends BaseActivityActionBar
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_screen);
        this.setTitle(getString(R.string.info_no_title));

        TextView text = findViewById(R.id.text);
        text.setTypeface(App.CyrazoTypeface);
        text.setText(R.string.info_no_text);

        findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
