package unnamed;

/**
 * Enables scrolling functionality for scrollable views.
 */
public interface ScrollableView extends ScrollableBase {
  public static final int NO_SCROLL = -1;

  /**
   * Updates the scroll position.
   * @param newScrollPos the new scroll position
   */
  void setScrollPosition(int newScrollPos);

  /**
   * Get the currently scrolled scroll position.
   * @return the current scroll position
   */
  int getCurrentScroll();

  /**
   * @return the height of the scrollable content
   */
  int getContentHeight();

  /**
   * Get the vertical scrolling range for this view
   * @return vertical scrolling range for the view
   */
  int getScrollOffsetRange();

  void scrollTo(int x,int y);

  void stopScroll();
}
