/*
 * Looks up this plug-in's OSGi bundle by its fixed id and writes exceptions to that bundle's
 * Eclipse log as errors; the F22 code uses the bundle to find its C template files.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class LVDUtility
{
  public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd";

  private LVDUtility()
  {
  }

  public static Bundle getBundle()
  {
    return Platform.getBundle(PLUGIN_ID);
  }

  public static void logException(Exception e)
  {
    Platform.getLog(getBundle()).log(
        new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
  }
}
