package com.velrator.smc.rl78.clocks.utils;

import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.page.ClockIssueChecker;
import com.velrator.smc.rl78.clocks.page.ClockModel;
import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * @brief Utility class
 *
 */
public class Utils {

	private Utils() {
	};

	public static String evddKey = "evdd";
	public static String vddKey = "vdd";
	public static String rangeKey = "Range";

	/**
	 * Turns a decimal string into its shortest form.
	 */
	public static String removeTrailingZero(String value) {
		if (value.indexOf('.') < 0) {
			return value;
		} else {
			// Only strips when a dot is present, so integer strings such as "100" keep their
			// zeros. "3.500" becomes "3.5" and "2.0" becomes "2". The dot is removed only after
			// all trailing zeros are gone. A null value throws.
			return value.replaceAll("0*$", "").replaceAll("\\.$", "");
		}
	}

	/**
	 * Returns the part before the first '~', e.g. "1.6~5.5" gives "1.6". A string without '~'
	 * comes back whole.
	 */
	public static String getVddMinimumValue(String vdd) {
		String[] valueStrings = vdd.split("~");
		return valueStrings[0];
	}

	/**
	 * Test dynamic information from value tips field
	 *
	 * @param option
	 * @return
	 */
	public static String getTooltip(Option option) {
		// The tooltip may be plain text or a formula evaluated against the option's clock
		// allocator.
		String result = option.getTooltip();
		// Only a tooltip wrapped as "%(...)" after trimming is treated as a formula. Any other
		// tooltip, including null, is returned unchanged.
		if (result != null && result.trim().startsWith("%(") && result.trim().endsWith(")")) {
			// Extract tooltip formula
			String tooltip = result.substring(result.indexOf("%(") + 2, result.lastIndexOf(')'));
			// Execute formula test
			result = JavaScriptUtils.testFormulaOutput(tooltip, option.getClockAllocator());
			// if the result is a language key, look it up in the language service
			if (result != null && result.startsWith("%")) {
				// Need to strip the % from the output result
				result = option.getClockAllocator().getLanguageByKey(result.substring(1));
			}
		}
		// The value may be plain tooltip text, the formula output, or the text looked up by
		// language key.
		return result;
	}

	/**
	 * Run the issue checker of the given model.
	 *
	 * @param smcModel
	 */
	public static void checkIssue(ClockModel smcModel) {
		// A null model is ignored. Otherwise the model's adapter for IIssueChecker is cast to
		// ClockIssueChecker before running it.
		if (smcModel != null) {
			ClockIssueChecker smcIssueChecker = (ClockIssueChecker) smcModel
					.getAdapter(IIssueChecker.class);
			smcIssueChecker.check();
		}
	}

	/**
	 * This function logs a warning message
	 *
	 * @param errorMessage
	 */
	public static void logWarning(String errorMessage) {
		// Log warning message with the specified message on SMC plugin
		ILog logger = Platform.getLog(Platform.getBundle("com.velrator.smc.tools.clocks.rl78"));
		// Logging is skipped when no log is available for the plugin bundle.
		if (logger != null)
			logger.log(new Status(Status.WARNING, "com.velrator.smc.tools.clocks.rl78", errorMessage));
	}

	/**
	 * This function logs an error with the exception message
	 *
	 * @param exception
	 */
	public static void logException(Exception exception) {
		// Log error with the specified exception on SMC plugin
		ILog logger = Platform.getLog(Platform.getBundle("com.velrator.smc.tools.clocks.rl78"));
		// The exception message becomes the status text, and the exception is attached for its
		// stack trace.
		if (logger != null)
			logger.log(new Status(Status.ERROR, "com.velrator.smc.tools.clocks.rl78", exception.getMessage(), exception));
	}

	/**
	 * This function logs an error with the given message
	 *
	 * @param exception
	 * @param message
	 */
	public static void logExceptionWithMessage(Exception exception, String message) {
		// Log error with the specified exception/message on SMC plugin
		ILog logger = Platform.getLog(Platform.getBundle("com.velrator.smc.tools.clocks.rl78"));
		// The caller's message is used instead of the exception's own message.
		if (logger != null)
			logger.log(new Status(Status.ERROR, "com.velrator.smc.tools.clocks.rl78", message, exception));
	}

	/**
	 * Send a message through the message service
	 *
	 * @param message
	 */
	public static void sendMessage(final String message) {
		// The message service is reached through a ServiceWriter, and run() performs the send.
		ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(IMessageService.class) {
			@Override
			protected void operation(IMessageService service) {
				service.sendMessage(message);
			}
		};

		getService.run();
	}

	/**
	 * Like sendMessage(String), but also passes a link offset, link length and file path to the
	 * message service.
	 */
	public static void sendMessage(final String message, final int linkOffset, final int linkLength,
			final String filePath) {
		ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(IMessageService.class) {
			@Override
			protected void operation(IMessageService service) {
				service.sendMessage(message, linkOffset, linkLength, filePath);
			}
		};

		getService.run();
	}

	/**
	 * Retrieve the bundle context
	 *
	 * @return
	 */
	public static BundleContext getContext() {
		// Uses the same bundle id as the logging methods.
		return Platform.getBundle("com.velrator.smc.tools.clocks.rl78").getBundleContext();
	}

	/**
	 * Get the device group
	 *
	 * @param project
	 * @return
	 */
	public static String getDeviceGroup(final ISMCProject project) {
		// The group is read from the platform of the project's service entry.
		ServiceReader<IPlatformService, String> getService = new ServiceReader<IPlatformService, String>(
				IPlatformService.class) {
			@Override
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform().getGroup();
			}
		};

		// Each getter below runs its lookup through a ServiceReader and returns the result of run().
		return getService.run();
	}

	/**
	 * Get the platform device
	 *
	 * @param project
	 * @return
	 */
	public static IPlatform getPlatform(final ISMCProject project) {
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
	 * Get pin service entry
	 *
	 * @param project
	 * @return
	 */
	public static IPinServiceEntry getPinServiceEntry(final ISMCProject project) {
		ServiceReader<IPinService, IPinServiceEntry> getService = new ServiceReader<IPinService, IPinServiceEntry>(
				IPinService.class) {
			@Override
			protected IPinServiceEntry operation(IPinService service) {
				return service.getServiceEntry(project);
			}
		};

		return getService.run();
	}

	/**
	 * Get dependence service entry
	 *
	 * @param project
	 * @return
	 */
	public static IDependenceServiceEntry getDependenceServiceEntry(final ISMCProject project) {
		ServiceReader<IDependenceService, IDependenceServiceEntry> getService = new ServiceReader<IDependenceService, IDependenceServiceEntry>(
				IDependenceService.class) {
			@Override
			protected IDependenceServiceEntry operation(IDependenceService service) {
				return service.getServiceEntry(project);
			}
		};

		return getService.run();
	}

	/**
	 * Get problem service entry
	 *
	 * @param project
	 * @return
	 */
	public static IProblemServiceEntry getProblemServiceEntry(final ISMCProject project) {
		ServiceReader<IProblemService, IProblemServiceEntry> getService = new ServiceReader<IProblemService, IProblemServiceEntry>(
				IProblemService.class) {
			@Override
			protected IProblemServiceEntry operation(IProblemService service) {
				return service.getServiceEntry(project);
			}
		};

		return getService.run();
	}
}
