/*
 * Links the rtca_stop_mode option to the rtcaswitcher option item. While the item's selection
 * contains disable_rtcaswitcher, the option is disabled and getDisable reports true; otherwise the
 * option is enabled and getDisable reports false.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.output.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.CommonOutputService;

public class RtcaOutputService extends CommonOutputService {

    private OptionItem effectiveOption;

    public RtcaOutputService(String id, String outputId, String outputTitle) {
        super(id, outputId, outputTitle);
    }

    @Override
    public void checkEnableStatus() {
        // effectiveOption is only set by initializOptions, so this needs that call first.
        if (effectiveOption.getSelection().contains("disable_rtcaswitcher")) {
            optionService.getOptionItem("rtca_stop_mode").setEnabled(false);
        } else {
            optionService.getOptionItem("rtca_stop_mode").setEnabled(true);
        }
    }

    @Override
    protected void initializOptions() {
        super.initializOptions();
        effectiveOption = optionService.getOptionItem("rtcaswitcher");
    }

    @Override
    public boolean getDisable() {
        // Substring match: any selection id containing this text counts.
        if (effectiveOption.getSelection().contains("disable_rtcaswitcher")) {
            return true;
        }
        return false;
    }
}
