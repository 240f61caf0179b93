/*
 * Static helpers for the motor code generator plug-in. They reach its OSGi bundle, write errors to
 * its Eclipse log, and read per-project data from the platform, pin and pin-information services.
 * Each service lookup wraps an anonymous ServiceReader whose operation asks the service for the
 * project's entry. The run() result is either returned or drilled into. The device checks take the
 * platform id as a device id and test it against fixed prefixes. getAllocatedPinNum combines pin
 * bindings with pin information to name the port that a function is allocated to.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.util;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.net.URL;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class Utils {

	private Utils() {
		// To avoid instantiation
	}

	/**
	 * Get the context
	 *
	 * @return Bundlecontext instance
	 */
	public static BundleContext getContext() {
		// The context comes from this plug-in's own bundle, looked up by symbolic name. OSGi gives
		// a null context when the bundle is not starting, active or stopping, which is why
		// getService checks for null.
		Bundle codeGeneratorBundle = Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.motor");
		return codeGeneratorBundle.getBundleContext();
	}

	/**
	 * Get entry for bundle
	 *
	 * @param string Path of the file
	 * @return URL - Path of the file
	 */
	public static URL getEntry(String string) {
		// Bundle.getEntry returns null when nothing exists at that path inside the bundle.
		return Utils.getContext().getBundle().getEntry(string);
	}

	/**
	 * Get the pin count from the allocator component
	 *
	 * @param allocator instance
	 * @return String
	 */
	public static String getPinCountInformation(Allocator allocator) {
		// Stays an empty string when getPlatform returns null. Otherwise it is the platform's
		// PinCount property, as text.
		String pincount = "";
		ISMCProject project = allocator.getProject();
		IPlatform platForm = getPlatform(project);
		if (platForm != null) {
			pincount = platForm.getProperty("PinCount");
		}
		return pincount;
	}

	public static IPlatform getPlatform(final ISMCProject project) {
		// operation maps the platform service to this project's entry, and the platform is then
		// read from the entry that run() yields.
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {
			@Override
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(project);
			}
		};
		return getPlatforService.run().getPlatform();
	}

	/**
	 * Log the exception
	 * @param e exception
	 */
	public static void logException(Exception e) {
		// Records an ERROR status under the plug-in id, carrying the exception's message and the
		// exception itself. When no log is returned, nothing is recorded.
		ILog log = Platform.getLog(Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.motor"));
		if (log != null) {
			log.log(new Status(IStatus.ERROR, "com.velrator.smc.tools.swcomponent.codegenerator.motor", e.getMessage(), e));
		}
	}

	/**
	 * Get service from bundles
	 * @param <T>
	 * @param classId - class ID of the service
	 *
	 * @return the service, or null if not available
	 */
	public <T> T getService(final Class<T> classId) {
		// Both null checks make a missing context or an unregistered service return null instead
		// of throwing.
		BundleContext context = Utils.getContext();
		ServiceReference<T> reference = context == null ? null : context.getServiceReference(classId);
		return reference != null && context != null ? context.getService(reference) : null;
	}

	public static String getDeviceId(final ISMCProject project) {
		// The device id is the id of the project's platform. The has*Support checks below match
		// its prefix, for example "R5F572M".
		ServiceReader<IPlatformService, String> getDeviceId = new ServiceReader<IPlatformService, String>(
				IPlatformService.class) {
			@Override
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getId();
			}
		};
		return getDeviceId.run();
	}

	public static String getAllocatedPinNum(String id, final ISMCProject project) {
		// Walks the effective bindings for id in order. It returns the port-function name of the
		// first binding whose function is known to pin information, is allocated to a pin, and has
		// a port function. It returns null when no binding qualifies.
		IPinServiceEntry pinServiceEntry = Utils.getPinEntry(project);
		for (IPinBinding pinBinding : pinServiceEntry.getEffectiveBindings(id)) {
			IPinFunction pinFunction = null;
			// The pin information entry is fetched again through the service on each check and
			// each lookup.
			if (Utils.getPinInfoEntry(project).containsFun(pinBinding.getFunctionId())) {
				pinFunction = Utils.getPinInfoEntry(project).getFun(pinBinding.getFunctionId());
				IPinInformation pinInfomation = pinFunction.getAllocate();
				if (pinInfomation != null) {
					// From here pinFunction holds the allocated pin's port function, not the bound
					// function.
					pinFunction = pinInfomation.getPortFunction();
					if (pinFunction != null) {
						return pinFunction.getName();
					}
				}
			}
		}
		return null;
	}

	/**
	 * Get Pin Information service
	 *
	 * @param project
	 * @return IP - information service
	 */
	public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
				IPinInformationService.class) {
			@Override
			protected IPinInformationServiceEntry operation(IPinInformationService service) {
				return service.getServiceEntry(project);
			}
		};
		return getPinInfoService.run();
	}

	/**
	 * Get the Pin entry
	 *
	 * @param project
	 * @return IPinServiceEntry - pin information
	 */
	public static IPinServiceEntry getPinEntry(final ISMCProject project) {
		ServiceReader<IPinService, IPinServiceEntry> getPinService = new ServiceReader<IPinService, IPinServiceEntry>(
				IPinService.class) {
			@Override
			protected IPinServiceEntry operation(IPinService service) {
				return service.getServiceEntry(project);
			}
		};
		return getPinService.run();
	}

	public static boolean hasSensorSupport(Allocatable a) {
		/* Check device is sensor support*/
		String deviceId = Utils.getDeviceId(a.getProject());
		// Both conditions must hold: the device id starts with one of eight prefixes, and the
		// allocatable type contains "MTU". For example, an R5F572M device with a type lacking
		// "MTU" gives false.
		if((deviceId.startsWith("R5F524T") ||
				deviceId.startsWith("R5F523T") ||
				deviceId.startsWith("R5F566T") ||
				deviceId.startsWith("R5F572T") ||
				deviceId.startsWith("R5F524U") ||
				deviceId.startsWith("R5F513T") ||
				deviceId.startsWith("R5F526T") ||
				deviceId.startsWith("R5F572M")
				)
				&&
        		a.getType().contains("MTU")) 
		{
			return true;
		} 
		else 
		{
               return false;
		}
	}

	public static boolean hasMagnetSupport(Allocatable a) {
		/* Check device is magnet support*/
		String deviceId = Utils.getDeviceId(a.getProject());
		// Uses seven prefixes, which are the sensor list without R5F526T. There is no allocatable
		// type check here.
		if(deviceId.startsWith("R5F524T") ||
		   deviceId.startsWith("R5F523T") ||
		   deviceId.startsWith("R5F524U") ||
		   deviceId.startsWith("R5F513T") ||
		   deviceId.startsWith("R5F572T") ||
		   deviceId.startsWith("R5F566T") ||
		   deviceId.startsWith("R5F572M")
		   ) {
			return true;
		} else {
               return false;
		}
		
	}
	
	public static boolean hasAnaMagnetSupport(Allocatable a) {
		/* Check device is AnaMagnet Support*/
		String deviceId = Utils.getDeviceId(a.getProject());
		// Only devices whose id starts with R5F524T qualify.
		if(deviceId.startsWith("R5F524T") ) {
			return true;
		} else {
			return false;
		}
		
	}
}
