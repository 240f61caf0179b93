/*
 * Configures the CMTW component for the RX26T device on top of the RX71M implementation. It
 * attaches three RX26T templates (header, body and user C file) to the code source and supplies an
 * RX26T composite source for the settings panel. On 32-pin packages it also masks output-compare
 * pin options and the first input-capture options. RX26TCMTWComposite applies a matching 32-pin
 * check when it removes widgets, so the option ids here and the widget checks there must stay in
 * step.
 */
package com.velrator.smc.swc.cg.rx.cmtw.rx26t;

import com.velrator.smc.swc.cg.rx.cmtw.rx26t.ui.RX26TCMTWCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.CMTWPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx71m.RX71MCMTW;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX26TCMTW extends RX71MCMTW {

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Runs before any code object is created, so the register tag values are refreshed before
        // the templates are registered.
        updateRegTagValues();

        // Code objects are added in header, body, user order, and each takes its template from
        // resource/template/RX26T.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(CMTWPlugin.getEntry("resource/template/RX26T/cmtw.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(CMTWPlugin.getEntry("resource/template/RX26T/cmtw.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(CMTWPlugin.getEntry("resource/template/RX26T/cmtw_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX26TCMTWCompositeSource(this);
    }

    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The Level0 channel is compared with the literal "0"; every other channel string takes
        // the else branch and loses its second output-compare pin and output value instead.
        String chNo = getChannel(ChannelLevel.Level0);
        int pinCount = getPinCount();
        // Only a pin count of exactly 32 changes anything; every other count leaves all options
        // visible. On 32 pins the five first input-capture options below are masked for every
        // channel.
        if (pinCount == 32) {
            if ("0".equals(chNo)) {
                optionSource.getOption("OCPin1stEnable").setMasked(true);
                optionSource.getOption("OCC1stOutValue").setMasked(true);
            } else {
                optionSource.getOption("OCPin2ndEnable").setMasked(true);
                optionSource.getOption("OCC2ndOutValue").setMasked(true);
            }

            // Each id must exist in the option source, since getOption's result is dereferenced
            // without a null check.
            optionSource.getOption("ICPin1stEnable").setMasked(true);
            optionSource.getOption("ICC1stDetType").setMasked(true);
            optionSource.getOption("IntICI1stEnable").setMasked(true);
            optionSource.getOption("MultiIntIC1stEnable").setMasked(true);
            optionSource.getOption("IntICI1stPriority").setMasked(true);
        }
    }
    
    /**
     * Protected hook that initializeOptionSource calls once; it returns the pin count of the
     * platform resolved by getPlatform.
     */
    protected int getPinCount() {
    	return getPlatform().getPinCount();
	}

}
