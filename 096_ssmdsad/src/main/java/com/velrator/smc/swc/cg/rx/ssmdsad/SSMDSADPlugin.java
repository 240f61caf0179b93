package com.velrator.smc.swc.cg.rx.ssmdsad;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * Holds the started instance and bundle context in static fields for use by the static helpers.
 */
public class SSMDSADPlugin extends Plugin {

  /**
   * The plug-in ID
   */
  public static final String SSMDSADID = "com.velrator.smc.tools.swcomponent.codegenerator.ssmdsad";

  // The shared instance (singleton) of this plugin class.
  private static SSMDSADPlugin plugin;

  // The context of this bundle.
  private static BundleContext context;

  /**
   * @return the context of this plugin.
   */
  static BundleContext getContext() {
    return context;
  }

  /**
   * Set the plugin instance.
   *
   * @param plugin the plugin instance.
   */
  private static void setPlugin(SSMDSADPlugin plugin) {
    SSMDSADPlugin.plugin = plugin;
  }

  /**
   * Set the bundle's context.
   *
   * @param context the bundle's context.
   */
  private static void setContext(BundleContext context) {
    SSMDSADPlugin.context = context;
  }

  /**
   * Get the singleton instance of the plugin.
   *
   * @return plug-in's singleton instance
   */
  public static SSMDSADPlugin getDefault() {
    return plugin;
  }

  /*
   * (non-Javadoc)
   * @see
   * org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
   */
  public void start(BundleContext context) throws Exception {
    // Both statics stay null before start and become null again at stop. Every static helper below
    // depends on them, so each one fails outside that window.
    super.start(context);
    setPlugin(this);
    setContext(context);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
   */
  public void stop(BundleContext context) throws Exception {
    setPlugin(null);
    setContext(null);
    super.stop(context);
  }

  public static URL getEntry(String path) {
    return getContext().getBundle().getEntry(path);
  }

  /**
   * On an IOException this logs it and returns null, so callers must check for null. The caller
   * owns the returned stream and must close it.
   */
  public static InputStream getInputStream(String path) {
    try {
      return new BufferedInputStream(getEntry(path).openStream());
    } catch (IOException e) {
      logException(e);
    }
    return null;
  }

  /**
   * Goes through the shared instance, so it only works while the plugin is started.
   */
  public static void logException(Exception e) {
    getDefault().getLog().log(new Status(IStatus.ERROR, SSMDSADID, e.getMessage(), e));
  }

  /**
   * Reads the static context, so this is only usable between start and stop.
   */
  public <T> T getService(Class<T> classId) {
    ServiceReference<T> reference = context.getServiceReference(classId);
    return context.getService(reference);
  }
}
