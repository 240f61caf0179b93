/*
 * Adapts the RX23EA POE component to the RX23W, reusing its ids, composite source and priority
 * tags while using RX23W templates. After the superclass initializes, the platform's PinCount
 * property is stored in pinCount. The option and tag overrides compare it with "56" to mask more
 * POE1 and POE3 options and to disable their flag-clear tags. POE2 options and the MTIOC0D enable
 * are masked regardless of pin count.
 */
package com.velrator.smc.swc.cg.rx.poe.rx23w;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.swc.cg.rx.poe.rx23ea.RX23EAPOE;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.POEConfigCBodyCode2;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

public class RX23WPOE extends RX23EAPOE {

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);

        ISMCProject smcProject = getAllocator().getContext().getProject();
        IPlatform platform = getPlatform(smcProject);
        // Read after super.initialize, so pinCount holds the platform value only from this point
        // on.
        pinCount = platform.getProperty("PinCount");
    }

    /**
     * Does not call the superclass version, and each option id here must exist, because setMasked
     * is called directly on getOption's result.
     */
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        optionSource.getOption("cbpoe2").setMasked(true);
        optionSource.getOption("poe2mode").setMasked(true);
        optionSource.getOption("cbEnableMTIOC0D").setMasked(true);
        // The string comparison also handles a null pinCount, in which case only the three options
        // above are masked.
        if ("56".equals(pinCount)) {
            optionSource.getOption("cbpoe1").setMasked(true);
            optionSource.getOption("cbpoe3").setMasked(true);
            optionSource.getOption("poe1mode").setMasked(true);
            optionSource.getOption("poe3mode").setMasked(true);
            optionSource.getOption("cbEnableMTIOC0A").setMasked(true);
        }
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Fills the inherited priority tags, then adds header, body and user code from RX23W
        // templates in that order.
        setPOEprityTags();

        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(POEPlugin.getEntry("resource/template/RX23W/poe.h"));
        codeSource.addCode(code);

        code = new POEConfigCBodyCode2(this);
        code.setTempleate(POEPlugin.getEntry("resource/template/RX23W/poe.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(POEPlugin.getEntry("resource/template/RX23W/poe_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        // Superclass tag setup runs first; with 56 pins, POE1Fclear and POE3Fclear then also get a
        // FalseCondition.
        super.initializeTagSource(tagSource);
        if ("56".equals(pinCount)) {
            tagSource.getTag("POE1Fclear").setCondition(new FalseCondition());
            tagSource.getTag("POE3Fclear").setCondition(new FalseCondition());
        }
    }
}
