package com.velrator.smc.tools.pins.utility;

import com.velrator.smc.tools.pins.PAPlugin;

import org.osgi.framework.ServiceReference;

/**
 * 
 * Intermediate class handling link to service in methods.
 * 
 *
 * @param <T> The type of input value
 * @param <R> The type of execution result
 */
public abstract class AbstractServiceReader<T, R> {

	private Class<T> classId;

	public AbstractServiceReader(Class<T> classId) {
		super();
		this.classId = classId;
	}

	/**
	 * Executes the operation with the given service and returns the result.
	 * @return Result of the service
	 */
	public R run() {
		// Stays null when no service reference is found or when operation throws.
		R result = null;
		ServiceReference<T> serviceReference = PAPlugin
				.getServiceReference(classId);
		if (serviceReference != null) {
			try {
				T service = PAPlugin.getService(serviceReference);
				result = operation(service);
			} catch (Exception e) {
				PAPlugin.logException(e);
			} finally {
				// Each run gets and releases its own reference, so one reader can be run again.
				PAPlugin.ungetServiceReference(serviceReference);
			}
		}
		return result;
	}

	/**
	 * Execute service by the given input value and return the result of service.
	 * Children have to implement this method for their purpose.
	 * @param service The given service
	 * @return The result of service
	 */
	protected abstract R operation(T service);
}
