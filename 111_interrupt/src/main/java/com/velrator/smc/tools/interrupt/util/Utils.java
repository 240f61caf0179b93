/*
 * Static helpers for the interrupt tool: bundle and image lookup, per-project entries from the SMC
 * platform services, message sending, extension loading and two checks on projects and bindings.
 * Each service getter wraps one call in an anonymous ServiceReader or ServiceWriter. Its operation
 * asks the named service for the entry of the given project, and the getter returns whatever run()
 * gives back. The methods keep no state of their own, so they may be called in any order.
 */
package com.velrator.smc.tools.interrupt.util;

import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.interrupt.IMultipleInterrupt;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.Activator;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.net.URL;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class Utils {

	private Utils() {
	}
	/**
	 * Looks up the tool's bundle by its symbolic name through the Eclipse platform and returns
	 * that bundle's OSGi context.
	 */
	public static BundleContext getContext() {
		return Platform.getBundle("com.velrator.smc.tools.interrupt").getBundleContext();
	}
	
	/**
	 * Resolves path inside this tool's own bundle; null comes back when the bundle or entry is
	 * missing or the descriptor can't be built.
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return getPluginImageDescriptor("com.velrator.smc.tools.interrupt", path);
	}
	/**
	 * Returns null when no bundle has the given symbolic name; otherwise Bundle.getEntry resolves
	 * path inside that bundle only and gives null if the entry is absent.
	 */
	private static URL getPluginImageURL(String symbolicName, String path) {

		Bundle bundle = Platform.getBundle(symbolicName);
		if (bundle != null) {
			return bundle.getEntry(path);
		}
		return null;
	}

	public static ImageDescriptor getPluginImageDescriptor(String symbolicName, String path) {

		try {
			URL url = getPluginImageURL(symbolicName, path);
			if (url == null) {
				return null;
			}
			return ImageDescriptor.createFromURL(url);
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * The operation dereferences the service entry directly, so it expects the platform service to
	 * hold an entry for project.
	 */
	public static IPlatform getPlatform(final ISMCProject project){

		ServiceReader<IPlatformService, IPlatform> getService = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {

			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(project).getPlatform();
			}
			
		};
		
		IPlatform platform = getService.run();
		return platform;
		
	}
	
	/**
	 * Same pattern as getPlatform, but returns the pin service entry itself rather than a value
	 * read from it.
	 */
	public static IPinServiceEntry getPinServiceEntry(final ISMCProject project) {

		ServiceReader<IPinService, IPinServiceEntry> getService =
			new ServiceReader<IPinService,IPinServiceEntry>(IPinService.class) {
			@Override
			protected IPinServiceEntry operation(IPinService service) {
				return service.getServiceEntry(project);
			}};
		return getService.run();
	}

	public static IDependenceServiceEntry getDependenceServiceEntry(final ISMCProject project) {

		ServiceReader<IDependenceService, IDependenceServiceEntry> getService =
			new ServiceReader<IDependenceService,IDependenceServiceEntry>(IDependenceService.class) {
			@Override
			protected IDependenceServiceEntry operation(IDependenceService service) {
				return service.getServiceEntry(project);
			}
		};
		return getService.run();
	}

	public static IProblemServiceEntry getProblemServiceEntry(final ISMCProject project){
		ServiceReader<IProblemService, IProblemServiceEntry> getService =
				new ServiceReader<IProblemService,IProblemServiceEntry>(IProblemService.class) {
				@Override
				protected IProblemServiceEntry operation(IProblemService service) {
					return service.getServiceEntry(project);
				}
			};
		return getService.run();
	}
	
	public static IInterruptInformationServiceEntry getInterruptInformationServiceEntry(
			final ISMCProject currentProject) {
		ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getService =
				new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
						IInterruptInformationService.class) {
			@Override
			protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
				return service.getServiceEntry(currentProject);
			}
		};
		return getService.run();
	}
	public static IInterruptServiceEntry getInterruptServiceEntry(
			final ISMCProject currentProject) {
		ServiceReader<IInterruptService, IInterruptServiceEntry> getService =
				new ServiceReader<IInterruptService, IInterruptServiceEntry>(IInterruptService.class) {
			@Override
			protected IInterruptServiceEntry operation(IInterruptService service) {
				return service.getServiceEntry(currentProject);
			}
		};
		return getService.run();
	}

	public static void sendMessage(String message, int linkOffset, int linkLength,
			String filePath) {
		 // The arguments are copied into final locals so the anonymous ServiceWriter can capture
		 // them; all four reach the message service unchanged.
		 final String message2 = message;
		 final int linkOffset2 = linkOffset;
		 final int linkLength2 = linkLength;
		 final String filePath2 = filePath;

		 ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(
				 IMessageService.class) {
			@Override
			protected void operation(IMessageService service) {
				service.sendMessage(message2, linkOffset2, linkLength2,
						filePath2);
			}
		 };
		 getService.run();
	}

	/**
	 * Sends a plain message with no link range or file path, through the same ServiceWriter
	 * pattern as the four-argument overload.
	 */
	public static void sendMessage(String message) {
		 final String message2 = message;
		 ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(
				 IMessageService.class) {
			@Override
			protected void operation(IMessageService service) {
				service.sendMessage(message2);
			}
		 };
		 getService.run();
	}
	/**
	 * Walks the interruptinformationProvider extension declarations in registry order and returns
	 * the first whose class attribute instantiates; a CoreException is logged and the next one is
	 * tried. Example: three declarations where the first fails and the second succeeds return the
	 * second, and the third is never created. With no declarations, or all failing, the result is
	 * null.
	 */
	public static IInterruptInformationProvider getInterruptInformationProviderExtention(){
		IInterruptInformationProvider tmpProvider = null;
		IConfigurationElement[] decls = Platform.getExtensionRegistry()
				.getConfigurationElementsFor("com.velrator.smc.tools.interrupt.interruptinformationProvider");
		for (int i = 0; i < decls.length; i++) {
			try {
				tmpProvider = (IInterruptInformationProvider) decls[i].createExecutableExtension("class");
				break;
			} catch (CoreException e) {
				Activator.logException(e);
			}
		}
		return tmpProvider;
	}
	/**
	 * True only for a platform whose family equals RX ignoring case, so rx also matches; a missing
	 * platform or a null family gives false.
	 */
	public static boolean isRxProject(ISMCProject smcProject){
		IPlatform platform = getPlatform(smcProject);
		if(platform == null)
			return false;
		String family = platform.getFamily();
		return "RX".equalsIgnoreCase(family) ? true : false;
	}
	/**
	 * True only for a non-null, non-empty set where every binding adapts to IMultipleInterrupt;
	 * the first binding without an adapter returns false. Example: two bindings where the second
	 * lacks it give false, and an empty set also gives false.
	 */
	public static boolean isInterruptForMultipleFeature(Set<IInterruptBinding> iInterruptBinding) {
		if (iInterruptBinding != null && !iInterruptBinding.isEmpty()) {
			for (IInterruptBinding one : iInterruptBinding) {
				IMultipleInterrupt multipleInterrupt = one.getAdapter(IMultipleInterrupt.class);
				if (multipleInterrupt == null) {
					return false;
				}
			}
			return true;
		} else {
			return false;
		}
	}
}
