/*
 * Configures the U2A variant of the RIIC slave. It supplies U2ACompositeSource as its UI and gives
 * a binding id. It registers header, body and user templates from the RH850U2A folder after the
 * base class's code. In option setup it masks two drive-strength items and starts the
 * drive-strength option at "driveStrength5".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.RIICPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1.AbstractRiicSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.u2a.ui.U2ACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class U2ARIIC extends AbstractRiicSlave {
    /**
     * These are the item ids to mask in the "RIICnSDADriveStrength" option. An id with no matching
     * item is skipped.
     */
    private String[] driveStrengthMaskItems = { "driveStrengthHigh", "driveStrengthLow" };
    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new U2ACompositeSource(this);
    }

    /**
     * { @inheritDoc }
     */
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.u2a";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // The base class registers its code first, so these three entries are added after it in
        // codeSource.
        super.initializeCode(codeSource);

        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(RIICPlugin.getEntry("resource/template/RH850U2A/riic.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(RIICPlugin.getEntry("resource/template/RH850U2A/riic.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(RIICPlugin.getEntry("resource/template/RH850U2A/riic_user.c"));
        codeSource.addCode(code);
    }
    
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        // There is no null check here, so the base setup must already provide this option or the
        // next lines throw.
        Option optRIICnSDADriveStrength = optionSource.getAnyOption("RIICnSDADriveStrength");
        
        for (String maskedItemId : driveStrengthMaskItems) {
            // Masks only the listed items and leaves the rest of the option selectable.
            Item subItem = optRIICnSDADriveStrength.getAnyItem(maskedItemId);
            if (subItem != null) {
                subItem.setMasked(true);
            }
        }
        // Set default selection
        optRIICnSDADriveStrength.setDefaultSelection("driveStrength5");
        // Setting both the default and the current selection makes the option start at
        // driveStrength5 and keeps that as its default.
        optRIICnSDADriveStrength.setSelection("driveStrength5");
    }

    /**
     * { @inheritDoc }
     */
    public String getType() {
        return "RIIC";
    }
}
