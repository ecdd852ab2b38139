/*
 * Declares a single callback that receives a VisitableSource through handle.
 */
package unnamed;

public interface AdEventHandler extends BaseCallback {
   void handle(VisitableSource source);
}
