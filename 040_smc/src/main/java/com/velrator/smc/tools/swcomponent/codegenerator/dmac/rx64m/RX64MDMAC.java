/*
 * Configures one DMAC channel for code generation. It fills and watches the settings options,
 * turns chosen values into hex tag strings, binds the channel's interrupt and adds three
 * template-based code outputs. initializeOption runs for each option: it adds repeat-area and
 * activation-source items, attaches value listeners, and caches the items and options that
 * initializeTag and initializeCode read later. The listeners rewrite the same tags whenever a
 * value changes, so tag text keeps up with the settings after the first pass. Both the activation
 * sources and the vector numbers come from the project's interrupt information service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx64m;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.DMACInterruptHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.DMACPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip1.AbstractDMAC;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip1.DMACConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx64m.ui.RX64MDMACCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The channel comes from getChannel(ChannelLevel.Level0). Only channel "0" leaves the offset
 * settings unmasked, and only channels 0 to 3 keep their own interrupt vector.
 */
public class RX64MDMAC extends AbstractDMAC {

    /**
     * Set in addActSourceOptionItems and read by initializeTag and initializeCode; initializeCode
     * needs it to be set before it runs.
     */
    private IOption optActSource;
    /**
     * Cached by getDynamicItemOfOption. The items added to these options by addExtAreaItems have
     * ids of the form "<n>bits", which initializeTag parses back into n.
     */
    private IOption optSrcRptArea;
    private IOption optDesRptArea;

    /**
     * Cached while options are initialised and formatted into tags by initializeTag. The address
     * items are the "...Value" items that also carry listeners, while the count and offset items
     * are each option's current selection.
     */
    private DynamicItem itemSrcAddress;
    private DynamicItem itemDesAddress;
    private DynamicItem itemTransferCount;
    private DynamicItem itemBlockCount;
    private DynamicItem itemOffsetAmt;
    /**
     * Activation-source labels in "Peripheral(Interrupt)" form, built when the ActivationSource
     * option is initialised.
     */
    private ArrayList<String> actSourceList;

    /**
     * Id and name are the same string, e.g. channel "3" gives "DMAC3".
     */
    public String getId(){

        return "DMAC"+getChannel(ChannelLevel.Level0);
    }

    public String getName(){

        return "DMAC"+getChannel(ChannelLevel.Level0);
    }

    public String getType(){

        return "DMAC";
    }


