/*
 * Configures one TAUD channel of the clock divider component on RH850 U2B targets, keyed by a unit
 * number (channel level 0) and a channel number (level 1), both of which must parse as integers or
 * Integer.parseInt throws. The framework hooks select the composite, the problem checker and three
 * code templates, and they filter pin, tag and interrupt bindings by unit and channel.
 * initializeOptionSource runs after the superclass has built the options. It masks and unmasks
 * fixed option sets, fills "#m", "#n", "#x", "#y" and "#numN" placeholders with values derived
 * from unit and channel, and masks the items that the current unit, channel and platform group do
 * not offer. The platform group is read through the platform service for the allocator's project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.u2b;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ClockDividerPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2.AbstractClockDivider;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2.ClockDividerMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.u2b.ui.U2BClockDividerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * TAUD Clock Divider
 * <p>
 * This is one of implementations for Clock divider
 */
public class U2BTAUDClockDivider extends AbstractClockDivider {

    /**
     * Options made visible by modifyOptions after the superclass setup; interruptNumber is masked
     * again afterwards for every unit except 3.
     */
    private String[] unMaskedOptions = {"inputSignal", "inputSource", "interruptNumber"};
    /**
     * Option hidden by maskOptions for every TAUD channel, if it exists.
     */
    private String[] maskedOptions = {"taudinputsel"};
    /**
     * Assigned in initializeOptionSource; that method works through locals of the same names,
     * which shadow these fields.
     */
    protected IOption opInputSignal;
    protected IOption opInputSource;


