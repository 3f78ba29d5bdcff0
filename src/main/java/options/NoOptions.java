/*
 * Supplies one shared instance of an options object that carries no values, with equality and
 * hashing that treat every instance alike.
 */
package options;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;

public final class NoOptions implements com.google.android.gms.common.api.b_2 {
    public static final NoOptions INSTANCE = new NoOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NoOptions)) {
            return false;
        }
        // Each check compares two nulls and so passes; any two NoOptions are equal.
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // A fixed array gives the same hash for every instance, matching equals.
        Object[] objArr = new Object[9];
        Boolean bool = Boolean.FALSE;
        objArr[0] = bool;
        objArr[1] = bool;
        objArr[2] = null;
        objArr[3] = bool;
        objArr[4] = bool;
        objArr[5] = null;
        objArr[6] = null;
        objArr[7] = null;
        objArr[8] = null;
        return Arrays.hashCode(objArr);
    }
}
