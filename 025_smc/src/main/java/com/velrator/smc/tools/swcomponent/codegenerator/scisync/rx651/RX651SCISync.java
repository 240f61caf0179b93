/*
 * Configures one synchronous SCI channel of the RX651 for code generation. It decides which pins,
 * interrupts and options take part according to the work mode selected in the context's filter,
 * and fills template tags before attaching header, body and user code templates. The work mode is
 * read afresh from the "Mode" filter option at each use: transmit-only drops receive pins,
 * interrupts and options, and receive-only drops transmit ones. Bitrate handling first derives a
 * valid range from the CountingClockB frequency and the duty-correction setting. It then parses a
 * fixed or free-entry target into the shared target field and passes it to BitrateCalculation to
 * fill the CKS, BRR and MDDR tags.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCISyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.AbstractSCISync;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.SCIConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.BitrateCalculation;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.BitrateInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx651.ui.RX651SCISyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * RX651 SCI Sync Instance.
 *
 */
public class RX651SCISync extends AbstractSCISync {

    /**The target frequency used to calculate BRR.*/
    private Double target = 0.0;

    /**The minimum bitrate.*/
    private double bitrateMin;

    /**The maximum bitrate.*/
    private double bitrateMax;

    /**
     * Selection ids of the work-mode filter, matched case-insensitively against getWorkMode() when
     * deciding which pins, interrupts and options to drop.
     */
    private static String recvMode = "RecvMode";
    private static String tranMode = "TransMode";
    /**
     * {@inheritDoc}
     *
     */
    @Override
    public String getId() {
        // Id and name are both built from the level-0 channel number, so channel 5 yields "SCI5".
        return "SCI" + getChannel(ChannelLevel.Level0);
    }

