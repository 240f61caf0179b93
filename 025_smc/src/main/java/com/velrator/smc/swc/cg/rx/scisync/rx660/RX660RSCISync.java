/*
 * Customises the inherited synchronous serial code generator for the RX660 RSCI peripheral. Option
 * setup masks options by work mode (transmit or receive) and copies the Mode selection from the
 * project filter into the hidden Mode option. It fills the FIFO count options and masks
 * flow-control choices according to which CTS/RTS pin functions exist for the channel. In receive
 * mode it also drops the internal clock options, the internal clock tags and the CTS pin. Tag
 * refresh turns option selections and bitrate calculator results into tag values. Code generation
 * binds the RX660 rsci.h, rsci.c and rsci_user.c templates.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx660;

import com.velrator.smc.swc.cg.rx.scisync.rx660.ui.RX660RSCISyncCompositeSource;
import com.velrator.smc.swc.cg.rx.scisync.rx671.RX671SCIFSync;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCISyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Reuses the RX671 SCIF behaviour and overrides only the hooks where the RSCI peripheral differs.
 */
public class RX660RSCISync extends RX671SCIFSync {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX660RSCISyncCompositeSource(this);
    }

    @Override
    protected String getSettingId() {
        return "com.velrator.smc.swc.cg.rx.scisync.rsci.ip1";
    }

    @Override
    protected String getBindingId() {
        return "com.velrator.smc.swc.cg.rx.scisync.rsci.binding.ip1.rx660";
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {

        // Transmit-only mode has no receive path, so the sampling, timing, half-duplex, loopback
        // and receive/error interrupt options are masked.
        if ("TransMode".equals(this.getWorkMode())) {
            optionSource.getAnyOption("RecvSampTimingAdjust").setMasked(true);
            optionSource.getAnyOption("TimingSelect").setMasked(true);

            optionSource.getAnyOption("HalfDuplexSel").setMasked(true);
            optionSource.getAnyOption("Loopback").setMasked(true);
            optionSource.getAnyOption("MultiIntRXIEnable").setMasked(true);
            optionSource.getAnyOption("MultiIntERIEnable").setMasked(true);
        }

        // Receive-only mode masks half-duplex, loopback and the transmit-side TXI/TEI interrupt
        // enables; masking Loopback more than once has no further effect.
        if ("RecvMode".equals(this.getWorkMode())) {
            optionSource.getAnyOption("HalfDuplexSel").setMasked(true);
            optionSource.getAnyOption("Loopback").setMasked(true);

            optionSource.getAnyOption("Loopback").setMasked(true);

            optionSource.getAnyOption("Loopback").setMasked(true);
            optionSource.getAnyOption("MultiIntTXIEnable").setMasked(true);
            optionSource.getAnyOption("MultiIntTEIEnable").setMasked(true);
        }

        //External CLK
        maskInternalClockSetting(optionSource);

        // mode selected in the project filter
        AbstractFilter filter = (AbstractFilter) getAllocator().getContext().getFilter();
        // The first filter option with id "Mode" wins because of the break; its selected item id
        // is both stored in the inherited mode field and applied to the Mode option. If no such
        // filter option exists, mode keeps whatever value it already held.
        for (FilterOption opt : filter.getOptions()) {
            if (opt.getId().equals("Mode")) {
                mode = opt.getSelection().getId();
                optionSource.getOption("Mode").setSelection(mode);
                break;
            }
        }

        // Mode is hidden after being set, so its value comes only from the project filter.
        IP1Constants.hideOption(optionSource, "Mode");

        //added trig fifo no
        addItemDataTrigFIFO(optionSource);

        // The interrupt priority label is trimmed to the interrupts the mode uses: transmit mode
        // removes ", ERI" and receive mode removes "TEI, ". Any other mode leaves the name as it
        // is, and so does a name that lacks the literal fragment.
        Option optGrpPriority = optionSource.getOption("IntERIPriority");

        if (mode.equalsIgnoreCase("TransMode")) {
            optGrpPriority.setName(optGrpPriority.getName().replace(", ERI", ""));
        } else if (mode.equalsIgnoreCase("RecvMode")) {
            optGrpPriority.setName(optGrpPriority.getName().replace("TEI, ", ""));
        }
    }

    /**
    added trig fifo no
    */
    protected void addItemDataTrigFIFO(AllocatableOptionSource optionSource) {
        // Creates items Num0 to Num31 with display names "0" to "31". The same item object is
        // added to each target option. refreshTriggerNum later strips the three-letter "Num"
        // prefix from the selected id to recover the number.
        for (int i = 0; i < 32; i ++) {
            StaticItem item = new StaticItem();
            item.setEnabled(true);
            item.setId("Num" + i);
            item.setName(Integer.toString(i));
            
            // output active number starts at 1
            if (i != 0) {
                // Skipping i == 0 makes the output active number range 1 to 31, while both FIFO
                // options range 0 to 31.
                optionSource.getOption("OutActiveNum").addValue(item);
            }
            optionSource.getOption("TransFIFONum").addValue(item);
            optionSource.getOption("RecvFIFONum").addValue(item);
        }
    }

    /**
     Masks the internal clock settings in receive mode.
     */
    protected void maskInternalClockSetting(AllocatableOptionSource optionSource) {
        // Receive-only operation uses an external clock, so every internal clock choice is hidden
        // here and does nothing in other modes.
        if ("RecvMode".equals(this.getWorkMode())) {
            // Transfer Clock
            Option optTransClk = optionSource.getAnyOption("TransClock");
            optTransClk.getAnyItem("Internal").setMasked(true);
            // Setting both the default and the current selection keeps the now-masked Internal
            // item from staying selected.
            optTransClk.setDefaultSelection("External");
            optTransClk.setSelection("External");

            //transfer bitrate
            optionSource.getAnyOption("Bitrate").setMasked(true);
            // Masking the option alone is not enough here; each item is masked as well, and the
            // same is done for the two timing options below.
            optionSource.getAnyOption("Bitrate").getAnyItems().forEach(e->e.setMasked(true));

            //Receive Sampling timing adjustment
            optionSource.getAnyOption("RecvSampTimingAdjust").setMasked(true);
            optionSource.getAnyOption("RecvSampTimingAdjust").getAnyItems()
                  .forEach(e->e.setMasked(true));
            //timing selection
            optionSource.getAnyOption("TimingSelect").setMasked(true);
            optionSource.getAnyOption("TimingSelect").getAnyItems()
                  .forEach(e->e.setMasked(true));
            //CTS flow control
            optionSource.getAnyOption("FlowControl").getAnyItem("CTS")
                  .setMasked(true);
        }
    }

    /*
     * mask option
     */
    @Override
    protected void modifyOptionSource(AllocatableOptionSource options) {

        // The interrupt group label is renamed from BL0 to AL0 for this peripheral.
        Option optGrpPriority = options.getAnyOption("IntERIPriority");
        optGrpPriority.setName(optGrpPriority.getName().replace("BL0", "AL0"));

              //-Mask if both CTS and RTS pins are missing.

        String chanPrefix = Integer.parseInt(chanNo) < 10 ? "00" : "0";

        // The pin function name pads the channel number to three digits: chanNo "3" gives
        // "CTS003#" and "11" gives "CTS011#". chanNo must parse as an integer, otherwise parseInt
        // throws NumberFormatException. A null lookup means the pin function does not exist.
        boolean isCTSpinLoss = IP1Constants.getPinInfoEntry(getProject())
              .getFun("CTS" + chanPrefix + chanNo + "#") == null ;
        boolean isRTSpinLoss = IP1Constants.getPinInfoEntry(getProject())
              .getFun("RTS" + chanPrefix + chanNo + "#") == null;

        // If neither pin exists, the whole FlowControl option is masked. The checks below also
        // mask each missing pin's item.
        if (isCTSpinLoss && isRTSpinLoss) {
            options.getAnyOption("FlowControl").setMasked(true);
        }

        // -RTS/CTS pins not assigned
        if (isCTSpinLoss) {
            options.getAnyOption("FlowControl").getAnyItem("CTS").setMasked(true);
        }

        // A missing RTS pin also masks the output active number, which is tied to RTS here.
        if (isRTSpinLoss) {
            options.getAnyOption("FlowControl").getAnyItem("RTS").setMasked(true);
            //output active number
            options.getAnyOption("OutActiveNum").setMasked(true);
        }
    }

    /*
     * delete internal CLK Setting TAG VALUE
     */
    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {

        // Tags that cutInternalClockTags selects are never passed to the parent, so this component
        // never initialises them.
        boolean isCutOff =  cutInternalClockTags(binding);

        if (!isCutOff) {
            super.initializeTag(tagSource, binding);
        } 
    }

    /*
     * true if the tag belongs to the internal clock setting in receive mode
     */
    protected boolean cutInternalClockTags(TagBinding binding) {

        String bindingId = binding.getId();
        boolean cut = false;
        if ("RecvMode".equals(this.getWorkMode())) {
            // The list is rebuilt on each call and matched by exact binding id. It holds the clock
            // source, divider, BRR, baud-rate doubling, CTS control and sampling-timing tags that
            // a receive-only, externally clocked channel does not use.
            List<String> internalClkCutTags = new LinkedList<>(Arrays.asList(
                  "InternalClock",
                  "CKSValue",
                  "BrrValue",
                  "DoubleSpeedMode",
                  "CTSCtrl",
                  //Receive Sampling timing adjustment
                  "RecvSamplingTimingAdjust_En",
                  "RecvSamplingTimingAdjust_Dis",
                  "RecvSamplingTiming_PCLK1",
                  "RecvSamplingTiming_PCLK2",
                  "RecvSamplingTiming_PCLK3",
                  "RecvSamplingTiming_PCLK4"
             ));
        
            cut = internalClkCutTags.contains(bindingId);
        }

        return cut;
    }

    /*
     * no CTS pin in receive mode
     */
    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        // Only the CTS binding in receive mode is skipped; every other binding, and CTS in the
        // other modes, goes to the parent.
        if (!("RecvMode".equals(this.getWorkMode()) &&
            "CTS".equals(binding.getId()))) {
            super.initializePin(pinSource, binding);
        }

    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {

        //Refresh tag value
        super.refreshTagValues();
        //rsci.h
        ICode code = new ConfigurationCHeadCode(this);
        // Three code units are added in order: the header, the body through the RX660-specific
        // body class, and the user file, each from the RX660 template folder.
        code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX660/rsci.h"));
        codeSource.addCode(code);

        //rsci.c
        code = new RX660RSCIConfigurationCBodyCode(this);
        code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX660/rsci.c"));
        codeSource.addCode(code);

        //rsci_user.c
        code = new ConfigurationCUserCode(this);
        code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX660/rsci_user.c"));
        codeSource.addCode(code);
    }

    /**
     * The empty body stops the parent from refreshing the group vector number tag.
     */
    @Override
    protected void refreshGroupVectNo(IAllocatableTagSource tags) {
    }

    @Override
    protected void setPriorityTagValue(TagBinding binding, String bindingID, String optionID) {
        super.setPriorityTagValue(binding, bindingID, optionID);
        // After the parent computes the priority value, each "SCI" in it becomes "RSCI", so a
        // value containing "_SCI_" ends up with "_RSCI_".
        binding.setValue(binding.getValue().replace("SCI", "RSCI"));
    }

    /**
     refresh the transmit, receive and output active data number tags that exist
     @param tags tag resource
     */
    @Override
    protected void refreshTriggerNum(IAllocatableTagSource tags) {

        IAllocatableOptionSource options = this.getAdapter(
              IAllocatableOptionSource.class);

        //TDATA 
        TagBinding triggerNumTag = (TagBinding) tags.getTag("TTDataNum");
        // Each tag is written only if it exists. The selected id "Num16" gives "16" after
        // substring(3), then 16, and finally the value "16UL".
        if (triggerNumTag != null) {
            IOption optNum = options.getOption("TransFIFONum");
            String strID = optNum.getSelection().getId();
            String strNum = strID.substring(3);
            int num = Integer.parseInt(strNum);
            String strValue = String.format("%dUL", num);
            triggerNumTag.setValue(strValue);
        }
        
        //Receive DATA NUM
        triggerNumTag = (TagBinding) tags.getTag("RTDataNum");
        if (triggerNumTag != null) {
            IOption optNum = options.getOption("RecvFIFONum");
            String strID = optNum.getSelection().getId();
            String strNum = strID.substring(3);
            int num = Integer.parseInt(strNum);
            String strValue = String.format("%dUL", num);
            triggerNumTag.setValue(strValue);

            // The receive count is also written as two uppercase hex digits, for example Num16
            // gives "10" and Num5 gives "05".
            triggerNumTag = (TagBinding) tags.getTag("RTDataHexNum");
            strValue = String.format("%02X", num);
            triggerNumTag.setValue(strValue);
        }
        
        //output active number
        triggerNumTag = (TagBinding) tags.getTag("RSTDataNum");
        // OutActiveNum has no Num0 item, so this value is always between 1UL and 31UL.
        if (triggerNumTag != null) {
            IOption optNum = options.getOption("OutActiveNum");
            String strID = optNum.getSelection().getId();
            String strNum = strID.substring(3);
            int num = Integer.parseInt(strNum);
            String strValue = String.format("%dUL", num);
            triggerNumTag.setValue(strValue);
        }

    }

    /*
     * Refresh Bitrate tag
     */
    @Override
    protected void refreshBitrateTag(IAllocatableTagSource tags) {
        // Receive mode writes no bitrate tags, because those tags are not initialised in that
        // mode.
        if ("RecvMode".equals(this.getWorkMode())) {
            return;
        }

        IAllocatableOptionSource options = this.getAdapter(
              IAllocatableOptionSource.class);
        // The FreeValue item of the Bitrate option carries a calculator adapter that supplies the
        // BRR, BGDM and CKS register values. The cast expects the RX660 calculator type.
        DynamicItem brrItem = (DynamicItem) options.getOption("Bitrate")
              .getItem("FreeValue");
        RX660BitrateValueCalculator calculator = (RX660BitrateValueCalculator) brrItem.getAdapter(
              IItemValueCalculator.class);

        //BRR VALUE
        TagBinding brrTag = (TagBinding) tags.getTag("BrrValue");
        // BRR is written as two uppercase hex digits, for example 25 becomes "19".
        String strValue = String.format("%02X",
              calculator.getBRRValue());
        brrTag.setValue(strValue);

        //BGDM VALUE
        TagBinding bgdmTag = (TagBinding) tags.getTag("DoubleSpeedMode");
        int bgdm = calculator.getBGDMValue();
        // Only BGDM == 1 selects double speed; any other value selects single speed.
        if (bgdm == 1) {
            bgdmTag.setValue("_00000010_RSCI_BAUDRATE_DOUBLE");
        } else {
            bgdmTag.setValue("_00000000_RSCI_BAUDRATE_SINGLE");
        }

        TagBinding cksTag = (TagBinding) tags.getTag("CKSValue");
        int cks = calculator.getCKSValue();
        // CKS 0 to 3 select PCLK, PCLK/4, PCLK/16 and PCLK/64. Any other value leaves the tag
        // unchanged.
        if (cks == 0) {
            cksTag.setValue("_00000000_RSCI_CLOCK_PCLK");
        } else if (cks == 1) {
            cksTag.setValue("_00100000_RSCI_CLOCK_PCLK_4");
        } else if (cks == 2) {
            cksTag.setValue("_00200000_RSCI_CLOCK_PCLK_16");
        } else if (cks == 3) {
            cksTag.setValue("_00300000_RSCI_CLOCK_PCLK_64");
        }
    }

    /**
     * The empty body stops the parent's tag source initialisation from running for this
     * peripheral.
     */
    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {

    }

    /*
     * hardware flow control
     */
    @Override
    protected boolean isSupportHWFlowControl() {
        // Hardware flow control counts as supported when either the CTS or the RTS pin function
        // exists, using the same zero-padded name as modifyOptionSource.
        String chanPrefix = Integer.parseInt(chanNo) < 10 ? "00" : "0";

        return IP1Constants.getPinInfoEntry(getProject())
              .getFun("CTS" + chanPrefix + chanNo + "#") != null
              || IP1Constants.getPinInfoEntry(getProject())
              .getFun("RTS" + chanPrefix + chanNo + "#") != null;
    }
            
}
