/*
 * Static helpers for the plug-in whose bundle id is PLUGINID: bundle and context lookup, OSGi
 * service lookup, logging to the platform log, image descriptors loaded from bundle entries, and
 * resolving a project's platform. The bundle-based helpers look the bundle up through Platform on
 * every call instead of caching it.
 */
package com.velrator.smc.tools.interrupt.internal.model;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceReader;

import java.net.URL;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class InterruptUtility
{
    public static final String PLUGINID = "com.velrator.smc.tools.interrupt.rh850";

    private InterruptUtility()
    {

    }

    public static Bundle getBundle()
    {
        return Platform.getBundle(PLUGINID);
    }

    public static BundleContext getContext()
    {
        return getBundle().getBundleContext();
    }

    /**
     * Returns the service registered under the given type, found through the bundle's context.
     */
    public static <T> T getService(Class<T> c)
    {
        ServiceReference<T> reference = getContext().getServiceReference(c);
        return getContext().getService(reference);
    }

    public static void logException(Exception e, String message)
    {
        Platform.getLog(getBundle()).log(new Status(Status.ERROR, PLUGINID, message, e));
    }

    public static ImageDescriptor getImageDescriptor(String path)
    {
        return getPluginImageDescriptor(PLUGINID, path);
    }

    private static URL getPluginImageURL(String symbolicName, String path)
    {
        final Bundle bundle = Platform.getBundle(symbolicName);
        if (bundle != null)
        {
            return bundle.getEntry(path);
        }
        return null;
    }

    /**
     * Returns null both when the bundle or entry is missing and when creating the descriptor
     * throws; only the throwing case is logged.
     */
    public static ImageDescriptor getPluginImageDescriptor(String symbolicName, String path)
    {
        ImageDescriptor returned;
        try
        {
            URL url = getPluginImageURL(symbolicName, path);
            if (url == null)
            {
                return null;
            }
            returned = ImageDescriptor.createFromURL(url);
        }
        catch (Exception e)
        {
            logException(e, "GetPluginImageDescriptor is failed");
            returned = null;
        }
        return returned;
    }

    public static void log(String msg)
    {
        // Unlike logException, this gets the log for this class rather than for the PLUGINID
        // bundle, and records at INFO level.
        Platform.getLog(InterruptUtility.class).log(new Status(Status.INFO, PLUGINID, msg));
    }

    /**
     * Asks the IPlatformService, through ServiceReader, for the given project's entry and returns
     * that entry's platform.
     */
    public static IPlatform getGroup(final ISMCProject project)
    {

        ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatformServiceEntry = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
                IPlatformService.class)
        {

            @Override
            protected IPlatformServiceEntry operation(IPlatformService service)
            {
                return service.getServiceEntry(project);
            }

        };
        IPlatformServiceEntry entry = getPlatformServiceEntry.run();
        return entry.getPlatform();
    }
}
