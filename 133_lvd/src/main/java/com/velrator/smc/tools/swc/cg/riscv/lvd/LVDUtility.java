/*
 * Holds the plug-in ID and resolves it to its OSGi bundle through Platform.getBundle; the private
 * constructor means the class is never instantiated.
 */
package com.velrator.smc.tools.swc.cg.riscv.lvd;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class LVDUtility
{
  /**
   * The plug-in ID
   */
  public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.lvd";

  
  private LVDUtility()
  {
    
  }

  public static Bundle getBundle()
  {
    return Platform.getBundle(PLUGIN_ID);
  }
  
 
}
