/*
 * Configures one TAU channel for high/low-level width measurement on F23 and F24 parts. What gets
 * registered depends on the unit (Level0), the channel (Level1), the platform group and the
 * package pin count. The overridden initializers each filter or adjust inherited behaviour.
 * initializeTag drops clock-division tags that do not fit the channel, and initializePin registers
 * only the input pins the channel can use. initializeCode adds header, body and user templates.
 * initializeOptionSource masks clock, input-source and noise-filter choices after the superclass
 * has built the options. The string-array fields name the option items and tag ids these methods
 * look up.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f23f24;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.HighLowMeasureUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f23f24.ui.F23F24HighLowCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.AbstractHighLowMeasure;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.MessagesIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class F23F24HighLowMeasure extends AbstractHighLowMeasure
{
    // items of the ClockSource option
    String listCK0CK1[] =
    { "FCLK1", "FCLK8", "FCLK32", "FCLK128", "FCLK512", "FCLK2048", "FCLK8192", "FCLK32768" };
    /**
     * setPrescalerCondition allows these items under CK2 as well as CK0 and CK1, and the next
     * list's items under CK3 as well as CK0 and CK1.
     */
    String listCK0CK1CK2[] = { "FCLK2", "FCLK4", "FCLK16", "FCLK64" };
    String listCK0CK1CK3[] = { "FCLK256", "FCLK1024", "FCLK4096", "FCLK16384" };

    /**
     * These are the F23-suffixed division tag ids. On F23 unit 1 channels 1 and 3 only these
     * division tags are kept; everywhere else exactly these are dropped.
     */
    String listCk23DivF23[] =
    { "CK2Division1F23", "CK2Division2F23", "CK2Division4F23", "CK2Division6F23", "CK3Division8F23",
            "CK3Division10F23", "CK3Division12F23", "CK3Division14F23" };

    String listCk23Div[] =
    { "CK2Division1", "CK2Division2", "CK2Division4", "CK2Division6", "CK3Division8", "CK3Division10",
            "CK3Division12", "CK3Division14" };

    @Override
    protected String getBindingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f23f24";
    }

    @Override
    public String getId()
    {
        // The id is "TAU" followed by unit then channel, so unit 0 channel 3 gives "TAU03";
        // getName builds the same string.
        return "TAU" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getName()
    {
        return "TAU" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
    }

    @Override
    protected ICompositeSource initializeComposite()
    {
        return new F23F24HighLowCompositeSource(this);
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding)
    {
        IPlatform platform = HighLowMeasureUtility.getPlatform(this.getProject());
        String group = platform.getGroup();
        String unit = this.getChannel(ChannelLevel.Level0);
        // parseInt throws NumberFormatException on a non-decimal channel, before any tag is passed
        // on.
        int channel = Integer.parseInt(this.getChannel(ChannelLevel.Level1));

        // Only F23 unit 1 channels 1 and 3 take the F23-suffixed division tags; F24, other units
        // and other channels take the plain ones. contains matches F23 anywhere in the group
        // string.
        if (group.contains("F23") && unit.equals("1"))
        {
            if (1 == channel || 3 == channel)
            {
                adjustSpecificCntClkTag(tagSource, binding);
            }
            else
            {
                adjustNormCntClkTag(tagSource, binding);
            }
        }
        else
        {
            adjustNormCntClkTag(tagSource, binding);
        }

    }

    /**
     * Passes a CK2Division or CK3Division tag on only if its id equals an entry of listCk23DivF23.
     * "CK2Division1F23" is passed on and "CK2Division1" is dropped; tags without those substrings
     * always pass.
     */
    private void adjustSpecificCntClkTag(AllocatableTagSource tagSource, TagBinding binding)
    {
        if (binding.getId().contains("CK2Division") || binding.getId().contains("CK3Division"))
        {
            for (String ckDivItem : listCk23DivF23)
            {
                if (binding.getId().equals(ckDivItem))
                {
                    super.initializeTag(tagSource, binding);
                    break;
                }
            }
        }
        else
        {
            super.initializeTag(tagSource, binding);
        }
    }

    /**
     * This is the inverse filter: a division tag is passed on unless its id is one of the
     * F23-suffixed entries. "CK3Division8" passes and "CK3Division8F23" is dropped; other tags
     * always pass.
     */
    private void adjustNormCntClkTag(AllocatableTagSource tagSource, TagBinding binding)
    {
        if (binding.getId().contains("CK2Division") || binding.getId().contains("CK3Division"))
        {
            boolean match = false;
            for (String ckDivItem : listCk23DivF23)
            {
                if (binding.getId().equals(ckDivItem))
                {
                    match = true;
                    break;
                }
            }

            if (!match)
            {
                super.initializeTag(tagSource, binding);
            }

        }
        else
        {
            super.initializeTag(tagSource, binding);
        }
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
    {
        IPlatform platform = HighLowMeasureUtility.getPlatform(this.getProject());
        String group = platform.getGroup();
        String unit = this.getChannel(ChannelLevel.Level0);
        int channel = Integer.parseInt(this.getChannel(ChannelLevel.Level1));
        int pincount = platform.getPinCount();

        // For unit "0", channels 4 and 5 register every binding unchanged. Channel 7 and the
        // default channels register only TImn, and channel 3 only TI03.
        if (unit.equals("0"))
        {
            switch (channel)
            {
            case  4:
            case  5:
                pinSource.addBinding(binding);
                break;

            case  7:
                 if(binding.getId().equals("TImn"))
                 {
                     pinSource.addBinding(binding);
                 }
                 break;
            case 3:
                // Channel 3 registers TI03 instead of TImn, with a SelectionCondition on option
                // InputSource with value TImn that replaces the binding's previous condition.
                if (binding.getId().equals("TI03"))
                {
                    SelectionCondition pinCondition = new SelectionCondition("InputSource", "TImn");
                    binding.setCondition(pinCondition);
                    pinSource.addBinding(binding);
                }
                break;
            default:
                if (binding.getId().equals("TImn"))
                {
                    pinSource.addBinding(binding);
                }
                break;
            }
        }
        else
        {
            switch (channel)
            {
            case  6:
            case  7:
                // On a 32-pin F24, no pin is registered for channels 6 and 7 of units other than
                // 0; this break leaves the switch before the TImn test.
                if(group.contains("F24") && 32 == pincount)
                {
                    break;
                }
                else if(binding.getId().equals("TImn"))
                {
                    pinSource.addBinding(binding);
                }
                break;
            default:
                if (binding.getId().equals("TImn"))
                {
                    // The remaining channels of units other than 0 register TImn with a
                    // TrueCondition, overriding whatever condition the binding carried.
                    binding.setCondition(new TrueCondition());
                    pinSource.addBinding(binding);
                }
                break;
            }
        }
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // Inherited code entries come first, then the head, body and user code in that order.
        super.initializeCode(codeSource);

        ICode code = new F23F24HLMConfigurationCHeadCode(this);

        // tau.h pairs with the head code that adds include globals, tau.c with the body code that
        // adds the Init globals, and tau_user.c with plain user code.
        code.setTempleate(HighLowMeasureUtility.getBundle().getEntry("resource/template/RL78F23F24/tau.h"));

        codeSource.addCode(code);

        code = new F23F24HLMConfigurationCBodyCode(this);

        code.setTempleate(HighLowMeasureUtility.getBundle().getEntry("resource/template/RL78F23F24/tau.c"));

        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);

        code.setTempleate(HighLowMeasureUtility.getBundle().getEntry("resource/template/RL78F23F24/tau_user.c"));

        codeSource.addCode(code);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        // The superclass runs first so that OperationClock, ClockSource, InputSource and
        // NoiseFilter already exist when they are looked up by id below.
        super.initializeOptionSource(optionSource);

        IPlatform platform = HighLowMeasureUtility.getPlatform(this.getProject());
        String group = platform.getGroup();
        String unit = this.getChannel(ChannelLevel.Level0);
        int channel = Integer.parseInt(this.getChannel(ChannelLevel.Level1));
        int pincount = platform.getPinCount();

        if (group.contains("F23") && unit.equals("1"))
        {
            // On F23 unit 1, channels 0 and 2 lose CK2 and CK3 outright. Every other channel keeps
            // all operation clocks but has its ClockSource items tied to them.
            if (0 == channel || 2 == channel)
            {
                // only CK0 CK1 can be selected
                optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
                optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
            }
            else
            {
                setPrescalerCondition(optionSource);
            }
        }

        // adjust Input source for F23 F24
        adjustInputSrcOptSrc(optionSource, group, unit, channel, pincount);

        // adjust NoiseFilter option
        adjustNoiFilOptSrc(optionSource, group, unit, channel);
    }

    /**
     * Renames or masks the NoiseFilter option. The pin count is read again from the platform here
     * rather than taken from a parameter.
     */
    private void adjustNoiFilOptSrc(AllocatableOptionSource optionSource, String group, String unit, int channel)
    {
        IPlatform platform = HighLowMeasureUtility.getPlatform(this.getProject());
        int pincount = platform.getPinCount();

        if (unit.equals("0"))
        {
            // Unit 0 channels 4 and 5 take the TI03 message text, and channel 7 takes the RxD0
            // text, each run through the inherited parseChannel. Other channels keep the inherited
            // name.
            if (4 == channel || 5 == channel)
            {
                String stringBuf = parseChannel(MessagesIP2.noiseFilterTi03);

                optionSource.getOption("NoiseFilter").setName(stringBuf);
            }
            else if (7 == channel)
            {
                String stringBuf = parseChannel(MessagesIP2.noiseFilterRxD0);

                optionSource.getOption("NoiseFilter").setName(stringBuf);
            }
        }

        // A 32-pin F24 hides the noise filter for unit 1 channels 6 and 7, the same case in which
        // initializePin registers no pin for units other than 0.
        if(group.contains("F24") && 32 == pincount)
        {
            if(unit.equals("1") && (6 == channel || 7 == channel))
            {
                optionSource.getOption("NoiseFilter").setMasked(true);
            }
        }
    }

    /**
     * Gives each ClockSource item an OrCondition over OperationClock values. Every item in
     * listCK0CK1 names CK0 or CK1; the four in listCK0CK1CK2 add CK2, and the four in
     * listCK0CK1CK3 add CK3.
     */
    private void setPrescalerCondition(AllocatableOptionSource optionSource)
    {
        Option clockSource = optionSource.getOption("ClockSource");

        Item item;

        for (String itemid : listCK0CK1)
        {
            item = clockSource.getItem(itemid);

            item.setCondition(new OrCondition("OperationClock", "CK0", "OperationClock", "CK1"));
        }

        for (String itemid : listCK0CK1CK2)
        {
            item = clockSource.getItem(itemid);

            item.setCondition(new OrCondition("OperationClock", "CK0", "OperationClock", "CK1", "OperationClock",
                    "CK2"));
        }

        for (String itemid : listCK0CK1CK3)
        {
            item = clockSource.getItem(itemid);

            item.setCondition(new OrCondition("OperationClock", "CK0", "OperationClock", "CK1", "OperationClock",
                    "CK3"));
        }

    }

    private void adjustInputSrcOptSrc(AllocatableOptionSource optionSource, String group, String unit, int channel,
            int pincount)
    {
        // For unit "1", channels 0 to 3 lose the whole InputSource option. Channels 4 and 5 lose
        // it only on F24 packages with more than 32 pins.
        if (unit.equals("1"))
        {
            switch (channel)
            {

            case  0:
            case  1:
            case  2:
            case  3:
                maskedForTimnDisabled(optionSource);
                break;

            case  4:
            case  5:

                // F24 with more than 32 pins has no input source selection on channels 4 and 5
                if (group.contains("F24") && pincount > 32)
                {
                    maskedForTimnDisabled(optionSource);
                }
                break;

            case  6:
            case  7:
                // On a 32-pin F24, RTC1HZ becomes the only unmasked item and is selected; larger
                // F24 packages keep TImn and RTC1HZ. F23 leaves channels 6 and 7 as they are, and
                // the case runs on into default, which only breaks.
                if (group.contains("F24"))
                {
                    // 32 pin package
                    if(pincount == 32)
                    {
                        optionSource.getOption("InputSource").getItem("TImn").setMasked(true);
                        optionSource.getOption("InputSource").getItem("RxD0").setMasked(true);
                        optionSource.getOption("InputSource").getItem("TI03").setMasked(true);
                        optionSource.getOption("InputSource").setSelection("RTC1HZ");
                    }
                    // packages with more than 32 pins
                    else if (pincount > 32)
                    {
                        optionSource.getOption("InputSource").getItem("RxD0").setMasked(true);
                        optionSource.getOption("InputSource").getItem("TI03").setMasked(true);
                    }
                }
            default:
                break;
            }
        }
        else
        {

            // For any unit other than "1", channels 0 to 3 keep only TImn and 4 and 5 keep TImn
            // and TI03. Channel 6 keeps TImn and RTC1HZ, and channel 7 keeps TImn, RxD0 and
            // RTC1HZ.
            switch (channel)
            {
            case  0:
            case  1:
            case  2:
            case  3:
                maskedForTimnFixed(optionSource);
                break;

            case  4:
            case  5:
                optionSource.getOption("InputSource").getItem("RxD0").setMasked(true);
                optionSource.getOption("InputSource").getItem("RTC1HZ").setMasked(true);
                break;

            case  6:
            case  7:
                if (6 == channel)
                {
                    optionSource.getOption("InputSource").getItem("RxD0").setMasked(true);
                }

                optionSource.getOption("InputSource").getItem("TI03").setMasked(true);
                break;

            default:
                break;
            }
        }
    }

    /**
     * Masks the three alternative items, so TImn is the only one of these four InputSource items
     * left unmasked.
     */
    private void maskedForTimnFixed(AllocatableOptionSource optionSource)
    {
        optionSource.getOption("InputSource").getItem("RxD0").setMasked(true);
        optionSource.getOption("InputSource").getItem("TI03").setMasked(true);
        optionSource.getOption("InputSource").getItem("RTC1HZ").setMasked(true);
    }

    /**
     * Masks the InputSource option as a whole rather than its individual items.
     */
    private void maskedForTimnDisabled(AllocatableOptionSource optionSource)
    {
        optionSource.getOption("InputSource").setMasked(true);
    }
}
