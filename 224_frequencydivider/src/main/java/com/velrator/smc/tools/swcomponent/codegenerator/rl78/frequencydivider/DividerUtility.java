/*
 * Static helpers for the frequency divider plug-in: they look up this plug-in's bundle by its
 * fixed id, log exceptions to that bundle's log, and fetch the target platform of an allocatable's
 * project through the platform service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class DividerUtility {

  public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider";

  private DividerUtility() {

  }

  public static Bundle getBundle() {
    return Platform.getBundle(PLUGIN_ID);
  }

  public static void logException(Exception e) {
    // Logs at ERROR severity with the exception's message as the status text and the exception
    // itself attached, so the stack trace reaches the platform log as well.
    Platform.getLog(getBundle()).log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
  }

  public static IPlatform getPlatform(final Allocatable allocatable) {
    // The project is read into a final local before the reader is built so that the anonymous
    // operation below can capture it.
    final ISMCProject project = allocatable.getAllocator().getProject();

    ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
        IPlatformService.class) {
      @Override
      protected IPlatform operation(IPlatformService service) {
        IPlatformServiceEntry entry = service.getServiceEntry(project);
        return entry.getPlatform();
      }
    };
    return getPlatform.run();
  }
}
