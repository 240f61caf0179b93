/*
 * Adapts the RX113 timer component to RX23T devices. The constructor points templates at the RX23T
 * folder, and the composite source supplies the RX23T settings page. maskOpt hides options the
 * device lacks: it looks up the project's platform and hands the clock-source option to
 * maskPinGUI. maskPinGUI combines the platform's pin count with the inherited is8Bit flag and chNo
 * channel to hide the external clock choices.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx23t;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.TMRPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx113.RX113TMR;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx23t.ui.RX23TTMRCompositeSource;

public class RX23TTMR extends RX113TMR {

    public RX23TTMR() {
        super();
        templateFolder = "resource/template/RX23T/";
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX23TTMRCompositeSource(this);
    }

    /**
     * This override does not call super.maskOpt, so only the rules below mask options for RX23T.
     */
    @Override
    protected void maskOpt(Option opt) {
        ISMCProject smcProject = getAllocator().getContext().getProject();
        IPlatformService platformService = TMRPlugin.getService(IPlatformService.class);
        IPlatform platform = platformService.getServiceEntry(smcProject).getPlatform();

        // mask the TCORA, TCORB and TCNT interrupt options
        if (opt.getId().equals("TCORAOption") || opt.getId().equals("TCORBOption") || opt.getId().equals("TCNTOption")) {
            opt.setMasked(true);
        }

        if (opt.getId().equals("ClockSourceOption")) {
            maskPinGUI(opt, platform);
        }

        // Channels 1 and 3 lose the S12AD start option, matching the composite, which disposes
        // that button for those channels.
        if (opt.getId().equals("S12ADEnable") && ("1".equals(chNo) || "3".equals(chNo))) {
            opt.setMasked(true);
        }
    }

    protected void maskPinGUI(Option option, IPlatform platform) {
        // Example: on a 48-pin part an 8-bit channel 0 or 2 keeps the external clocks, while every
        // 16-bit channel and 8-bit channels 1 and 3 lose them.
        boolean isNotHasClkFor48 = (is8Bit && ("1".equals(chNo) || "3".equals(chNo))) || !is8Bit;
        // On a 52-pin part only 8-bit channel 1 and 16-bit channel 0 lose them; any other pin
        // count masks nothing.
        boolean isNotHasClkFor52 = (is8Bit && "1".equals(chNo)) || (!is8Bit && "0".equals(chNo));
        if (platform.getPinCount() == 48) {
            if (isNotHasClkFor48) {
                option.getItem("ExternalClockRising").setMasked(true);
                option.getItem("ExternalClockFalling").setMasked(true);
                option.getItem("ExternalClockBoth").setMasked(true);
            }
        } else if (platform.getPinCount() == 52) {
            if (isNotHasClkFor52) {
                option.getItem("ExternalClockRising").setMasked(true);
                option.getItem("ExternalClockFalling").setMasked(true);
                option.getItem("ExternalClockBoth").setMasked(true);
            }
        }
    }
}
