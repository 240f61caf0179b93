/*
 * Looks up an OSGi service by class through SMSPlugin and runs the subclass operation on it
 * without returning a result, logging any exception.
 */
package com.velrator.smc.tools.swcomponent.sms.utility;

import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;

import org.osgi.framework.ServiceReference;

public abstract class ServiceWriter <T>{
	private Class<T> classId;
	
	public ServiceWriter(Class<T> classId) {
		super();
		this.classId = classId;
	}
	
	public void run() {
		ServiceReference<T> reference = SMSPlugin.getServiceReference(classId);
		// Does nothing when no reference is found.
		if (reference != null) {
			try {
				T service = SMSPlugin.getService(reference);
				operation(service);
			} catch (Exception e) {
				SMSPlugin.logException(e);
			} finally {
				// Releases the reference even after a failure.
				SMSPlugin.ungetServiceReference(reference);
			}
		}
	}
	
	protected abstract void operation(T service);
}
