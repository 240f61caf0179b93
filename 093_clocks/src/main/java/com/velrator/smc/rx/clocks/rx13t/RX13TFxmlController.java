/*
 * Extends the shared clock page controller so that, after the base non-setting UI setup, the
 * srcEOI item of mainsourcebox is tied to the sBox2 item of mainwaitcycle through an
 * OptionSelectionBinding.
 */
package com.velrator.smc.rx.clocks.rx13t;

import com.velrator.smc.rx.clocks.page.ClockFxmlController;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.ui.OptionSelectionBinding;

public class RX13TFxmlController extends ClockFxmlController {

    public RX13TFxmlController(ClockPage clockAllocator) {
        super(clockAllocator);
    }

    @Override
    protected void initializeNonSettingUIs() {
        super.initializeNonSettingUIs();
        new OptionSelectionBinding(settingService.getOption("mainsourcebox").getItem("srcEOI"), settingService.getOption("mainwaitcycle").getItem("sBox2"));
    }
}
