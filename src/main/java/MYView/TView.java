/*
 * Text view with the code constructor and the XML-inflation constructor, adding nothing else to
 * AppCompatTextView.
 */
package MYView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TView extends AppCompatTextView {

    public TView(Context context) {
        super(context);
    }

    public TView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
