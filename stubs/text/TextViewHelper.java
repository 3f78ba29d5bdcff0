package text;

import android.widget.TextView;

/** Stand-in for the emoji TextView helper. */
public class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
