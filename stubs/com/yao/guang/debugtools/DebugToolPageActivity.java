// Stand-in for com.yao.guang.debugtools.DebugToolPageActivity (the ad SDK's debug tool home, not served): one row per
// debug model of the debug tool, each opening that model's page.
package com.yao.guang.debugtools;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yao.guang.debugtools.model.DebugModel;

import unnamed.DebugToolManager;

public class DebugToolPageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (DebugModel model : DebugToolManager.getInstance(this).getModels()) {
            TextView row = new TextView(this);
            row.setText(String.valueOf(model.getDebugModelTag()));
            row.setOnClickListener(v -> DebugToolSecondPageActivity.start(this, model));
            list.addView(row);
        }
        setContentView(list);
    }
}
