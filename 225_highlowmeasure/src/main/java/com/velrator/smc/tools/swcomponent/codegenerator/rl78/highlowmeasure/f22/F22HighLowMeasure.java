/*
 * Sets up a timer array unit channel for high/low level measurement on F22, with the unit taken
 * from Level0 and the channel from Level1. Each initialize override reads the unit and channel and
 * then filters or adjusts the base class's work. These decide which CK2/CK3 division tags survive,
 * which pin bindings are added and under which condition, which operation clock, clock source and
 * input source items are masked or conditioned, and which three template files are emitted. Level1
 * is parsed with Integer.parseInt, so a non-numeric channel throws NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f22;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f22.ui.F22HighLowCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.AbstractHighLowMeasure;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.MessagesIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * High Low Measure
 *
 */
public class F22HighLowMeasure extends AbstractHighLowMeasure {
    /**
     * clock source items available with operation clock CK0 or CK1
     */
    String[] listCK0CK1 = { "FCLK1", "FCLK8", "FCLK32", "FCLK128", "FCLK512", "FCLK2048", "FCLK8192", "FCLK32768" };

    /**
     * clock source items available with operation clock CK0, CK1 or CK2
     */
    String[] listCK0CK1CK2 = { "FCLK2", "FCLK4", "FCLK16", "FCLK64" };

    /**
     * clock source items available with operation clock CK0, CK1 or CK3
     */
    String[] listCK0CK1CK3 = { "FCLK256", "FCLK1024", "FCLK4096", "FCLK16384" };

    /**
     * CK2/CK3 division tags for F22
     */
    String[] listCk23DivF22 = { "CK2Division1F22", "CK2Division2F22", "CK2Division4F22", "CK2Division6F22",
            "CK3Division8F22", "CK3Division10F22", "CK3Division12F22", "CK3Division14F22" };

    /**
     * Gets the binding source.
     *
     */
    protected String getBindingId() {
        // This binding ID is the package name itself, and differs from the TRJ variant only by
        // that variant's ".trj" suffix.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f22";
    }

