package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Stand-in for androidx InputContentInfoCompat on API 25+; hands on to the platform class. */
public class InputContentApi25 {
    public final InputContentInfo info;

    public InputContentApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
