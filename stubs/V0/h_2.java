package V0;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.lifecycle.AdHost;

/**
 * Stand-in for the Mobile Ads banner view (BaseAdView). No ad is fetched: a load shows a plain
 * placeholder, a solid box with the word "Ad" at the ad size, and reports the load to the listener.
 */
public class h_2 extends FrameLayout implements AdHost {
    public String adUnitId;
    public e_2 adSize;
    public a_2 listener;
    // The last request loaded, and whether the view is paused.
    public d_2 request;
    public boolean paused;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    @Override
    public void load(d_2 request) {
        this.request = request;
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(0xFFFFC107);
        addView(placeholder, new FrameLayout.LayoutParams(Math.round(adSize.width * density),
                Math.round(adSize.height * density), Gravity.CENTER_HORIZONTAL));
        if (listener != null) {
            listener.g();
        }
    }

    // pause
    @Override
    public void c() {
        paused = true;
    }

    // resume
    @Override
    public void d() {
        paused = false;
    }

    // destroy
    @Override
    public void release() {
        removeAllViews();
        listener = null;
    }
}
