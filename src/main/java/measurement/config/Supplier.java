/*
 * Single-method source of a value; callers cast the returned Object themselves.
 */
package measurement.config;

public interface Supplier {
   Object get();
}
