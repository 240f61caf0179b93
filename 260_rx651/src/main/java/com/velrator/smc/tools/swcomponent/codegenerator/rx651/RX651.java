/*
 * Acts as the plugin activator for this bundle. start stores the bundle context and the activator
 * in static fields, and stop sets both back to null. Every helper that reads the context
 * (getService, ungetService, getEntry(path), getVersion) therefore works only between those two
 * calls. log and logException go through the stored instance and quietly do nothing when it or its
 * log is null. getInputStream reports an I/O failure through logException and returns null instead
 * of throwing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx651;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.Version;

public class RX651 extends Plugin {
   private static BundleContext context;

   static BundleContext getContext() {
      return context;
   }

   @Override
   public void start(final BundleContext bundleContext) throws Exception {
      RX651.setContext(bundleContext);
      RX651.setInstance(this);
   }

   private static void setInstance(final RX651 instance) {
      RX651.instance = instance;
   }

   private static void setContext(final BundleContext bundleContext) {
      context = bundleContext;
   }

   @Override
   public void stop(final BundleContext bundleContext) throws Exception {
      RX651.setContext(null);
      RX651.setInstance(null);
   }

   private static RX651 instance;
   public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rx651";

   public static RX651 getInstance() {
      return RX651.instance;
   }

   /**
    * Resolves the current reference for the type and returns the service it points to; pass the
    * same reference to ungetService when finished.
    */
   public <T> T getService(final Class<T> classId) {
      final ServiceReference<T> reference = context.getServiceReference(classId);
      return context.getService(reference);
   }

   public <T> void ungetService(final ServiceReference<T> reference) {
      context.ungetService(reference);
   }

   public static URL getEntry(final String pluginId, final String path) {
      final Bundle bundle = Platform.getBundle(pluginId);
      return bundle.getEntry(path);
   }

   public static URL getEntry(final String path) {
      return RX651.getContext().getBundle().getEntry(path);
   }

   /**
    * Wraps the bundle entry's stream in a buffer; the caller owns the returned stream and must
    * close it.
    */
   public static InputStream getInputStream(final String pluginId, final String path) {
      try {
         return new BufferedInputStream(getEntry(pluginId, path).openStream());
      } catch (final IOException e) {
         logException(e);
         return null;
      }
   }

   /**
    * Keeps only the numeric parts, so a bundle version of 1.2.3 with any qualifier is returned as
    * "1.2.3".
    */
   public static String getVersion() {
      final Version bundleVersion = RX651.getContext().getBundle().getVersion();
      final int major = bundleVersion.getMajor();
      final int minor = bundleVersion.getMinor();
      final int micro = bundleVersion.getMicro();
      return String.format("%d.%d.%d", major, minor, micro);
   }

   public static void log(final Status status) {
      if (RX651.getInstance() != null && RX651.getInstance().getLog() != null) {
         RX651.getInstance().getLog().log(status);
      }
   }

   public static void logException(final Exception e) {
      log(new Status(Status.ERROR, PLUGIN_ID, e.getMessage(), e));
   }
}