    /**
     *
     * {@inheritDoc}
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX651SCISyncCompositeSource(this);
    }

    /**
     * Get code binding id for SCI module.
     * @return SCI code binding id.
     */
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.rx651";
    }
    /**
     * {@inheritDoc}
     *
     */
    @Override
    public String getType() {
        return "SCI";
    }

    /**
     *
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return "SCI" + getChannel(ChannelLevel.Level0);
    }

    /**
     * {@inheritDoc}
     *
     * @param codeSource
     *
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Tags are recomputed before the header, body and user code objects are attached, so they
        // carry values for the current work mode, bitrate, priorities and channel.
        refreshTagValues();

        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX651/sci.h"));
        codeSource.addCode(code);

        code = new SCIConfigurationCBodyCode(this);
        code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX651/sci.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX651/sci_user.c"));
        codeSource.addCode(code);
    }

    /**
     * {@inheritDoc}
     *
     * @param pinSource
     * @param binding
     *
     */
    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        // TXD is kept unless the mode is receive-only and RXD unless it is transmit-only; any
        // other pin is always bound, and so is every pin in BothMode or when no mode is found.
        if (binding.getId().equalsIgnoreCase("TXD")) {
            String activeMode = getWorkMode();
            if (!recvMode.equalsIgnoreCase(activeMode)) {
                pinSource.addBinding(binding);
            }
        } else if (binding.getId().equalsIgnoreCase("RXD")) {
            String activeMode = getWorkMode();
            if (!tranMode.equalsIgnoreCase(activeMode)) {
                pinSource.addBinding(binding);
            }
        } else {
            pinSource.addBinding(binding);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @param option
     *
     */
    @Override
    protected void initializeOption(Option option) {
        // These FIFO and output-count options are masked for every channel and mode; the mode and
        // flow-control checks below only add masking and never clear it.
        if (option.getId().equalsIgnoreCase("FIFOMode")
                || option.getId().equalsIgnoreCase("TransFIFONum")
                || option.getId().equalsIgnoreCase("RecvFIFONum")
                || option.getId().equalsIgnoreCase("OutActiveNum")) {
            option.setMasked(true);
        }
        maskUnsupportedOptionsOfTransMode(option);
        maskUnsupportedOptionsOfRecvMode(option);
        // Flow control is hidden only for the package and channel combinations that
        // isSupportHWFlowControl rejects.
        if (option.getId().equalsIgnoreCase("FlowControl")
                && !isSupportHWFlowControl()) {
            option.setMasked(true);
        }
    }

    protected boolean isSupportHWFlowControl() {
        // Hardware flow control is reported unsupported only for 64-pin packages on channels "9"
        // and "12", compared as strings; every other case returns true.
        if (64 == pinCount && ("9".equals(chanNo) || "12".equals(chanNo))) {
            return false;
        }
        return true;
    }

    private void maskUnsupportedOptionsOfTransMode(Option option) {
        String activeMode = getWorkMode();
        // In transmit-only mode the receive data, receive configuration, RXI priority,
        // receive-end, receive-error and ERI enable options are masked; other modes leave the
        // option untouched.
        if (tranMode.equalsIgnoreCase(activeMode)) {
            if (option.getId().equalsIgnoreCase("RecvDataHandle")
                    || option.getId().equalsIgnoreCase("RecvConfig")
                    || option.getId().equalsIgnoreCase("IntRXIPriority")) {
                option.setMasked(true);
            }
            if (option.getId().equalsIgnoreCase("RecvEnd")
                    || option.getId().equalsIgnoreCase("RecvError")
                    || option.getId().equalsIgnoreCase("ERIEnable")) {
                option.setMasked(true);
            }
        }
    }

    private void maskUnsupportedOptionsOfRecvMode(Option option) {
        String activeMode = getWorkMode();
        // In receive-only mode the transmit data, transmit configuration, TXI priority and
        // transmit-end options are masked.
        if (recvMode.equalsIgnoreCase(activeMode)) {
            if (option.getId().equalsIgnoreCase("TransDataHandle")
                    || option.getId().equalsIgnoreCase("TransConfig")) {
                option.setMasked(true);
            }
            if (option.getId().equalsIgnoreCase("IntTXIPriority")
                    || option.getId().equalsIgnoreCase("TransEnd")) {
                option.setMasked(true);
            }
        }
    }
    /**
     *{@inheritDoc}
     *
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {

        // Multiple-interrupt enables for the unused direction are masked; these comparisons are
        // case-sensitive, and BothMode masks nothing here.
        if ("TransMode".equals(getWorkMode())) {
            optionSource.getAnyOption("MultiIntRXIEnable").setMasked(true);
            optionSource.getAnyOption("MultiIntERIEnable").setMasked(true);
        } else if ("RecvMode".equals(getWorkMode())) {
            optionSource.getAnyOption("MultiIntTXIEnable").setMasked(true);
            optionSource.getAnyOption("MultiIntTEIEnable").setMasked(true);
        }
    }
    /**
     * {@inheritDoc}
     *
     * @param interruptSource
     * @param binding
     *
     */
    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
        // TXI and TEI are bound unless the mode is receive-only, and RXI and ERI unless it is
        // transmit-only; any other interrupt is always bound, following the same rule as the pins.
        if (binding.getId().equalsIgnoreCase("TXI") || binding.getId().equalsIgnoreCase("TEI")) {
            String activeMode = getWorkMode();
            if (!recvMode.equalsIgnoreCase(activeMode)) {
                interruptSource.addBinding(binding);
            }
        } else if (binding.getId().equalsIgnoreCase("RXI") || binding.getId().equalsIgnoreCase("ERI")) {
            String activeMode = getWorkMode();
            if (!tranMode.equalsIgnoreCase(activeMode)) {
                interruptSource.addBinding(binding);
            }
        } else {
            interruptSource.addBinding(binding);
        }
    }

    /**
     * Refresh tag values before code generation.
     */
    private void refreshTagValues() {
        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
        // The four refreshes write different tag ids; the bitrate step also rewrites the target,
        // bitrateMin and bitrateMax fields.
        refreshWorkModeTag(tags);
        refreshBitrateTag(tags);
        refreshPriorityTag(tags);
        refreshGroupVectNo(tags);
    }

    /**
     * Based on SCIx channel to refresh TEIGroupVect and ERIGroupVect.
     * @param tags - IAllocatableTagSource
     */
    private void refreshGroupVectNo(IAllocatableTagSource tags) {
        // setValue is called on both results without a null check, so both tag ids must be present
        // in the tag source.
        TagBinding teiVectTag = (TagBinding) tags.getTag("TEIGroupVect");
        TagBinding eriVectTag = (TagBinding) tags.getTag("ERIGroupVect");
        String channelNo = getChannel(ChannelLevel.Level0);
        // Channels 0 to 7 map to the pair 2n and 2n+1, so channel 3 gives 6 and 7, while channels
        // 8, 9 and 12 use 24/25, 26/27 and 16/17; any other channel leaves both tags unchanged.
        switch (channelNo) {

        case "0":
            teiVectTag.setValue("0");
            eriVectTag.setValue("1");
            break;
        case "1":
            teiVectTag.setValue("2");
            eriVectTag.setValue("3");
            break;
        case "2":
            teiVectTag.setValue("4");
            eriVectTag.setValue("5");
            break;
        case "3":
            teiVectTag.setValue("6");
            eriVectTag.setValue("7");
            break;
        case "4":
            teiVectTag.setValue("8");
            eriVectTag.setValue("9");
            break;
        case "5":
            teiVectTag.setValue("10");
            eriVectTag.setValue("11");
            break;
        case "6":
            teiVectTag.setValue("12");
            eriVectTag.setValue("13");
            break;
        case "7":
            teiVectTag.setValue("14");
            eriVectTag.setValue("15");
            break;
        case "8":
            teiVectTag.setValue("24");
            eriVectTag.setValue("25");
            break;
        case "9":
            teiVectTag.setValue("26");
            eriVectTag.setValue("27");
            break;
        case "12":
            teiVectTag.setValue("16");
            eriVectTag.setValue("17");
            break;
        }
    }

    /**
     * Based on SCIx work mode to refresh WorkMode tag.
     * @param tags - IAllocatableTagSource
     */
    private void refreshWorkModeTag(IAllocatableTagSource tags) {
        TagBinding workModeTag = (TagBinding) tags.getTag("WorkMode");
        String activeMode = getWorkMode();
        // The filter ids become the template values TRANSMIT and RECEIVE; BothMode, an empty mode
        // or any other id falls through to TRANSRECV.
        switch (activeMode) {
        case "TransMode":
            workModeTag.setValue("TRANSMIT");
            break;
        case "RecvMode":
            workModeTag.setValue("RECEIVE");
            break;
        default:
            workModeTag.setValue("TRANSRECV");
            break;
        }
    }

    private String getWorkMode() {
        String strID = "";
        String def = "Mode";
         // The first filter option whose id equals "Mode", ignoring case, supplies the selected
         // item's id. With no such option the empty string is returned, and every caller treats
         // that as neither transmit-only nor receive-only.
         for (FilterOption item : getAllocator().getContext().getFilter().getOptions()) {
            if (def.equalsIgnoreCase(item.getId())) {
                strID = item.getSelection().getId();
                break;
            }
        }
        return strID;
    }
    /**
     * Based on SCIx priority to refresh TXIPriority and RXIPriority.
     * @param tags - IAllocatableTagSource
     */
    private void refreshPriorityTag(IAllocatableTagSource tags) {
        // Each priority tag is filled from its matching interrupt-priority option;
        // setPriorityTagValue does nothing if the tag id differs or the option is absent.
        TagBinding mTag = (TagBinding) tags.getTag("TXIPriority");
        setPriorityTagValue(mTag, "TXIPriority", "IntTXIPriority");
        mTag = (TagBinding) tags.getTag("RXIPriority");
        setPriorityTagValue(mTag, "RXIPriority", "IntRXIPriority");
    }

    /**
     * @param tags
     *            - IAllocatableTagSource
     */
    private void refreshBitrateTag(IAllocatableTagSource tags) {
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);

        // The range must be computed before the free-value check below, because
        // isValidBitrateInput compares the input against bitrateMin and bitrateMax.
        IInputSocket clockB = options.getInputSocket("CountingClockB");
        calculateBitrateRange((Double) clockB.getValue());
        IOption optDuty = options.getOption("DutyCorrection");

        IOption optBitrate = options.getOption("Bitrate");
        IItem val = optBitrate.getSelection();
        BitrateInfo info = new BitrateInfo();
        // A free-entry bitrate is used only when it parses and lies within range; otherwise
        // CKSValue, BrrValue and MddrValue are not updated by this call.
        if ((val.getId()).equalsIgnoreCase("FreeValue")) // input free value
        {
            String inputStr = ((IDynamicItem) val).getInput();
            if (isValidBitrateInput(inputStr)) // Check whether the input is
                                               // valid
            {
                // The duty-correction setting selects which BitrateCalculation routine fills info
                // from the target and the clock frequency.
                if (optDuty.isActive("Enable")) {
                    BitrateCalculation.calculateValueWithDuty(target, info, (Double) clockB.getValue());
                } else {
                    BitrateCalculation.calculateWithoutDuty(target, info, (Double) clockB.getValue());
                }
                updateBitrateTag(tags, info);
            }
        } else // the value is a correct one
        {
            // Fixed selections carry the bitrate as their id and are not range-checked; for
            // example, an id of "9600" gives a target of 9600.0.
            target = Long.valueOf(val.getId()).doubleValue();

            if (optDuty.isActive("Enable")) {
                BitrateCalculation.calculateValueWithDuty(target, info, (Double) clockB.getValue());
            } else {
                BitrateCalculation.calculateWithoutDuty(target, info, (Double) clockB.getValue());
            }
            updateBitrateTag(tags, info);
        }
    }

    /**
     * Upgrade the tag which about the bitrate.
     *
     * @param tags
     *            - IAllocatableTagSource.
     * @param info
     *            - The information of calculated BRR(bitrate Register).
     */
    private void updateBitrateTag(IAllocatableTagSource tags, BitrateInfo info) {
        String strValue;
        TagBinding mTag = (TagBinding) tags.getTag("CKSValue");
        // Only CKS values 0 to 3 map to the clock constants below; any other value leaves CKSValue
        // unchanged.
        if (info.getCksValue() == 0) {
            mTag.setValue("_00_SCI_CLOCK_PCLK");
        } else if (info.getCksValue() == 1) {
            mTag.setValue("_01_SCI_CLOCK_PCLK_4");
        } else if (info.getCksValue() == 2) {
            mTag.setValue("_02_SCI_CLOCK_PCLK_16");
        } else if (info.getCksValue() == 3) {
            mTag.setValue("_03_SCI_CLOCK_PCLK_64");
        }

        mTag = (TagBinding) tags.getTag("BrrValue");
        // BRR and MDDR are written as two-digit uppercase hex: 25 becomes "0x19" and 255 becomes
        // "0xFF".
        strValue = String.format("0x%02X", info.getBrrValue());
        mTag.setValue(strValue);

        mTag = (TagBinding) tags.getTag("MddrValue");
        strValue = String.format("0x%02X", info.getMddrValue());
        mTag.setValue(strValue);
    }

    /**
     * Set the priority tag value from the selected priority level option.
     *
     * @param binding
     *            - TagBinding.
     * @param bindingID
     *            - The expected tag binding id, e.g. TXIPriority, RXIPriority
     * @param optionID
     *            - The priority option id, e.g. IntTXIPriority, IntRXIPriority
     */
    private void setPriorityTagValue(TagBinding binding, String bindingID, String optionID) {
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        String strID, levelVal;
        // The tag is written only when its id matches bindingID and the option exists; otherwise
        // it is left as it was.
        if (binding.getId().equals(bindingID)) {
            if (options.getOption(optionID) != null) {
                strID = options.getOption(optionID).getSelection().getId();
                // The level is the text after the fifth character of the selection id: a tail of
                // "15" gives level 15 and the value "_0F_SCI_PRIORITY_LEVEL15". A tail that is not
                // an integer throws NumberFormatException.
                int level = Integer.parseInt(strID.substring(5));
                levelVal = "_" + String.format("%02X", level) + "_SCI_PRIORITY_LEVEL" + strID.substring(5);
                binding.setValue(levelVal);
            }

        }
    }

    /**
     * Calculate the range of the bitrate.
     *
     * @param frequency
     *            - The frequency of the CountingClockB
     */
    private void calculateBitrateRange(double frequency) {
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);

        IOption optDuty = options.getOption("DutyCorrection");
        // With duty correction the range is clock/131072 to clock*255/2048, otherwise clock/65536
        // to clock/4. At 32 MHz that is 244.140625 to 3984375 with duty correction and 488.28125
        // to 8000000 without it.
        if (optDuty.isActive("Enable")) {
            bitrateMin = frequency / 131072;
            bitrateMax = frequency * 255 / 2048;
        } else {
            bitrateMin = frequency / 65536;
            bitrateMax = frequency / 4;
        }
        // Both bounds are rounded to three decimals, so 488.28125 becomes 488.281 and 244.140625
        // becomes 244.141, and free-entry input is compared against these values.
        bitrateMin = Math.round(bitrateMin * 1000) / 1000.0;
        bitrateMax = Math.round(bitrateMax * 1000) / 1000.0;
    }

    /**
     * Judge the input is valid or not.
     *
     * @param strValue
     * @return true or false
     */
    private boolean isValidBitrateInput(String strValue) {
        try {
            // Input with a 0x or 0X prefix is read as a hex integer, so "0x2580" gives 9600; other
            // input is read as a decimal double. target is assigned before the range check, so it
            // holds the parsed value even when false is returned.
            if (strValue.startsWith("0x") || strValue.startsWith("0X")) {
                target = (double) Long.decode(strValue);
            } else {
                target = Double.parseDouble(strValue);
            }
            // Both bounds are inclusive; unparsable text returns false without changing target.
            if (bitrateMin <= target && target <= bitrateMax) {
                return true;
            }
            return false;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
