package app.suppress;

import java.lang.reflect.Method;

import app.util.Preconditions;

import app.strategy.ReflectionSuppressionStrategy;
import app.strategy.SuppressionStrategy;

/**
 * Attaches suppressed exceptions through a reflectively found method, when one is available.
 */
public class SuppressionHelper {

	/**
	 * Does nothing when the holder has no method; any failure is rethrown as is, including the
	 * InvocationTargetException that reflective invoke wraps around errors.
	 */
	public void addSuppressed(Throwable cause, Throwable exception) {
		try {
			Preconditions.checkNotNull(cause, "cause");
			Preconditions.checkNotNull(exception, "exception");
			Method method = SuppressedMethodHolder.method;
			if (method != null) {
				method.invoke(cause, exception);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SuppressionStrategy createStrategy() {
		return new ReflectionSuppressionStrategy();
	}

	// Rethrows any throwable unchanged, without wrapping checked exceptions.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
