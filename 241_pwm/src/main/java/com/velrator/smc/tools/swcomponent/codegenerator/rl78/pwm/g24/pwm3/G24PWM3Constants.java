/*
 * Holds the G24 TRD binding id, the type name, the asynchronous cutoff binding keys and the clock
 * socket key, plus a lookup of the device group for a project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm3;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Constants for G24 TRD
 *
 *
 */
public class G24PWM3Constants {

  private G24PWM3Constants() {
    throw new IllegalAccessError("Utility class");
  }

  public static final String G24PWM3ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm3";
  public static final String TYPE_TRD = "TRD";
  public static final String ASYN_BINDING_CUTOFF_ELC = "CutoffSourceELCAsyn";
  public static final String ASYN_BINDING_CUTOFF_INTP0 = "CutoffSourceINTP0Asyn";
  /**
   * Key of the socket created in G24PWM3.createSocketClockEffect.
   */
  public static final String SOCKET_G24_FLCK_CLOCK = "stringfclkClock";

  /**
   * Get group name of target device.
   * 
   * @param project ISMCProject
   * @return group name
   */
  public static String getDeviceGroupName(final ISMCProject project) {
    // ServiceReader runs operation against the IPlatformService. The operation takes the project's
    // service entry and returns that platform's group, and run() passes that group back to the
    // caller.
    ServiceReader<IPlatformService, String> getGroup = new ServiceReader<IPlatformService, String>(
        IPlatformService.class) {
      @Override
      protected String operation(IPlatformService service) {
        IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
        return platformServiceEntry.getPlatform().getGroup();
      }
    };
    return getGroup.run();
  }

}
