/*
 * Reads one boolean and three integer theme attributes from a Context, together with the display
 * density, once in the constructor into final fields. Each integer read passes 0 as its fallback.
 */
package metrics;

import common.CommonUtil;
import util.PreferenceUtil;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeMetrics {
    /**
     * Math.round(5.1000000000000005) rounds down, so defaultRadius is 5.
     */
    public static final int defaultRadius = (int) Math.round(5.1000000000000005);
    public final int dimension1;
    public final int dimension2;
    public final int dimension3;
    public final float density;
    public final boolean booleanFlag;

    public ThemeMetrics(Context context) {
        TypedValue resolveAttr = CommonUtil.resolveAttribute(context, 2130903445);
        // A missing attribute, any other type or a zero value gives false.
        this.booleanFlag = resolveAttr != null && resolveAttr.type == TypedValue.TYPE_INT_BOOLEAN && resolveAttr.data != 0;
        this.dimension1 = PreferenceUtil.resolveInt(context, 2130903444, 0);
        this.dimension2 = PreferenceUtil.resolveInt(context, 2130903443, 0);
        this.dimension3 = PreferenceUtil.resolveInt(context, 2130903318, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
