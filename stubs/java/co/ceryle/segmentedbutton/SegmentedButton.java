// Stand-in for co.ceryle.segmentedbutton.SegmentedButton (ceryle SegmentedButton, not served by any
// registry): one choice of a SegmentedButtonGroup, a plain button showing its android:text.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SegmentedButton extends Button {

    public SegmentedButton(Context context) {
        super(context);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
