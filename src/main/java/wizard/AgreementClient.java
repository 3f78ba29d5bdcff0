package wizard;

import android.content.Context;
import android.webkit.WebViewClient;

/**
 * Web view client of the terms page; keeps the context the terms choice is stored with.
 */
public final class AgreementClient extends WebViewClient {
    public final Context context;
    public final int kind;

    public AgreementClient(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