    /**
     * Returns the field itself, which is null until the ActivationSource option has been
     * initialised.
     */
    public ArrayList<String> getActivationSourceList(){
    	return actSourceList;
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {

        return new RX64MDMACCompositeSource(this);
    }

    protected String getBindingId() {

        return RX64MDMACConstants.bindingId;
    }

    /**
     * Called once for each option. Every helper checks the option id and does nothing for other
     * ids, so an option is changed only by the helpers that match it.
     */
    protected void initializeOption(Option option) {

        addExtAreaItems(option);

        addActSourceOptionItems(option);

        addTransferCountValueChangeListener(option);

        addBlockCountValueChangeListener(option);

        addSrcAddressValueChangeListener(option);

        addDesAddressValueChangeListener(option);

        addOffsetValueChangeListener(option);

        setMaskFlag(option);

        getDynamicItemOfOption(option);
    }

     /**
      * The casts assume that the current selection of TransferCount, BlockCount and OffsetAmount
      * is a DynamicItem; any other item type throws ClassCastException.
      */
     private void getDynamicItemOfOption(Option option){

        if(option.getId().equals("TransferCount")){
        	itemTransferCount = (DynamicItem)option.getSelection();
        }

        if(option.getId().equals("BlockCount")){
        	itemBlockCount = (DynamicItem)option.getSelection();
        }

        if(option.getId().equals("OffsetAmount")){
        	itemOffsetAmt = (DynamicItem)option.getSelection();
        }

        if(option.getId().equals("SrcRepeatArea")){
        	optSrcRptArea = option;
        }

        if(option.getId().equals("DesRepeatArea")){
        	optDesRptArea = option;
        }
    }


    /**
     * Adds items 1 to extAreaItemNum-1 (27 items with the constant 28) to both repeat-area
     * options. Item i gets the id "<i>bits" and a label from getItemName, e.g. i=12 gives id
     * "12bits".
     */
    private void addExtAreaItems(Option option) {

        if(option.getId().equals("SrcRepeatArea") || option.getId().equals("DesRepeatArea")){

            for(int i=1; i < RX64MDMACConstants.extAreaItemNum; i++) {

                String strItem = getItemName(i);
                StaticItem optItem = new StaticItem();
                optItem.setEnabled(true);
                String itemId = RX64MDMACConstants.extAreaItemID.replace("xxx", String.valueOf(i));
                optItem.setId(itemId);
                optItem.setName(strItem);
                option.addValue(optItem);
            }
        }
    }

    /**
     * Builds activation-source items from the interrupt table and keeps both the list and the
     * option for later use. The selection listener updates the TriggerSource tag whenever the
     * source changes.
     */
    private void addActSourceOptionItems(Option option) {

        if(option.getId().equals("ActivationSource")){

        	actSourceList = new ArrayList<String>();

        	loadActivationSourceItems(actSourceList);

        	for(String actItem : actSourceList){
        		StaticItem optItem = new StaticItem ();
        		optItem.setEnabled(true);
        		optItem.setId(actItem);
        		optItem.setName(actItem);
        		option.addValue(optItem);
        	}

            option.addSelectionListener(optTagActSrc_SelectionListener);
            optActSource = option;
        }
    }

    /**
     * The listener goes on the "TransferCountValue" item. If that item is missing or is not a
     * DynamicItem, no listener is attached and the tags change only through initializeTag.
     */
    private void addTransferCountValueChangeListener(Option option) {

        if(option.getId().equals("TransferCount")){

            IItem optItem = option.getItem("TransferCountValue");
            if(optItem instanceof DynamicItem){
                ((DynamicItem)optItem).addValueListener(transferCount_ValueListener);
            }
		}
	}

    private void addBlockCountValueChangeListener(Option option) {

        if(option.getId().equals("BlockCount")){

            IItem optItem = option.getItem("BlockCountValue");
            if(optItem instanceof DynamicItem){
                ((DynamicItem)optItem).addValueListener(blockCount_ValueListener);
            }
		}
	}

    /**
     * Also caches the item, because initializeTag formats itemSrcAddress directly; the SrcAddress
     * option must therefore be initialised before tags are.
     */
    private void addSrcAddressValueChangeListener(Option option) {

        if(option.getId().equals("SrcAddress")){

            IItem optItem = option.getItem("SrcAddressValue");
            if (optItem instanceof DynamicItem) {
                    ((DynamicItem)optItem).addValueListener(sourceAddress_ValueListener);
                    itemSrcAddress = (DynamicItem)optItem;
            }
		}
	}

    /**
     * Same pattern as the source address: it needs the "DesAddressValue" item and caches it for
     * initializeTag.
     */
    private void addDesAddressValueChangeListener(Option option) {

        if(option.getId().equals("DesAddress")){

            IItem optItem = option.getItem("DesAddressValue");
            if (optItem instanceof DynamicItem) {
                ((DynamicItem)optItem).addValueListener(destinationAddress_ValueListener);
                itemDesAddress = (DynamicItem)optItem;
            }
		}
	}

    /**
     * Listens on "OffsetAmountValue" so that both the increase and decrease offset tags follow the
     * value.
     */
    private void addOffsetValueChangeListener(Option option) {

        if(option.getId().equals("OffsetAmount")){

            IItem optItem = option.getItem("OffsetAmountValue");
            if (optItem instanceof DynamicItem) {
                    ((DynamicItem)optItem).addValueListener(offsetAmount_ValueListener);
            }
		}
	}

    /**
     * For any channel other than "0", masks the offset amount and direction options and the
     * OffsetMode item of both address-mode options. getItem("OffsetMode") must return an item
     * here, or setMasked throws NullPointerException.
     */
    private void setMaskFlag(Option option) {

		if(!getChannel(ChannelLevel.Level0).equalsIgnoreCase("0")){

			if(option.getId().equals("OffsetAmountDir")){

                option.setMasked(true);
            }

            if(option.getId().equals("OffsetAmount")){

            	option.setMasked(true);
            }

            if(option.getId().equals("SrcAddressMode")){
                Item optItem = option.getItem("OffsetMode");

                 optItem.setMasked(true);
            }

            if(option.getId().equals("DesAddressMode")){
                Item optItem = option.getItem("OffsetMode");

                 optItem.setMasked(true);
            }
        }
    }

    /**
     * Writes each known tag as hex text from the cached items, then passes every binding to the
     * base class. Count and offset tags are left unchanged while their item is still null.
     */
    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {

        if(binding.getId().equals("SrcAddress")){
            // e.g. address 0x1000 becomes "00001000".
            String newValue = String.format("%08X", itemSrcAddress.getValue());
            binding.setValue(newValue);
        }

        if(binding.getId().equals("DesAddress")){
            String newValue = String.format("%08X", itemDesAddress.getValue());
            binding.setValue(newValue);
        }

        if(binding.getId().equals("TransferCountValue")){
            if(itemTransferCount != null){
                String newValue=String.format("%08X", itemTransferCount.getValue());
				binding.setValue(newValue);
            }
        }

        // Writes the value in four hex digits twice, e.g. 0x20 gives "00200020". %04X only pads,
        // so values above 0xFFFF produce more digits.
        if(binding.getId().equals("BlockTransferCountValue")){
            if(itemTransferCount != null){
                String newValue = String.format("%04X", itemTransferCount.getValue());
                newValue += newValue;
                binding.setValue(newValue);
            }
        }

        if(binding.getId().equals("BlockCountValue")){

            if (itemBlockCount!=null){
                // Four hex digits, e.g. 300 gives "012C".
                String newValue = String.format("%04X", itemBlockCount.getValue());
                binding.setValue(newValue);
            }
        }

        if(binding.getId().equals("OffsetIncreaseValue")){

            if (itemOffsetAmt!=null) {

                String newValue = String.format("%08X", itemOffsetAmt.getValue());
                binding.setValue(newValue);
            }
        }

        if(binding.getId().equals("OffsetDecreaseValue")){

            if (itemOffsetAmt!=null) {

                // 32-bit two's-complement negation, e.g. 0x10 gives 0xFFFFFFF0, written
                // "FFFFFFF0". An offset of 0 gives 0x100000000, which prints as nine digits.
                long decValue = 0xFFFFFFFFL - itemOffsetAmt.getValue() + 1;


                String newValue = String.format("%08X", decValue);
                binding.setValue(newValue);
            }
        }

        // Chooses the software or interrupt request constant from the current activation source
        // and writes it only when it differs; optTagActSrc_SelectionListener follows the same
        // rule.
        if(binding.getId().equals("TriggerSource")){

        	if(optActSource!= null){
	        	String tagValue = binding.getValue();

                if(optActSource.getSelection().getId().equals("Software"))
                {
                    if(!tagValue.equals("_0000_DMAC_TRANS_REQ_SOURCE_SOFTWARE")) {
                        binding.setValue("_0000_DMAC_TRANS_REQ_SOURCE_SOFTWARE");
                    }
                }
                else
                {
                    if(!tagValue.equals("_0001_DMAC_TRANS_REQ_SOURCE_INT")) {
                        binding.setValue("_0001_DMAC_TRANS_REQ_SOURCE_INT");
                    }
                }
        	}
        }

        if (binding.getId().equals("SrcRepeatArea")){

            if (optSrcRptArea!=null){

                String itemId = optSrcRptArea.getSelection().getId();
                // The selected id is cut before "bits" and parsed, e.g. "12bits" gives 12, then
                // "0C" + "00" = "0C00". An id without "bits" makes indexOf return -1, and
                // substring throws.
                int index = itemId.indexOf("bits");
                itemId = itemId.substring (0, index);

                long tagValue = Long.valueOf(itemId);

                String strValue = String.format("%02X", tagValue)+"00";
                binding.setValue(strValue);
            }
        }

        if (binding.getId().equals("DesRepeatArea")){

            if (optDesRptArea!=null){

                // Same parsing as SrcRepeatArea, but the number fills four digits with no added
                // byte, e.g. "12bits" gives "000C".
                String itemId = optDesRptArea.getSelection().getId();
                int index = itemId.indexOf("bits");
                itemId = itemId.substring (0, index);

                long tagValue = Long.valueOf (itemId);

                String strValue = String.format ("%04X", tagValue);
                binding.setValue(strValue);
            }
        }

        super.initializeTag(tagSource, binding);
    }

    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource,
            InterruptBinding binding) {

        // Channels 0 to 3 replace "#x" with their own number and keep an unshared interrupt. Every
        // other channel replaces it with "74", sets the binding to shared and installs the named
        // DMACInterruptHandler, e.g. channel 5 uses "74" rather than "5". Other bindings go
        // straight to the base class.
        if(binding.getId().equals("DMACInt")){
            String funcID = binding.getFunctionId();
            boolean shareInt = binding.getShare();
            String channelNo = getChannel(ChannelLevel.Level0);

            if(channelNo.equals("0") || channelNo.equals("1") || channelNo.equals("2") ||
                    channelNo.equals("3")){
                funcID = funcID.replace("#x", getChannel(ChannelLevel.Level0));
                shareInt = false;
            }
            else
            {
                funcID = funcID.replace("#x", "74");
                shareInt = true;

                binding.setInterruptHanlder(new DMACInterruptHandler("r_dmac_dmac74i_interrupt"));
            }
            binding.setFunctionId(funcID);
            binding.setShare(shareInt);
        }

        super.initializeInt(interruptSource, binding);
    }

