/*
 * Specializes the RIIC master allocatable for this device group: it supplies its own UI composite
 * source and binding id, binds value calculators to five tags, adds three template-driven C
 * outputs, and narrows the drive-strength options by unit. The code and option steps call the
 * parent version first and then layer the device-specific changes on top of it. The unit is read
 * from the level-0 channel, which also selects the interrupt numbers in the calculators bound
 * here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.RIICPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.f1kms1s4.ui.S1S4CompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.AbstractRiicMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class S1S4RIIC extends AbstractRiicMaster {

    /**
     * These are the drive-strength items hidden on units other than "1". "driveStrengthLow" and
     * "driveStrengthHigh" are left selectable there.
     */
    private String[] driveStrengthMaskItems = new String[] { "driveStrength5", "driveStrength4", "driveStrength3",
            "driveStrength2", "driveStrength1" };

    @Override
    protected AbstractCompositeSource initializeComposite() {
        // Returning the S1S4 source means the UI is built by S1S4Composite, which drops the
        // drive-strength caution label.
        return new S1S4CompositeSource(this);
    }

    protected String getBindingId() {
        // Binding id for this device's tags, separate from the shared setting id that
        // AbstractRiicMaster returns.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.s1s4";
    }

    /**
     * Replaces the value calculator on five tags; each getTag result is used without a null check,
     * so every one of these tag names must exist in the tag source.
     */
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        TagBinding tag = tagSource.getTag("interruptTI_numb");
        tag.setValueCalculator(new S1S4TINumbTagValueCalculator());

        tag = tagSource.getTag("interruptRI_numb");
        tag.setValueCalculator(new S1S4RINumbTagValueCalculator());

        tag = tagSource.getTag("interruptTEI_numb");
        tag.setValueCalculator(new S1S4TEINumbTagValueCalculator());

        tag = tagSource.getTag("interruptEE_numb");
        tag.setValueCalculator(new S1S4EENumbTagValueCalculator());

        tag = tagSource.getTag("PinNumb");
        tag.setValueCalculator(new S1S4PinNumbTagValueCalculator());

    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        super.initializeCode(codeSource);

        // Each code object gets its template before it is added; the header, body and user C
        // templates come from the plugin's RH850F1KMS1S4 folder and follow whatever code the
        // parent added.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(RIICPlugin.getEntry("resource/template/RH850F1KMS1S4/riic.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(RIICPlugin.getEntry("resource/template/RH850F1KMS1S4/riic.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(RIICPlugin.getEntry("resource/template/RH850F1KMS1S4/riic_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // Applies the parent masks first, hiding the timeout, bus-free, detection-timer and
        // noise-filter entries, before the drive-strength options are adjusted.
        super.initializeOptionSource(optionSource);

        // The unit is compared as a string: unit "0" gets the masked item list with
        // driveStrengthLow selected, while unit "1" has the whole option hidden.
        String unitStr = this.getChannel(ChannelLevel.Level0);

        // Unit 1 has no drive strength setting; other units offer low and high, low by default
        Option optRIICnSCLDriveStrength = optionSource.getAnyOption("RIICnSCLDriveStrength");
        if (!unitStr.equals("1")) {

            Item subItem = null;
            // Items that the option does not contain are skipped, so the mask list may name items
            // an option lacks.
            for (String maskedItemId : driveStrengthMaskItems) {
                subItem = optRIICnSCLDriveStrength.getAnyItem(maskedItemId);
                if (subItem != null) {
                    subItem.setMasked(true);
                }
            }
            // Both the default and the current selection are set, so a reset and the current value
            // agree on driveStrengthLow.
            optRIICnSCLDriveStrength.setDefaultSelection("driveStrengthLow");
            optRIICnSCLDriveStrength.setSelection("driveStrengthLow");
        } else {
            optRIICnSCLDriveStrength.setMasked(true);
        }

        // The SDA drive-strength option gets the same handling as the SCL option above.
        Option optRIICnSDADriveStrength = optionSource.getAnyOption("RIICnSDADriveStrength");
        if (!unitStr.equals("1")) {
            Item subItem = null;
            for (String maskedItemId : driveStrengthMaskItems) {

                subItem = optRIICnSDADriveStrength.getAnyItem(maskedItemId);
                if (subItem != null) {
                    subItem.setMasked(true);
                }
            }
            optRIICnSDADriveStrength.setDefaultSelection("driveStrengthLow");
            optRIICnSDADriveStrength.setSelection("driveStrengthLow");
        } else {
            optRIICnSDADriveStrength.setMasked(true);
        }
    }

}