    /**
     * Gets peripheral's id.
     *
     * @return id
     */
    public String getId() {
        // The ID joins the unit and the channel, so unit "0" and channel "3" give "TAU03".
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    /**
     * Gets the peripheral's name.For example, "TAU00" is the channel 0 of
     * unit 0
     *
     * @return peripheral's name
     */
    public String getName() {
        // Same string as getId.
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    /**
     * Initialize source
     *
     * @return ICompositeSource
     */
    protected ICompositeSource initializeComposite() {
        return new F22HighLowCompositeSource(this);
    }

    /**
     * calculate the value ,then assign it to tag
     *
     * @param tagSource
     *            the tag source
     * @param binding
     *            TagBinding
     *
     */
    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {

        // Only unit 1 channels 1 and 3 keep the F22-specific CK2/CK3 division tags, and every
        // other unit and channel drops them. For example, unit "1" channel 3 goes to
        // adjustSpecificCntClkTag, while unit "0" channel 3 goes to adjustNormCntClkTag.
        String unit = getChannel(ChannelLevel.Level0);
        int channel = Integer.parseInt(getChannel(ChannelLevel.Level1));

        if (unit.equals("1")) {

            if (1 == channel || 3 == channel) {
                adjustSpecificCntClkTag(tagSource, binding);
            } else {
                adjustNormCntClkTag(tagSource, binding);
            }
        } else {
            adjustNormCntClkTag(tagSource, binding);
        }
    }

    /**
     * @param tagSource
     *            tagSource
     * @param binding
     *            binding
     */
    private void adjustSpecificCntClkTag(AllocatableTagSource tagSource, TagBinding binding) {
        // A binding whose ID contains CK2Division or CK3Division reaches the base only if it is
        // exactly one of listCk23DivF22. Any other ID containing those words is dropped, and
        // bindings without those words always pass through.
        if (binding.getId().contains("CK2Division") || binding.getId().contains("CK3Division")) {
            for (String ckDivItem : this.listCk23DivF22) {
                if (binding.getId().equals(ckDivItem)) {
                    super.initializeTag(tagSource, binding);
                    break;
                }
            }
        } else {
            super.initializeTag(tagSource, binding);
        }
    }

    /**
     * @param tagSource
     *            source
     * @param binding
     *            binding
     */
    private void adjustNormCntClkTag(AllocatableTagSource tagSource, TagBinding binding) {
        // This is the inverse of adjustSpecificCntClkTag. IDs found in listCk23DivF22 are dropped,
        // while other division IDs and all remaining bindings go to the base.
        if (binding.getId().contains("CK2Division") || binding.getId().contains("CK3Division")) {
            boolean match = false;
            for (String ckDivItem : this.listCk23DivF22) {
                if (binding.getId().equals(ckDivItem)) {
                    match = true;
                    break;
                }
            }
            if (!match) {
                super.initializeTag(tagSource, binding);
            }
        } else {
            super.initializeTag(tagSource, binding);
        }
    }

    /**
     * adds the pin bindings
     *
     * @param pinSource
     *            the pin source
     * @param binding
     *            the binding
     */
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        // The unit is compared only with "0", so any other unit value takes the else branch.
        String unit = getChannel(ChannelLevel.Level0);
        int channel = Integer.parseInt(getChannel(ChannelLevel.Level1));
        if (unit.equals("0")) {
            // Java matches case labels whatever their order, so default covers every unit 0
            // channel except 3, 4 and 5, and for those channels only the TImn binding is added.
            switch (channel) {
            default:
                if (binding.getId().equals("TImn")) {
                    pinSource.addBinding(binding);
                }
                break;
            // Unit 0 channel 3 keeps only TI03, and makes that binding depend on InputSource being
            // TImn.
            case 3:
                if (binding.getId().equals("TI03")) {
                    SelectionCondition pinCondition = new SelectionCondition("InputSource", "TImn");
                    binding.setCondition(pinCondition);
                    pinSource.addBinding(binding);
                }
                break;
            // Channels 4 and 5 add every binding without filtering by ID.
            case 4:
                pinSource.addBinding(binding);
                break;
            case 5:
                pinSource.addBinding(binding);
                break;
            }
        } else {

            // For other units, channels 6 and 7 add TImn unchanged. Every other channel adds TImn
            // with its condition replaced by a TrueCondition.
            switch (channel) {
            case 6:
                if (binding.getId().equals("TImn")) {
                    pinSource.addBinding(binding);
                }
                break;
            case 7:
                if (binding.getId().equals("TImn")) {
                    pinSource.addBinding(binding);
                }
                break;
            default:

                if (binding.getId().equals("TImn")) {
                    binding.setCondition(new TrueCondition());
                    pinSource.addBinding(binding);
                }
                break;
            }

        }

    }

    /**
     * Initializes code source. [1]configuration.h [2]configuration.c
     * [3]user code file
     *
     * @param codeSource
     *            code source.
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // The base class's code is registered first. The header, body and user code templates are
        // then appended in that order.
        super.initializeCode(codeSource);

        ICode code;

        // F22HLMConfigurationCHeadCode
        code = new F22HLMConfigurationCHeadCode(this);
        // Bundle.getEntry returns null when the path is missing from the bundle, so these template
        // paths must match the bundle's resources.
        code.setTempleate(HighLowMeasureUtility.getBundle().getEntry("resource/template/RL78F22/tau.h"));
        codeSource.addCode(code);

        // F22HLMConfigurationCBodyCode
        code = new F22HLMConfigurationCBodyCode(this);
        code.setTempleate(HighLowMeasureUtility.getBundle().getEntry("resource/template/RL78F22/tau.c"));
        codeSource.addCode(code);

        // ConfigurationCUserCode
        code = new ConfigurationCUserCode(this);
        code.setTempleate(HighLowMeasureUtility.getBundle().getEntry("resource/template/RL78F22/tau_user.c"));
        codeSource.addCode(code);
    }

    /**
     * initialize its option source.
     *
     * @param optionSource
     *            option source
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The base options are set up first, and this method then masks or conditions their items.
        super.initializeOptionSource(optionSource);

        // The platform is fetched only for its pin count, which is used by the two adjust methods
        // below.
        IPlatform platform = HighLowMeasureUtility.getPlatform(getProject());

        String unit = getChannel(ChannelLevel.Level0);
        int channel = Integer.parseInt(getChannel(ChannelLevel.Level1));

        int pincount = platform.getPinCount();

        // Unit 1 channels 0 and 2 mask the CK2 and CK3 operation clocks. Other unit 1 channels
        // keep them but tie the clock source items to the chosen operation clock, and unit 0
        // leaves the operation clock untouched.
        if (unit.equals("1")) {

            if (channel == 0 || 2 == channel) {
                optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
                optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
            } else {
                setPrescalerCondition(optionSource);
            }
        }
        // These two adjustments run for every unit.
        adjustInputSrcOptSrc(optionSource, unit, channel, pincount);
        adjustNoiFilOptSrc(optionSource, unit, channel, pincount);
    }

    /**
     * @param optionSource
     *            source
     * @param unit
     *            unit
     * @param channel
     *            channel
     * @param pincount
     *            pin count
     */
    private void adjustNoiFilOptSrc(AllocatableOptionSource optionSource, String unit, int channel, int pincount) {
        // Only unit 0 renames the noise filter. Channels 4 and 5 get the TI03 label unless the pin
        // count is 24, and channel 7 gets the RxD0 label at any pin count.
        if (unit.equals("0")) {

            if ((pincount != 24) && (4 == channel || 5 == channel)) {

                String stringBuf = parseChannel(MessagesIP2.noiseFilterTi03);
                optionSource.getOption("NoiseFilter").setName(stringBuf);
            }

            else if (7 == channel) {
                String stringBuf = parseChannel(MessagesIP2.noiseFilterRxD0);
                optionSource.getOption("NoiseFilter").setName(stringBuf);

            }

        }
    }

    /**
     * for F22, do the Prescaler Condition
     *
     * @param optionSource
     *            the optionSource
     */
    private void setPrescalerCondition(AllocatableOptionSource optionSource) {
        // The clock source items are conditioned on OperationClock in three groups. The first
        // group needs CK0 or CK1, the second also allows CK2, and the third also allows CK3.
        Option clockSource = optionSource.getOption("ClockSource");
        for (String itemid : this.listCK0CK1) {
            Item item = clockSource.getItem(itemid);
            item.setCondition(new OrCondition("OperationClock", "CK0", "OperationClock", "CK1"));
        }
        for (String itemid : this.listCK0CK1CK2) {
            Item item = clockSource.getItem(itemid);
            item.setCondition(new OrCondition("OperationClock", "CK0", "OperationClock", "CK1", "OperationClock",
                    "CK2"));
        }

        for (String itemid : this.listCK0CK1CK3) {
            Item item = clockSource.getItem(itemid);
            item.setCondition(new OrCondition("OperationClock", "CK0", "OperationClock", "CK1", "OperationClock",
                    "CK3"));
        }
    }

    /**
     * adjust the input source option for the unit and channel
     *
     * @param optionSource
     *            the source
     * @param unit
     *            the unit
     * @param channel
     *            the channel
     * @param pincount
     *            the pin count
     */
    private void adjustInputSrcOptSrc(AllocatableOptionSource optionSource, String unit, int channel, int pincount) {
        // Unit 1 channels 0 to 3 mask the whole InputSource option, and higher unit 1 channels
        // leave it unchanged.
        if (unit.equals("1")) {
            switch (channel) {
            case 0:
            case 1:
            case 2:
            case 3:
                maskedForTimnDisabled(optionSource);
                break;
            default:
                break;

            }
        } else {
            // Units other than 1 mask items individually. Channels 0 to 3 mask RxD0, TI03 and
            // RTC1HZ.
            switch (channel) {
            case 0:
            case 1:
            case 2:
            case 3:
                maskedForTimnFixed(optionSource);
                break;
            // Channels 4 and 5 on a 24-pin device mask all three items. Otherwise TI03 stays
            // selectable, which matches the TI03 noise filter label set for those channels.
            case 4:
            case 5:
                if (pincount == 24) {
                    maskedForTimnFixed(optionSource);
                } else {
                    optionSource.getOption("InputSource").getItem("RxD0").setMasked(true);
                    optionSource.getOption("InputSource").getItem("RTC1HZ").setMasked(true);
                }
                break;
            // Channel 6 masks RxD0 and TI03. Channel 7 masks only TI03 and leaves RxD0 selectable,
            // which matches its RxD0 noise filter label.
            case 6:
            case 7:
                if (6 == channel) {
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
     * @param optionSource
     *            option source
     */
    private void maskedForTimnFixed(AllocatableOptionSource optionSource) {
        // Masks three single items and leaves the InputSource option itself visible, unlike
        // maskedForTimnDisabled.
        optionSource.getOption("InputSource").getItem("RxD0").setMasked(true);
        optionSource.getOption("InputSource").getItem("TI03").setMasked(true);
        optionSource.getOption("InputSource").getItem("RTC1HZ").setMasked(true);
    }

    /**
     * @param optionSource
     *            option source
     */
    private void maskedForTimnDisabled(AllocatableOptionSource optionSource) {
        // Masks the InputSource option as a whole rather than item by item.
        optionSource.getOption("InputSource").setMasked(true);
    }

}
