/*
 * Static helpers shared by the comparator code generators. They find this plug-in's OSGi bundle,
 * which holds the template files. They write exceptions to that bundle's Eclipse log. They look up
 * a project's platform through the platform service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class ComparatorUtility
{
  /**
   * Bundle lookup and log status both use this id, so it must equal the bundle's symbolic name;
   * otherwise Platform.getBundle returns null.
   */
  private static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator";

  private ComparatorUtility ()
  {
  }

  public static Bundle getBundle ()
  {
    return Platform.getBundle (PLUGINID);
  }

  public static void logException (Exception e)
  {
    // The error is logged at ERROR severity with the exception's message as text and the exception
    // attached, so its stack trace is kept.
    Platform.getLog (getBundle ()).log (new Status (IStatus.ERROR, PLUGINID, e.getMessage (), e));
  }

  public static IPlatform getPlatform (final ISMCProject project)
  {
    // The anonymous subclass supplies only the per-service operation, which asks the platform
    // service for the entry of the given project; run() yields the entry whose platform is
    // returned.
    ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry> (
        IPlatformService.class)
    {
      @Override
      protected IPlatformServiceEntry operation (IPlatformService service)
      {
        return service.getServiceEntry (project);
      }
    };
    IPlatformServiceEntry entry = getPlatforService.run ();
    return entry.getPlatform ();
  }

}
