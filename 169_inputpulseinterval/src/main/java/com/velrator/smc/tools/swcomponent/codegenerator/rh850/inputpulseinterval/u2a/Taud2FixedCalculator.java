/*
 * Computes a tag value for the allocated channel. When the Level0 unit is "2" and the project
 * platform's group is RH850U2A6, it returns the string from
 * U2ATAUOptionPinTools.taud2OptionIdList, given the pin count, unit and Level1 channel; otherwise
 * it returns "empty". The platform is read through a ServiceReader over IPlatformService for the
 * allocatable's project.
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
 * Gives the fixed TAUD2 input of the channel on RH850U2A6 devices, or "empty" when there is none.
 */
public class Taud2FixedCalculator extends AbstractTagValueCalculator {
  /**
   * Get tag value.
   * @return tag value
   */
  @Override
  public String getValue() {
    // Kept when the unit is not 2 or the group differs, so callers get "empty" rather than null in
    // those cases.
    String value = "empty";
    Allocatable allocatable = getTag().getPeers().getAllocatalbe();
    String unit = allocatable.getChannel(ChannelLevel.Level0);
    String channel = allocatable.getChannel(ChannelLevel.Level1);
    IPlatform platform = getPlatform();
    // The platform is fetched on the line above for every call, before either test is made.
    if ("2".equals(unit) && "RH850U2A6".equals(platform.getGroup())) {
      U2ATAUOptionPinTools u2AOPT = new U2ATAUOptionPinTools();
      // The pin count is passed as its decimal string, e.g. 156 becomes "156".
      value = u2AOPT.taud2OptionIdList(String.valueOf(platform.getPinCount()), unit, channel);
    }
    return value;
  }

  /**
   * The anonymous ServiceReader supplies the service-entry lookup for the project that owns this
   * allocatable's allocator, and run() returns its platform.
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
