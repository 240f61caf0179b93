package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx64m;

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
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.BitrateCalculation;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.BitrateInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip2.AbstractSCIFSync;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip2.IP2Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip2.SCIFConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx64m.ui.RX64MSCIFSyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * SCIF code genarating module class
 *
 */
public class RX64MSCIFSync extends AbstractSCIFSync {

    private double bitrateMin;
    private double bitrateMax;
    /**
     * target and info are kept across refreshes. When free input is rejected, neither calculation
     * runs, so updateBitrateTag writes whatever info held from the last calculation.
     */
    private Double target = 0.0;


    /**
     * These mode ids are compared without regard to case throughout this class.
     */
    private static String recvMode = "RecvMode";
    private static String tranMode = "TransMode";
 
    private BitrateInfo info = new BitrateInfo();

    @Override
    public String getId() {

       // This string is identical to getName(); both are "SCIF" followed by the level-0 channel.
       return "SCIF" + getChannel(ChannelLevel.Level0);

    }




    /**
     * override this method in order to create composite UI which has several widgets.
     * 
     * {@inheritDoc}
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {

        return new RX64MSCIFSyncCompositeSource(this);

    }

    /**
     * Return binding id.
     * 
     * {@inheritDoc}
     */
    @Override
    protected String getBindingId() {
        return RX64MConstants.SCIFSYNCBINDINGID; 
        
    }

    /**
     * Return module type.
     * 
     * {@inheritDoc}
     */
    @Override
    public String getType() {

        return "SCIF";

    }

    /**
     * Return module name.
     * 
     * {@inheritDoc}
     */
    @Override
    public String getName() {

        return "SCIF" + getChannel(ChannelLevel.Level0);
    }

    /**
     * override this method in order to define header, body and usrAPI of each module in this method.
     * 
     * {@inheritDoc}
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {

        // Refresh tag values
         refreshTagValues();


        // Generate codes
        generateCodes(codeSource);

    }

    /**
     * Generate codes used in SCIF
     * @param codeSource
     *          codeSource object
     */
    protected void generateCodes(AllocatableCodeSource codeSource) {
        
        ICode code = new ConfigurationCHeadCode(this);
        // Header, body and user templates are registered in this order.
        code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX64M/scif.h"));
        codeSource.addCode(code);

        code = new SCIFConfigurationCBodyCode(this);
        code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX64M/scif.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX64M/scif_user.c"));
        codeSource.addCode(code);


    }

    /**
     * Control visible of pin ports by filter options in SCIF module
     * 
     * {@inheritDoc}
     */
    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

