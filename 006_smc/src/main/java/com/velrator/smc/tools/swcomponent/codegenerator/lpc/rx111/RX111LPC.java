/*
 * Adapts the RX113 LPC component for the RX111 by swapping in an RX111 settings panel and RX111
 * code templates. On 36 and 40 pin packages it also masks more sleep mode release clock choices.
 * Everything else, including the checks done in the parent, is inherited unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx111;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.LPCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx111.ui.RX111LPCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx113.RX113LPC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/*
 * RX111 LPC
 * 
 * 
 */

public class RX111LPC extends RX113LPC {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX111LPCCompositeSource(this);
    }

    /**
     * Adds a header, a body and a user code unit in that order, each loaded from the RX111
     * template folder through LPCPlugin.
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Config head code.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(LPCPlugin.getEntry("resource/template/RX111/lpc.h"));
        codeSource.addCode(code);

        // Config body code.
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(LPCPlugin.getEntry("resource/template/RX111/lpc.c"));
        codeSource.addCode(code);

        // Config user code.
        code = new ConfigurationCUserCode(this);
        code.setTempleate(LPCPlugin.getEntry("resource/template/RX111/lpc_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void maskSlpMdClk(AllocatableOptionSource options, IPlatform platform) {
        // The RX113 masking runs first, so these pin count rules only add masks on top of it and
        // never unmask anything.
        super.maskSlpMdClk(options, platform);
        // PinCount is compared as text, so only the exact values "36" and "40" match. For any
        // other pin count, only the parent's masking applies.
        if ("36".equals(platform.getProperty("PinCount")) || "40".equals(platform.getProperty("PinCount"))) {

            // The LOCO, HOCO and Main items are masked on these smaller packages, so they stop
            // being offered for releasing sleep mode.
            options.getOption("ReleaseSleepModeSelect").getItem("LOCO").setMasked(true);
            options.getOption("ReleaseSleepModeSelect").getItem("HOCO").setMasked(true);
            options.getOption("ReleaseSleepModeSelect").getItem("Main").setMasked(true);

        }
    }

}
