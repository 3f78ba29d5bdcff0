package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

// Stand-in for the androidx fragment special-effect end runnable's state.
public class d_2 {
    public ViewGroup container;
    public View view;
    public Effect animationInfo;

    public interface Effect {
        void completeSpecialEffect();
    }
}
