/*
 * Bundle activator for the clock tools: it keeps the running plug-in and its BundleContext in
 * static fields and offers static helpers that the rest of the bundle calls without holding a
 * reference to it. start sets both statics and stop clears only the instance, so logging needs a
 * plug-in that is started and not yet stopped, and getVersion needs start to have run at least
 * once. Each service helper wraps one call in an anonymous ServiceReader or ServiceWriter whose
 * operation receives the service and, for readers, returns what it yields for the given project.
 * executePinChecker builds on getProblemServiceEntry to run the problem service's auto check.
 */
package com.velrator.smc.tools.clocks;

import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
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

import java.util.Locale;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Version;

public class ClockPlugin extends AbstractUIPlugin {

    // The plug-in ID
    public static final String PLUGIN_ID             = "com.velrator.smc.tools.clocks.rh850"; 


    // The shared instance
    private static ClockPlugin instance;

    // plugin context
    private static BundleContext clockContext;
    /**
     * The constructor
     */
    public ClockPlugin() {

    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        // Until this assignment getDefault returns null, and log, which dereferences instance,
        // throws NullPointerException.
        instance = this;
        // Kept for getVersion; stop does not reset it.
        clockContext = context;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        // Cleared before super.stop, so after stop getDefault returns null and log can no longer
        // be used.
        instance = null;
        super.stop(context);
    }

    /**
     * Returns the shared instance
     * 
     * @return the shared instance
     */
    public static ClockPlugin getDefault() {
        return instance;
    }

    /**
     * Log status to Eclipse Error Log View
     * 
     * @param status
     *            status to log
     */
    public static void log(IStatus status) {
        // Goes through the shared instance's log, so callers need the plug-in started and not yet
        // stopped.
        instance.getLog().log(status);
    }

    /**
     * Log exception with given exception.
     * 
     * @param e
     *            exception.
     */
    public static void logException(Exception e) {
        // Uses the exception's own message as the status text, with PLUGIN_ID as the status's
        // plug-in id.
        log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
    }

    /**
     * Log exception with given message and exception.
     * 
     * @param message
     *            Error message of exception.
     * @param e
     *            Exception occurred.
     */
    public static void logException(String message, Exception e) {
        // Same as the one-argument form, but the status text is the caller's message instead of
        // the exception's.
        log(new Status(IStatus.ERROR, PLUGIN_ID, message, e));
    }
    /**
     * send message
     *
     * @param message
     *            message to be sent
     */
    public static void sendMessage(final String message) {
        // The message is final so the anonymous ServiceWriter's operation can capture it and hand
        // it to IMessageService.
        ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(IMessageService.class) {
            @Override
            protected void operation(IMessageService service) {
                service.sendMessage(message);
            }
        };
        // run() starts the writer; nothing is returned to the caller.
        getService.run();
    }
    /**
     * get IPlatform Service via project
     * 
     * @param project
     *           ISMCProject value
     */
    public static IPlatform getPlatform(final ISMCProject project) {
        // Reads the platform service's entry for the project and returns the IPlatform held by
        // that entry, one step further than getPlatformServiceEntry.
        ServiceReader<IPlatformService, IPlatform> getplatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {
                IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
                return platformServiceEntry.getPlatform();
            }
        };
        return getplatform.run();
    }
    /**
     * get IPinServiceEntry Service via project
     * 
     * @param project
     *            ISMCProject value
     */
    public static IPinServiceEntry getPinServiceEntry(final ISMCProject project) {
        // The project is final so the anonymous reader can capture it; the pin service's entry for
        // that project is returned as is.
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
     * get IDependenceServiceEntry Service via project
     * 
     * @param project
     *            ISMCProject value
     */
    public static IDependenceServiceEntry getDependenceServiceEntry(final ISMCProject project) {
        // Same pattern as getPinServiceEntry, against IDependenceService.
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
     * get IProblemServiceEntry Service via project
     * 
     * @param project
     *            ISMCProject value
     */
    public static IProblemServiceEntry getProblemServiceEntry(final ISMCProject project) {
        // Used by executePinChecker; same pattern against IProblemService.
        ServiceReader<IProblemService, IProblemServiceEntry> getService = new ServiceReader<IProblemService, IProblemServiceEntry>(
                IProblemService.class) {
            @Override
            protected IProblemServiceEntry operation(IProblemService service) {
                return service.getServiceEntry(project);
            }
        };
        return getService.run();
    }
    /**
     * get IPinInformationServiceEntry Service via project
     * 
     * @param project
     *            ISMCProject value
     */
    public static IPinInformationServiceEntry getPinInfoServiceEntry(final ISMCProject project) {
        // Same pattern, against IPinInformationService.
        ServiceReader<IPinInformationService, IPinInformationServiceEntry> getService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
                IPinInformationService.class) {
            @Override
            protected IPinInformationServiceEntry operation(IPinInformationService service) {
                return service.getServiceEntry(project);
            }
        };
        return getService.run();
    }
    /**
     * get IPlatformServiceEntry Service via project
     * 
     * @param project
     *            ISMCProject value
     */
    public static IPlatformServiceEntry getPlatformServiceEntry(final ISMCProject project) {
        // Returns the entry itself, where getPlatform goes on to its IPlatform.
        ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatformServiceEntry = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
                IPlatformService.class) {
            @Override
            protected IPlatformServiceEntry operation(IPlatformService service) {
                return service.getServiceEntry(project);
            }
        };
        return getPlatformServiceEntry.run();
    }
    /**
     * get version of the plug-in bundle.
     * 
     * @return String
     */	
	public static String getVersion() {
		// Depends on clockContext, which only start sets.
		Version bundleVersion = clockContext.getBundle().getVersion();
		int major = bundleVersion.getMajor();
		int minor = bundleVersion.getMinor();
		int micro = bundleVersion.getMicro();
		// Only major, minor and micro are joined with dots, so any qualifier is dropped;
		// Locale.ENGLISH keeps the digits ASCII whatever the default locale is.
		return String.format(Locale.ENGLISH, "%d.%d.%d", major, minor, micro);
	}
	/**
	 * Triggers the execution of the Pin Checker.
	 * 
	 * @param project
	 *           ISMCProject value
	 */
	public static void executePinChecker(ISMCProject project){
		IProblemServiceEntry problemEntry = ClockPlugin.getProblemServiceEntry(project);
       // With no problem entry for the project the check is skipped without any message.
       if(problemEntry != null){
           problemEntry.autoCheck();
       }
	}
}
