/*
 * Merges two Refs by passing both to UploadPack.Oo〇hqhbf and returning the second; INSTANCE is a
 * shared, field-free singleton.
 */
package unnamed;

import java.util.function.BinaryOperator;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.UploadPack;

public final class RefMergeOperator2 implements BinaryOperator<Ref> {
  public static final RefMergeOperator2 INSTANCE = new RefMergeOperator2();

  @Override
  public final Ref apply(Ref o, Ref o2) {
    UploadPack.Oo〇hqhbf(o, o2);
    return o2;
  }
}
