/*
 * Adjusts the clock settings for one device family. During option setup it appends a validity
 * function to the condition formula of every item of the pllmul option, so each item's condition
 * text ends with this function definition.
 */
package com.velrator.smc.rx.clocks.rx13t;

import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.page.ClockSetting;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RX13TClockSetting extends ClockSetting {

    public RX13TClockSetting(SettingServiceEntry settingService, ISMCProject project) {
        super(settingService, project);
    }

    @Override
    protected void initializeOptions() {
        // The function accepts a PLL output from 24 to 32 inclusive, and accepts 32 only when
        // mainfrequency is 8 or 16. For example, 28 passes, and 32 with a mainfrequency of 12
        // fails.
        String isValidformula = "function isValid(pllout) {return (pllout >= 24) && (pllout <= 32) && \r\n" +
                                "(pllout !== 32  || ValueOfOption(#mainfrequency) === 8 || ValueOfOption(#mainfrequency) === 16)}";

        for (Item item : settingService.getOption("pllmul").getItems()) {
            String formula = item.getCondition().getFormula() + isValidformula;
            item.getCondition().setFormula(formula);
        }
    }
}
