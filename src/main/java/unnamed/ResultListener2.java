/*
 * Extends AdListener2 with one callback that receives a result as an untyped Object.
 */
package unnamed;

public interface ResultListener2 extends AdListener2 {

    void onResult(Object data);
}
