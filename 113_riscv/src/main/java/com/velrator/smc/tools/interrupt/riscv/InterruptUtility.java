package com.velrator.smc.tools.interrupt.riscv;

import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.message.NoticeMessagePieceProcess;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.net.URL;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * Utility
 *
 *
 */
public final class InterruptUtility {
	/**
	 * the plug-in ID for Interrupt
	 */
	public static final String PLUGINID = "com.velrator.smc.tools.interrupt.riscv";

	/**
	 * constructor
	 */
	private InterruptUtility() {
		// nothing to do.
	}

	/**
	 * obtain the plug-in of Interrupt.
	 *
	 * @return the bundle object.
	 */
	public static Bundle getBundle() {
		return Platform.getBundle(PLUGINID);
	}

	/**
	 * obtain the bundle context.
	 *
	 * @return the bundle context object.
	 */
	public static BundleContext getContext() {
		// The plug-in bundle must be resolved and have a context; otherwise this chain has nothing
		// to dereference.
		return getBundle().getBundleContext();
	}

	/**
	 * obtain the service.
	 *
	 * @param <T>
	 *            the service's type
	 * @param classId
	 *            the service's class type
	 * @return the service object
	 */
	public static <T> T getService(Class<T> classId) {
		// OSGi returns the highest-ranked registered service for the type.
		ServiceReference<T> reference = getContext().getServiceReference(classId);
		return getContext().getService(reference);
	}

	/**
	 * print the exception.
	 *
	 * @param string
	 *            string
	 * @param ex
	 *            exception
	 */
	public static void logException(String string, Exception ex) {
		ILog log = Platform.getLog(getBundle());
		if (log != null) {
			// Logged at ERROR severity with the exception attached, so the stack trace appears in
			// the platform log.
			log.log(new Status(Status.ERROR, PLUGINID, string, ex));
		}
	}

	public static ImageDescriptor getImageDescriptor(String path) {
		return getPluginImageDescriptor(PLUGINID, path);
	}

	private static URL getPluginImageURL(String symbolicName, String path) {
		Bundle bundle = Platform.getBundle(symbolicName);
		if (bundle != null) {
			// Null when the bundle has no entry at this path.
			return bundle.getEntry(path);
		}

		return null;
	}

	/**
	 * Any failure, including a missing bundle, a missing entry or a throwing descriptor factory,
	 * gives null rather than an exception. Callers must handle null.
	 */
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
	 * output log message.
	 *
	 * @param msg
	 *            information string.
	 */
	public static void log(String msg) {
		IStatus status = new Status(IStatus.INFO, PLUGINID, msg);
		// Unlike logException, this does not check the log for null before using it.
		Platform.getLog(getBundle()).log(status);
	}

	/**
	 * Get Platform
	 *
	 * @param project
	 * @return platform
	 */
	public static IPlatform getPlatform(ISMCProject project) {
		// ServiceReader runs operation against the IPlatformService and returns its result from
		// run.
		ServiceReader<IPlatformService, IPlatform> getService = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {

			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(project).getPlatform();
			}
		};

		return getService.run();
	}

	/**
	 * Get Group
	 *
	 * @param project
	 * @return platform
	 */
	public static IPlatform getGroup(ISMCProject project) {
		// This returns the same platform as getPlatform, but reads the entry's platform outside
		// the service operation.
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatformServiceEntry = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {

			@Override
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(project);
			}
		};

		IPlatformServiceEntry entry = getPlatformServiceEntry.run();
		return entry.getPlatform();
	}

	/**
	 * send message
	 *
	 * @param message
	 *            the message string
	 */
	public static void sendMessage(final String message) {
		ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(IMessageService.class) {

			@Override
			protected void operation(IMessageService service) {
				service.sendMessage(message);
			}
		};

		getService.run();
	}

	/**
	 * send message
	 *
	 * @param message
	 *            the message string
	 * @param linkOffset
	 *            offset
	 * @param linkLength
	 *            length
	 * @param filePath
	 *            path
	 */
	public static void sendMessage(final String message, final int linkOffset, final int linkLength,
			final String filePath) {
		// Defaults conflicted to false, so the message goes through the plain link overload.
		InterruptUtility.sendMessage(message, linkOffset, linkLength, filePath, false);
	}

	/**
	 * sendMessage
	 *
	 * @param message
	 *            the message string
	 * @param linkOffset
	 *            the offset of link
	 * @param linkLength
	 *            the length of link
	 * @param filePath
	 *            the path of message
	 * @param conflicted
	 */
	public static void sendMessage(final String message, final int linkOffset, final int linkLength,
			final String filePath, final boolean conflicted) {

		ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(IMessageService.class) {

			@Override
			protected void operation(IMessageService service) {
				// A conflicted message is wrapped in NoticeMessagePieceProcess; otherwise the link
				// offset, length and path go to the plain overload.
				if (conflicted) {
					service.sendMessage(new NoticeMessagePieceProcess(message, linkOffset, linkLength, filePath));
				} else {
					service.sendMessage(message, linkOffset, linkLength, filePath);
				}
			}
		};

		getService.run();
	}

	/**
	 * get interrupt service entry
	 *
	 * @param project
	 * @return the interrupt service entry
	 */
	public static IInterruptServiceEntry getInterruptServiceEntry(final ISMCProject project) {
		ServiceReader<IInterruptService, IInterruptServiceEntry> getService = new ServiceReader<IInterruptService, IInterruptServiceEntry>(
				IInterruptService.class) {

			@Override
			protected IInterruptServiceEntry operation(IInterruptService service) {
				return service.getServiceEntry(project);
			}
		};

		return getService.run();
	}
}
