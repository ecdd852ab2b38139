/*
 * Declares a position cursor that can report whether more remains, reset, give its position, move
 * to an index and report whether it is valid.
 */
package unnamed;

public interface Cursor2 {

  boolean hasNext();
  void reset();
  int getPosition();
  boolean isValid();
  void move(int index);
}