    protected void initializeCode(AllocatableCodeSource codeSource) {

        // optActSource must be set by now. A "Software" source needs no vector and skips to code
        // generation.
        if (!optActSource.getSelection().getId().equals("Software")){

            String optId = optActSource.getSelection().getId();
            // The id has the form "Peripheral(Interrupt)" built in loadActivationSourceItems, e.g.
            // "ABC(XYZ)" splits into "ABC" and "XYZ". An id without both parentheses makes
            // substring throw.
            int start = optId.indexOf("(");
            int end = optId.indexOf(")");
            String peripheralName = optId.substring(0, start);
            String intName = optId.substring(start+1, end);

            String vectNumber = getVectNumberforActSourceInterrupt(peripheralName, intName);

            IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
            TagBinding actSrcTag = (TagBinding)tags.getTag("ActSourceInt");

            // The vector is read as a decimal and written in hex, e.g. "114" becomes "72". If no
            // vector is found, the tag gets "NOTASSIGN".
            if (!vectNumber.isEmpty()){
                // The vector string must hold only decimal digits, or parseInt throws
                // NumberFormatException.
                int num = Integer.parseInt(vectNumber);
                vectNumber = String.format("%X", num);
            	actSrcTag.setValue(vectNumber);
            }
            else{
            	actSrcTag.setValue("NOTASSIGN");
            }
        }

        generateCode(codeSource);
    }

