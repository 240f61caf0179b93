/*
 * Runs one typed subclass operation against an OSGi service found by its class through SMSPlugin,
 * and returns that operation's result.
 */
package com.velrator.smc.tools.swcomponent.sms.utility;

import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;

import org.osgi.framework.ServiceReference;

public abstract class ServiceReader <T , R>{
	private Class<T> classId;
	
	public ServiceReader(Class<T> classId) {
		super();
		this.classId = classId;
	}
	
	public R run() {
		// Stays null when no reference is found or the operation throws; the exception is logged,
		// not rethrown.
		R ret = null;
		ServiceReference<T> reference = SMSPlugin.getServiceReference(classId);
		if (reference != null) {
			try {
				T service = SMSPlugin.getService(reference);
				ret = operation(service);
			} catch (Exception e) {
				SMSPlugin.logException(e);
			} finally {
				// Releases the reference even when the lookup or the operation failed.
				SMSPlugin.ungetServiceReference(reference);
			}
		}
		return ret;
	}
	
	protected abstract R operation(T service);
}
