/*
 * Activates the Eclipse plug-in. It registers one implementation for each of sixteen service
 * interfaces in the OSGi registry and withdraws them again when the bundle stops. start records
 * the shared instance and the bundle context, then registers each service with no properties and
 * keeps every ServiceRegistration handle. stop unregisters them in the same order. The static
 * helpers reach the registry through the shared instance, open files packed inside a bundle as
 * buffered streams, and send failures to the plug-in log as ERROR statuses. Most helpers read the
 * shared instance, so they depend on start having run first.
 */
package com.velrator.smc;

import com.velrator.smc.internal.service.dependence.DependenceService;
import com.velrator.smc.internal.service.device.interruptinformation.InterruptInformationService;
import com.velrator.smc.internal.service.device.peripheralinformation.PeripheralInformationService;
import com.velrator.smc.internal.service.device.pininformation.PinInformationService;
import com.velrator.smc.internal.service.device.registerinformation.RegisterInformationService;
import com.velrator.smc.internal.service.interrupt.InterruptService;
import com.velrator.smc.internal.service.launch.ProductInfoService;
import com.velrator.smc.internal.service.message.MessageService;
import com.velrator.smc.internal.service.peripheral.PeripheralService;
import com.velrator.smc.internal.service.pin.PinService;
import com.velrator.smc.internal.service.platform.PlatformService;
import com.velrator.smc.internal.service.problem.ProblemService;
import com.velrator.smc.internal.service.project.ProjectService;
import com.velrator.smc.internal.service.register.RegisterService;
import com.velrator.smc.internal.service.serialize.MementoService;
import com.velrator.smc.internal.service.toolchain.ToolchainService;
import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.registerinformation.IRegisterInformationService;
import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.launch.IProductInfoService;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.peripheral.IPeripheralService;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.register.IRegisterService;
import com.velrator.smc.service.serialize.IMementoService;
import com.velrator.smc.service.toolchain.IToolchainService;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;

/**
 * The activator class controls the plug-in life cycle
 */
public class SMCPlugin extends Plugin {

	// The plug-in ID
	public static final String Plugin_ID = "com.velrator.smc"; //$NON-NLS-1$

	// The shared instance
	private static SMCPlugin instance;

	/**
	 * Initialize information
	 */
	private BundleContext smcContext;

	/**
	 * services will be registered in smcContext.
	 */
	private ServiceRegistration<IProblemService> problemRegisteration;

	/**
	 * Each registration handle below is set by exactly one registerService call in start and
	 * released by one unregister call in stop.
	 */
	private ServiceRegistration<IPinService> pinRegistration;

	private ServiceRegistration<IDependenceService> dependenceRegistration;

	private ServiceRegistration<IInterruptService> interruptRegistration;

	private ServiceRegistration<IPeripheralService> peripheralRegisteration;

	private ServiceRegistration<IRegisterService> registerRegisteration;

	private ServiceRegistration<IPinInformationService> pinInformaitonRegisteration;

	private ServiceRegistration<IInterruptInformationService> interruptInformationRegistration;

	private ServiceRegistration<IPeripheralInformationService> peripheralInformationRegistration;

	private ServiceRegistration<IRegisterInformationService> registerinformationRegisteration;

	private ServiceRegistration<IPlatformService> platformRegisteration;

	private ServiceRegistration<IToolchainService> toolchainRegisteration;
	
	private ServiceRegistration<IMementoService> mementoRegisteration;
	
	private ServiceRegistration<IProjectService> projectRegisteration;
	
	private ServiceRegistration<IMessageService> messageRegisteration;
	
	private ServiceRegistration<IProductInfoService> productInfoRegisteration;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		// The shared instance and context are set before any registration, because every static
		// helper reaches the registry through getInstance().getContext().
		instance = this;
		smcContext = context;

		// Null properties mean a service can be looked up only by its interface class. The
		// returned handle is kept so that stop can withdraw this exact registration.
		problemRegisteration = smcContext.registerService(IProblemService.class, new ProblemService(), null);

		pinRegistration = smcContext.registerService(IPinService.class, new PinService(), null);

		dependenceRegistration = smcContext.registerService(IDependenceService.class, new DependenceService(), null);

		interruptRegistration = smcContext.registerService(IInterruptService.class, new InterruptService(), null);
		
		registerRegisteration = smcContext.registerService(IRegisterService.class, new RegisterService(), null);
		
		peripheralRegisteration = smcContext.registerService(IPeripheralService.class, new PeripheralService(), null);

		pinInformaitonRegisteration = smcContext.registerService(IPinInformationService.class,
				new PinInformationService(), null);

		interruptInformationRegistration = smcContext.registerService(IInterruptInformationService.class,
				new InterruptInformationService(), null);

		peripheralInformationRegistration = smcContext.registerService(IPeripheralInformationService.class,
				new PeripheralInformationService(), null);

		registerinformationRegisteration = smcContext.registerService(IRegisterInformationService.class,
				new RegisterInformationService(), null);

