/*
 * Holds the string keys shared by the PWM3 mode: binding id, type prefix, device group name and
 * async binding ids. It also has a helper that asks the platform service for a project's device
 * group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.pwm3;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class F23F24PWM3Constants {
  public static final String F23F24PWM3ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.pwm3";
  public static final String TYPE_TRD = "TRD";
  public static final String RL78F23 = "RL78F23";
  public static final String ASYN_BINDING_CUTOFF_ELC = "CutoffSourceELCAsyn";
  public static final String ASYN_BINDING_CUTOFF_INTP0 = "CutoffSourceINTP0Asyn";

  private F23F24PWM3Constants() {
    // Throwing here stops instantiation even when the constructor is reached through reflection.
    throw new IllegalAccessError("Utility class");
  }

  public static String getDeviceGroupName(ISMCProject project) {
    // The anonymous reader runs operation against the platform service. It takes the project's
    // service entry and returns its platform group, which run hands back.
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
