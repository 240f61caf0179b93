package com.velrator.smc.tools.swc.cg.riscv.dma;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * Plugin Utility
 */
public class DMAUtility {
    
    /**
     * PLUGIN_ID
     */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.dma"; //$NON-NLS-1$
    
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private DMAUtility() {}
    
    /**
     * Returns plugin bundle
     * 
     * @return the plugin bundle
     */
    public static Bundle getBundle() {
        // Platform.getBundle returns null when no bundle with this id is installed.
        return Platform.getBundle(PLUGIN_ID);
    }
    
    /**
     * Logs exception to App Log
     * 
     * @param e an exception
     */
    public static void logException(Exception e) {
        // Logged at ERROR severity under this plugin's id; the message may be null, and the
        // exception is attached for its stack trace.
        Platform.getLog(DMAUtility.class).log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
    }
    
    /**
     * Gets platform from project
     * 
     * @param project the specified project
     * @return Return the IPlatform of the specified <tt>project</tt>
     */
    public static IPlatform getPlatform(final ISMCProject project) {
        // The project is captured by the anonymous reader, so it must stay final.
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {                
                return service.getServiceEntry(project).getPlatform();
            }
        };
        return getPlatform.run();
    }
    
}
