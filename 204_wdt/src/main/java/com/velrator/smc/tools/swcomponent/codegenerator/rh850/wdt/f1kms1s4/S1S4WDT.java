/*
 * Concrete WDT allocatable for the S1S4 group. It plugs in its own composite source and binding
 * id, and registers three code units in a fixed order: header, body and user file, each loaded
 * from a template under resource/template/RH850F1KMS1S4. The id and the display name are both
 * built from the level-0 channel, so channel 1 yields WDT1 for both, while the type stays WDT for
 * every channel. Clock and tag filtering, channel parsing and the setting id come unchanged from
 * AbstractWDT.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.WDTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.f1kms1s4.ui.S1S4WDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip1.AbstractWDT;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip1.WDTConfigurationCBodyCode;

public class S1S4WDT extends AbstractWDT {

    /**
     * Unlike the head and user code, which go through a local variable, the body code object is
     * kept in a field, so it stays reachable after initializeCode returns.
     */
    private WDTConfigurationCBodyCode wdtBodyCode;

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new S1S4WDTCompositeSource(this);
    }

    @Override
    protected String getBindingId() {
        return S1S4WDTConstants.BINID_WDT;
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code = null;
        // Head
        code = new ConfigurationCHeadCode(this);
        code.setTempleate(WDTPlugin.getEntry("resource/template/RH850F1KMS1S4/wdt.h"));
        codeSource.addCode(code);

        // Body
        wdtBodyCode = new WDTConfigurationCBodyCode(this);
        wdtBodyCode.setTempleate(WDTPlugin.getEntry("resource/template/RH850F1KMS1S4/wdt.c"));
        // The cast passes the body code to addCode as a ConfigurationCode; as with the other two
        // units, its template is already set before it is added.
        codeSource.addCode((ConfigurationCode) wdtBodyCode);

        // User
        code = new ConfigurationCUserCode(this);
        code.setTempleate(WDTPlugin.getEntry("resource/template/RH850F1KMS1S4/wdt_user.c"));
        codeSource.addCode(code);
    }

    @Override
    public String getId() {
        return "WDT" + getChannel(ChannelLevel.Level0);
    }

    @Override
    public String getName() {
        return "WDT" + getChannel(ChannelLevel.Level0);
    }

    @Override
    public String getType() {
        return "WDT";
    }

}
