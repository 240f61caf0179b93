/*
 * Configures the U2A variant of the RIIC master on top of AbstractRiicMaster. It supplies a U2A
 * composite source and binding id, and attaches a channel-dependent calculator to each of the four
 * interrupt-number tags. It adds header, body and user C templates from the RH850U2A folder, and
 * restricts the SCL and SDA drive-strength options per channel. initializeCode and
 * initializeOptionSource first run the inherited setup, then add to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.RIICPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.AbstractRiicMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2a.ui.U2ACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class U2ARIIC extends AbstractRiicMaster
{
    /**
     * These two drive-strength items are masked on both the SCL and SDA options for every channel.
     */
    private String[] driveStrengthMaskItems =
                                            { "driveStrengthHigh", "driveStrengthLow" };

    public U2ARIIC()
    {
        super();
    }

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new U2ACompositeSource(this);
    }

    @Override
    protected String getBindingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2a";
    }

    /**
     * Each tag gets its own calculator, and each calculator picks one number for channel "0" and
     * another for every other channel.
     */
    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource)
    {
        TagBinding tag = tagSource.getTag("interruptTI_numb");
        tag.setValueCalculator(new U2ATINumbTagValueCalculator());

        tag = tagSource.getTag("interruptRI_numb");
        tag.setValueCalculator(new U2ARINumbTagValueCalculator());

        tag = tagSource.getTag("interruptTEI_numb");
        tag.setValueCalculator(new U2ATEINumbTagValueCalculator());

        tag = tagSource.getTag("interruptEE_numb");
        tag.setValueCalculator(new U2AEENumbTagValueCalculator());
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // do heritage
        super.initializeCode(codeSource);

        // The three template entries are registered in order: header, body, then user code, each
        // added after the inherited code.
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
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        super.initializeOptionSource(optionSource);

        // The level-0 channel decides whether driveStrength1 is masked as well.
        String channel = this.getChannel(ChannelLevel.Level0);

        // RIICnSCL detail settings drive strength
        {
            Option optRIICnSCLDriveStrength = optionSource.getAnyOption("RIICnSCLDriveStrength");

            // An item that is not found is skipped rather than masked.
            for (String maskedItemId : this.driveStrengthMaskItems)
            {
                Item subItem = optRIICnSCLDriveStrength.getAnyItem(maskedItemId);
                if (subItem != null)
                {
                    subItem.setMasked(true);
                }
            }

            // Only channel "0" also loses driveStrength1.
            if (channel.equals("0"))
            {
                optRIICnSCLDriveStrength.getAnyItem("driveStrength1").setMasked(true);
            }

            // Sets both the default and the current selection to driveStrength5, replacing any
            // selection made by the inherited setup.
            optRIICnSCLDriveStrength.setDefaultSelection("driveStrength5");
            optRIICnSCLDriveStrength.setSelection("driveStrength5");
        }

        // RIICnSDA detail settings drive strength
        {
            // Applies the same masking and selection to the SDA option as to the SCL option above.
            Option optRIICnSDADriveStrength = optionSource.getAnyOption("RIICnSDADriveStrength");

            for (String maskedItemId : this.driveStrengthMaskItems)
            {
                Item subItem = optRIICnSDADriveStrength.getAnyItem(maskedItemId);
                if (subItem != null)
                {
                    subItem.setMasked(true);
                }
            }

            if (channel.equals("0"))
            {
                optRIICnSDADriveStrength.getAnyItem("driveStrength1").setMasked(true);
            }

            optRIICnSDADriveStrength.setDefaultSelection("driveStrength5");
            optRIICnSDADriveStrength.setSelection("driveStrength5");
        }
    }
}
