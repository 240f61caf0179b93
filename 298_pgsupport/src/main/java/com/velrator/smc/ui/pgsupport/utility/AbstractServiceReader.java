package com.velrator.smc.ui.pgsupport.utility;

import com.velrator.smc.ui.pgsupport.Activator;

import org.osgi.framework.ServiceReference;

/**
 * Read a value from a service.
 */
public abstract class AbstractServiceReader<T,R> {
	
	private Class<T> classId;
	
	
	/**
	 * Create the AbstractServiceReader object.
	 * @param classId  the class of the service to be used.
	 */
	public AbstractServiceReader(Class<T> classId) 
	{
		this.classId = classId;
	}

	
	/**
	 * Execute the reader steps. Get the service reference, the service object and finally the user operation.
	 * @return return the object created from the user operation implementation.
	 */
	public R run() 
	{
		// Stays null when no service reference is found or when the operation throws, so callers
		// must handle a null result.
		R result = null;
		
		ServiceReference<T> serviceReference = Activator.getServiceReference(classId);
		if (null != serviceReference)
		{
			try
			{
				T service = Activator.getService(serviceReference);
				result = operation(service);
			}
			catch (Exception e)
			{
				Activator.getDefault().logException(e);
			}
			finally
			{
				// Released in finally, so each successful getServiceReference is paired with an
				// unget even when the operation throws.
				Activator.ungetServiceReference(serviceReference);
			}
		}
		
		return result;
	}
	
	
	/**
	 * The operation to be used to process the service.
	 * @return return a object or null
	 */
	protected abstract R operation(T service);
}
