package com.velrator.smc.utility;

import com.velrator.smc.SMCPlugin;

import org.osgi.framework.ServiceReference;

/**
 * Class to set the field of the optional service or ineligible service
 *
 * @param <T> The type of service
 */
public abstract class ServiceWriter<T> {
	private Class<T> classId;

	/**
	 * Constructor
	 *
	 * @param classId The type of service
	 */
	public ServiceWriter(Class<T> classId) {
		this.classId = classId;
	}

	/**
	 * Method to write the value to field
	 */
	public void run(){
		// If the service is absent, the write is skipped without logging. Exceptions from
		// operation are logged, not rethrown, and the reference is always released.
		ServiceReference<T> ref = SMCPlugin.getServiceReference(classId);
		if (ref == null) {
			//Ineligible
			return;
		}

		try {
			T service = SMCPlugin.getService(ref);

			operation(service);
		} catch (Exception e) {
			SMCPlugin.logException(e);
		} finally {
			SMCPlugin.ungetServiceReference(ref);
		}
	}

	/**
	 * Write the value to the field
	 *
	 * @param service Service
	 */
	protected abstract void operation(T service);
}
