// Stand-in for com.yao.guang.debugtools.DebugToolSecondPageActivity (the ad SDK's debug page of one model, not served):
// shows the tag of the model it was started for.
package com.yao.guang.debugtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.yao.guang.debugtools.model.DebugModel;

public class DebugToolSecondPageActivity extends Activity {
    private static final String EXTRA_TAG = "debug_model_tag";

    public static void start(Context context, DebugModel model) {
        Intent intent = new Intent(context, DebugToolSecondPageActivity.class);
        intent.putExtra(EXTRA_TAG, model.getDebugModelTag());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(String.valueOf(getIntent().getLongExtra(EXTRA_TAG, 0L)));
        setContentView(text);
    }
}
