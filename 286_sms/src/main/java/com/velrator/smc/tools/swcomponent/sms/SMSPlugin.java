package com.velrator.smc.tools.swcomponent.sms;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

@SuppressWarnings("JAVADOC_HTML")
public class SMSPlugin
{
    /**
     * Plug-in's ID, related to its MANIFEST.MF configure file.
     */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.sms"; //$NON-NLS-1$

    /**
     * SMSPlugin class constructor is declared as private modifier. This class is utility class. We don't create any
     * instance of this class.
     */
    private SMSPlugin()
    {}

    /**
     * Get the entry of this plug-in with the given path in <b>MANIFEST.MF</b> Configuration file.
     * 
     * @param path
     *      Relative path of the file in the plug-in.
     * @return the entry of this plug-in defined by the given path.
     */
    public static URL getEntry(final String path)
    {
        return getEntry(PLUGIN_ID, path);
    }

    /**
     * Get the entry of this plug-in with the given path in <b>MANIFEST.MF</b> Configuration file.
     * 
     * @param plguinId
     *      plug-in's ID.
     * @param path
     *      Relative path of the file in the plug-in.
     * @return the entry of this plug-in defined by the given path.
     */
    public static URL getEntry(final String plguinId, final String path)
    {
        if (plguinId != null && path != null)
        {
            // Platform.getBundle returns null when no resolved bundle carries this id, so the id
            // must name an installed plug-in. A path with no entry yields null from getEntry.
            Bundle bundle = Platform.getBundle(plguinId);
            return bundle.getEntry(path);
        }
        else
        {
            return null;
        }
    }

    /**
     * Return shared instance of OSGI bundle context.
     * 
     * @return the bundle context of this plug-in.
     */
    public static BundleContext getContext()
    {
        // Every service helper below goes through this context. OSGi returns null from
        // getBundleContext unless the bundle is starting, active or stopping.
        return Platform.getBundle(PLUGIN_ID).getBundleContext();
    }

    /**
     * Get absolute path of resources.
     * 
     * @param relativePath
     *      Resource relative path
     * @return Absolute path of resource.
     */
    public static String getResourceAbsolutePath(final String relativePath)
    {
        String filesPath = null;
        if (relativePath == null)
        {
            return null;
        }
        try
        {
            // For a plug-in installed as a jar, toFileURL extracts the entry to a cache directory
            // so the result is a real file system path. On IOException the failure is logged and
            // null is returned.
            filesPath = FileLocator.toFileURL(getEntry(relativePath)).getPath();
        }
        catch (IOException e)
        {
            logException(e);
        }
        return filesPath;
    }

    /**
     * Logs the specified status with this plug-in's log.
     * 
     * @param status
     *      status to log
     */
    public static void log(Status status)
    {
        final ILog log = Platform.getLog(Platform.getBundle(PLUGIN_ID));
        // Logging is skipped without error when the platform supplies no log.
        if (log != null)
        {
            log.log(status);
        }
    }

    /**
     * Logs the specified message with this plug-in's log.
     * 
     * @param msg
     *      message to log
     */
    public static void log(String msg)
    {
        // Plain messages are logged at INFO severity; failures go through logException at ERROR.
        log(new Status(IStatus.INFO, PLUGIN_ID, msg));
    }

    /**
     * Logs an internal error with the specified throwable.
     * 
     * @param e
     *      the exception to be logged
     */
    public static void logException(Throwable e)
    {
        final ILog log = Platform.getLog(Platform.getBundle(PLUGIN_ID));
        if (log != null)
        {
            log.log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
        }
    }

    /**
     * Logs an internal error with the specified message and throwable.
     * 
     * @param message
     *      the message to be logged
     * @param e
     *      the exception to be logged
     */
    public static void logException(String message, Throwable e)
    {
        final ILog log = Platform.getLog(Platform.getBundle(PLUGIN_ID));
        if (log != null)
        {
            log.log(new Status(IStatus.ERROR, PLUGIN_ID, message, e));
        }
    }

    /**
     * Returns the image descriptor for the given image file path relative to the plug-in installation location.
     * Typically, your plug-in will contain its icons in a directory called icons/<i>etool</i>. When using
     * ImageDescriptor.getMissingImageDescriptor() method to return the "missing image" descriptor when the desired
     * image is not available.
     * 
     * @param relativePath
     *      the relative path of the image within the plug-in.
     * @return the image descriptor defined by path, or <code>null</code> if parameter is not valid.
     * @see ImageDescriptor#getMissingImageDescriptor()
     */
    public static ImageDescriptor getImageDescriptor(final String relativePath)
    {
        if (relativePath == null)
        {
            return null;
        }
        else
        {
            // A null URL from getEntry makes createFromURL return the missing-image descriptor, so
            // only a null path yields null here.
            return ImageDescriptor.createFromURL(getEntry(PLUGIN_ID, relativePath));
        }
    }

    /**
     * Returns the service reference which is registered to the OSGi bundle service, with given service class.
     * 
     * @return a {@link ServiceReference}.
     * @see BundleContext#getServiceReference(Class)
     */
    public static <T> ServiceReference<T> getServiceReference(final Class<T> classId)
    {
        // Picks the registration with the highest service ranking, and returns null when none is
        // registered.
        return getContext().getServiceReference(classId);
    }

    /**
     * <p>
     * Releases the service reference, if there are no longer any usages of it, otherwise nothing.
     * </p>
     * 
     * @param reference
     *      the reference to the service for which to release
     */
    public static <T> void ungetServiceReference(final ServiceReference<T> reference)
    {
        // Each successful getService raises the framework's usage count for this bundle, so each
        // one needs a matching release here.
        getContext().ungetService(reference);
    }

    /**
     * Returns the service which is referenced by given service reference.
     * 
     * @param reference
     *      the reference to the requested service.
     * @return the service which is referenced by <code>reference</code>.
     * @see ServiceReference<T>,BundleContext#getService(ServiceReference)
     */
    public static <T> T getService(final ServiceReference<T> reference)
    {
        return getContext().<T> getService(reference);
    }

    /**
     * Gets the service with given service class.
     * 
     * @return a service implementation object.
     */
    public static <T> T getService(final Class<T> classId)
    {
        return getService(getContext().<T> getServiceReference(classId));
    }
}
