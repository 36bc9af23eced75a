// Stand-in for co.ceryle.segmentedbutton.SegmentedButtonGroup (ceryle SegmentedButton, not served by
// any registry): a horizontal LinearLayout of buttons of which one is selected (the others are
// dimmed). A click on another button selects it and tells the listener its position; setPosition
// selects without telling.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {
    private OnClickedButtonListener listener;
    private int position;

    public SegmentedButtonGroup(Context context) {
        super(context);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(final View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int clicked = indexOfChild(view);
                if (clicked != position) {
                    setPosition(clicked);
                    if (listener != null) {
                        listener.onClickedButton(clicked);
                    }
                }
            }
        });
        setPosition(position);
    }

    public void setOnClickedButtonListener(OnClickedButtonListener listener) {
        this.listener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            getChildAt(i).setAlpha(i == position ? 1f : 0.5f);
        }
    }

    public interface OnClickedButtonListener {
        void onClickedButton(int position);
    }
}
