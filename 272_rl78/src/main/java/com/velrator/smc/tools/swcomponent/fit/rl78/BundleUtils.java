/*
 * Gives the plug-in static access to its OSGi bundle, the platform error log, a project's active
 * toolchain and the message service. The bundle is looked up once and cached in a static field
 * shared by all callers. The log helpers go through that cache and do nothing at all when the
 * bundle cannot be found. Toolchain and message calls wrap their work in anonymous ServiceReader
 * or ServiceWriter subclasses whose operation runs only when run() is called.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class BundleUtils {
    /**
     * Cache the bundle
     */
    private static Bundle fBundle = null;
    
    /**
     * The bundle id
     */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.fit.rl78";
    
    /**
     * Private so the class is used only through its static members.
     */
    private BundleUtils() {
    }

    /**
     * Synchronized so concurrent first calls share one lookup; if Platform.getBundle returns null
     * the field stays null and the next call tries again.
     */
    public synchronized static Bundle getBundle() {
        if (fBundle == null) {
            fBundle = Platform.getBundle(PLUGIN_ID);
        }
        return fBundle;
    }

    /**
     * Returns null when the bundle is not resolved, so every caller must check before logging.
     */
    private static ILog getLog() {
        Bundle bdl = BundleUtils.getBundle();
        if (bdl != null) {
            return Platform.getLog(bdl);
        }
        return null;
    }

    public static void logException(Exception e) {
        ILog log = BundleUtils.getLog();
        if (log != null) {
            // Uses the exception's own message as the status text; the overload below takes the
            // text from the caller instead.
            log.log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
        }
    }

    public static void logException(Exception e, String message) {
        ILog log = BundleUtils.getLog();
        if (log != null) {
            log.log(new Status(IStatus.ERROR, PLUGIN_ID, message, e));
        }
    }

    public static void log(String msg) {
        ILog log = BundleUtils.getLog();
        if (log != null) {
            // INFO severity and no exception, unlike the two ERROR helpers above.
            log.log(new Status(IStatus.INFO, PLUGIN_ID, msg));
        }
    }
    
    /**
     * Returns the IToolchain object to given project
     */
    public static IToolchain getToolchain(final ISMCProject project) {
        ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(IToolchainService.class) {
            @Override
            protected IToolchain operation(IToolchainService service) {
                IToolchainServiceEntry entry = service.getServiceEntry(project);
                // The toolchain comes from the entry's active setting, not from any other setting
                // the entry may hold.
                return entry.getActive().getToolchain();

            }
        };
        // run() hands the service to operation and returns its result.
        IToolchain toolchain = getToolchain.run();
        return toolchain;
    }
    
    public static void sendMessage(final String message) {
  		ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(IMessageService.class) {
  			@Override
  			protected void operation(IMessageService service) {
  				service.sendMessage(message);
  			}
  		};
  		getService.run();
  	}

  	public static void sendMessage(final String message, final int linkOffset, final int linkLength, final String filePath) {
  		ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(IMessageService.class) {
  			@Override
  			protected void operation(IMessageService service) {
  				// Offset, length and path are passed to the message service unchanged along with
  				// the text.
  				service.sendMessage(message, linkOffset, linkLength, filePath);
  			}
  		};
  		getService.run();
  	}
}
