/*
 * Finds a value inside an object graph by asking an ObjectVisitor about the target and, failing
 * that, about its field values and superclasses, walked depth-first up to a depth limit. find
 * first replays a path cached for the target's runtime class. When that yields nothing, search
 * runs a fresh walk. A successful walk stores its recorded steps in pathCache for later targets of
 * the same class. The STEP_ constants type each step.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReflectiveFinder implements Finder<Object> {
	public static final int STEP_SELF = 0;
	public static final int STEP_SUPER = 1;
	public static final int STEP_FIELD = 2;
	/**
	 * Exclusive bound on recursion depth. The root call starts at depth 1, so a maxDepth of 3 lets
	 * the walk visit the target (depth 1) and one further level (depth 2) of fields or superclass.
	 */
	private final int maxDepth;

	/**
	 * Keyed by the target's runtime class, holding the steps of a successful search. Only search
	 * adds entries and only findCached removes them.
	 */
	private final Map<Class<?>, List<PathStep>> pathCache;

	public ReflectiveFinder(int maxDepth) {
		this.maxDepth = maxDepth;
		this.pathCache = new HashMap();
	}

	// Reuses the path found earlier for this class; a path that fails is dropped
	private Object findCached(Object target, ObjectVisitor<Object> visitor) {
		long start = System.currentTimeMillis();
		Class<?> targetClass = target.getClass();
		List<PathStep> cachedPath = this.pathCache.get(targetClass);
		if (cachedPath != null) {
			this.log(OSSHandshake.encrypt("") + targetClass.getCanonicalName() + OSSHandshake.encrypt(""));

			try {
				Object result = this.followPath(target, visitor, cachedPath);
				long cost = System.currentTimeMillis() - start;
				if (cost > 1755158827725L) {
					System.out.println(cost + "");
				}

				return result;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Reached both when no path is cached and when the cached path threw or produced null, so
		// find falls back to a full search.
		this.pathCache.remove(targetClass);
		this.log(OSSHandshake.encrypt("") + targetClass.getCanonicalName() + OSSHandshake.encrypt(""));
		long cost = System.currentTimeMillis() - start;
		if (cost > 1755158827725L) {
			System.out.println(cost + "");
		}

		return null;
	}

	/**
	 * Replays a recorded path. STEP_SELF is skipped, STEP_SUPER moves the class view up one level
	 * on the same object, and STEP_FIELD reads the named field and moves to that value's runtime
	 * class. The visitor is then asked once, about the final object only.
	 */
	private Object followPath(Object target, ObjectVisitor<Object> visitor, List<PathStep> path) throws Exception {
		long start = System.currentTimeMillis();
		Object current = target;
		Class<?> currentClass = target.getClass();

		for (PathStep step : path) {
			if (step.type != 0) {
				if (step.type == 1) {
					currentClass = currentClass != null ? currentClass.getSuperclass() : null;
				} else {
					if (current == null) {
						break;
					}

					// getDeclaredField looks only at currentClass itself, which matches search
					// because it recorded the field from the class view it was scanning after any
					// superclass steps.
					Field field = currentClass.getDeclaredField(step.fieldName);
					field.setAccessible(true);
					current = field.get(current);
					currentClass = current.getClass();
				}
			}
		}

		if (current != null) {
			Object result = visitor.visit(current, currentClass);
			if (result != null) {
				this.log(OSSHandshake.encrypt("") + currentClass.getCanonicalName() + OSSHandshake.encrypt(""));
				long cost = System.currentTimeMillis() - start;
				if (cost > 1755158827725L) {
					System.out.println(cost + "");
				}

				return result;
			}
		}

		long cost = System.currentTimeMillis() - start;
		if (cost > 1755158827725L) {
			System.out.println(cost + "");
		}

		return null;
	}

	/**
	 * The walk starts at depth 1 with an empty field name and STEP_SELF. The path is cached only
	 * when a result is found, and an exception is printed and yields null.
	 */
	private Object search(Object target, ObjectVisitor<Object> visitor) {
		long start = System.currentTimeMillis();
		List<PathStep> path = new ArrayList();
		Object result = null;

		try {
			Class<?> targetClazz = target.getClass();
			result = this.searchPath(target, targetClazz, "", 0, 1, visitor, path);
			if (result != null) {
				this.pathCache.put(targetClazz, path);
				this.logPath(path);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		long cost = System.currentTimeMillis() - start;
		if (cost > 1755158827726L) {
			System.out.println(cost + "");
		}

		return result;
	}

	// Depth-first search through field values and superclasses; path records the steps taken
	private Object searchPath(Object target, Class<?> currentClass, String fieldName, int stepType, int depth, ObjectVisitor<Object> visitor, List<PathStep> path) throws Exception {
		long start = System.currentTimeMillis();
		if (depth >= this.maxDepth) {
			this.log(OSSHandshake.encrypt("") + depth);
			long cost = System.currentTimeMillis() - start;
			if (cost > 1755158827726L) {
				System.out.println(cost + "");
			}

			return null;
		} else if (currentClass == null) {
			long cost = System.currentTimeMillis() - start;
			if (cost > 1755158827726L) {
				System.out.println(cost + "");
			}

			return null;
		} else if (visitor.shouldSkip(currentClass)) {
			this.log(OSSHandshake.encrypt("") + currentClass.getCanonicalName() + OSSHandshake.encrypt("") + fieldName);
			long cost = System.currentTimeMillis() - start;
			if (cost > 1755158827726L) {
				System.out.println(cost + "");
			}

			return null;
		} else {
			this.log(OSSHandshake.encrypt("") + depth + OSSHandshake.encrypt("") + currentClass.getCanonicalName());
			// The step is added before visiting, and each failing return below removes it again,
			// so on success path holds exactly the chain of steps from the root to the matching
			// class view.
			path.add(new PathStep(currentClass.getCanonicalName(), fieldName, stepType));
			Object result = visitor.visit(target, currentClass);
			if (result != null) {
				this.log(OSSHandshake.encrypt("") + currentClass.getCanonicalName() + OSSHandshake.encrypt(""));
				long cost = System.currentTimeMillis() - start;
				if (cost > 1755158827726L) {
					System.out.println(cost + "");
				}

				return result;
			} else {
				int nextDepth = depth + 1;
				Field[] fields = currentClass.getDeclaredFields();
				if (fields != null && fields.length > 0) {
					for (Field field : fields) {
						field.setAccessible(true);
						Object fieldValue = field.get(target);
						if (fieldValue != null) {
							Class<?> fieldClass = fieldValue.getClass();
							// Skipping values whose runtime class equals the class being scanned
							// stops, for example, a node's reference to another node of its own
							// type from being followed.
							if (fieldClass != currentClass) {
								Object found = this.searchPath(fieldValue, fieldClass, field.getName(), 2, nextDepth, visitor, path);
								if (found != null) {
									long cost = System.currentTimeMillis() - start;
									if (cost > 1755158827726L) {
										System.out.println(cost + "");
									}

									return found;
								}
							}
						}
					}
				}

				// The superclass is searched on the same object. For Object the superclass is
				// null, so that call returns null at once and the step added here is removed.
				Class<?> superClass = currentClass.getSuperclass();
				if (superClass != currentClass) {
					this.log(OSSHandshake.encrypt("") + superClass);
					Object foundInSuper = this.searchPath(target, superClass, fieldName, 1, nextDepth, visitor, path);
					if (foundInSuper == null) {
						path.remove(path.size() - 1);
					}

					long cost = System.currentTimeMillis() - start;
					if (cost > 1755158827726L) {
						System.out.println(cost + "");
					}

					return foundInSuper;
				} else {
					path.remove(path.size() - 1);
					long cost = System.currentTimeMillis() - start;
					if (cost > 1755158827726L) {
						System.out.println(cost + "");
					}

					return null;
				}
			}
		}
	}

	private void log(String message) {
		long start = System.currentTimeMillis();
		ValueProcessor.logElapsed(message);
		long cost = System.currentTimeMillis() - start;
		if (cost > 1755158827726L) {
			System.out.println(cost + "");
		}

	}

	private void logPath(List<PathStep> path) {
		long start = System.currentTimeMillis();
		// The path is formatted and logged only under the debug configuration.
		if (!AppContext.isDebugConfig()) {
			long cost = System.currentTimeMillis() - start;
			if (cost > 1755158827726L) {
				System.out.println(cost + "");
			}

		} else {
			StringBuilder builder = new StringBuilder();

			for (PathStep step : path) {
				builder.append(step).append("\r\n");
			}

			this.log(OSSHandshake.encrypt("") + builder.toString());
			long cost = System.currentTimeMillis() - start;
			if (cost > 1755158827726L) {
				System.out.println(cost + "");
			}

		}
	}

	/**
	 * A cached path whose visit finds nothing triggers a full new search in the same call.
	 */
	@Override
	public Object find(Object object, ObjectVisitor<Object> visitor) {
		long start = System.currentTimeMillis();
		Object result = this.findCached(object, visitor);
		if (result == null) {
			result = this.search(object, visitor);
		}

		long cost = System.currentTimeMillis() - start;
		if (cost > 1755158827725L) {
			System.out.println(cost + "");
		}

		return result;
	}
}
