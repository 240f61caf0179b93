/*
 * IWDT component for RX64M built on AbstractIWDT, defining the binding ID, the settings composite
 * source, option masking and the generated-code list. Option setup runs the inherited
 * initializeOptions and then the overridable maskOptionItem. Code setup creates an
 * RX64MWDTIWDTCodeSource and fills it through the overridable initializeCode. A subclass can
 * therefore change which items are masked, or which templates are used, while keeping the same
 * creation order for options and code sources.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.WDTIWDTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1.AbstractIWDT;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1.WDTIWDTConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx64m.ui.RX64MWDTIWDTCompositeSource;

public class RX64MIWDT extends AbstractIWDT {

    private WDTIWDTConfigurationCBodyCode iwdtBodyCode;

    /**
     * Return the component unique ID.
     * 
     * @return the component unique ID
     */
    protected String getBindingId() {
        return RX64MIWDTConstants.BINID_IWDT;
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX64MWDTIWDTCompositeSource(this);
    }

    @Override
    protected AllocatableOptionSource initializeOptions() {
        AllocatableOptionSource optionSource = super.initializeOptions();
        // Masking is applied to the options the superclass built, before they are returned. An
        // override of maskOptionItem changes what is masked here without touching this method.
        maskOptionItem(optionSource);
        return optionSource;
    }

    protected void maskOptionItem(AllocatableOptionSource options) {

        // Masks the 512, 128 and 2048 cycle items. Other TmoutCycle items stay selectable, and the
        // current selection is not changed.
        Option timeoutCycle = options.getOption("TmoutCycle");
        timeoutCycle.getItem("512").setMasked(true);
        timeoutCycle.getItem("128").setMasked(true);
        timeoutCycle.getItem("2048").setMasked(true);
    }

    @Override
    protected AllocatableCodeSource initializeCodes() {
        // The code source is created before initializeCode so that the templates land in an
        // RX64M-specific source. initializeCode only adds codes and never creates the source.
        AllocatableCodeSource codeSource = new RX64MWDTIWDTCodeSource(this);
        initializeCode(codeSource);
        return codeSource;
    }

    /**
     * Adds the iwdt.h header, the iwdt.c body and the iwdt_user.c user code from the RX64M
     * template folder, keeping the body code in iwdtBodyCode.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode headCode = new ConfigurationCHeadCode(this);
        headCode.setTempleate(WDTIWDTPlugin.getEntry("resource/template/RX64M/iwdt.h"));
        codeSource.addCode(headCode);
        iwdtBodyCode = new WDTIWDTConfigurationCBodyCode(this);
        iwdtBodyCode.setTempleate(WDTIWDTPlugin.getEntry("resource/template/RX64M/iwdt.c"));
        codeSource.addCode(iwdtBodyCode);
        headCode = new ConfigurationCUserCode(this);
        headCode.setTempleate(WDTIWDTPlugin.getEntry("resource/template/RX64M/iwdt_user.c"));
        codeSource.addCode(headCode);
    }
}
