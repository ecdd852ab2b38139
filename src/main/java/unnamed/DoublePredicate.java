/*
 * Defines a test on a primitive double and, in the nested Predicates holder, static factories that
 * build new predicates by combining or wrapping existing ones. Each factory returns an anonymous
 * instance that captures its arguments and evaluates them on every test call.
 */
package unnamed;

public interface DoublePredicate {
	boolean test(double t);
	
	class Predicates {
		private Predicates() {
			super();
		}
		
		public static DoublePredicate and(final DoublePredicate left, final DoublePredicate right) {
			return new DoublePredicate() {
				@Override
				public boolean test(double t) {
					// Short-circuits: right is not evaluated when left returns false.
					return left.test(t) && right.test(t);
				}
			};
		}
		
		public static DoublePredicate xor(final DoublePredicate left, final DoublePredicate right) {
			return new DoublePredicate() {
				@Override
				public boolean test(double t) {
					// Both sides are always evaluated, unlike and and or, so right runs even when
					// left is true.
					boolean one = left.test(t);
					boolean two = right.test(t);
					return one ^ two;
				}
			};
		}
		
		public static DoublePredicate or(final DoublePredicate left, final DoublePredicate right) {
			return new DoublePredicate() {
				@Override
				public boolean test(double t) {
					return left.test(t) || right.test(t);
				}
			};
		}
		
		public static DoublePredicate negate(final DoublePredicate delegate) {
			return new DoublePredicate() {
				@Override
				public boolean test(double t) {
					return !delegate.test(t);
				}
			};
		}
		
		public static DoublePredicate ofThrowable(FailablePredicate<Throwable> failablePredicate) {
			return ofThrowableOrDefault(failablePredicate, false);
		}
		
		public static DoublePredicate ofThrowableOrDefault(final FailablePredicate<Throwable> failablePredicate, final boolean returnIfFailure) {
			return new DoublePredicate() {
				@Override
				public boolean test(double t) {
					try {
						// Any Throwable, including Errors, becomes returnIfFailure instead of
						// propagating.
						return failablePredicate.test(t);
					} catch (Throwable e) {
						return returnIfFailure;
					}
				}
			};
		}
	}
}
