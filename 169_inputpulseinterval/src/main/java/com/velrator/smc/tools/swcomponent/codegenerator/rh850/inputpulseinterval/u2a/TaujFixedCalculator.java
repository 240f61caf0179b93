/*
 * Computes a boolean tag string. It is "true" only when the Level0 unit is "2", the Level1 channel
 * is "3", the platform group is RH850U2A6 and the pin count is 156; otherwise it is "false". The
 * platform comes from the same ServiceReader lookup over IPlatformService used by
 * Taud2FixedCalculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2a;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Gives "true" for TAUJ23 on the 156-pin RH850U2A6 device, "false" otherwise.
 */
public class TaujFixedCalculator extends AbstractTagValueCalculator {
  /**
   * Get tag value.
   * @return tag value
   */
  @Override
  public String getValue() {
    String value = "false";
    Allocatable allocatable = getTag().getPeers().getAllocatalbe();
    String unit = allocatable.getChannel(ChannelLevel.Level0);
    String channel = allocatable.getChannel(ChannelLevel.Level1);
    // The platform is fetched before the unit and channel tests, so the service lookup runs on
    // every call, even when the result will be "false".
    IPlatform platform = getPlatform();
    // The string tests come first in the && chain, so for any other unit or channel the group and
    // pin count are never read.
    if ("2".equals(unit) && "3".equals(channel) && "RH850U2A6".equals(platform.getGroup())
        && platform.getPinCount() == 156) {
      value = "true";
    }
    return value;
  }

  /**
   * The anonymous ServiceReader looks up the service entry of the allocatable's project, and run()
   * returns its platform.
   */
  private IPlatform getPlatform() {
    final Allocatable allocatable = getTag().getPeers().getAllocatalbe();
    final ISMCProject smcProject = allocatable.getAllocator().getContext().getProject();
    ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
        IPlatformService.class) {
      @Override
      protected IPlatform operation(IPlatformService service) {
        IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
        return platformServiceEntry.getPlatform();
      }
    };
    return platFormReader.run();
  }
}