    protected AbstractCompositeSource initializeComposite() {
        return new U2BClockDividerCompositeSource(this);
    }


    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.u2b.taud";
    }


    /**
     * Id and name are both "TAUD" followed by the unit and channel strings with no separator, e.g.
     * unit 1, channel 5 gives TAUD15.
     */
    @Override
    public String getId() {
        return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }


    public String getName() {
        return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }


    public String getType() {
        return "TAUD";
    }


    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2";
    }


    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        return new U2BTAUDProblemChecker(this);
    }


    /**
     * Registers the head, body and user code in this order; each ICode gets its template and is
     * added before the variable is reused for the next one.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(ClockDividerPlugin.getEntry("resource/template/RH850U2B/taud.h"));
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(ClockDividerPlugin.getEntry("resource/template/RH850U2B/taud.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(ClockDividerPlugin.getEntry("resource/template/RH850U2B/taud_user.c"));
        codeSource.addCode(code);
    }


    /**
     * Only two binding kinds are added, and the rest are dropped. The pin-select binding gets "#x"
     * replaced by the partner channel (even channel +1, odd channel −1) and "#y" by the partner
     * unit by the same rule, e.g. unit 2, channel 7 gives #x=6 and #y=3.
     */
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        int unitNo = Integer.parseInt(getChannel(ChannelLevel.Level0));
        String channelNo1 = getChannel(ChannelLevel.Level1);
        int channelNOint = Integer.parseInt(channelNo1);
        int channelNOintm = channelNOint + 1;
        int channelNOintn = channelNOint - 1;

        if (binding.getId().contains("pinsleTAUD")) {
            if (channelNOint % 2 == 0) {
                binding.setFunctionId(binding.getFunctionId().replace("#x",
                        Integer.toString(channelNOintm)));
            } else {
                binding.setFunctionId(binding.getFunctionId().replace("#x",
                        Integer.toString(channelNOintn)));
            }

            if (unitNo % 2 == 0) {
                binding.setFunctionId(binding.getFunctionId().replace("#y",
                        Integer.toString(unitNo + 1)));
            } else {
                binding.setFunctionId(binding.getFunctionId().replace("#y",
                        Integer.toString(unitNo - 1)));
            }
            pinSource.addBinding(binding);
        }

        // The output pin binding is added unchanged for every unit and channel.
        if (binding.getId().contains("pinTAUD0O0")) {
            pinSource.addBinding(binding);
        }

    }

    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The superclass must run first so the options exist before they are masked and renamed
        // below.
        super.initializeOptionSource(optionSource);

        // The two name lists do not overlap, so their order does not matter; what matters is that
        // interruptNumber is masked after modifyOptions has unmasked it.
        maskOptions(optionSource);
        modifyOptions(optionSource);

        // Undoes the unmasking of interruptNumber done by modifyOptions, for any unit other than
        // 3.
        if (Integer.parseInt(getChannel(ChannelLevel.Level0)) != 3) {
            optionSource.getAnyOption("interruptNumber").setMasked(true);
        }

        opInputSignal = optionSource.getAnyOption("inputSignal");
        opInputSource = optionSource.getAnyOption("inputSource");

        // Replaceinput may be absent, hence the null check before it is masked.
        Option oprepla = optionSource.getAnyOption("Replaceinput");

        String channelNo = getChannel(ChannelLevel.Level1);
        int unitNo = Integer.parseInt(getChannel(ChannelLevel.Level0));
        int channelNOint = Integer.parseInt(channelNo);
        int channelNOintm = channelNOint + 1;
        int channelNOintn = channelNOint - 1;

        Option opInputSignal = optionSource.getAnyOption("inputSignal");
        Option opInputSource = optionSource.getAnyOption("inputSource");
        // The template names are read before any renaming, so each placeholder is replaced on the
        // original text.
        String opitem1name = opInputSource.getAnyItem("TAUD0I1sel2").getName();
        String opitem2name = opInputSource.getAnyItem("TAUD1I0sel2").getName();
        String opitem3name = opInputSource.getAnyItem("TAUD1I1sel2").getName();

        if (oprepla != null) {
            oprepla.setMasked(true);
        }

        // In TAUD0I1sel2 and TAUD1I1sel2, #m gets the partner channel (even +1, odd −1), while
        // TAUD1I0sel2 keeps the channel itself; #n gets the partner unit (even +1, odd −1).
        // Example: unit 1, channel 4 sets #m=5 in TAUD0I1sel2 and #m=5, #n=0 in TAUD1I1sel2;
        // TAUD1I0sel2 gets #m=4, #n=0.
        if (unitNo % 2 == 0) {
            if (channelNOint % 2 == 0) {
                opInputSource.getAnyItem("TAUD0I1sel2").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
                opInputSource.getAnyItem("TAUD1I0sel2").setName(opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo + 1)));
                opInputSource.getAnyItem("TAUD1I1sel2").setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#n", Integer.toString(unitNo + 1)));
            } else {
                opInputSource.getAnyItem("TAUD0I1sel2").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
                opInputSource.getAnyItem("TAUD1I0sel2").setName(opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo + 1)));
                opInputSource.getAnyItem("TAUD1I1sel2").setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#n", Integer.toString(unitNo + 1)));
            }
        } else {
            if (channelNOint % 2 == 0) {
                opInputSource.getAnyItem("TAUD0I1sel2").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
                opInputSource.getAnyItem("TAUD1I0sel2").setName(opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo - 1)));
                opInputSource.getAnyItem("TAUD1I1sel2").setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#n", Integer.toString(unitNo - 1)));
            } else {
                opInputSource.getAnyItem("TAUD0I1sel2").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
                opInputSource.getAnyItem("TAUD1I0sel2").setName(opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo - 1)));
                opInputSource.getAnyItem("TAUD1I1sel2").setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#n", Integer.toString(unitNo - 1)));
            }
        }

        // The divider text item gets the U2B TAUD calculator, whose arguments depend on the
        // inputEdge option.
        Option optDividerValue = optionSource.getAnyOption("deviderValue");
        if (optDividerValue != null) {
            optDividerValue.getAnyItem("deviderValueTxt").setValueCalculator(new U2BTAUDDividerValueCalculator());
        }
        // Unit 2 keeps the port and TAUD cross inputs and hides TSG30ch1 only for channels 12 to
        // 15; every other unit hides the port signal and these five input sources.
        if (unitNo == 2) {
            if ("12".equals(channelNo) || "13".equals(channelNo) || "14".equals(channelNo) || "15".equals(channelNo)) {
                opInputSource.getAnyItem("TSG30ch1").setMasked(true);
            }
        } else {
            opInputSignal.getAnyItem("selByPort").setMasked(true);
            opInputSource.getAnyItem("PortTAUD").setMasked(true);
            opInputSource.getAnyItem("TAUD0ch1").setMasked(true);
            opInputSource.getAnyItem("TAUD0ch0").setMasked(true);
            opInputSource.getAnyItem("TAUD1ch0").setMasked(true);
            opInputSource.getAnyItem("TSG30ch1").setMasked(true);

        }
        // Channel modulo 4 fills #m in the six sub-block items, e.g. channel 13 gives 1 and
        // channel 8 gives 0.
        String TimerCCH0ofsubblock0 = opInputSource.getAnyItem("TimerCCH0ofsubblock0").getName();
        String TimerCCH0ofsubblock4 = opInputSource.getAnyItem("TimerCCH0ofsubblock4").getName();
        String TimerCCH0ofsubblock8 = opInputSource.getAnyItem("TimerCCH0ofsubblock8").getName();
        String TimerCCH0ofsubblock12 = opInputSource.getAnyItem("TimerCCH0ofsubblock12").getName();
        String TimerDCH0ofsubblock0 = opInputSource.getAnyItem("TimerDCH0ofsubblock0").getName();
        String TimerDCH0ofsubblock1 = opInputSource.getAnyItem("TimerDCH0ofsubblock1").getName();

        opInputSource.getAnyItem("TimerCCH0ofsubblock0").setName(TimerCCH0ofsubblock0.replace("#m", Integer.toString(Integer.parseInt(channelNo) % 4)));
        opInputSource.getAnyItem("TimerCCH0ofsubblock4").setName(TimerCCH0ofsubblock4.replace("#m", Integer.toString(Integer.parseInt(channelNo) % 4)));
        opInputSource.getAnyItem("TimerCCH0ofsubblock8").setName(TimerCCH0ofsubblock8.replace("#m", Integer.toString(Integer.parseInt(channelNo) % 4)));
        opInputSource.getAnyItem("TimerCCH0ofsubblock12").setName(TimerCCH0ofsubblock12.replace("#m", Integer.toString(Integer.parseInt(channelNo) % 4)));
        opInputSource.getAnyItem("TimerDCH0ofsubblock0").setName(TimerDCH0ofsubblock0.replace("#m", Integer.toString(Integer.parseInt(channelNo) % 4)));
        opInputSource.getAnyItem("TimerDCH0ofsubblock1").setName(TimerDCH0ofsubblock1.replace("#m", Integer.toString(Integer.parseInt(channelNo) % 4)));

        // The MOSFET item names are captured here and renamed only inside the platform branches
        // below.
        String BoostMOSFETcontrolforchannel0 = opInputSource.getAnyItem("BoostMOSFETcontrolforchannel0").getName();
        String HighSideMOSFETcontrolforchannel0 = opInputSource.getAnyItem("HighSideMOSFETcontrolforchannel0").getName();
        String LowSideMOSFETcontrolforchannel0 = opInputSource.getAnyItem("LowSideMOSFETcontrolforchannel0").getName();
        // Only unit 3 shows interruptNumber. Its three item names get the channel plus an offset,
        // and the third uses a larger offset from channel 12 up. Example: channel 5 gives 384, 510
        // and 798; channel 13 gives 392, 518 and 818. getInterruptChannel produces the same
        // numbers for the interrupt bindings.
        if (unitNo != 3) {
            optionSource.getAnyOption("interruptNumber").setMasked(true);
        } else {
            String num1 = optionSource.getAnyOption("interruptNumber").getAnyItem("num1").getName();
            String num2 = optionSource.getAnyOption("interruptNumber").getAnyItem("num2").getName();
            String num3 = optionSource.getAnyOption("interruptNumber").getAnyItem("num3").getName();
            optionSource.getAnyOption("interruptNumber").getAnyItem("num1").setName(
                    num1.replace("#num1", Integer.toString(379 + Integer.parseInt(channelNo))));
            optionSource.getAnyOption("interruptNumber").getAnyItem("num2").setName(
                    num2.replace("#num2", Integer.toString(505 + Integer.parseInt(channelNo))));
            if (Integer.parseInt(channelNo) < 12) {
                optionSource.getAnyOption("interruptNumber").getAnyItem("num3").setName(
                        num3.replace("#num3", Integer.toString(793 + Integer.parseInt(channelNo))));
            } else {
                optionSource.getAnyOption("interruptNumber").getAnyItem("num3").setName(
                        num3.replace("#num3", Integer.toString(805 + Integer.parseInt(channelNo))));
            }
        }
        // The platform group decides the remaining MOSFET and RSENT handling; for any group other
        // than the two matched here, those items are neither renamed nor masked.
        IPlatform platform = getPlatform();
        if ("RH850U2B10".equals(platform.getGroup())) {
            // The three MOSFET items are offered only for unit 0 with a channel below 4, and #m is
            // set to the channel string; in every other case they and the FCMP signal are masked.
            if ((unitNo == 0) && (Integer.parseInt(channelNo) < 4)) {
                opInputSource.getItem("BoostMOSFETcontrolforchannel0").setName(
                        BoostMOSFETcontrolforchannel0.replace("#m", channelNo));
                opInputSource.getItem("HighSideMOSFETcontrolforchannel0").setName(
                        HighSideMOSFETcontrolforchannel0.replace("#m", channelNo));
                opInputSource.getItem("LowSideMOSFETcontrolforchannel0").setName(
                        LowSideMOSFETcontrolforchannel0.replace("#m", channelNo));
            } else {
                opInputSignal.getItem("selByFCMP").setMasked(true);
                opInputSource.getItem("BoostMOSFETcontrolforchannel0").setMasked(true);
                opInputSource.getItem("HighSideMOSFETcontrolforchannel0").setMasked(true);
                opInputSource.getItem("LowSideMOSFETcontrolforchannel0").setMasked(true);
            }

            // Unit 3 channels 12 and up lose the RSENT signal and item. Otherwise the item takes a
            // port-style name for even channels and an interrupt-style name for odd ones, with #m
            // = unit*8 + channel/2 using integer division, e.g. unit 1, channel 5 gives 10.
            if ((unitNo == 3) && (Integer.parseInt(channelNo) >= 12)) {
                opInputSignal.getAnyItem("selByRSENT").setMasked(true);
                opInputSource.getAnyItem("PortRSENT0RX").setMasked(true);
            } else if (Integer.parseInt(channelNo) % 2 == 0) {
                opInputSource.getAnyItem("PortRSENT0RX").setName(ClockDividerMessages.itemPortRSENT0RX.replace(
                        "#m", Integer.toString(unitNo * 8 + Integer.parseInt(channelNo) / 2)));
            } else {
                opInputSource.getAnyItem("PortRSENT0RX").setName(ClockDividerMessages.itemINTRSENT0RI.replace(
                        "#m", Integer.toString(unitNo * 8 + Integer.parseInt(channelNo) / 2)));
            }

        } else if ("RH850U2B6".equals(platform.getGroup())) {
            // Same MOSFET rule as in the other platform group.
            if ((unitNo == 0) && (Integer.parseInt(channelNo) < 4)) {
                opInputSource.getItem("BoostMOSFETcontrolforchannel0").setName(
                        BoostMOSFETcontrolforchannel0.replace("#m", channelNo));
                opInputSource.getItem("HighSideMOSFETcontrolforchannel0").setName(
                        HighSideMOSFETcontrolforchannel0.replace("#m", channelNo));
                opInputSource.getItem("LowSideMOSFETcontrolforchannel0").setName(
                        LowSideMOSFETcontrolforchannel0.replace("#m", channelNo));
            } else {
                opInputSignal.getItem("selByFCMP").setMasked(true);
                opInputSource.getItem("BoostMOSFETcontrolforchannel0").setMasked(true);
                opInputSource.getItem("HighSideMOSFETcontrolforchannel0").setMasked(true);
                opInputSource.getItem("LowSideMOSFETcontrolforchannel0").setMasked(true);
            }
            // On this group RSENT is offered only for unit 0, or for unit 1 with a channel up to
            // 3, using the same #m rule. For example, unit 1, channel 3 gives 9 with the
            // interrupt-style name; unit 1, channel 4 and any unit from 2 up are masked.
            if ((unitNo <= 1) && !((unitNo == 1) && (Integer.parseInt(channelNo) > 3))) {
                if (Integer.parseInt(channelNo) % 2 == 0) {
                    opInputSource.getAnyItem("PortRSENT0RX").setName(ClockDividerMessages.itemPortRSENT0RX.replace(
                            "#m", Integer.toString(unitNo * 8 + Integer.parseInt(channelNo) / 2)));
                } else {
                    opInputSource.getAnyItem("PortRSENT0RX").setName(ClockDividerMessages.itemINTRSENT0RI.replace(
                            "#m", Integer.toString(unitNo * 8 + Integer.parseInt(channelNo) / 2)));
                }
            } else {
                opInputSignal.getItem("selByRSENT").setMasked(true);
                opInputSource.getItem("PortRSENT0RX").setMasked(true);
            }
        }
    }

    /**
     * Builds an anonymous ServiceReader whose operation maps the allocator's project to its
     * service entry and then to that entry's platform, and returns the result of run().
     */
    private IPlatform getPlatform() {
        final ISMCProject smcProject = this.getAllocator().getProject();
        ServiceReader<IPlatformService, IPlatform> platFormReader =
                new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
                    protected IPlatform operation(IPlatformService service) {
                        IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
                        return platformServiceEntry.getPlatform();
                    }
                };
        return platFormReader.run();
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        if (binding.getId().equals("Channelnused")) {
            binding.setValue(getChannel(ChannelLevel.Level1));
        }
        tagSource.addBinding(binding);
    }

    /**
     * Clears masking for each name in unMaskedOptions and skips names that have no option.
     */
    private void modifyOptions(AllocatableOptionSource optionSource) {
        for (String maskedOption : unMaskedOptions) {
            Option option = optionSource.getAnyOption(maskedOption);
            if (option != null) {
                option.setMasked(false);
            }
        }
    }

    /**
     * Sets masking for each name in maskedOptions and skips names that have no option.
     */
    private void maskOptions(AllocatableOptionSource optionSource) {
        for (String maskedOption : maskedOptions) {
            Option option = optionSource.getAnyOption(maskedOption);
            if (option != null) {
                option.setMasked(true);
            }
        }
    }

    /**
     * Maps a channel to an interrupt number by index 0, 1 or 2 with the same offsets as the
     * interruptNumber item names; index 2 switches offset at channel 12, and any other index
     * yields "0".
     */
    private String getInterruptChannel(int channel, int index) {
        int intChannel = 0;

        if (index == 0) {
            intChannel = channel + 379;
        } else if (index == 1) {
            intChannel = channel + 505;
        } else if (index == 2) {
            if (channel < 12) {
                intChannel = channel + 793;
            } else {
                intChannel = channel + 805;
            }
        }
        return String.valueOf(intChannel);
    }

    /**
     * Unit 3 keeps its three interrupt bindings and replaces every "x" in each function id with
     * the computed number, e.g. channel 2 turns TAUD3_Int2's x into 507. Other units keep only
     * TAUD0_Int, unchanged. Bindings with any other id are never added. Since replaceAll takes a
     * regex, the plain "x" matches each literal x.
     */
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
        String unit = getChannel(ChannelLevel.Level0);
        String channel = getChannel(ChannelLevel.Level1);
        if (unit.equals("3")) {
            if (binding.getId().equals("TAUD3_Int1")) {
                binding.setFunctionId(binding.getFunctionId().replaceAll("x",
                        getInterruptChannel(Integer.parseInt(channel), 0)));
                interruptSource.addBinding(binding);
            } else if (binding.getId().equals("TAUD3_Int2")) {
                binding.setFunctionId(binding.getFunctionId().replaceAll("x",
                        getInterruptChannel(Integer.parseInt(channel), 1)));
                interruptSource.addBinding(binding);
            } else if (binding.getId().equals("TAUD3_Int3")) {
                binding.setFunctionId(binding.getFunctionId().replaceAll("x",
                        getInterruptChannel(Integer.parseInt(channel), 2)));
                interruptSource.addBinding(binding);
            }
        } else {
            if (binding.getId().equals("TAUD0_Int")) {
                interruptSource.addBinding(binding);
            }
        }
    }

}
