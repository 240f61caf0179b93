/*
 * Sets up a high/low measurement component on a TAU channel. It names the component after its two
 * channel levels, creates its composite UI source, and registers header, body and user C
 * templates. It also adjusts the options to fit the channel and the device pin count. The option
 * step calls the base class first and then masks clock and input-source items and renames the
 * noise filter option, depending on the level-1 channel.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.sap5;

import com.velrator.smc.tools.swc.cg.riscv.measurement.MeasurementUtility;
import com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.ip1.AbstractHighLowMeasure;
import com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.sap5.ui.SAP5HighLowCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class SAP5HighLowMeasure extends AbstractHighLowMeasure
{
    @Override
    protected String getBindingId ()
    {
        String bindingId = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.highlowmeasure.sap5";
        return bindingId;
    }

    /**
     * Id and name use the channel numbers
     */
    @Override
    public String getId ()
    {
        // Id and name are built the same way. For example, level 0 "0" and level 1 "3" give
        // "TAU03".
        String channel0 = this.getChannel(ChannelLevel.Level0);
        String channel1 = this.getChannel(ChannelLevel.Level1);
        String id = "TAU" + channel0 + channel1;
        return id;
    }

    @Override
    public String getName ()
    {
        String channel0 = this.getChannel(ChannelLevel.Level0);
        String channel1 = this.getChannel(ChannelLevel.Level1);
        String id = "TAU" + channel0 + channel1;
        return id;
    }

    @Override
    protected ICompositeSource initializeComposite ()
    {
        ICompositeSource compositeSource = new SAP5HighLowCompositeSource(this);
        return compositeSource;
    }

    @Override
    protected void initializeCode (AllocatableCodeSource codesource)
    {
        // Codes registered by the base class come before these. After them the header, body and
        // user codes are added in that order, each with its own template from the measurement
        // bundle.
        super.initializeCode(codesource);
        ICode cCodeHeadCode = new SAP5HLMConfigurationCHeadCode(this);
        cCodeHeadCode.setTempleate(MeasurementUtility.getBundle().getEntry(
                "resource/template/SAPPORO5/tau.h"));
        codesource.addCode(cCodeHeadCode);
        ICode cCodeUser = new SAP5HLMConfigurationCBodyCode(this);
        cCodeUser.setTempleate(MeasurementUtility.getBundle().getEntry(
                "resource/template/SAPPORO5/tau.c"));
        codesource.addCode(cCodeUser);
        ICode cCode = new ConfigurationCUserCode(this);
        cCode.setTempleate(MeasurementUtility.getBundle().getEntry("resource/template/SAPPORO5/tau_user.c"));
        codesource.addCode(cCode);
    }

    @Override
    protected void initializeOptionSource (AllocatableOptionSource parent)
    {
        // This must run first so the options changed below are already in place. The order after
        // it is: clock masking, then input-source masking, then renaming the noise filter.
        super.initializeOptionSource(parent);
        int pincount = MeasurementUtility.getPinCounts(this.getProject());// Set pin count
        // The level-1 channel must be numeric, or NumberFormatException is thrown before any
        // option is changed.
        int channel = Integer.parseInt(getChannel(ChannelLevel.Level1));
        // Only channels 1 and 3 keep CK2 and CK3 selectable. These are the same channels for which
        // SPLITmnBitCondition holds.
        if (channel != 1 && channel != 3)
        {
            // Mask CK2 and CK3
            parent.getOption("OperationClock").getItem("CK2").setMasked(true);
            parent.getOption("OperationClock").getItem("CK3").setMasked(true);
        }
        adjustInputSrcOptSrc(parent, channel, pincount);
        modifyEnableNoise(parent, pincount);
    }
    
    /**
     * Adjust InputSource by channel
     */
    private void adjustInputSrcOptSrc (AllocatableOptionSource parent, int channel, int pincount)
    {
        // Channels 0 to 4 and 6 hide the RxD2 item and the whole InputSource option. Channel 5
        // hides only RxD2. Channel 7 depends on the pin count, and any other channel leaves the
        // options as they are.
        switch (channel)
        {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
                maskedForTimnFixed(parent);
                parent.getOption("InputSource").setMasked(true);
                break;
            case 5:
                maskedForTimnFixed(parent);
                break;
            case 7:
                // On a 16-pin device channel 7 hides RxD2. Otherwise RxD2 stays selectable and its
                // name is set to "RxD2".
                if (pincount == 16)
                {
                    maskedForTimnFixed(parent);
                }
                else
                {
                    parent.getOption("InputSource").getItem("RxD2").setName("RxD2");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Masked for TIMn fixed
     */
    private void maskedForTimnFixed (AllocatableOptionSource parent)
    {
        parent.getOption("InputSource").getItem("RxD2").setMasked(true);
    }

    private void modifyEnableNoise (AllocatableOptionSource parent, int pincount)
    {
        // Nothing changes when the component has no NoiseFilter option.
        Option optEnableNoise = parent.getAnyOption("NoiseFilter");
        if (optEnableNoise == null)
        {
            return;
        }
        String ti0n = getChannel(ChannelLevel.Level1);
        // Only channel 7 is renamed. For example, a name containing "TI07" becomes "TI0" on 16
        // pins and "TI07/RxD2" otherwise.
        if ("7".equals(ti0n))
        {
            String name = optEnableNoise.getName();
            if (pincount == 16)
            {
                optEnableNoise.setName(name.replace("TI0" + ti0n, "TI0"));
            }
            else
            {
                optEnableNoise.setName(name.replace("TI0" + ti0n, "TI0" + ti0n + "/RxD2"));
            }
        }
    }

}
