/*
 * WDT component for RX64M built on AbstractWDT. It supplies the RX64M composite source that is
 * shared with the RX64M IWDT, a binding ID from RX64MWDTConstants and the generated-code list.
 * Code setup creates an RX64MWDTIWDTCodeSource and fills it through initializeCode, which a
 * subclass can override to change templates. Inherited options are left unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.WDTIWDTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1.AbstractWDT;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1.WDTIWDTConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx64m.ui.RX64MWDTIWDTCompositeSource;

public class RX64MWDT extends AbstractWDT {

    private WDTIWDTConfigurationCBodyCode wdtBodyCode;

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX64MWDTIWDTCompositeSource(this);
    }

    /**
     * Return the component unique ID.
     * 
     * @return the component unique ID
     */
    protected String getBindingId() {
        return RX64MWDTConstants.BINID_WDT;
    }

    @Override
    protected AllocatableCodeSource initializeCodes() {
        // Same order as the RX64M IWDT: the code source exists before initializeCode adds the
        // header, body and user codes to it.
        AllocatableCodeSource codeSource = new RX64MWDTIWDTCodeSource(this);
        initializeCode(codeSource);
        return codeSource;
    }

    /**
     * Reads wdt.h, wdt.c and wdt_user.c from the RX64M template folder. The body code is also held
     * in wdtBodyCode.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode headCode = new ConfigurationCHeadCode(this);
        headCode.setTempleate(WDTIWDTPlugin.getEntry("resource/template/RX64M/wdt.h"));
        codeSource.addCode(headCode);
        wdtBodyCode = new WDTIWDTConfigurationCBodyCode(this);
        wdtBodyCode.setTempleate(WDTIWDTPlugin.getEntry("resource/template/RX64M/wdt.c"));
        codeSource.addCode(wdtBodyCode);
        headCode = new ConfigurationCUserCode(this);
        headCode.setTempleate(WDTIWDTPlugin.getEntry("resource/template/RX64M/wdt_user.c"));
        codeSource.addCode(headCode);
    }
}
