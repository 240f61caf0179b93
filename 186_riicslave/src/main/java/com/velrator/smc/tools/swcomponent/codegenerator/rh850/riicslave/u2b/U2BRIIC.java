/*
 * Configures the U2B variant of the RIIC slave. It supplies U2BCompositeSource as its UI and gives
 * its own binding id. It adds header, body and user templates from the RH850U2B folder after the
 * base class's code. The whole SDA drive-strength option is masked rather than single items within
 * it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.RIICPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1.AbstractRiicSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.u2b.ui.U2BCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class U2BRIIC extends AbstractRiicSlave {

    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new U2BCompositeSource(this);
    }

    /**
     * {@inheritDoc}
     */
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.u2b.binding";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // The base class registers its code first, and these three templates follow it in
        // codeSource.
        super.initializeCode(codeSource);

        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(RIICPlugin.getEntry("resource/template/RH850U2B/riic.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(RIICPlugin.getEntry("resource/template/RH850U2B/riic.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(RIICPlugin.getEntry("resource/template/RH850U2B/riic_user.c"));
        codeSource.addCode(code);
    }
    
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        Option optRIICnSDADriveStrength = optionSource.getAnyOption("RIICnSDADriveStrength");
        // A missing option is tolerated here. When it exists, the entire option is masked, so none
        // of its items are offered.
        if (optRIICnSDADriveStrength != null) {
            optRIICnSDADriveStrength.setMasked(true);
        }
    }

    /**
     * { @inheritDoc }
     */
    public String getType() {
        return "RIIC";
    }
}
