/*
 * Plug-in lifecycle class that keeps a static shared instance, set in start and cleared in stop.
 * start also registers a PinPageService in the OSGi registry and saves the bundle context. The
 * static helpers for images, bundle entries and logging reach the bundle through that shared
 * instance. getService and ungetService use the saved context, so they only work after start.
 */
package com.velrator.smc.tools.pins.ui;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.service.event.EventAdmin;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin
{

    // The plug-in ID
    public static final String PLUGIN_ID = "com.velrator.smc.tools.pins.ui"; //$NON-NLS-1$

    // The shared instance
    private static Activator plugin;
    /**
     * Saved in start; getService and ungetService both go through it.
     */
    private BundleContext context;
    /**
     * Looked up once in start and handed back in stop; OSGi returns null here when no EventAdmin
     * is registered at that moment.
     */
    private ServiceReference<EventAdmin> eventAdminReference;

    /**
     * The constructor
     */
    public Activator()
    {
    }

    @Override
    public void start(BundleContext context) throws Exception
    {
        super.start(context);
        plugin = this;
        this.context = context;
        eventAdminReference = context.getServiceReference(EventAdmin.class);

        // Registers a new PinPageService with no properties, so other bundles can get it from the
        // registry, for example with getService(PinPageService.class).
        context.registerService(PinPageService.class, new PinPageService(), null);
    }

    @Override
    public void stop(BundleContext context) throws Exception
    {
        context.ungetService(eventAdminReference);
        // After this, getDefault returns null; logException checks for that and skips logging.
        plugin = null;
        super.stop(context);
    }

    @SuppressWarnings("javadoc")
    public static Activator getDefault()
    {
        return plugin;
    }

    /**
     * 
     * <p>
     * Method name: getService
     * </p>
     * <p>
     * Description:
     * </p>
     * .
     * 
     * @param classId
     * @return T
     */
    public <T> T getService(Class<T> classId)
    {
        ServiceReference<T> reference = context.getServiceReference(classId);
        return context.getService(reference);
    }

    /**
     * 
     * <p>
     * Method name: ungetService
     * </p>
     * <p>
     * Description:
     * </p>
     * .
     * 
     * @param reference
     *            void
     */
    public <T> void ungetService(ServiceReference<T> reference)
    {
        context.ungetService(reference);
    }

    @SuppressWarnings("javadoc")
    public static ImageDescriptor getImageDescriptor(String path)
    {
        return imageDescriptorFromPlugin(PLUGIN_ID, path);
    }

    public static IWorkbenchPage getActivePage()
    {
        IWorkbench wb = PlatformUI.getWorkbench();
        IWorkbenchWindow win = wb.getActiveWorkbenchWindow();
        // Follows the workbench's active window to its active page.
        return win.getActivePage();
    }

    public static String getPath(String relative)
    {
        Bundle bundle = Platform.getBundle(PLUGIN_ID);
        // FileLocator.find returns null when the relative path is not in the bundle, and the
        // method then returns an empty string.
        URL url = FileLocator.find(bundle, new Path(relative), null);
        if (url != null)
        {
            try
            {
                // Turns the bundle URL into a file URL so getPath gives a file system path; on
                // IOException the error is logged and an empty string is returned.
                url = FileLocator.toFileURL(url);
                return url.getPath();
            } catch (IOException e)
            {
                logException(e);
            }
        }
        return "";
    }

    public static URL getEntry(String path)
    {
        // Uses the shared instance's bundle, so this needs start to have run.
        return plugin.getBundle().getEntry(path);
    }

    /**
     * Log exception.
     * 
     * @param e
     */
    public static void logException(Exception e)
    {
        if (getDefault() != null)
        {
            // Only the exception's message is logged, at ERROR severity under the plug-in ID.
            getDefault().getLog().log(new Status(Status.ERROR, PLUGIN_ID, e.getMessage()));
        }
    }

    /**
     * Log info message.
     * 
     * @param msg
     */
    public static void log(String msg)
    {
        getDefault().getLog().log(new Status(Status.INFO, PLUGIN_ID, msg));
    }
}
