/*
 * Adds nothing to RX111ClockSetting: the constructor passes the setting service and project
 * straight up, so every RX111 option formula and pin-count mask applies unchanged.
 */
package com.velrator.smc.rx.clocks.rx110;

import com.velrator.smc.rx.clocks.rx111.RX111ClockSetting;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RX110ClockSetting
    extends RX111ClockSetting
{
    public RX110ClockSetting(SettingServiceEntry settingService, ISMCProject project)
    {
        super(settingService, project);
    }
}
