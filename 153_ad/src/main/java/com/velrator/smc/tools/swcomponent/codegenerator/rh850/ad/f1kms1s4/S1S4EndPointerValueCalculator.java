/*
 * Bounds the value of a scan group's end pointer. When triggers are registered,
 * setRangeValueByChip sets the default range from the chip's pin count. setRangeValue then uses
 * the same group's start pointer as the lower bound. getCtrlOptId and getCtrlItemId name that
 * start pointer option and item for groups 1 to 3.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.AbstractSlaveTxtValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class S1S4EndPointerValueCalculator extends AbstractSlaveTxtValueCalculator {
  /**
   * Fetched once through the platform service for the allocatable's project, then cached.
   */
  private IPlatform platform;

  @Override
  protected void registerCalculateTriggers() {
    super.registerCalculateTriggers();
    this.setRangeValueByChip();
  }

  @Override
  protected void setRangeDefaultValue() {
    // Left empty because the default bounds come from setRangeValueByChip instead.
    return; 
  }
  
  @Override
  protected void setRangeValue() {
    // Without a control item, the current range is kept.
    if (this.ctrlItem == null) {
      return;
    }

    this.rangeMax = this.rangeMaxDefault;

    // The end pointer may not be lower than the start pointer
    String strCtrlValue = this.ctrlItem.getInput();
    try {
      int intCtrlValue =
          ADCAUtility.convertToInt(strCtrlValue, Integer.MIN_VALUE);

      // Example at 64 pins, where the defaults are 0 to 28: a start input of "5" gives a range of
      // 5 to 28, while "40", an unparsable input or the MIN_VALUE fallback gives 0 to 28.
      if ((intCtrlValue == Integer.MIN_VALUE) || intCtrlValue < this.rangeMinDefault
          || intCtrlValue > this.rangeMaxDefault) {
        this.rangeMin = this.rangeMinDefault;

        return;
      }

      this.rangeMin = intCtrlValue;
    } catch (NumberFormatException e) {
      this.rangeMin = this.rangeMinDefault;
    }
  }

  @Override
  protected String getCtrlOptId() {
    String optId = this.getItem().getOption().getId();

    switch(optId) {
      case("grp1EndPointer"):
        return "grp1StartPointer";
      case("grp2EndPointer"):
        return "grp2StartPointer";
      case("grp3EndPointer"):
        return "grp3StartPointer";
    }
    // Any other option id returns null, as does any other item id in getCtrlItemId.
    return null;
  }

  @Override
  protected String getCtrlItemId() {
    String itemId = this.getItem().getId();
    
    switch (itemId) {
      case("grp1EndPointerValue"):
        return "grp1StartPointerValue";
      case("grp2EndPointerValue"):
        return "grp2StartPointerValue";
      case("grp3EndPointerValue"):
        return "grp3StartPointerValue";
    }
    
    return null;
  }

  private void setRangeValueByChip() {
    if (this.platform == null) {
      final ISMCProject project =
          this.getItem().getOption().getPeers().getAllocatable().getProject();

      ServiceReader<IPlatformService, IPlatform> getPlatform =
          new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
        @Override
        protected IPlatform operation(IPlatformService service) {
          IPlatformServiceEntry entry = service.getServiceEntry(project);

          return entry.getPlatform();
        }
      };
      this.platform = getPlatform.run();
    }

    int pinCount = this.platform.getPinCount();

    // 48, 64 and 80 pins get maxima of 19, 28 and 36. Any other pin count uses 49 for unit "0" and
    // 35 otherwise, and the minimum is 0 in every case.
    switch (pinCount) {
      case 48:
        this.rangeMinDefault = 0;
        this.rangeMaxDefault = 19;
        break;
      case 64:
        this.rangeMinDefault = 0;
        this.rangeMaxDefault = 28;
        break;
      case 80:
        this.rangeMinDefault = 0;
        this.rangeMaxDefault = 36;
        break;
      default:
        this.rangeMinDefault = 0;
        this.rangeMaxDefault =
            "0".equals(this.getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level0)) ? 49
                : 35;
    }
  }
}