    /**
     * Adds header, body and user source outputs, each with its template loaded through
     * DMACPlugin.getEntry.
     */
    private void generateCode(AllocatableCodeSource codeSource) {

    	ICode code;

        code = new ConfigurationCHeadCode(this);
        code.setTempleate(DMACPlugin.getEntry("resource/template/RX64M/dmac.h"));
        codeSource.addCode(code);

        code = new DMACConfigurationCBodyCode(this);
        code.setTempleate(DMACPlugin.getEntry("resource/template/RX64M/dmac.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(DMACPlugin.getEntry("resource/template/RX64M/dmac_user.c"));
        codeSource.addCode(code);
    }


    /**
     * Replaces "xxx" with i, "yyy" with 2^i scaled to a unit, and "zzz" with that unit's suffix.
     * Below 10 it uses the plain number (i=3 gives 8, and i=1 also turns "bits" into "bit"). From
     * 10 to 19 it divides by 1024 with "K" (i=12 gives 4), and from 20 upward it divides by 1024
     * twice with "M" (i=27 gives 128).
     */
    private String getItemName(int i) {
        String strItem = new String(RX64MDMACConstants.extAreaItem);
        strItem = strItem.replace("xxx", String.valueOf(i));
        // Math.pow returns a double; the cast to int is exact for every i from 1 to 27.
        int areaSize = (int) Math.pow(2, i);
        if(i<10){
        	strItem = strItem.replace("yyy", String.valueOf(areaSize));
        	strItem = strItem.replace("zzz", "");

            if(i == 1){
            	strItem = strItem.replace("bits", "bit");
            }
        }
        else if(i<20){
            areaSize = areaSize / 1024;
        	strItem = strItem.replace("yyy", String.valueOf(areaSize));
        	strItem = strItem.replace("zzz", "K");
        }
        else{
            areaSize = areaSize / 1024 / 1024;
        	strItem = strItem.replace("yyy", String.valueOf(areaSize));
        	strItem = strItem.replace("zzz", "M");
        }

        return strItem;
    }

    /**
     * Keeps TransferCountValue and BlockTransferCountValue matched to the item, using the formats
     * from initializeTag. Both tags must exist, or setValue throws NullPointerException.
     */
    private IItemValueListener transferCount_ValueListener = new IItemValueListener() {

        public void valueChanged(ItemValueEvent itemEvent) {

         	IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
            TagBinding tagNormal = (TagBinding)tags.getTag("TransferCountValue");
            TagBinding tagBlock = (TagBinding)tags.getTag("BlockTransferCountValue");

            String tagNormalValue = String.format("%08X", itemEvent.getItem().getValue());
        	tagNormal.setValue(tagNormalValue);

        	String tagBlockValue = String.format("%04X", itemEvent.getItem().getValue());
        	tagBlockValue += tagBlockValue;
        	tagBlock.setValue(tagBlockValue);
        }
    };

    /**
     * Rewrites BlockCountValue in four hex digits, as initializeTag does.
     */
    private IItemValueListener blockCount_ValueListener = new IItemValueListener() {

        public void valueChanged(ItemValueEvent itemEvent) {

         	IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
            TagBinding tag = (TagBinding)tags.getTag("BlockCountValue");

        	String newValue = String.format("%04X", itemEvent.getItem().getValue());
        	tag.setValue(newValue);
        }
    };


    /**
     * Rewrites SrcAddress in eight hex digits whenever the source address item changes.
     */
    private IItemValueListener sourceAddress_ValueListener = new IItemValueListener() {

        public void valueChanged(ItemValueEvent itemEvent) {

         	IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);

            TagBinding tag = (TagBinding)tags.getTag("SrcAddress");

        	String newValue = String.format("%08X", itemEvent.getItem().getValue());
            tag.setValue(newValue);
        }
    };


    /**
     * Rewrites DesAddress in eight hex digits whenever the destination address item changes.
     */
    private IItemValueListener destinationAddress_ValueListener = new IItemValueListener() {

        public void valueChanged(ItemValueEvent itemEvent) {

         	IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);

            TagBinding tag = (TagBinding)tags.getTag("DesAddress");

        	String newValue = String.format("%08X",itemEvent.getItem().getValue());
            tag.setValue(newValue);
         }
    };

