// Stand-in for cn.aigestudio.wheelpicker:WheelPicker (not served): a vertical list of the data's items; tapping an
// item selects it and tells the listener, as the wheel does when it stops on an item.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are plain TextViews in a vertical LinearLayout; the library's WheelPicker is a View that
 * draws and scrolls its items itself.
 */
public class WheelPicker extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List<?> data = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int selectedPosition;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
        selectedPosition = 0;
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(String.valueOf(data.get(i)));
            item.setOnClickListener(v -> setSelectedItemPosition(position));
            addView(item);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    public void setSelectedItemPosition(int position) {
        selectedPosition = position;
        if (listener != null) {
            listener.onItemSelected(this, data.get(position), position);
        }
    }
}
