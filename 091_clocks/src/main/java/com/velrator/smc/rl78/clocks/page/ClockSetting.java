/*
 * Base class for clock settings: it keeps the setting service and project and reads the platform's
 * pin count and id once, at construction. Subclasses override initializeOptions, and maskOptions
 * hides options by id.
 */
package com.velrator.smc.rl78.clocks.page;

import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.services.SettingServiceEntry;
import com.velrator.smc.rl78.clocks.utils.Utils;
import com.velrator.smc.service.project.ISMCProject;

/**
 * general clock setting.
 */
public class ClockSetting {

  /**
   * setting service.
   */
  protected SettingServiceEntry settingService;

  protected int pinCount;

  protected String deviceId;
  protected ISMCProject project;

  /**
   * constructor.
   * 
   * @param settingService
   * @param project
   */
  public ClockSetting(SettingServiceEntry settingService, ISMCProject project) {
    this.settingService = settingService;
    // Pin count and device id are snapshots taken here; a later platform change does not update
    // them.
    this.pinCount = Utils.getPlatform(project).getPinCount();
    this.deviceId = Utils.getPlatform(project).getId();
    this.project = project;
  }

  /**
   * Initialize the options that selected from editor.
   */
  protected void initializeOptions() {}

  /**
   * Ids with no matching option are skipped silently, and each matching option is masked, so
   * repeating an id has no further effect.
   */
  protected void maskOptions(String... optionIds) {
    for (String optId : optionIds) {
      Option option = settingService.getOption(optId);
      if (option != null) {
        option.setMasked(true);
      }
    }
  }


}
