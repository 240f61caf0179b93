/*
 * WDT component for RX231 that extends the RX71M WDT and replaces its composite source, binding
 * ID, option setup and generated-code templates. Option setup first runs the inherited
 * initializeOptions and then masks the interrupt choices. This lines up with RX231WDTIWDTComposite
 * disposing the interrupt request output button and the priority label and combo. Unlike the RX231
 * IWDT, it does not touch the timeout cycle items.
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
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx71m.RX71MWDT;

/**
 * WDT component.
 * 
 * 
 */
public class RX231WDT extends RX71MWDT {

    /** Body code. */
    private WDTIWDTConfigurationCBodyCode wdtBodyCode;

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX231WDTIWDTCompositeSource(this);
    }

    /**
     * Return the component unique ID.
     * 
     * @return the component unique ID
     */
    @Override
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.wdt.rx231";
    }

    @Override
    protected AllocatableOptionSource initializeOptions() {
        // The inherited options must exist before masking, so super runs first and the steps below
        // only adjust options it has already created.
        AllocatableOptionSource optionSource = super.initializeOptions();

        Option interruptRequestOutput = optionSource.getOption("ResetInterruptRequest");
        interruptRequestOutput.getItem("Int").setMasked(true);

        /* Masked interrupt request output level. */
        Option MaskedinterruptRequestOutput = optionSource.getOption("IntPriority");
        // Hides the full IntPriority option, matching the RX231 composite, which no longer shows a
        // priority control.
        MaskedinterruptRequestOutput.setMasked(true);

        return optionSource;
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Adds the header, body and user code built from the RX231 wdt templates, in that order.
        // The body is a WDTIWDTConfigurationCBodyCode and is also held in wdtBodyCode.
        ICode headCode = new ConfigurationCHeadCode(this);
        headCode.setTempleate(WDTIWDTPlugin.getEntry("resource/template/RX231/wdt.h"));
        codeSource.addCode(headCode);
        wdtBodyCode = new WDTIWDTConfigurationCBodyCode(this);
        wdtBodyCode.setTempleate(WDTIWDTPlugin.getEntry("resource/template/RX231/wdt.c"));
        codeSource.addCode(wdtBodyCode);
        headCode = new ConfigurationCUserCode(this);
        headCode.setTempleate(WDTIWDTPlugin.getEntry("resource/template/RX231/wdt_user.c"));
        codeSource.addCode(headCode);
    }
}
