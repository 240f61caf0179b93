/*
 * Bundle activator for this code-generator plugin. start keeps the OSGi bundle context and the
 * plugin object in static fields, and the static helpers use them to reach bundle entries, the
 * bundle version, other bundles' resources and the plugin log. Helpers that call getContext need
 * start to have run first; after stop clears both fields they throw NullPointerException, while
 * log only discards the status.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kms1s4;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.Version;

public class RH850F1KMS1S4 extends Plugin
{
  public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kms1s4";
  private static BundleContext context;
  private static RH850F1KMS1S4 instance;

  static BundleContext getContext()
  {
    return context;
  }

  public void start(BundleContext context) throws Exception
  {
    // The static fields are set only after the base plugin has finished starting, so getInstance
    // returns null until then.
    super.start(context);
    RH850F1KMS1S4.context = context;
    instance = this;
  }

  public void stop(BundleContext bundleContext) throws Exception
  {
    context = null;
    instance = null;
  }

  public static RH850F1KMS1S4 getInstance()
  {
    return instance;
  }

  public <T> T getService(Class<T> classId)
  {
    ServiceReference<T> reference = getContext().getServiceReference(classId);
    return getContext().getService(reference);
  }

  public <T> void ungetService(ServiceReference<T> reference)
  {
    getContext().ungetService(reference);
  }

  public static URL getEntry(String path)
  {
    return getContext().getBundle().getEntry(path);
  }
  
  /**
   * The qualifier is dropped: a bundle version 2.1.0.qualifier becomes the string 2.1.0.
   */
  public static String getVersion()
  {
    Version bundleVersion = getContext().getBundle().getVersion();
    int major = bundleVersion.getMajor();
    int minor = bundleVersion.getMinor();
    int micro = bundleVersion.getMicro();
    
    String bundleVersionString= String.format("%d.%d.%d", major, minor, micro);
    return bundleVersionString;
  }

  public static URL getEntry(String pluginID, String path)
  {
    Bundle bundle = Platform.getBundle(pluginID);
    return bundle.getEntry(path);
  }

  /**
   * If the entry cannot be opened, the IOException is logged and null is returned, so callers must
   * check for null; the caller owns the returned stream and must close it.
   */
  public static InputStream getInputStream(String pluginID, String path)
  {
    try
    {
      return new BufferedInputStream(getEntry(pluginID, path).openStream());
    }
    catch (IOException e)
    {
      logException(e);
    }

    return null;
  }
  
  public static void log(Status status)
  {
    // Before start or after stop there is no instance, so the status is discarded instead of
    // written.
    if ((getInstance() != null) && (getInstance().getLog() != null))
    {
      getInstance().getLog().log(status);
    }
  }
  
  public static void logException(Exception e)
  {
    log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
  }
}
