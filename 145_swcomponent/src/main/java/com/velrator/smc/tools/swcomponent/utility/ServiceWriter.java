package com.velrator.smc.tools.swcomponent.utility;

import com.velrator.smc.tools.swcomponent.SWPlugin;

import org.osgi.framework.ServiceReference;

/**
 * Service Writer.
 *
 * @param <T> Service class.
 */
public abstract class ServiceWriter<T> {

	/**
	 * Service class ID.
	 */
	private Class<T> classId;

	/**
	 * Constructor.
	 * @param classId Class instance of service.
	 */
	public ServiceWriter(final Class<T> classId) {
		this.classId = classId;
	}

	/**
	 * running.
	 */
	public void run() {
		// Does nothing when the service is absent. Exceptions from operation are logged, not
		// thrown, so the caller cannot tell whether it succeeded.
		ServiceReference<T> reference = SWPlugin.getServiceReference(classId);
		if (reference!= null) {
			try {
				T service = SWPlugin.getService(reference);
				operation(service);
			} catch (Exception e) {
				SWPlugin.logException(e);
			} finally {
				// The service is released here, so it must not be kept after operation.
				SWPlugin.ungetServiceReference(reference);
			}
		}
	}
	
	/**
	 * operation method.
	 * @param service Service class.
	 */
	protected abstract void operation(final T service);
}
