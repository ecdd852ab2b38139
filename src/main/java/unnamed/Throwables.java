/*
 * Static, non-instantiable helper that tests a throwable's type; a null throwable yields false.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible(emulated = true)
public final class Throwables {
	
	private Throwables() {}

	public static boolean isInstanceOf(
			Throwable throwable, Class<? extends Throwable> expectedCauseType) {
		return expectedCauseType.isInstance(throwable);
	}
}
