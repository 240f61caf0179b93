package com.velrator.smc.tools.swcomponent.utility;

import com.velrator.smc.tools.swcomponent.SWPlugin;

import org.osgi.framework.ServiceReference;

/**
 * ServiceReader.
 * @param <T> T.
 * @param <R> R.
 */
public abstract class ServiceReader<T, R> {

	/**
	 * Service.
	 */
	private Class<T> classId;

	/**
	 * Constructor.
	 * @param classId Service type.
	 */
	public ServiceReader(final Class<T> classId) {
		this.classId = classId;
	}

	/**
	 * run.
	 * @return R.
	 */
	public R run() {
		// Null means the service was absent, operation threw (logged), or operation itself
		// returned null; callers cannot tell which.
		ServiceReference<T> reference = SWPlugin.getServiceReference(classId);
		if (reference!= null) {
			try {
				T service = SWPlugin.getService(reference);
				return operation(service);
			} catch (Exception e) {
				SWPlugin.logException(e);
			} finally {
				// Released once operation returns, so the service must not be kept past that call.
				SWPlugin.ungetServiceReference(reference);
			}
		}
		return null;
	}

	/**
	 * operation.
	 * @param service service.
	 * @return R.
	 */
	protected abstract R operation(final T service);
}
