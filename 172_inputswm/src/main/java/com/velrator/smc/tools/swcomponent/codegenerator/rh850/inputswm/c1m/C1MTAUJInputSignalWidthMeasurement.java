/*
 * Configures one TAUJ channel for input signal width measurement on the C1M device by adapting the
 * options set up by the shared base class. It masks the Replaceinput and Taudselection options,
 * installs value calculators on the TAUJTTINselection items, and masks that option or one of its
 * items depending on the id. It also renames TAUD to TAUJ in option names. Requirements are added
 * per unit, both tags get the value 90 + unit*4 + channel, and three C templates are attached.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.InputSignalWidthMeasurementPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.c1m.ui.C1MTAUJInputSignalWidthCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip2.AbstractInputSignalWidthMeasurement;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class C1MTAUJInputSignalWidthMeasurement extends
        AbstractInputSignalWidthMeasurement
{

    /**
     * Item ids masked in SampleFrequency after the base options are set up. maskitem skips any id
     * the option lacks.
     */
    protected static String[] maskSamplingClockFreqitem = {"scs128", "scs64", "scs32"};

    protected void maskitem(Option option, String[] maskitem)
    {
        for (String id : maskitem)
        {
            Item item = option.getItem(id);
            if (item != null)
            {
                item.setMasked(true);
            }
        }
    }

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new C1MTAUJInputSignalWidthCompositeSource(this);
    }

    @Override
    protected String getBindingId()
    {
        return C1MInputSignalWidthConstants.TAUJBINDINGID;
    }

    @Override
    public String getId()
    {
        // Unit 2, channel 3 gives "TAUJ23", and initializeOptionTAUJ checks this id to decide the
        // masking.
        return "TAUJ" + getChannel(ChannelLevel.Level0)
                + getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getName()
    {
        return "TAUJ" + getChannel(ChannelLevel.Level0)
                + getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getType()
    {
        return "TAUJ";
    }

    /**
     * Fills #n in the taujout item name with 1 for unit 2 and with 0 for every other unit. It then
     * applies the TAUJ-specific masking and renaming to the same option.
     */
    protected void initializeOption(Option option)
    {
        String unitNo = getChannel(ChannelLevel.Level0);

        if (isOptionOrDirectory(option))
        {
            String taujinput = option.getItem("taujout").getName();
            if ("2".equals(unitNo))
            {
                // TAUJ0CKI1
                option.getItem("taujout").setName(
                        taujinput.replace("#n", "1"));
            }
            else
            {
                // TAUJ0CKI0
                option.getItem("taujout").setName(
                        taujinput.replace("#n", "0"));
            }
        }
        initializeOptionTAUJ(option);
    }

    private void initializeOptionTAUJ(Option option)
    {

        // Both options are hidden for every TAUJ channel.
        if ("Replaceinput".equals(option.getId()))
        {
            option.setMasked(true);
        }
        if ("Taudselection".equals(option.getId()))
        {
            option.setMasked(true);
        }
        // Each of the three items gets its own TaujSignalInputCalculater instance. The getItem
        // results are used directly, so the items must exist.
        if ("TAUJTTINselection".equals(option.getId()))
        {
            option.getItem("taujout").setValueCalculator(
                    new TaujSignalInputCalculater());
            option.getItem("taujrtc").setValueCalculator(
                    new TaujSignalInputCalculater());
            option.getItem("taujport").setValueCalculator(
                    new TaujSignalInputCalculater());

        }
        // The whole TAUJTTINselection option is masked unless the id contains TAUJ22, TAUJ23,
        // TAUJ32 or TAUJ33. For TAUJ22 and TAUJ23 the option stays visible but its taujrtc item is
        // masked, so only TAUJ32 and TAUJ33 keep every item.
        if (isOptionOrDirectoryTAUJ() && isOptionOrDirectory(option))
        {
            option.setMasked(true);
        }
        if ((getId().contains("TAUJ22") || getId().contains("TAUJ23"))
                && isOptionOrDirectory(option))
        {
            option.getItem("taujrtc").setMasked(true);
        }

        // Replaces every occurrence of TAUD with TAUJ in the name of each option passed here.
        String optionName = option.getName();
        option.setName(optionName.replace("TAUD", "TAUJ"));
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        // The base setup runs first, so the masking below applies after it.
        super.initializeOptionSource(optionSource);

        Option optSamplingClockFreq = optionSource.getOption("SampleFrequency");
        if (optSamplingClockFreq != null) {
            maskitem(optSamplingClockFreq, maskSamplingClockFreqitem);
        }
    }

    /**
     * Returns true for any id other than those four, and for those ids the TAUJTTINselection
     * option is masked. The ids are matched by substring.
     */
    private boolean isOptionOrDirectoryTAUJ()
    {
        String tauname = getId();
        return !(tauname.contains("TAUJ32") || tauname.contains("TAUJ33")
                || tauname.contains("TAUJ22") || tauname.contains("TAUJ23"));
    }

    /**
     * Identifies the TAUJTTINselection option by its id, and also requires that the taujout lookup
     * returns an item with that id.
     */
    private static boolean isOptionOrDirectory(Option option)
    {
        if ("TAUJTTINselection".equals(option.getId())
                && "taujout".equals(option.getItem("taujout").getId()))
        {
            return true;
        }
        return false;
    }

    @Override
    protected void initializeInputBinding(
            AllocatableDependenceSource dependenceSource,
            RequirementBinding binding)
    {
        // Units 2 and 3 add only the CKtaujinput requirement, and units 0 and 1 add only
        // CountingCKSCLKIPERI1. Every other binding, and any other unit, adds nothing.
        if (("2".equals(getChannel(ChannelLevel.Level0)) || "3"
                .equals(getChannel(ChannelLevel.Level0)))
                && "CKtaujinput".equals(binding.getId()))
        {
            dependenceSource.addRequirement(binding);

        }
        if (("0".equals(getChannel(ChannelLevel.Level0)) || "1"
                .equals(getChannel(ChannelLevel.Level0)))
                && "CountingCKSCLKIPERI1".equals(binding.getId()))
        {
            dependenceSource.addRequirement(binding);
        }
    }

    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource)
    {
        TagBinding tagBinding = tagSource.getTag("taujtagint");
        int channelm = Integer.parseInt(getChannel(ChannelLevel.Level0)); // CHANNEL=m
        int channeln = Integer.parseInt(getChannel(ChannelLevel.Level1)); // CHANNEL=n
        // Unit 2, channel 3 gives 90 + 8 + 3 = 101. The same value goes to both taujtagint and
        // taujtagintnum.
        int tagintchannel = 90 + channelm * 4 + channeln;
        tagBinding.setValue(Integer.toString(tagintchannel));

        TagBinding intTagBinding = tagSource.getTag("taujtagintnum");

        intTagBinding.setValue(Integer.toString(tagintchannel));
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // The header, body and user templates for TAUJ are added in this order from the plugin
        // bundle, which must be started for getEntry to work.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(InputSignalWidthMeasurementPlugin
                .getEntry("resource/template/RH850C1M/tauj.h"));
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(InputSignalWidthMeasurementPlugin
                .getEntry("resource/template/RH850C1M/tauj.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(InputSignalWidthMeasurementPlugin
                .getEntry("resource/template/RH850C1M/tauj_user.c"));
        codeSource.addCode(code);
    }
}
