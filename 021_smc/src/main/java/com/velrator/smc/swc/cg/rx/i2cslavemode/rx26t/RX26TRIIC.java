/*
 * Builds RIIC code for the RX26T from its own header, body and user templates, keeping RX660RIIC's
 * pin and tag handling. The body uses RX64MRIICConfigCBodyCode instead of the generic body code
 * class.
 */
package com.velrator.smc.swc.cg.rx.i2cslavemode.rx26t;

import com.velrator.smc.swc.cg.rx.i2cslavemode.rx660.RX660RIIC;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.RIICPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx64m.RX64MRIICConfigCBodyCode;

public class RX26TRIIC extends RX660RIIC {

    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Tag information is prepared before the code objects are built, and the three files are
        // registered as header, body, then user code.
        tagInfoPrepare();
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(RIICPlugin.getEntry("resource/template/RX26T/riic.h"));
        codeSource.addCode(code);

        // The body code object is the RX64M-specific type, fed with the RX26T body template.
        code = new RX64MRIICConfigCBodyCode(this);
        code.setTempleate(RIICPlugin.getEntry("resource/template/RX26T/riic.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(RIICPlugin.getEntry("resource/template/RX26T/riic_user.c"));
        codeSource.addCode(code);
    }
}
