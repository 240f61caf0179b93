/*
 * Configures one RH850 U2C TAUD unit/channel for input period/count detection by implementing the
 * factory and setup methods of AbstractInputPeriodCountDetection. These cover the composite UI,
 * the deserializer, the binding id, the code templates, the options, the pin bindings and the
 * problem checker. Option setup runs the inherited defaults first, then the option-level masks,
 * then the item edits of "Taudselection", and each later step overrides the visibility left by
 * earlier ones. Pin function ids and item names replace #m with the paired channel (m+1 for even
 * m, m-1 for odd m) and #p with a partner unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.InputPeriodCountDetectionMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.InputPeriodCountDetectionPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2.AbstractInputPeriodCountDetection;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.u2c.ui.U2CTAUDInputPerCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

@SuppressWarnings("squid:S1192")
public class U2CTAUDInputPeriodCountDetection extends AbstractInputPeriodCountDetection {

    /**
     * These options are forced visible by modifyOptions, whatever state the inherited setup left
     * them in.
     */
    private String[] unMaskedOptions = new String[] { "inputSignal" };
    /**
     * These options are forced hidden by modifyOptions, in a pass that runs after the unmask pass.
     */
    private String[] maskOptions = new String[] { "Replaceinput", "TAUJTTINselection" };
    /**
     * These "Taudselection" items are unmasked first, and the unit and channel rules in
     * modifyopTaudInputSel then hide some of them again.
     */
    private String[] unMaskedItems = new String[]{"PortTAUD", "TAUD0ch1", "TAUD0ch0", "TAUD1ch0", "TSG30ch1", "PortRSENT0RX"};

    @Override
    protected AbstractCompositeSource initializeComposite() {
        // The composite, the deserializer and the problem checker all receive this object, so they
        // work on the same unit and channel.
        return new U2CTAUDInputPerCCompositeSource(this);
    }

    @Override
    protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
        return new U2CAllocatableFullDeserializer(this);
    }

    @Override
    protected String getBindingId() {
        // Returns the TAUD binding id. The TAUJ id in the same constants class is not used here.
        return U2CInputPeriodCountDetectionConstants.TAUDBINDINGID;
    }

    @Override
    public String getId() {
        // Joins unit and channel with no separator: unit 0 channel 3 gives "TAUD03". getName
        // returns the same string.
        return "TAUD" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1); //$NON-NLS-1$
    }

    @Override
    public String getName() {
        return "TAUD" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1); //$NON-NLS-1$
    }

    @Override
    public String getType() {
        return "TAUD"; //$NON-NLS-1$
    }

    @Override
    protected void initializeCode(AllocatableCodeSource allocatableCodeSource) {
        ICode codeHead = new ConfigurationCHeadCode(this);
        // Each ICode is bound to this allocatable and given one template from the plugin's
        // RH850U2C folder before it is added to the code source.
        codeHead.setTempleate(InputPeriodCountDetectionPlugin.getEntry("resource/template/RH850U2C/taud.h"));
        allocatableCodeSource.addCode(codeHead);

        ICode codeBody = new ConfigurationCBodyCode(this);
        codeBody.setTempleate(InputPeriodCountDetectionPlugin.getEntry("resource/template/RH850U2C/taud.c"));
        allocatableCodeSource.addCode(codeBody);

        ICode codeuser2 = new ConfigurationCUserCode(this);
        codeuser2.setTempleate(InputPeriodCountDetectionPlugin.getEntry("resource/template/RH850U2C/taud_user.c"));
        allocatableCodeSource.addCode(codeuser2);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The inherited options must exist before the two helpers run, because both look options
        // up by id and change their mask state or names.
        super.initializeOptionSource(optionSource);
        modifyOptions(optionSource);
        // Requires the "inputSignal" and "Taudselection" options and the taud items to be present,
        // since their results are used without null checks.
        modifyopTaudInputSel(optionSource);
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

        // Unit and channel must be numeric, or parseInt throws before any binding is added.
        int unitNO = Integer.parseInt(this.getChannel(ChannelLevel.Level0));
        String CHANNEL_NO = this.getChannel(ChannelLevel.Level1);
        int ch = Integer.parseInt(CHANNEL_NO);
        int channelNO_m = ch + 1;
        int channelNO_n = ch - 1;
        // Only bindings whose id contains "pinsleTAUD" are added to the pin source. Every other
        // binding is left unregistered.
        if (binding.getId().contains("pinsleTAUD")) {
            // Unit 2 drops the pinsleTAUD1I0 and pinsleTAUD1I1 bindings. modifyopTaudInputSel also
            // masks taudtwo and taudthree for unit 2.
            if (unitNO == 2 && (binding.getId().equals("pinsleTAUD1I0") || binding.getId().equals("pinsleTAUD1I1"))) {
                return;
            }
            // Channel 6 turns #m into 7, and channel 7 turns it into 6.
            if (ch % 2 == 0) {
                binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNO_m)));
            } else {
                binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNO_n)));
            }

            // Unit 0 turns #p into 1, unit 1 turns it into 0, and unit 2 turns it into 3.
            if (unitNO % 2 == 0) {
                binding.setFunctionId(binding.getFunctionId().replace("#p", Integer.toString(unitNO + 1)));
            } else {
                binding.setFunctionId(binding.getFunctionId().replace("#p", Integer.toString(unitNO - 1)));
            }
            pinSource.addBinding(binding);
        }
    }

    /**
     * 修改taud道机能输入选择的选项信息
     *
     */
    private void modifyopTaudInputSel(AllocatableOptionSource optionSource) {

        // 输入信号条件选择
        Option opInputSignal = optionSource.getAnyOption("inputSignal");
        // The selByATU and selByFCMP input signals are hidden for every unit and channel.
        opInputSignal.getItem("selByATU").setMasked(true);
        opInputSignal.getItem("selByFCMP").setMasked(true);

        Option opTaudInputSel = optionSource.getAnyOption("Taudselection");
        opTaudInputSel.setName(InputPeriodCountDetectionMessages.textlblInputSource);

        // Items are unmasked before the unit rules below, so those rules can hide them again. Ids
        // that getAnyItem returns null for are skipped.
        for (String item : unMaskedItems) {
            Item pitem = opTaudInputSel.getAnyItem(item);
            if (pitem != null) {
                pitem.setMasked(false);
            }
        }

        // These items must exist, because their names are edited below.
        Item item_0 = opTaudInputSel.getItem("taudone");
        Item item_1 = opTaudInputSel.getItem("taudtwo");
        Item item_2 = opTaudInputSel.getItem("taudthree");

        // 输入信号条件选择，选择selbyTAUDTIN的时候显示
        SelectionCondition selCon = new SelectionCondition("inputSignal", "selbyTAUDTIN");
        // All four taud items share one condition object.
        opTaudInputSel.getAnyItem("taudself").setCondition(selCon);
        opTaudInputSel.getAnyItem("taudone").setCondition(selCon);
        opTaudInputSel.getAnyItem("taudtwo").setCondition(selCon);
        opTaudInputSel.getAnyItem("taudthree").setCondition(selCon);

        // 计算每个item中的变量
        String CHANNEL_NO = this.getChannel(ChannelLevel.Level1); // m
        int unitNO = Integer.parseInt(this.getChannel(ChannelLevel.Level0)); // p
        int ch = Integer.parseInt(CHANNEL_NO);
        int channelNO_m = ch + 1; // m+1用于参考通道
        int channelNO_n = ch - 1;

        // taudone与taudthree中偶数m+1与奇数m-1的选择
        if (ch % 2 == 0) { // ch % 2 == 0指偶数
            // #m is replaced only in the taudone and taudthree names: channel 4 shows 5, and
            // channel 5 shows 4.
            item_0.setName(item_0.getName().replace("#m", Integer.toString(channelNO_m)));
            item_2.setName(item_2.getName().replace("#m", Integer.toString(channelNO_m)));
        } else {
            item_0.setName(item_0.getName().replace("#m", Integer.toString(channelNO_n)));
            item_2.setName(item_2.getName().replace("#m", Integer.toString(channelNO_n)));
        }

        // 表中#p的值
        if (unitNO == 0) {
            // #p is replaced only in the taudtwo and taudthree names. Units 0 and 1 show each
            // other, while unit 2 hides both items instead.
            item_1.setName(item_1.getName().replace("#p", "1"));
            item_2.setName(item_2.getName().replace("#p", "1"));
        }
        if (unitNO == 1) {
            item_1.setName(item_1.getName().replace("#p", "0"));
            item_2.setName(item_2.getName().replace("#p", "0"));
        }
        if (unitNO == 2) {
            opTaudInputSel.getItem("taudtwo").setMasked(true);
            opTaudInputSel.getItem("taudthree").setMasked(true);
        }

        // 按unit和通道屏蔽端口及TSG3相关选项
        if (unitNO == 2) {
            if ("12".equals(CHANNEL_NO) || "13".equals(CHANNEL_NO) || "14".equals(CHANNEL_NO)
                    || "15".equals(CHANNEL_NO)) {
                opTaudInputSel.getAnyItem("TSG30ch1").setMasked(true);
            }
        } else {
            opInputSignal.getItem("selByPort").setMasked(true);
            opTaudInputSel.getAnyItem("PortTAUD").setMasked(true);
            opTaudInputSel.getAnyItem("TAUD0ch1").setMasked(true);
            opTaudInputSel.getAnyItem("TAUD0ch0").setMasked(true);
            opTaudInputSel.getAnyItem("TAUD1ch0").setMasked(true);
            opTaudInputSel.getAnyItem("TSG30ch1").setMasked(true);
        }

        // Even channels take the PortRSENT0RX text and odd channels the INTRSENT0RI text, with #m
        // set to unit * 8 + channel / 2. Unit 0 channel 5 gives 2, and unit 1 channel 4 gives 10.
        if (Integer.parseInt(CHANNEL_NO) % 2 == 0) {
            opTaudInputSel.getItem("PortRSENT0RX").setName(
                    InputPeriodCountDetectionMessages.itemPortRSENT0RX.replace("#m", Integer.toString(unitNO * 8 + Integer.parseInt(CHANNEL_NO) / 2)));
        } else {
            opTaudInputSel.getItem("PortRSENT0RX").setName(
                    InputPeriodCountDetectionMessages.itemINTRSENT0RI.replace("#m", Integer.toString(unitNO * 8 + Integer.parseInt(CHANNEL_NO) / 2)));
        }

        // PortRSENT0RX只有在unit0可选,其他屏蔽
        if (unitNO > 0) {
            // Units above 0 also hide the selByRSENT input signal. For unit 0 the item stays
            // visible and its name is set with the same formula.
            opInputSignal.getItem("selByRSENT").setMasked(true);
            opTaudInputSel.getItem("PortRSENT0RX").setMasked(true);
        } else {
            if (Integer.parseInt(CHANNEL_NO) % 2 == 0) {
                opTaudInputSel.getItem("PortRSENT0RX").setName(InputPeriodCountDetectionMessages.itemPortRSENT0RX
                        .replace("#m", Integer.toString(unitNO * 8 + Integer.parseInt(CHANNEL_NO) / 2)));
            } else {
                opTaudInputSel.getItem("PortRSENT0RX").setName(
                        InputPeriodCountDetectionMessages.itemINTRSENT0RI.replace("#m", Integer.toString(unitNO * 8 + Integer.parseInt(CHANNEL_NO) / 2)));
            }
        }
    }

    private void modifyOptions(AllocatableOptionSource optionSource) {

        // Ids not found in the source are ignored. Because the mask loop runs second, an id listed
        // in both arrays ends up masked.
        for (String modifyOption : unMaskedOptions) {
            Option option = optionSource.getAnyOption(modifyOption);
            if (option != null) {
                option.setMasked(false);
            }
        }
        for (String modifyOption : maskOptions) {
            Option option = optionSource.getAnyOption(modifyOption);
            if (option != null) {
                option.setMasked(true);
            }
        }
    }

    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        return new U2CTAUDProblemChecker(this);
    }

}
