/*
 * Sets up the real-time clock component on top of the inherited RX71M setup. It builds its
 * settings panel from RX261RTCCompositeSource and masks the mainclock clock source. It binds the
 * AlmPriority, CupPriority and PrdPriority tags to PriTagCalculators that read almPriority,
 * cupPriority and prdPriority. It also registers header, body and user C generators from RX261
 * templates.
 */
package com.velrator.smc.swc.cg.rx.rtc.rx261;

import com.velrator.smc.swc.cg.rx.rtc.rx261.ui.RX261RTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.RTCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2.PriTagCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx71m.RX71MRTC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

public class RX261RTC extends RX71MRTC {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX261RTCCompositeSource(this);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        // Unlike RX140, the capture-pin and noise-filter options are not masked, so on top of the
        // inherited option setup only mainclock is hidden.
        optionSource.getAnyOption("clockSource").getAnyItem("mainclock").setMasked(true);
    }

    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        super.initializeTagSource(tagSource);
        // Each tag's value is worked out by a PriTagCalculator from the option with the matching
        // lower-camel id.
        tagSource.getTag("AlmPriority").setValueCalculator(new PriTagCalculator("almPriority"));
        tagSource.getTag("CupPriority").setValueCalculator(new PriTagCalculator("cupPriority"));
        tagSource.getTag("PrdPriority").setValueCalculator(new PriTagCalculator("prdPriority"));
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Does not call super, so only these three RX261 templates are registered, in head, body,
        // user order.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(RTCPlugin.getEntry("resource/template/RX261/rtc.h"));
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(RTCPlugin.getEntry("resource/template/RX261/rtc.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(RTCPlugin.getEntry("resource/template/RX261/rtc_user.c"));
        codeSource.addCode(code);
    }
}
