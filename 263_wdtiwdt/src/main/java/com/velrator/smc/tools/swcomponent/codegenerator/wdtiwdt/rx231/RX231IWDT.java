/*
 * IWDT component for RX231 that reuses the RX71M IWDT and replaces four hooks: the settings
 * composite source, the option masking, the binding ID and the list of generated-code templates.
 * Its composite source builds RX231WDTIWDTComposite, which disposes the interrupt request output
 * button and the priority controls. That matches the Int item and the IntPriority option masked
 * here. Generated code is read from the RX231 template folder through WDTIWDTPlugin.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.WDTIWDTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1.WDTIWDTConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx231.ui.RX231WDTIWDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx71m.RX71MIWDT;

/**
 * IWDT component.
 * 
 * 
 */
public class RX231IWDT extends RX71MIWDT {

    /** Body code. */
    private WDTIWDTConfigurationCBodyCode iwdtBodyCode;

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX231WDTIWDTCompositeSource(this);
    }

    @Override
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.iwdt.rx231";
    }

    /**
     * Replaces the inherited masking rather than adding to it, since super is not called, so only
     * the items listed here are masked by this class.
     */
    @Override
    protected void maskOptionItem(AllocatableOptionSource options) {

        Option timeoutCycle = options.getOption("TmoutCycle");
        timeoutCycle.getItem("4096").setMasked(true);
        timeoutCycle.getItem("8192").setMasked(true);
        timeoutCycle.getItem("16384").setMasked(true);

        // 2048 is selected after 4096, 8192 and 16384 are masked, so the default timeout cycle is
        // an item that stays selectable.
        timeoutCycle.setSelection("2048");
        Option interruptRequestOutput = options.getOption("ResetInterruptRequest");
        interruptRequestOutput.getItem("Int").setMasked(true);

        /* Masked interrupt request output level. */
        Option MaskedinterruptRequestOutput = options.getOption("IntPriority");
        // Masks the whole IntPriority option rather than one item, in line with the priority combo
        // that the RX231 composite disposes.
        MaskedinterruptRequestOutput.setMasked(true);

    }

    /**
     * Registers three code parts in this order: the iwdt.h header, the iwdt.c configuration body
     * and the iwdt_user.c user file. The body code is also kept in iwdtBodyCode.
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {

        ICode headCode = new ConfigurationCHeadCode(this);
        headCode.setTempleate(WDTIWDTPlugin.getEntry("resource/template/RX231/iwdt.h"));
        codeSource.addCode(headCode);
        iwdtBodyCode = new WDTIWDTConfigurationCBodyCode(this);
        iwdtBodyCode.setTempleate(WDTIWDTPlugin.getEntry("resource/template/RX231/iwdt.c"));
        codeSource.addCode(iwdtBodyCode);
        headCode = new ConfigurationCUserCode(this);
        headCode.setTempleate(WDTIWDTPlugin.getEntry("resource/template/RX231/iwdt_user.c"));
        codeSource.addCode(headCode);
    }
}
