/*
 * Sets up one TAUD unit and channel as an external event counter for the RH850U2B code generator,
 * through hooks overridden from AbstractExternaleventcount. The unit comes from
 * ChannelLevel.Level0 and the channel from Level1, and both are parsed as decimal integers
 * throughout, so a non-numeric value makes parseInt throw. initializeOptionSource hides option
 * items and fills placeholders such as #m and #n in their names. It works out a partner channel
 * and unit by parity, then branches on unit, channel and platform group. It also stores
 * opInputSignal and opInputSource in fields. The pin, tag and interrupt hooks apply the same unit
 * and channel arithmetic to bindings, and initializeCode attaches three C templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2b;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ExternalEventCountPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.AbstractExternaleventcount;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2b.ui.U2BExternaleventcountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Locale;

public class U2BTAUDExternaleventcount extends AbstractExternaleventcount
{
    /**
     * Option ids that modifyOptions unmasks; an id that getAnyOption does not find is skipped.
     */
    private String[] unMaskedOptions = { "inputSignal", "inputSource",
            "interruptNumber" };
    /**
     * Option ids that maskOptions hides. initializeOptionSource masks before it unmasks, so an id
     * listed in both arrays would end up visible.
     */
    private String[] maskedOptions = { "taudinputsel" };
    /**
     * Set by initializeOptionSource and null until it runs; used there to hide signal items such
     * as selByPort, selByFCMP and selByRSENT.
     */
    protected Option opInputSignal;
    /**
     * Set by initializeOptionSource; holds the input-source items whose names are filled in and
     * whose visibility is chosen per unit, channel and platform.
     */
    protected Option opInputSource;

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new U2BExternaleventcountCompositeSource(this);
    }

    /**
     * Clears the mask on every option named in unMaskedOptions, so these options are shown even if
     * the superclass setup hid them.
     */
    private void modifyOptions(AllocatableOptionSource optionSource)
    {
        for (String op : unMaskedOptions)
        {
            Option option = optionSource.getAnyOption(op);
            if (option != null)
            {
                option.setMasked(false);
            }
        }
    }

    /**
     * Sets the mask on every option named in maskedOptions; a missing option is skipped rather
     * than failing.
     */
    private void maskOptions(AllocatableOptionSource optionSource)
    {
        for (String op : maskedOptions)
        {
            Option option = optionSource.getAnyOption(op);
            if (option != null)
            {
                option.setMasked(true);
            }
        }
    }

    protected String getBindingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2b.taud";
    }

    @Override
    public String getId()
    {
        // Id and name are the same string, with unit and channel joined without a separator; for
        // example, unit 1 and channel 5 give "TAUD15".
        return "TAUD" + this.getChannel(ChannelLevel.Level0)
                + this.getChannel(ChannelLevel.Level1);
    }

    public String getName()
    {
        return "TAUD" + this.getChannel(ChannelLevel.Level0)
                + this.getChannel(ChannelLevel.Level1);
    }

    public String getType()
    {
        return "TAUD";
    }

    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker()
    {
        return new U2BTAUDProblemChecker(this);
    }

    /**
     * Adds the header, body and user C templates in that order; each is a new code object bound to
     * this allocatable.
     */
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(ExternalEventCountPlugin
                .getEntry("resource/template/RH850U2B/taud.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(ExternalEventCountPlugin
                .getEntry("resource/template/RH850U2B/taud.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(ExternalEventCountPlugin
                .getEntry("resource/template/RH850U2B/taud_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource,
            PinBinding binding)
    {
        // The partner channel is the other member of its even/odd pair: channel 6 gives 7 and
        // channel 7 gives 6. The partner unit is paired the same way, so unit 2 pairs with 3 and
        // unit 1 with 0.
        int unitNo = Integer.parseInt(this.getChannel(ChannelLevel.Level0));
        String channelNo1 = this.getChannel(ChannelLevel.Level1);
        int channelNOint = Integer.parseInt(channelNo1);
        int channelNOintm = channelNOint + 1;
        int channelNOintn = channelNOint - 1;

        // Only bindings whose id contains "pinsleTAUD" reach the pin source; any other binding
        // passed to this hook is dropped.
        if (binding.getId().contains("pinsleTAUD"))
        {
            // #x becomes the partner channel and #y the partner unit; for example, unit 0 and
            // channel 4 give #x = 5 and #y = 1.
            if (channelNOint % 2 == 0)
            {
                binding.setFunctionId(binding.getFunctionId().replace("#x",
                        Integer.toString(channelNOintm)));
            }
            else
            {
                binding.setFunctionId(binding.getFunctionId().replace("#x",
                        Integer.toString(channelNOintn)));
            }

            if (unitNo % 2 == 0)
            {
                binding.setFunctionId(binding.getFunctionId().replace("#y",
                        Integer.toString(unitNo + 1)));
            }
            else
            {
                binding.setFunctionId(binding.getFunctionId().replace("#y",
                        Integer.toString(unitNo - 1)));
            }
            // Added only after both replacements, so the stored function id carries the
            // substituted numbers.
            pinSource.addBinding(binding);
        }
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource,
            TagBinding binding)
    {
        // The IntervalValue selection is cast to IDynamicItem, so that option must hold a dynamic
        // item or the cast throws.
        IAllocatableOptionSource options = this
                .getAdapter(IAllocatableOptionSource.class);
        String regValue;

        if (binding.getId().equals("TAUDCDRValue"))
        {
            IDynamicItem items = (IDynamicItem) options
                    .getOption("IntervalValue").getSelection();
            long value = items.getValue();
            // %04X pads to at least four uppercase hex digits, so 1000 becomes "03E8"; a value
            // above 0xFFFF prints more digits. Locale.ENGLISH keeps the output independent of the
            // default locale.
            regValue = String.format(Locale.ENGLISH, "%04X", value);
            binding.setValue(regValue);
        }

        if (binding.getId().equals("Channelnused"))
        {

            // The raw channel string, as given by Level1, becomes the tag value.
            binding.setValue(this.getChannel(ChannelLevel.Level1));
        }

        if (binding.getId().equals("taudtagint"))
        {
            int channelm = Integer.parseInt(this
                    .getChannel(ChannelLevel.Level0));
            int channeln = Integer.parseInt(this
                    .getChannel(ChannelLevel.Level1));
            int tagintchannel = 0;
            // Value = 98 + unit * 16 + channel; for example, unit 1 and channel 3 give 98 + 16 + 3
            // = 117.
            tagintchannel = 98 + channelm * 16 + channeln;
            binding.setValue(Integer.toString(tagintchannel));
        }

        if (binding.getId().equals("Channelnused"))
        {

            binding.setValue(this.getChannel(ChannelLevel.Level1));
        }

        // Every binding, whether or not its id matched above, is added here and then also passed
        // to the superclass hook.
        tagSource.addBinding(binding);
        super.initializeTag(tagSource, binding);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        // The superclass fills the option source first; every lookup below depends on the options
        // and items it creates.
        super.initializeOptionSource(optionSource);
        maskOptions(optionSource);
        modifyOptions(optionSource);
        // Replaceinput is hidden for every unit and channel.
        Option oprepla = optionSource.getOption("Replaceinput");
        opInputSignal = optionSource.getOption("inputSignal");
        opInputSource = optionSource.getOption("inputSource");
        String channelNo = this.getChannel(ChannelLevel.Level1);
        int unitNo = Integer.parseInt(this.getChannel(ChannelLevel.Level0));
        int channelNOint = Integer.parseInt(channelNo);
        int channelNOintm = channelNOint + 1;
        int channelNOintn = channelNOint - 1;
        // Template names are read before any setName, so each replace works on the text that still
        // holds its placeholders; renaming first would leave nothing to replace.
        String opitem1name = opInputSource.getAnyItem("TAUD0I1sel").getName();
        String opitem2name = opInputSource.getAnyItem("TAUD1I0sel").getName();
        String opitem3name = opInputSource.getAnyItem("TAUD1I1sel").getName();
        oprepla.setMasked(true);
        // Unit parity sets #n (unit + 1 when even, unit - 1 when odd). Channel parity sets #m in
        // TAUD0I1sel and TAUD1I1sel to the partner channel, while TAUD1I0sel always uses its own
        // channel. For example, unit 3 and channel 4 give TAUD0I1sel #m = 5, TAUD1I0sel #m = 4
        // with #n = 2, and TAUD1I1sel #m = 5 with #n = 2.
        if (unitNo % 2 == 0)
        {
            if (channelNOint % 2 == 0)
            {
                opInputSource.getAnyItem("TAUD0I1sel").setName(
                        opitem1name.replace("#m",
                                Integer.toString(channelNOintm)));
                opInputSource.getAnyItem("TAUD1I0sel").setName(
                        opitem2name.replace("#m", channelNo).replace("#n",
                                Integer.toString(unitNo + 1)));
                opInputSource.getAnyItem("TAUD1I1sel").setName(
                        opitem3name.replace("#m", Integer.toString(channelNOintm))
                                .replace("#n", Integer.toString(unitNo + 1)));
            }
            else
            {
                opInputSource.getAnyItem("TAUD0I1sel").setName(
                        opitem1name.replace("#m",
                                Integer.toString(channelNOintn)));
                opInputSource.getAnyItem("TAUD1I0sel").setName(
                        opitem2name.replace("#m", channelNo).replace("#n",
                                Integer.toString(unitNo + 1)));
                opInputSource.getAnyItem("TAUD1I1sel").setName(
                        opitem3name.replace("#m", Integer.toString(channelNOintn))
                                .replace("#n", Integer.toString(unitNo + 1)));
            }
        }
        else
        {
            if (channelNOint % 2 == 0)
            {
                opInputSource.getAnyItem("TAUD0I1sel").setName(
                        opitem1name.replace("#m",
                                Integer.toString(channelNOintm)));
                opInputSource.getAnyItem("TAUD1I0sel").setName(
                        opitem2name.replace("#m", channelNo).replace("#n",
                                Integer.toString(unitNo - 1)));
                opInputSource.getAnyItem("TAUD1I1sel").setName(
                        opitem3name.replace("#m", Integer.toString(channelNOintm))
                                .replace("#n", Integer.toString(unitNo - 1)));
            }
            else
            {
                opInputSource.getAnyItem("TAUD0I1sel").setName(
                        opitem1name.replace("#m",
                                Integer.toString(channelNOintn)));
                opInputSource.getAnyItem("TAUD1I0sel").setName(
                        opitem2name.replace("#m", channelNo).replace("#n",
                                Integer.toString(unitNo - 1)));
                opInputSource.getAnyItem("TAUD1I1sel").setName(
                        opitem3name.replace("#m", Integer.toString(channelNOintn))
                                .replace("#n", Integer.toString(unitNo - 1)));

            }
        }

        // Port and TAUD source items stay visible only for unit 2. TSG30ch1 stays visible only for
        // unit 2 channels 0 to 11, because it is hidden for channels 12 to 15 there and for every
        // other unit.
        if (unitNo == 2)
        {
            if ("12".equals(channelNo) ||
                    "13".equals(channelNo) ||
                    "14".equals(channelNo) ||
                    "15".equals(channelNo))
            {
                opInputSource.getAnyItem("TSG30ch1").setMasked(true);
            }
        }
        else
        {
            opInputSignal.getAnyItem("selByPort").setMasked(true);
            opInputSource.getAnyItem("PortTAUD").setMasked(true);
            opInputSource.getAnyItem("TAUD0ch1").setMasked(true);
            opInputSource.getAnyItem("TAUD0ch0").setMasked(true);
            opInputSource.getAnyItem("TAUD1ch0").setMasked(true);
            opInputSource.getAnyItem("TSG30ch1").setMasked(true);
        }

        // These names are also captured before renaming so the #m placeholder is still present
        // when replaced.
        String TimerCCH0ofsubblock0 = opInputSource.getAnyItem(
                "TimerCCH0ofsubblock0").getName();
        String TimerCCH0ofsubblock4 = opInputSource.getAnyItem(
                "TimerCCH0ofsubblock4").getName();
        String TimerCCH0ofsubblock8 = opInputSource.getAnyItem(
                "TimerCCH0ofsubblock8").getName();
        String TimerCCH0ofsubblock12 = opInputSource.getAnyItem(
                "TimerCCH0ofsubblock12").getName();
        String TimerDCH0ofsubblock0 = opInputSource.getAnyItem(
                "TimerDCH0ofsubblock0").getName();
        String TimerDCH0ofsubblock1 = opInputSource.getAnyItem(
                "TimerDCH0ofsubblock1").getName();

        // #m = channel mod 4 in each of these six items; for example, channel 13 gives 1 and
        // channel 8 gives 0.
        opInputSource.getAnyItem("TimerCCH0ofsubblock0").setName(
                TimerCCH0ofsubblock0.replace("#m", Integer
                        .toString(Integer.parseInt(channelNo) % 4)));
        opInputSource.getAnyItem("TimerCCH0ofsubblock4").setName(
                TimerCCH0ofsubblock4.replace("#m", Integer
                        .toString(Integer.parseInt(channelNo) % 4)));
        opInputSource.getAnyItem("TimerCCH0ofsubblock8").setName(
                TimerCCH0ofsubblock8.replace("#m", Integer
                        .toString(Integer.parseInt(channelNo) % 4)));
        opInputSource.getAnyItem("TimerCCH0ofsubblock12").setName(
                TimerCCH0ofsubblock12.replace("#m", Integer
                        .toString(Integer.parseInt(channelNo) % 4)));

        opInputSource.getAnyItem("TimerDCH0ofsubblock0").setName(
                TimerDCH0ofsubblock0.replace("#m", Integer
                        .toString(Integer.parseInt(channelNo) % 4)));
        opInputSource.getAnyItem("TimerDCH0ofsubblock1").setName(
                TimerDCH0ofsubblock1.replace("#m", Integer
                        .toString(Integer.parseInt(channelNo) % 4)));

        // The MOSFET item names are captured here because the platform branches below may rename
        // them from these texts.
        String BoostMOSFETcontrolforchannel0 = opInputSource.getAnyItem(
                "BoostMOSFETcontrolforchannel0").getName();
        String HighSideMOSFETcontrolforchannel0 = opInputSource.getAnyItem(
                "HighSideMOSFETcontrolforchannel0").getName();
        String LowSideMOSFETcontrolforchannel0 = opInputSource.getAnyItem(
                "LowSideMOSFETcontrolforchannel0").getName();

        // interruptNumber is shown only for unit 3. Its items use the same offsets as
        // getInterruptChannel, so the two must change together. For example, channel 5 gives 384,
        // 510 and 798, and channel 13 gives 392, 518 and 818.
        if (unitNo != 3)
        {
            optionSource.getAnyOption("interruptNumber").setMasked(true);
        }
        else
        {
            String num1 = optionSource.getAnyOption("interruptNumber")
                    .getAnyItem("num1").getName();
            String num2 = optionSource.getAnyOption("interruptNumber")
                    .getAnyItem("num2").getName();
            String num3 = optionSource.getAnyOption("interruptNumber")
                    .getAnyItem("num3").getName();
            optionSource
                    .getAnyOption("interruptNumber")
                    .getAnyItem("num1")
                    .setName(
                            num1.replace("#num1", Integer.toString(379
                                    + Integer.parseInt(channelNo))));
            optionSource
                    .getAnyOption("interruptNumber")
                    .getAnyItem("num2")
                    .setName(
                            num2.replace("#num2", Integer.toString(505
                                    + Integer.parseInt(channelNo))));
            // num3 switches offset at channel 12: below it 793 is added, and from 12 up 805 is
            // added.
            if (Integer.parseInt(channelNo) < 12)
            {
                optionSource
                        .getAnyOption("interruptNumber")
                        .getAnyItem("num3")
                        .setName(
                                num3.replace("#num3", Integer.toString(793
                                        + Integer.parseInt(channelNo))));
            }
            else
            {
                optionSource
                        .getAnyOption("interruptNumber")
                        .getAnyItem("num3")
                        .setName(
                                num3.replace("#num3", Integer.toString(805
                                        + Integer.parseInt(channelNo))));
            }

        }
        // Only the groups "RH850U2B10" and "RH850U2B6" get the MOSFET, FCMP and RSENT handling
        // below; any other group leaves those items as set so far.
        IPlatform platform = getPlatform();
        if ("RH850U2B10".equals(platform.getGroup()))
        {
            // The MOSFET items get the channel number only for unit 0 channels 0 to 3. Otherwise
            // they are hidden together with the selByFCMP signal.
            if (unitNo == 0 && Integer.parseInt(channelNo) < 4)
            {
                opInputSource
                        .getItem("BoostMOSFETcontrolforchannel0")
                        .setName(
                                BoostMOSFETcontrolforchannel0.replace("#m",
                                        channelNo));
                opInputSource
                        .getItem("HighSideMOSFETcontrolforchannel0")
                        .setName(
                                HighSideMOSFETcontrolforchannel0.replace("#m",
                                        channelNo));
                opInputSource
                        .getItem("LowSideMOSFETcontrolforchannel0")
                        .setName(
                                LowSideMOSFETcontrolforchannel0.replace("#m",
                                        channelNo));

            }
            else
            {
                opInputSignal.getItem("selByFCMP").setMasked(true);
                opInputSource.getItem("BoostMOSFETcontrolforchannel0")
                        .setMasked(true);
                opInputSource.getItem("HighSideMOSFETcontrolforchannel0")
                        .setMasked(true);
                opInputSource.getItem("LowSideMOSFETcontrolforchannel0")
                        .setMasked(true);
            }
            // On this group, RSENT items are hidden for unit 3 channels 12 and up; every other
            // unit and channel gets a relabelled PortRSENT0RX item.
            if (unitNo == 3 && Integer.parseInt(channelNo) >= 12)
            {
                opInputSignal.getAnyItem("selByRSENT").setMasked(true);
                opInputSource.getAnyItem("PortRSENT0RX").setMasked(true);
            }
            else
            {
                // Even channels take the itemPortRSENT0RX text and odd channels the
                // itemINTRSENT0RI text, both set on the PortRSENT0RX item. #m = unit * 8 + channel
                // / 2 with integer division, so unit 1 channels 4 and 5 both give 8 + 2 = 10. The
                // text comes from Messages, not from a captured name.
                if (Integer.parseInt(channelNo) % 2 == 0)
                {
                    opInputSource
                            .getAnyItem("PortRSENT0RX")
                            .setName(
                                    Messages.itemPortRSENT0RX.replace(
                                            "#m",
                                            Integer.toString(unitNo
                                                    * 8
                                                    + Integer
                                                            .parseInt(channelNo)
                                                    / 2)));
                }
                else
                {
                    opInputSource
                            .getAnyItem("PortRSENT0RX")
                            .setName(
                                    Messages.itemINTRSENT0RI.replace(
                                            "#m",
                                            Integer.toString(unitNo
                                                    * 8
                                                    + Integer
                                                            .parseInt(channelNo)
                                                    / 2)));
                }

            }

        }
        else if ("RH850U2B6".equals(platform.getGroup()))
        {
            // Same MOSFET rule as the other group: named for unit 0 channels 0 to 3, hidden
            // otherwise.
            if (unitNo == 0 && Integer.parseInt(channelNo) < 4)
            {
                opInputSource
                        .getItem("BoostMOSFETcontrolforchannel0")
                        .setName(
                                BoostMOSFETcontrolforchannel0.replace("#m",
                                        channelNo));
                opInputSource
                        .getItem("HighSideMOSFETcontrolforchannel0")
                        .setName(
                                HighSideMOSFETcontrolforchannel0.replace("#m",
                                        channelNo));
                opInputSource
                        .getItem("LowSideMOSFETcontrolforchannel0")
                        .setName(
                                LowSideMOSFETcontrolforchannel0.replace("#m",
                                        channelNo));

            }
            else
            {
                opInputSignal.getItem("selByFCMP").setMasked(true);
                opInputSource.getItem("BoostMOSFETcontrolforchannel0")
                        .setMasked(true);
                opInputSource.getItem("HighSideMOSFETcontrolforchannel0")
                        .setMasked(true);
                opInputSource.getItem("LowSideMOSFETcontrolforchannel0")
                        .setMasked(true);
            }
            // On this group, RSENT stays visible only for unit 0 and for unit 1 channels 0 to 3,
            // so #m ranges up to 1 * 8 + 3 / 2 = 9.
            if (unitNo < 1 || (unitNo == 1 && Integer.parseInt(channelNo) <= 3))
            {
                if (Integer.parseInt(channelNo) % 2 == 0)
                {
                    opInputSource
                            .getAnyItem("PortRSENT0RX")
                            .setName(
                                    Messages.itemPortRSENT0RX.replace(
                                            "#m",
                                            Integer.toString(unitNo
                                                    * 8
                                                    + Integer
                                                            .parseInt(channelNo)
                                                    / 2)));
                }
                else
                {
                    opInputSource
                            .getAnyItem("PortRSENT0RX")
                            .setName(
                                    Messages.itemINTRSENT0RI.replace(
                                            "#m",
                                            Integer.toString(unitNo
                                                    * 8
                                                    + Integer
                                                            .parseInt(channelNo)
                                                    / 2)));
                }
            }
            else
            {
                // Outside that range, the RSENT signal and its source item are both hidden.
                opInputSignal.getItem("selByRSENT").setMasked(true);
                opInputSource.getItem("PortRSENT0RX").setMasked(true);
            }

        }
    }

    /**
     * Resolves the platform of the allocator's project through an IPlatformService;
     * initializeOptionSource compares its group string.
     */
    @SuppressWarnings("serial")
    private IPlatform getPlatform()
    {
        final ISMCProject smcProject = getAllocator().getProject();
        
        final ServiceReader<IPlatformService, IPlatform> platFormReader =
                new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
        {
            @Override
            protected IPlatform operation(IPlatformService service)
            {
                // The service entry is looked up by the project captured from getAllocator before
                // the reader was built.
                final IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
                return platformServiceEntry.getPlatform();
            }
        };
        
        // The value returned by the reader's run is passed back unchanged to the caller.
        return platFormReader.run();
    }

    protected String getSettingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2";
    }

    /**
     * Adds 379 for index 0 and 505 for index 1. For index 2 it adds 793 below channel 12 and 805
     * from 12 up; any other index yields "0". For example, channel 12 with index 2 gives 817.
     */
    private String getInterruptChannel(int channel, int index)
    {
        int intChannel = 0;

        if (index == 0)
        {
            intChannel = channel + 379;
        }
        else if (index == 1)
        {
            intChannel = channel + 505;
        }
        else if (index == 2)
        {
            if (channel < 12)
            {
                intChannel = channel + 793;
            }
            else
            {
                intChannel = channel + 805;
            }
        }

        return String.valueOf(intChannel);
    }

    /**
     * The unit is compared as the string "3", so a differently written unit such as "03" takes the
     * other branch.
     */
    protected void initializeInt(AllocatableInterruptSource interruptSource,
            InterruptBinding binding)
    {
        String unit = this.getChannel(ChannelLevel.Level0);
        String channel = this.getChannel(ChannelLevel.Level1);

        // For unit 3, only TAUD3_Int1, TAUD3_Int2 and TAUD3_Int3 are added, each with its offset
        // from getInterruptChannel; any other binding is dropped.
        if (unit.equals("3"))
        {
            if (binding.getId().equals("TAUD3_Int1"))
            {
                // replaceAll treats "x" as a pattern and replaces every lowercase x in the
                // function id; for example, channel 5 puts 384 there.
                binding.setFunctionId(binding.getFunctionId().replaceAll("x",
                        getInterruptChannel(Integer.parseInt(channel), 0)));
                interruptSource.addBinding(binding);
            }
            else if (binding.getId().equals("TAUD3_Int2"))
            {
                binding.setFunctionId(binding.getFunctionId().replaceAll("x",
                        getInterruptChannel(Integer.parseInt(channel), 1)));
                interruptSource.addBinding(binding);
            }
            else if (binding.getId().equals("TAUD3_Int3"))
            {
                binding.setFunctionId(binding.getFunctionId().replaceAll("x",
                        getInterruptChannel(Integer.parseInt(channel), 2)));
                interruptSource.addBinding(binding);
            }

        }
        else
        {
            // For units other than 3, only the TAUD0_Int binding is added, unchanged; every other
            // binding is dropped.
            if (binding.getId().equals("TAUD0_Int"))
                interruptSource.addBinding(binding);
        }
    }

}
