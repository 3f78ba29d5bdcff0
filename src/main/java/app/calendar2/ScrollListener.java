package app.calendar2;

/** Function on vertical scroll. */
public interface ScrollListener {
  /**
   * posY is a pixel delta, positive when the finger moves down.
   */
  void scrollBy(int posY);
}
