package com.velrator.smc.tools.pins.utility;

import com.velrator.smc.tools.pins.PAPlugin;

import org.osgi.framework.ServiceReference;

/**
 * 
 * Intermediate class for handling write service in methods.
 * 
 *
 * @param <T> The input type
 */
public abstract class AbstractServiceWriter<T> {

	private Class<T> classId;

	public AbstractServiceWriter(Class<T> classId) {
		super();
		this.classId = classId;
	}

	/**
	 * Executes the operation with the given service.
	 * Exceptions are logged and the service reference is always released.
	 */
	public void run() {
		ServiceReference<T> serviceReference = PAPlugin
				.getServiceReference(classId);
		// Without a service reference, operation is never called and nothing is logged.
		if (serviceReference != null) {
			try {
				T service = PAPlugin.getService(serviceReference);
				operation(service);
			} catch (Exception e) {
				// Exceptions are logged and swallowed, so callers cannot tell a failed write from
				// a successful one.
				PAPlugin.logException(e);
			} finally {
				// Released on every path so that each run leaves no reference held.
				PAPlugin.ungetServiceReference(serviceReference);
			}
		}
	}

	/**
	 * Execute service by the given input value.
	 * Children have to implement this method for their purpose.
	 * @param service Service
	 */
	protected abstract void operation(T service);
}
