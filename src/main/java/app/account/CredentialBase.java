package app.account;

import java.lang.reflect.Array;
import java.util.Map;
import java.util.Set;

import app.callbacks.CallbackHandler;

public abstract class CredentialBase {
    public Object accessToken;
    public Object refreshToken; // 刷新凭据
    public Object userId;

    public void clear() {
    }

    public abstract void accept(CallbackHandler handler);

    public Map getMap() {
        return null;
    }

    public int indexOfKey(Object key) { // 返回 key 在底层 map 中的索引
        return -1;
    }

    public int indexOf(Object o) { // 返回 value 在 map 中的下标
        return -1;
    }

    public Object setValueAt(int index, Object value) { // 在第 index 项上写入 value
        return null;
    }

    public Object getEntry(int index, int offset) { // 按 offset 返回第 index 项的内容
        return null;
    }

    public void removeAt(int i) { // 删除第 i 项的所有信息
    }

    public void put(Object key, Object value) {
    }

    /**
     * Equal only when both are sets of the same size and one contains all of the other. If
     * containsAll throws on an incompatible or null element, the sets count as unequal.
     */
    public static boolean setEquals(Set set, Object obj) {
        if (set == obj) {
            return true; // 地址相同的情况，肯定相同
        }
        if (!(obj instanceof Set)) { // 对方不是集合 -> false
            return false;
        }
        Set other = (Set) obj;
        try {
            return set.size() == other.size() && set.containsAll(other);
        } catch (ClassCastException | NullPointerException unused) {
            return false;
        }
    }

    public int size() {
        return 0;
    }

    /**
     * Follows the Collection.toArray(T[]) contract and passes offset to getEntry as the selector. For
     * example, size 3 and a length-5 array fill slots 0 to 2, set slot 3 to null and leave slot 4
     * as it was.
     */
    public Object[] toArray(int offset, Object[] objArr) {
        int size = size();
        if (objArr.length < size) {
            // A new array keeps the caller's component type, so the result can be cast back to
            // that type.
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), size);
        }
        for (int index = 0; index < size; index++) {
            objArr[index] = getEntry(index, offset);
        }
        if (objArr.length > size) {
            objArr[size] = null;
        }
        return objArr;
    }
}
