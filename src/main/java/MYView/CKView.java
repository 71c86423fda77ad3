/*
 * Checkbox with the code constructor and the XML-inflation constructor, adding nothing else to
 * AppCompatCheckBox.
 */
package MYView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class CKView extends AppCompatCheckBox {

    public CKView(Context context) {
        super(context);
    }

    public CKView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
