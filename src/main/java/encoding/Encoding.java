/*
 * Value object that wraps a non-null encoding name and compares instances by exact, case-sensitive
 * name.
 */
package encoding;

import util.StringUtil;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hashes, consistent with equals; the XOR with 1000003 only mixes
        // in a constant.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        // For the name UTF-8 this renders as Encoding{name="UTF-8"}.
        return StringUtil.concat(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
