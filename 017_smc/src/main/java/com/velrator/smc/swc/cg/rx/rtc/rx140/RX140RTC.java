/*
 * Sets up the real-time clock component on top of the inherited RX71M setup. It takes its settings
 * panel from RX113RTCCompositeSource and masks the mainclock clock source and every option id in
 * disOpts. It binds the three priority tags to calculators and registers header, body and user C
 * generators built from RX140 templates. Where a method calls super, the inherited step runs first
 * and this class's changes are applied after it.
 */
package com.velrator.smc.swc.cg.rx.rtc.rx140;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.RTCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2.PriTagCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2.RTC2Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx113.ui.RX113RTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx71m.RX71MRTC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

public class RX140RTC extends RX71MRTC {
    // 需要删掉的option
    protected String[] disOpts = { "enablecapturepin0", "enablecapturepin1", "enablecapturepin2",
                    "edgeselection0", "edgeselection1", "edgeselection2",
                    "enablenoisefilter0", "enablenoisefilter1", "enablenoisefilter2",
                    "noisefitlersource0", "noisefitlersource1", "noisefitlersource2"

    };

    @Override
    protected AbstractCompositeSource initializeComposite() {
        // The settings panel comes from the RX113 composite source, built with this component.
        return new RX113RTCCompositeSource(this);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        // Runs after the inherited setup, so the mainclock item of clockSource is masked whatever
        // that setup left it as.
        optionSource.getAnyOption("clockSource").getAnyItem("mainclock").setMasked(true);
        // Masks each of the twelve option ids in disOpts, which cover enable, edge, noise filter
        // and filter source for capture pins 0 to 2.
        RTC2Constants.maskOptions(optionSource, disOpts);
    }

    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        super.initializeTagSource(tagSource);
        // priority
        tagSource.getTag("AlmPriority").setValueCalculator(new PriTagCalculator("almPriority"));
        // Each priority tag gets its value from a PriTagCalculator keyed by the matching
        // lower-camel option id.
        tagSource.getTag("CupPriority").setValueCalculator(new PriTagCalculator("cupPriority"));
        tagSource.getTag("PrdPriority").setValueCalculator(new PriTagCalculator("prdPriority"));
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // super is not called, so only the three templates below are registered here; the one code
        // variable is reused, and each object is added before the variable is overwritten.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(RTCPlugin.getEntry("resource/template/RX140/rtc.h"));
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(RTCPlugin.getEntry("resource/template/RX140/rtc.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(RTCPlugin.getEntry("resource/template/RX140/rtc_user.c"));
        codeSource.addCode(code);
    }
}