		platformRegisteration = smcContext.registerService(IPlatformService.class, new PlatformService(), null);

		toolchainRegisteration = smcContext.registerService(IToolchainService.class, new ToolchainService(), null);
		
		mementoRegisteration = smcContext.registerService(IMementoService.class, new MementoService(), null);
		
		projectRegisteration = smcContext.registerService(IProjectService.class, new ProjectService(), null);
		
		messageRegisteration = smcContext.registerService(IMessageService.class, new MessageService(), null);
		
		productInfoRegisteration = smcContext.registerService(IProductInfoService.class, new ProductInfoService(), null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Unregisters in the same order that start registered. Every handle must have been set by
		// a completed start.
		problemRegisteration.unregister();
		pinRegistration.unregister();
		dependenceRegistration.unregister();
		interruptRegistration.unregister();
		registerRegisteration.unregister();
		peripheralRegisteration.unregister();
		pinInformaitonRegisteration.unregister();
		interruptInformationRegistration.unregister();
		peripheralInformationRegistration.unregister();
		registerinformationRegisteration.unregister();
		platformRegisteration.unregister();
		toolchainRegisteration.unregister();
		mementoRegisteration.unregister();
		projectRegisteration.unregister();
		messageRegisteration.unregister();
		productInfoRegisteration.unregister();
	}

	/**
	 * Returns null until start has stored the context.
	 */
	public BundleContext getContext() {
		return smcContext;
	}

	/**
	 * Looks up the service and fetches it, then releases the usage at once. The registry no longer
	 * counts this caller as a user of the returned object.
	 */
	@Deprecated
	public <T> T getService(Class<T> classId) {
		ServiceReference<T> reference = smcContext.getServiceReference(classId);
		T service = smcContext.getService(reference);
		smcContext.ungetService(reference);
		return service;
	}
	
	/**
	 * Returns null before start has set the shared instance. A non-null reference is meant to be
	 * passed to getService and later released with ungetServiceReference.
	 */
	public static <T> ServiceReference<T> getServiceReference(Class<T> classId) {
		if (SMCPlugin.getInstance() == null)
			return null;
		return SMCPlugin.getInstance().getContext().getServiceReference(classId);
	}
	
	/**
	 * Releases one usage taken through getService(reference). Unlike getServiceReference, it does
	 * not check the instance, so it must only be called after start.
	 */
	public static <T> void ungetServiceReference(ServiceReference<T> reference) {
		SMCPlugin.getInstance().getContext().ungetService(reference);
	}
	
	public static <T> T getService(ServiceReference<T> reference) {
		return SMCPlugin.getInstance().getContext().getService(reference);
	}

	/**
	 * Returns the shared instance
	 */
	public static SMCPlugin getInstance() {
		return instance;
	}

	/**
	 * Resolves the path inside this plug-in's own bundle, identified by Plugin_ID.
	 */
	public static URL getEntry(String path) {
		return getEntry(Plugin_ID, path);
	}

	/**
	 * Never throws. A missing entry is turned into an IOException so that it takes the same
	 * logging path as a failed open, and the method then returns null. The caller owns the
	 * returned stream and must close it.
	 */
	public static InputStream getInputStream(String path) {
		try {
			URL url = getEntry(path);
			if (url == null) {
				throw new IOException("Entry not found: " + path); //$NON-NLS-1$
			}
			return new BufferedInputStream(url.openStream());
		} catch (IOException e) {
			logException(e);
		}

		return null;
	}

	/**
	 * Bundle.getEntry returns null when the path does not exist in the bundle; both getInputStream
	 * variants check for that null.
	 */
	public static URL getEntry(String pluginId, String path) {
		Bundle bundle = Platform.getBundle(pluginId);
		return bundle.getEntry(path);
	}

	public static InputStream getInputStream(String pluginId, String path) {
		try {
			URL url = getEntry(pluginId, path);
			if (url == null) {
				throw new IOException("Entry not found: " + path); //$NON-NLS-1$
			}
			return new BufferedInputStream(url.openStream());
		} catch (IOException e) {
			logException(e);
		}

		return null;
	}

	/**
	 * write log
	 * 
	 * @param status
	 */
	public static void log(Status status) {
		// Logging does nothing before start has set the shared instance, so early errors are
		// dropped rather than thrown.
		if (SMCPlugin.getInstance() != null && SMCPlugin.getInstance().getLog() != null) {
			SMCPlugin.getInstance().getLog().log(status);
		}
	}

	/**
	 * write log
	 * 
	 * @param e
	 */
	public static void logException(Exception e) {
		// The status text is the exception's own message; the overload below lets the caller
		// supply the text instead.
		log(new Status(Status.ERROR, Plugin_ID, e.getMessage(), e));
	}

	/**
	 * write log
	 * 
	 * @param message
	 * @param e
	 */
	public static void logException(String message, Exception e) {
		log(new Status(Status.ERROR, Plugin_ID, message, e));
	}
}
