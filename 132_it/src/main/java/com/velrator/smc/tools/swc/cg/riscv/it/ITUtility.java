package com.velrator.smc.tools.swc.cg.riscv.it;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * Provide utility for the interval timer plug-in
 *
 */
public class ITUtility
{

    /**
     * Only static helpers live here, so the class is never instantiated.
     */
    private ITUtility ( )
    {

    }

    /**
     * The plug-in ID
     */
    private static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.it";

    /**
     * Returns the shared bundle.
     * 
     * @return the platform bundle
     */
    public static Bundle getBundle ( )
    {
        // Platform.getBundle returns null when no bundle with this ID is installed.
        return Platform.getBundle ( PLUGIN_ID );
    }

    /**
     * Get the pin numbers
     * 
     * @param project
     *            the ISMCProject
     * @return the pin number
     */
    public static Integer getPinCounts ( final ISMCProject project )
    {
        // The platform service is reached through ServiceReader, which runs operation with the
        // service instance and returns its result.
        ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer> (
                IPlatformService.class )
        {
            @Override
            protected Integer operation ( IPlatformService service )
            {
                IPlatformServiceEntry platformServiceEntry = service
                        .getServiceEntry ( project );
                return platformServiceEntry.getPlatform ( ).getPinCount ( );
            }
        };
        return getPinCounts.run ( );
    }

    /**
     * Log exception
     * 
     * @param message
     *            the message
     * @param e
     *            the exception
     */
    public static void logException ( String message, Exception e )
    {
        // The entry is logged at ERROR severity under this plug-in's ID, and the exception is kept
        // with the message.
        Platform.getLog ( getBundle ( ) )
                .log ( new Status ( IStatus.ERROR, PLUGIN_ID, message, e ) );
    }

}
