/*
 * Defines the RX72M POEG component for the code generator. It returns POEG as ID, type and name,
 * names the shared ip5 POEG settings and an RX72M binding, and supplies the RX72M POEG panel
 * source. It registers header, body and user source files from RX72M templates, in that order. The
 * body uses POEGConfigCBodyCodeRX72M, which sets the interrupt group key, namespace and value to
 * the BL2 group. The header and user files use the common configuration generators.
 */
package com.velrator.smc.swc.cg.rx.poe.rx72m;

import com.velrator.smc.swc.cg.rx.poe.rx72m.ui.RX72MPOEGCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.AbstractPOEPOEG;

/**
 * @brief Describe POEG code generator.
 * @details It extends AbstractPOEPOEG to provide the ID, type, settings and
 *          generated code of the RX72M POEG.
 */
public class RX72MPOEG extends AbstractPOEPOEG {

    @Override
    protected String getSettingId() {
        return "com.velrator.smc.swc.cg.rx.poeg.ip5";

    }

    @Override
    public String getId() {
        return "POEG";
    }

    @Override
    public String getType() {
        return "POEG";
    }

    @Override
    public String getName() {
        return "POEG";
    }

    @Override
    protected String getBindingId() {
        return "com.velrator.smc.swc.cg.rx.poeg.rx72m";
    }

    /**
     * Each file pairs a generator with a template and is added to the code source in the order
     * header, body, user.
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code;
        code = new ConfigurationCHeadCode(this);
        code.setTempleate(POEPlugin.getEntry("resource/template/RX72M/poeg.h"));
        codeSource.addCode(code);

        // The RX72M body generator is used here only to supply the BL2 group names. The remaining
        // body generation comes from the POEG body code it extends.
        code = new POEGConfigCBodyCodeRX72M(this);
        code.setTempleate(POEPlugin.getEntry("resource/template/RX72M/poeg.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(POEPlugin.getEntry("resource/template/RX72M/poeg_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected ICompositeSource initializeComposite() {
        // The panel source receives this component as its allocatable.
        return new RX72MPOEGCompositeSource(this);
    }

}
