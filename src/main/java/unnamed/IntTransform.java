/*
 * An int-to-int function, with a factory for the identity transform, which returns its input
 * unchanged.
 */
package unnamed;

public interface IntTransform {

	int apply(int n);

	class IntTransforms {

		private IntTransforms() {}

		public static IntTransform identity() {
			return new IntTransform() {

				@Override
				public int apply(int n) {
					return n;
				}
			};
		}
	}
}