        // TXD is dropped only in receive mode and RXD only in transmit mode; every other pin is
        // always bound. An empty mode binds both.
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
     * update option source of the module.
     * 
     * {@inheritDoc}
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // getAnyOption results are used directly, so each of these option ids must exist in the
        // source.
        String activeMode = getWorkMode();
        if (tranMode.equalsIgnoreCase(activeMode)) {

        	//Hide recv FIFO related config option
        	IP2Constants.hideOption(optionSource, "RecvFIFONum");
            //Hide receive interrupt multi enable check option
            optionSource.getAnyOption("MultiIntRXIEnable").setMasked(true);
            optionSource.getAnyOption("MultiIntERIEnable").setMasked(true);
            optionSource.getAnyOption("MultiIntBRIEnable").setMasked(true);
        } else if (recvMode.equalsIgnoreCase(activeMode)) {
            //Hide trans FIFO related config option
        	IP2Constants.hideOption(optionSource, "TransFIFONum");

            //  Hide transmit interrupt multi enable check option
            optionSource.getAnyOption("MultiIntTXIEnable").setMasked(true);
            optionSource.getAnyOption("MultiIntTEIEnable").setMasked(true);

        }
    }


    /**
     * Masks from all parent/FIX modes options which have same ID.
     * 
     * {@inheritDoc}
     */
    @Override
    protected void initializeOption(Option option) {

        // mask unsupported options of transmit mode
        maskUnsupportedOptionsOfTransMode(option);
        // mask unsupported option of receive mode
        maskUnsupportedOptionsOfRecvMode(option);

    }

    /**
     * Mask unsupported options of Transmit Mode.
     * @param option
     *          input option
     */
    private void maskUnsupportedOptionsOfTransMode(Option option) {

        // Get Active mode value
        String activeMode = getWorkMode();

        // Options are masked rather than removed, so they stay in the source.
        if (tranMode.equalsIgnoreCase(activeMode)) {

            if (option.getId().equalsIgnoreCase("RecvDataHandle")
                    || option.getId().equalsIgnoreCase("RecvConfig")
                    || option.getId().equalsIgnoreCase("IntRXIPriority")) {
                option.setMasked(true);

            }

            if (option.getId().equalsIgnoreCase("RecvEnd")
                    || option.getId().equalsIgnoreCase("RecvError")) {
                option.setMasked(true);
            }
        }

    }

    /**
     * Mask unsupported options of Receive Mode.
     * @param option
     *          input option
     */
    private void maskUnsupportedOptionsOfRecvMode(Option option) {
        // Get Active mode value
        String activeMode = getWorkMode();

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
     * Control visible of interrupt ports by filter options in SCIF module
     * 
     * {@inheritDoc}
     */
    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {

        // Transmit interrupts are dropped only in receive mode, and RXIF, ERIF and BRIF only in
        // transmit mode. Any other interrupt is always bound.
        if (binding.getId().equalsIgnoreCase("TXIF") || binding.getId().equalsIgnoreCase("TEIF")) {

            // Get Active mode value
            String activeMode = getWorkMode();

            if (!recvMode.equalsIgnoreCase(activeMode)) {
                interruptSource.addBinding(binding);
            }

        } else if (binding.getId().equalsIgnoreCase("RXIF")
        ||binding.getId().equalsIgnoreCase("ERIF") ||
        binding.getId().equalsIgnoreCase("BRIF")) {

            // Get Active mode value
            String activeMode = getWorkMode();

            if (!tranMode.equalsIgnoreCase(activeMode)) {
                interruptSource.addBinding(binding);
            }

        } else {

            interruptSource.addBinding(binding);
        }

    }


    /**
     * hidden trigger data tag and receive trigger data tag.
     * 
     * {@inheritDoc}
     */
    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {

        // This applies the same mode rule as initializePin, so it stays in step with the trigger
        // tags written by refreshTriggerNum.
        if (binding.getId().equalsIgnoreCase("TTDataNumValid") || binding.getId().equalsIgnoreCase("TTDataNum")) {

            // Get Active mode value
            String activeMode = getWorkMode();

            if (!recvMode.equalsIgnoreCase(activeMode)) {
                tagSource.addBinding(binding);
            }
        } else if (binding.getId().equalsIgnoreCase("RTDataNumValid") || binding.getId().equalsIgnoreCase("RTDataNum")
                || binding.getId().equalsIgnoreCase("RTDataHexNum")) {

            // Get Active mode value
            String activeMode = getWorkMode();

            if (!tranMode.equalsIgnoreCase(activeMode)) {
                tagSource.addBinding(binding);
            }
        } else {

            tagSource.addBinding(binding);
        }


    }


    /**
     * Refresh tag value
     */
    private void refreshTagValues() {

        // The bitrate refresh fills info, which refreshWaitTimeTag reads, so it must stay before
        // the wait-time step.
        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);

        // refresh work mode tag
        refreshWorkModeTag(tags);

        // setting bitrate tag value
        refreshBitrateTag(tags);

        // priority level tag
        refreshPriorityTag(tags);


        //group interrupt vect number
        refreshGroupVectNo(tags);

        //setting tigger numbers.
        refreshTriggerNum(tags);

        // setting wait time tag value
        refreshWaitTimeTag(tags);


    }


    /**
     * Set tain data and receive data tigger numbers
     * @param tags
     */
    private void refreshTriggerNum(IAllocatableTagSource tags) {

    	IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);

        TagBinding triggerNumTag = (TagBinding) tags.getTag("TTDataNum");

        // An absent TTDataNum or RTDataNum tag is skipped, matching initializeTag, which binds
        // them only in the modes that use them. The FIFO options themselves are assumed to exist.
        if (triggerNumTag != null) {

        	IOption optNum = options.getOption("TransFIFONum");
        	String strID = optNum.getSelection().getId();
        	// The first three characters of the selection id are dropped, and the rest must be a
        	// decimal integer or parseInt throws. For example 8 gives
        	// "_0008_SCIF_TX_FIFO_TRIGGER_NUM_8" and 10 gives "_000A_...". The four-character
        	// field keeps its width only for values 0 to 15.
        	strID = strID.substring(3);
        	int num = Integer.parseInt(strID);
            String strValue = String.format("_000%X_SCIF_TX_FIFO_TRIGGER_NUM_%d", num, num);
            triggerNumTag.setValue(strValue);

        }




        triggerNumTag = (TagBinding) tags.getTag("RTDataNum");

        if (triggerNumTag != null) {

        	IOption optNum = options.getOption("RecvFIFONum");
        	String strID = optNum.getSelection().getId();
        	strID = strID.substring(3);
        	int num = Integer.parseInt(strID);
            // The hex digit sits in the second place of the field, so 8 gives
            // "_0800_SCIF_RX_FIFO_TRIGGER_NUM_8" and 15 gives "_0F00_...". Values of 16 or more
            // make the field longer.
            String strValue = String.format("_0%X00_SCIF_RX_FIFO_TRIGGER_NUM_%d", num, num);
            triggerNumTag.setValue(strValue);

            // RTDataHexNum is not null-checked; only the presence of RTDataNum guards it. It is
            // always two hex digits, so 8 gives "08".
            triggerNumTag = (TagBinding) tags.getTag("RTDataHexNum");
            strValue = String.format("%02X", num);
            triggerNumTag.setValue(strValue);
        }


    }


    /**
     * Set receive channel group irq vect number
     * @param tags
     *       tag resource object.
     */
    private void refreshGroupVectNo(IAllocatableTagSource tags) {

 		// TEI vect tag

    	TagBinding teiVectTag = (TagBinding) tags.getTag("TEIGroupVect");
    	TagBinding eriVectTag = (TagBinding) tags.getTag("ERIGroupVect");
    	TagBinding briVectTag = (TagBinding) tags.getTag("BRIGroupVect");
        String channelNo = getChannel(ChannelLevel.Level0);
        // Only channels 8 to 11 set the group vector tags, stepping by 4 per channel. Any other
        // channel leaves them unchanged, and for channels 8 to 11 all three tags must exist.
        switch (channelNo) {

        case "8":
        	teiVectTag.setValue("0");
        	eriVectTag.setValue("1");
        	briVectTag.setValue("2");
        	break;

        case "9":
        	teiVectTag.setValue("4");
        	eriVectTag.setValue("5");
        	briVectTag.setValue("6");
        	break;

        case "10":

            teiVectTag.setValue("8");
            eriVectTag.setValue("9");
            briVectTag.setValue("10");
            break;

        case "11":
        	teiVectTag.setValue("12");
        	eriVectTag.setValue("13");
        	briVectTag.setValue("14");
            break;

        default:
            break;
        }

}




    /**
     * Set working mode value.
     * @param tags
     *        tag resource object.
     */
    private void refreshWorkModeTag(IAllocatableTagSource tags) {

        TagBinding workModeTag = (TagBinding) tags.getTag("WorkMode");

        // Get Active mode value
        String activeMode = getWorkMode();

        // The switch is case-sensitive, while every other mode check ignores case, so "transmode"
        // would be tagged TRANSRECV here but treated as transmit elsewhere. The literals must
        // match recvMode and tranMode.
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


    /**
     * Get active mode and selection id
     * @return
     *        activeMode
     */
    private String getWorkMode() {

        // This stays "" when no filter option has the id Mode. Since "" matches neither mode,
        // every check treats that as transmit plus receive.
        String activeMode = "";
        // Get Active mode value
        String filterName = "Mode";

        // Get filter object to a menu
        for (FilterOption item : getAllocator().getContext().getFilter().getOptions()) {

            // Set mode value of the target menu
            if (filterName.equalsIgnoreCase(item.getId())) {

                activeMode = item.getSelection().getId();
                break;
            }
        }

        return activeMode;
    }


    /**
     * Set SCIF priority level.
     * @param tags
     *        tags
     */
    private void refreshPriorityTag(IAllocatableTagSource tags) {

        TagBinding priorityTag = (TagBinding) tags.getTag("TXIPriority");

        // TXI priority tag
        setPriorityTagValue(priorityTag, "TXIPriority", "IntTXIPriority");

        priorityTag = (TagBinding) tags.getTag("RXIPriority");

        // RXI priority tag
        setPriorityTagValue(priorityTag, "RXIPriority", "IntRXIPriority");

    }


    /**
     * Refresh bitrate tag information
     *
     * @param tags
     *             tags object
     */
    private void refreshBitrateTag(IAllocatableTagSource tags) {

        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);

        IInputSocket clockA = options.getInputSocket("CountingClockA");


        // The range must be computed before isValidBitrateInput, which checks target against
        // bitrateMin and bitrateMax. A null clock value throws NullPointerException when it is
        // unboxed.
        calculateBitrateRange((Double)clockA.getValue());


        IOption optDuty = options.getOption("DutyCorrection");
        IOption optBitrate = options.getOption("Bitrate");
        IItem val = optBitrate.getSelection();

        if (val.getId().equalsIgnoreCase("FreeValue")) {

            String inputStr = ((IDynamicItem) val).getInput();

            if (isValidBitrateInput(inputStr)) {
                //deal with correct~~
                if (optDuty.isActive("Enable")) {

                    // min_error_ init
                    BitrateCalculation.initMinError(Double.MAX_VALUE);

                    // Have duty correction
                    BitrateCalculation.calculateValueWithDuty(target,
                            info, (Double)clockA.getValue());
                } else {

                    // min_error_ init
                    BitrateCalculation.initMinError(Double.MAX_VALUE);

                    BitrateCalculation.calculateWithoutDuty(
                            target, info, (Double)clockA.getValue());
                }
            }

            updateBitrateTag(tags, info);

        } else {

            // Fixed selection ids must be plain decimal digits. Long.valueOf throws
            // NumberFormatException on anything else, and nothing here catches it.
            target = (Long.valueOf(val.getId())).doubleValue();

            if (optDuty.isActive("Enable")) {
                BitrateCalculation.calculateValueWithDuty(target, info, (Double)clockA.getValue());
            } else {
                BitrateCalculation.calculateWithoutDuty(target, info, (Double)clockA.getValue());
            }

            updateBitrateTag(tags, info);

        }

    }

    /**
     * Update bitrate tags.
     *
     * @param tags
     *            tags object
     * @param info
     *            bitrate Info
     */
    private void updateBitrateTag(IAllocatableTagSource tags,
            BitrateInfo info) {

        // update tag "CKSValue"
        TagBinding cksTag = (TagBinding) tags.getTag("CKSValue");

        // Only CKS values 0 to 3 are mapped; any other value leaves the tag unchanged.
        if (info.getCksValue().intValue() == 0) {
            cksTag.setValue("_0000_SCIF_CLOCK_PCLK");
        } else if (info.getCksValue().intValue() == 1) {
            cksTag.setValue("_0001_SCIF_CLOCK_PCLK_4");
        } else if (info.getCksValue().intValue() == 2) {
            cksTag.setValue("_0002_SCIF_CLOCK_PCLK_16");
        } else if (info.getCksValue().intValue() == 3) {
            cksTag.setValue("_0003_SCIF_CLOCK_PCLK_64");
        }

        // update tag "brrValue"
        TagBinding brrTag = (TagBinding) tags.getTag("BrrValue");
        // For example 26 gives "0x1A"; values above 255 produce more than two digits.
        String strValue = String.format("0x%02X", info.getBrrValue());

        brrTag.setValue(strValue);

        //update tag "MddrValue"
        TagBinding mddrTag = (TagBinding) tags.getTag("MddrValue");
        strValue = String.format("0x%02X", info.getMddrValue());
        mddrTag.setValue(strValue);
    }

    /**
     * Sets the priority tag value.
     *
     * @param binding the binding
     * @param bindingID the binding id
     * @param optionID the option id
     */
    private void setPriorityTagValue(TagBinding binding, String bindingID
            , String optionID) {

        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);

        // The tag is written only when the binding id matches and the option exists. The binding
        // itself must not be null.
        if (binding.getId().equals(bindingID) && options.getOption(optionID) != null) {

            String strID = options.getOption(optionID).getSelection().getId();

            // The first five characters of the priority id are dropped. The hex prefix comes from
            // the parsed level, and the suffix repeats the remaining text as it stands, so a
            // remainder of "15" gives "_0F_SCIF_PRIORITY_LEVEL15".
            int level = Integer.parseInt(strID.substring(5));

            String levelVal = "_" + String.format("%02X", level) + "_SCIF_PRIORITY_LEVEL"
                    + strID.substring(5);

            binding.setValue(levelVal);
        }
    }


    /**
     * Initialize bitrate range.
     *
     * @param frequency
     *            data in clock hertz.
     */
    private void calculateBitrateRange(double frequency) {

        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        IOption optDuty = options.getOption("DutyCorrection");

        if (optDuty.isActive("Enable")) {
            // With duty correction, 60 MHz gives a minimum of 60000000 / 131072 = 457.764 and a
            // maximum of 60000000 * 255 / 2048 = 7470703.125. Without it, the range is 915.527 to
            // 15000000. Both bounds are rounded to three decimals.
            bitrateMin = frequency / 131072.0;
            bitrateMax = ((frequency * 255) / 2048.0);
        } else {
            bitrateMin = frequency / 65536.0;
            bitrateMax = frequency / 4.0;
        }

        bitrateMin = Math.round(bitrateMin * 1000.0) / 1000.0;
        bitrateMax = Math.round(bitrateMax * 1000.0) / 1000.0;

    }


    /**
     * Checks if is valid bitrate input.
     *
     * @param strValue
     *            the input
     *
     * @return true, if is valid bitrate input
     */
    private boolean isValidBitrateInput(String strValue) {
        try {

            if (strValue.startsWith("0x") || strValue.startsWith("0X")) {
                // Hex is accepted only with a 0x or 0X prefix, so "0x1C200" gives 115200. Any
                // other text goes to Double.parseDouble, so "1e5" is accepted. An empty string
                // returns false; a null input is not caught.
                target = (Long.decode(strValue)).doubleValue();
            } else {
                target = Double.parseDouble(strValue);
            }

            // Both bounds are inclusive. target keeps the parsed value even when this returns
            // false.
            if (bitrateMin <= target && target <= bitrateMax) {
                return true;
            }

            return false;
        } catch (NumberFormatException e) {
            // input cannot be parsed
        }
        return false;
    }

    /**
     * Refresh tag value
     * @param tags
     *        The tag resource object
     */
    private void refreshWaitTimeTag(IAllocatableTagSource tags) {
        //calculate wait time

        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);

        IInputSocket iClock = options.getInputSocket("CountingIClock");
        if (iClock.getValue() == null) {
            //clock not set yet
        } else {
            // Wait time is (ICLK / info frequency + 1) / 5, truncated toward zero; for example
            // 120000000 / 115200 = 1041.67, plus 1 is 1042.67, divided by 5 is 208.53, which gives
            // 208 and "000000D0". A zero frequency gives Infinity, which the int cast turns into
            // "7FFFFFFF". This reads info, so it must run after refreshBitrateTag.
            double waitTime = (((Double)iClock.getValue() / info.getFreqency()) + 1.0) / 5.0;
            String strValue = String.format("%08X", (int)waitTime);
            TagBinding waitTag = (TagBinding) tags.getTag("WaitTime");
            if (waitTag != null) {
                waitTag.setValue(strValue);
            }
        }

    }

}
