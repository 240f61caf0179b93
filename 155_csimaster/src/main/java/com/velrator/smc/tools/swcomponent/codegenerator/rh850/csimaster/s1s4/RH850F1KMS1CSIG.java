package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.s1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.CSIPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.AbstractCsiMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.s1s4.ui.RH850F1KMS1S4CompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * RH850/F1KM-S1 Group CSI Component.
 */
public class RH850F1KMS1CSIG extends AbstractCsiMaster {
    /**
     * Constructor.
     */
    public RH850F1KMS1CSIG () {
        super ();
    }

    @Override
    protected AbstractCompositeSource initializeComposite () {
        // Uses the same composite as RH850F1KMS1CSIH.
        return new RH850F1KMS1S4CompositeSource (this);
    }

    @Override
    protected void initializeCode (final AllocatableCodeSource codeSource) {
        // The base class adds its code first, so its entries come before the three template
        // entries below.
        super.initializeCode (codeSource);

        // Setup original code. this is Template processing code.
        ICode code;
        code = new ConfigurationCHeadCode (this);
        code.setTempleate (CSIPlugin.getEntry ("resource/template/RH850F1KMS1S4/csig.h"));
        codeSource.addCode (code);
        code = new ConfigurationCBodyCode (this);
        code.setTempleate (CSIPlugin.getEntry ("resource/template/RH850F1KMS1S4/csig.c"));
        codeSource.addCode (code);
        code = new ConfigurationCUserCode (this);
        code.setTempleate (CSIPlugin.getEntry ("resource/template/RH850F1KMS1S4/csig_user.c"));
        codeSource.addCode (code);
    }

    @Override
    protected void initializeOptionSource (final AllocatableOptionSource optionSource) {
        // The base class runs first. The drive strength lookups below return null if an option is
        // absent, and that option is then skipped.
        super.initializeOptionSource (optionSource);
       //Get the SC drive strength option and mask the Mid drive strength to allow only Low and High drive strength values
        Option optCSIxnSCDriveStrength = optionSource.getAnyOption ("CSIxnSCDriveStrength");
        if (optCSIxnSCDriveStrength != null) {
        	//Replace the CSIH with CSIG in CSIxn Drive Strength for CSIG option name.
        	optCSIxnSCDriveStrength.setName(optCSIxnSCDriveStrength.getName().replace("CSIH", "CSIG"));
        	// Requires the option to have a driveStrengthMid item, since the result is used
        	// without a null check.
        	optCSIxnSCDriveStrength.getAnyItem ("driveStrengthMid").setMasked (true);
        }
        
        //Get the SO drive strength option and mask the Mid drive strength to allow only Low and High drive strength values
        Option optCSIxnSODriveStrength = optionSource.getAnyOption ("CSIxnSODriveStrength");
        if (optCSIxnSODriveStrength != null) {
        	//Replace the CSIH with CSIG in CSIxn Drive Strength for CSIG option name.
        	optCSIxnSODriveStrength.setName(optCSIxnSODriveStrength.getName().replace("CSIH", "CSIG"));
        	optCSIxnSODriveStrength.getAnyItem ("driveStrengthMid").setMasked (true);
        }
    }
}
