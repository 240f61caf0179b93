package com.velrator.smc.ui.pgsupport.utility;

import com.velrator.smc.ui.pgsupport.Activator;

import org.osgi.framework.ServiceReference;

/**
 * 
 * Write a value into a service.
 * <pre>Usage:
    new AbstractServiceWriter<IMcalService>(IMcalService.class) {		
		protected void operation(IMcalService service) {
			service.setPath(filePath.toString());
		}
	}.run();
	</pre>
 *
 */
public abstract class AbstractServiceWriter<T> {
	
	private Class<T> classId;
	
	
	/**
	 * Create the AbstractServiceWriter object.
	 * @param classId  the class of the service to be used.
	 */
	public AbstractServiceWriter(Class<T> classId) 
	{
		this.classId = classId;
	}

	
	/**
	 * Execute the writer steps. Get the service reference, the service object and finally the user operation.
	 */
	public void run() 
	{
		// When no service is registered, run returns without calling operation.
		ServiceReference<T> serviceReference = Activator.getServiceReference(classId);
		if (null != serviceReference)
		{
			// Exceptions from getService or operation are only logged, never rethrown, so the
			// caller cannot tell whether the write took place.
			try
			{
				T service = Activator.getService(serviceReference);
				operation(service);
			}
			catch (Exception e)
			{
				Activator.getDefault().logException(e);
			}
			finally
			{
				// Released in finally, so the reference is returned even when the operation
				// throws.
				Activator.ungetServiceReference(serviceReference);
			}
		}
	}
	
	
	/**
	 * The operation to be used to process the service.
	 */
	protected abstract void operation(T service);
}