    /**
     * Writes the offset and its 32-bit negation, using the same arithmetic as the
     * OffsetDecreaseValue branch of initializeTag.
     */
    private IItemValueListener offsetAmount_ValueListener = new IItemValueListener() {

        public void valueChanged(ItemValueEvent itemEvent) {

         	IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);

         	TagBinding incTag = (TagBinding)tags.getTag("OffsetIncreaseValue");

            TagBinding decTag = (TagBinding)tags.getTag("OffsetDecreaseValue");

            String newValue = String.format("%08X", itemEvent.getItem().getValue());
            incTag.setValue(newValue);

            long decValue = 0xFFFFFFFFL - itemEvent.getItem().getValue() + 1;

            newValue = String.format("%08X", decValue);
            decTag.setValue(newValue);
        }
    };

    /**
     * Mirrors the TriggerSource branch of initializeTag and runs whenever another activation
     * source is selected.
     */
    private IOptionSelectionListener optTagActSrc_SelectionListener = new IOptionSelectionListener() {

    	@Override
    	public void selectionChanged(OptionSelectionEvent optEvent) {

         	IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
            TagBinding tag = (TagBinding)tags.getTag("TriggerSource");

        	String tagValue = tag.getValue();

            if(optEvent.getOption().getSelection().getId().equals("Software")) {

                if(!tagValue.equals("_0000_DMAC_TRANS_REQ_SOURCE_SOFTWARE")) {
                    tag.setValue("_0000_DMAC_TRANS_REQ_SOURCE_SOFTWARE");
                }
            }
            else {

                if(!tagValue.equals("_0001_DMAC_TRANS_REQ_SOURCE_INT")) {
                    tag.setValue("_0001_DMAC_TRANS_REQ_SOURCE_INT");
                }
            }
    	}
    };

    /**
     * For Normal entries the vector is the entry id. For Dynamic entries it is the number of the
     * entry the function is allocated to, and functions with no allocation are skipped. Returns an
     * empty string if nothing matches.
     */
    private String getVectNumberforActSourceInterrupt(String peripheralName, String intName) {

        String vectNumber = "";

        ISMCProject smcProject = getAllocator().getContext().getProject();
        Collection<IInterruptInformation> interruptInfos = getInterruptInfos(smcProject);

        for (IInterruptInformation intItem : interruptInfos) {

            // Every entry must be an IRX600InterruptInformation, or the cast throws
            // ClassCastException.
            IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation) intItem;

            if (intRX600Item.getType() == InterruptType.Normal) {

                Collection<IRX600InterruptFunction> normalFuncs = intRX600Item.getNormalFunctions();

                for (IRX600InterruptFunction funcItem : normalFuncs) {

                    if (funcItem.getPeripheralName().equals(peripheralName) &&
                            funcItem.getName().equals(intName)){
                        vectNumber = intRX600Item.getId();
                        // break ends only the inner loop. The outer loop keeps going, so a later
                        // matching entry overwrites vectNumber and the last match wins.
                        break;
                    }
                }
            }

            else if (intRX600Item.getType() == InterruptType.Dynamic) {

                Collection<IRX600InterruptFunction> dynamicFuncs = intRX600Item.getDynamicFunctions();

                for (IRX600InterruptFunction funcItem : dynamicFuncs) {

                    if (funcItem.getPeripheralName().equals(peripheralName) &&
                            funcItem.getName().equals(intName)){

                        IInterruptInformation intInfo = funcItem.getAllocate();

                        if (intInfo != null) {
                            vectNumber = String.valueOf(intInfo.getNumber());
                            break;
                        }
                    }
                }
            }
        }
        return vectNumber;
    }

    /**
     * Adds "Peripheral(Interrupt)" labels for each function whose getDMACTrigger() is true, in the
     * order the service returns them.
     */
    private void loadActivationSourceItems(ArrayList<String> actSourceList){

        ISMCProject smcProject = getAllocator().getContext().getProject();
        Collection<IInterruptInformation> interruptInfos = getInterruptInfos(smcProject);

        for (IInterruptInformation intItem : interruptInfos) {

            IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation) intItem;

        	if(intRX600Item.getType() == InterruptType.Normal){

        		Collection<IRX600InterruptFunction> normalFuncs = intRX600Item.getNormalFunctions();

            	for(IRX600InterruptFunction funcItem : normalFuncs){

					if(funcItem.getDMACTrigger()){

                        String actItem = funcItem.getPeripheralName() + "("
                                + funcItem.getName() + ")";
        				actSourceList.add(actItem);
    				}
            	}
			}

    		else if (intRX600Item.getType() == InterruptType.Dynamic){

        		Collection<IRX600InterruptFunction> dynamicFuncs = intRX600Item.getDynamicFunctions();

            	for(IRX600InterruptFunction funcItem : dynamicFuncs){

            		if (funcItem.getDMACTrigger()){

                        String actItem = funcItem.getPeripheralName() + "("
                                + funcItem.getName() + ")";
                		// Normal entries are added without a duplicate check. Here, a label that
                		// is already present stops the scan of this entry's remaining dynamic
                		// functions.
                		if (actSourceList.contains(actItem)){
                			break;
                		}
                		actSourceList.add(actItem);
                	}
				}
			}
		}
    }

    /**
     * The ServiceReader's operation asks the IInterruptInformationService for the project's entry.
     * The entry that run() returns must be non-null before getInterrupts is called.
     */
    protected Collection<IInterruptInformation> getInterruptInfos(final ISMCProject project) {
        ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService
            = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(IInterruptInformationService.class) {

                @Override
                protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
                    return service.getServiceEntry(project);
                }
            };

        IInterruptInformationServiceEntry interruptIfService
            = getInterruptInfoService.run();

        return interruptIfService.getInterrupts();
    }
}
