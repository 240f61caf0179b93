package com.velrator.smc.utility;

import com.velrator.smc.SMCPlugin;

import org.osgi.framework.ServiceReference;

/**
 * Class to get the field of the optional service or ineligible service
 *
 * @param <T> The type of service
 */
public abstract class ServiceReader<T, R> {
	private Class<T> classId;

	/**
	 * Constructor
	 *
	 * @param classId The type of service
	 */
	public ServiceReader(Class<T> classId) {
		this.classId = classId;
	}

	/**
	 * Method to read the value of the field
	 */
	public R run(){
		// Returns null when the service is absent, when operation throws, or when operation itself
		// returns null, so callers cannot tell these cases apart.
		ServiceReference<T> ref = SMCPlugin.getServiceReference(classId);
		if (ref == null) {
			//Ineligible
			return null;
		}

		try {
			T service = SMCPlugin.getService(ref);

			return operation(service);
		} catch (Exception e) {
			SMCPlugin.logException(e);
		} finally {
			SMCPlugin.ungetServiceReference(ref);
		}
		return null;
	}

	/**
	 * Read the value from the service
	 *
	 * @param service Service
	 */
	protected abstract R operation(T service);
}
