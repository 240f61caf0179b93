/*
 * Configures one DMAC channel for code generation. initializeOptions extends the inherited option
 * source in several ways. It adds activation-source items built from interrupt functions flagged
 * as DMAC triggers, and 27 repeat-area sizes to each repeat-area option. On channels other than
 * "0" it masks the offset settings, and it caches option and item references in fields.
 * initializeCode reads those cached references to write hex-formatted values into tag bindings,
 * then registers header, body and user code templates. Because the tag updates dereference the
 * cached fields, initializeOptions must have run first. Interrupt bindings with id "DMACInt" get
 * the channel number put into their function id and are made unshared.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx231;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.DMACPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.IPConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2.AbstractDMACA;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2.BlockValueCalculator10bits;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2.ExtAreaAddressValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx231.ui.RX231DMACCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.StaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.Collection;

public class RX231DMAC extends AbstractDMACA {
    private static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2.rx231"; //$NON-NLS-1$

    /**
     * The first address-mode list includes the offset mode and the second leaves it out.
     */
    protected String[] addressMode1 = {Messages.DMAC_Fixed,Messages.DMAC_Offset, Messages.DMAC_IncMode, Messages.DMAC_DecMode};
    protected String[] addressMode2 = {Messages.DMAC_Fixed, Messages.DMAC_IncMode, Messages.DMAC_DecMode};
    /**
     * Compared case-insensitively with the level-0 channel, so offset amount, offset direction and
     * offset address modes stay enabled only on channel "0".
     */
    private static final String CHANNELONE = "0"; //$NON-NLS-1$

    //references to option
    private IOption optActSource;
    /**
     * Cached by getSettingReferences during initializeOptions and read later by the tag updates;
     * until then they are null.
     */
    private IOption optSrcRptArea;
    private IOption optDesRptArea;
    private IOption optOffsetDir;
    //references to Items
    private DynamicItem itemSrcAddress;
    private DynamicItem itemDesAddress;
    private DynamicItem itemTransferCount;
    private DynamicItem itemBlockCount;
    /**
     * Stays null when the option source has no "OffsetAmount" option; it is only read for channel
     * "0".
     */
    private DynamicItem itemOffsetAmt;
    
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX231DMACCompositeSource(this);
    }
    
    protected String getBindingId() {
        return BINDINGID;
    }

    @Override
    protected AllocatableOptionSource initializeOptions() {
        // The order matters. Area items must be added (with "1bits" selected) before
        // getSettingReferences caches the selections, and masking is applied to the inherited
        // options before the value calculator is set.
        AllocatableOptionSource optSource =  super.initializeOptions();
        //Add activation source option items
        addActOptionItems(optSource);
        addExtAreaOptionItems(optSource,"SrcRepeatArea"); //$NON-NLS-1$
        addExtAreaOptionItems(optSource,"DesRepeatArea"); //$NON-NLS-1$
        //Mask options and items
        setMaskOptions(optSource);

        //get source settings
        getSettingReferences(optSource);
        
        setValueCalculator(optSource);
        return optSource;
    }

    
    //Set value calculator
    protected void setValueCalculator(AllocatableOptionSource optSource){
    	// Attaches BlockValueCalculator10bits to the block count's default selection; the cast
    	// assumes that selection is a DynamicItem.
    	DynamicItem item = (DynamicItem)optSource.getOption("BlockCount").getDefaultSelection();
    	item.setValueCalculator(new BlockValueCalculator10bits());
    }
    
    //Add activation source option component
    private void addActOptionItems(AllocatableOptionSource optSource){
        Option option = optSource.getOption("ActivationSource");
        ArrayList<String> sourceList = getActivationSourceList();
        // Each entry, shaped "PERIPHERAL(FUNCTION)", serves as both id and display name;
        // updateActSourceTags later splits the id on the parentheses. Duplicate entries are added
        // as they come.
        for(String item: sourceList){
            StaticItem optItem = new StaticItem();
            optItem.setEnabled(true);
            optItem.setId(item);
            optItem.setName(item);
            optItem.setIssueChecker(new StaticItemIssueChecker());
            option.addValue(optItem);
        }
        optActSource = option;
    }
    
    //Add option items in ext area option
    private void addExtAreaOptionItems(AllocatableOptionSource optSource, String optID){
        Option option = optSource.getOption(optID);
        // i runs from 1 to 27 and produces ids "1bits" to "27bits"; updateExtAreaTag parses the
        // numeric prefix back out of the selected id.
        for(int i= 1;i<28;i++){
            String strItem = getItemName(i);
            StaticItem optItem = new StaticItem();
            optItem.setEnabled(true);
            String itemId = "xxxbits".replace("xxx", String.valueOf(i));
            optItem.setId(itemId);
            optItem.setName(strItem);
            optItem.setIssueChecker(new StaticItemIssueChecker());
            optItem.setValueCalculator(new ExtAreaAddressValueCalculator());
            option.addValue(optItem);
            //Default selection is the first area item
            if(i==1){
                option.setSelection(itemId);
            }
        }
    }
    protected void setMaskOptions(AllocatableOptionSource optSource){
    	//Set option items and option to mask if not CH0
        if (!getChannel(ChannelLevel.Level0).equalsIgnoreCase(CHANNELONE)) {
        	Option option = optSource.getOption("OffsetAmountDir");
            setMarkOption(option);
            option = optSource.getOption("OffsetAmount");
            setMarkOption(option);
            option = optSource.getOption("SrcAddressMode");
            IItem item = option.getItem("OffsetMode");
            setMaskItem(item);
            option = optSource.getOption("DesAddressMode");
            item = option.getItem("OffsetMode");
            setMaskItem(item);
        }
    }
    
    private void setMaskItem(IItem item){
    	// Only Item instances carry a mask flag; any other IItem is left unchanged.
    	if(item instanceof Item){
    		((Item)item).setMasked(true);
    	}
    }
    private void setMarkOption(Option option){
    		option.setMasked(true);
    }
    
    //Get option item name
    private String getItemName(int i){
        // Fills the template placeholders: "xxx" is the bit count, "yyy" is the area size and
        // "zzz" is the unit. For example, i=3 gives size 8 with no unit, i=12 gives 4096/1024 = 4
        // with "K", and i=21 gives 2097152/1048576 = 2 with "M". i=1 also turns "bits" into "bit".
        // 2^27 still fits in an int.
        String strItem = IPConstants.EXTAREAITEM;
        strItem = strItem.replace("xxx", String.valueOf(i));
        int areaSize = (int) Math.pow(2, i);
        if(i<10){
            strItem = strItem.replace("yyy", String.valueOf(areaSize));
            strItem = strItem.replace("zzz", "");
            if(i==1){
                strItem = strItem.replace("bits", "bit");
            }
        }else if(i<20){
            areaSize /= 1024;
            strItem = strItem.replace("yyy", String.valueOf(areaSize));
            strItem = strItem.replace("zzz", "K");
        }else{
            areaSize /= 1048576;
            strItem = strItem.replace("yyy", String.valueOf(areaSize));
            strItem = strItem.replace("zzz", "M");
        }
        return strItem;
    }
    
    
    //Get all possible activation items of channel
    protected ArrayList<String> getActivationSourceList(){
        ArrayList<String> sourceList = new ArrayList<String>();  
        ISMCProject smcProject = getAllocator().getContext().getProject();
        
        Collection<IInterruptInformation> interruptInfos = getInterruptInfos(smcProject);
        for(IInterruptInformation intItem:interruptInfos){
            IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation)intItem;
            for(IRX600InterruptFunction funcItem:intRX600Item.getNormalFunctions()){
                // Only functions flagged as DMAC triggers become activation choices.
                if(funcItem.getDMACTrigger()){
                	String actItem = funcItem.getPeripheralName() +"("+funcItem.getName()+")";
                    sourceList.add(actItem);
                }
            }
        }
        return sourceList;
    }
    
    protected void initializeCode(AllocatableCodeSource codeSource) {
        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
        //Update Activation source tags
        updateActSourceTags(tags);
        //Update Dynamic item related tags
        updateDynamicItemTags(tags);
        //Generate 
        generateCode(codeSource);
    }
    
    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource,InterruptBinding binding){
	  // Only the "DMACInt" binding is rewritten: "#x" in its function id becomes the level-0
	  // channel, and sharing is turned off. Every binding, changed or not, is then added.
	  if(binding.getId().equals("DMACInt")){
	    String funcID = binding.getFunctionId();
	    funcID = funcID.replace("#x", getChannel(ChannelLevel.Level0));
	    binding.setFunctionId(funcID);
	    binding.setShare(false);
	    }
	  interruptSource.addBinding(binding);
       }
    //Update activation source tags
    private void updateActSourceTags(IAllocatableTagSource tags){
        // Any selection other than "Software" is treated as a "PERIPHERAL(FUNCTION)" id. For
        // example, "ABC(XYZ)" splits into peripheral "ABC" and function "XYZ", which are used to
        // look up the vector.
        if(!optActSource.getSelection().getId().equals("Software")){
            //update vector number if interrupt activation is selected
            String optId = optActSource.getSelection().getId();
            int start = optId.indexOf('(');
            int end = optId.indexOf(')');
            String peripheralName = optId.substring(0,start);
            String intName = optId.substring(start+1,end);
            String vectNumber = getVectNumberforActSourceInterrupt(peripheralName,intName);
            TagBinding tag = (TagBinding)tags.getTag("ActSourceInt");
            // An empty result means no matching interrupt was found, and the tag gets "NOTASSIGN".
            // Otherwise the id is parsed as decimal and written as uppercase hex, so 198 becomes
            // "C6".
            if(!vectNumber.isEmpty()){
                int num = Integer.parseInt(vectNumber);
                vectNumber = String.format("%X", num);
                tag.setValue(vectNumber);
            }else{
                tag.setValue("NOTASSIGN");
            }
        
            tag = (TagBinding)tags.getTag("TriggerSource");
            tag.setValue("_0001_DMAC_TRANS_REQ_SOURCE_INT");
        }else{
            //if software activation is selected
            TagBinding tag = (TagBinding)tags.getTag("TriggerSource");
            tag.setValue("_0000_DMAC_TRANS_REQ_SOURCE_SOFTWARE");
        }
    }
    
    //Generate code
    protected void generateCode(AllocatableCodeSource codeSource) {
        // Registers the header, body and user templates in that order; all three come from the
        // RX64M template folder.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(DMACPlugin.getEntry("resource/template/RX64M/dmac.h"));
        codeSource.addCode(code);
        
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(DMACPlugin.getEntry("resource/template/RX64M/dmac.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(DMACPlugin.getEntry("resource/template/RX64M/dmac_user.c"));
        codeSource.addCode(code);
    }

    /**
     * Each tag is looked up by id and cast to TagBinding, so every id used here must exist in the
     * tag source.
     */
    private void updateDynamicItemTags(IAllocatableTagSource tags){
        //Set address
        updateDynamicItemTag(tags, "SrcAddress",itemSrcAddress.getValue(), "%08X");
        updateDynamicItemTag(tags, "DesAddress",itemDesAddress.getValue(), "%08X");
        updateDynamicItemTag(tags, "TransferCountValue", itemTransferCount.getValue(),"%08X");
        updateDynamicItemTag(tags, "BlockCountValue", itemBlockCount.getValue(),"%04X");
       
        //set offset amount
        updateOffsetItemTag(tags);

        //set Src/DesRepeat Area
        updateExtAreaTag(tags,optSrcRptArea,"SrcRepeatArea");
        updateExtAreaTag(tags,optDesRptArea,"DesRepeatArea");
        //Set Block count	
        updateBlockCountTag(tags);
    }
    
    //Update block count tag (consecutive)
    private void updateBlockCountTag(IAllocatableTagSource tags){
    	TagBinding binding = (TagBinding)tags.getTag("BlockTransferCountValue");
        // Writes the transfer count as at least four hex digits, twice over. A count of 0x12 gives
        // "0012", and the tag becomes "00120012".
        String newValue = String.format("%04X", itemTransferCount.getValue());
        newValue = newValue +newValue;
        binding.setValue(newValue);
    }
    
    //Update Ext Area Tags
    private void updateExtAreaTag(IAllocatableTagSource tags, IOption option, String id){
        TagBinding binding = (TagBinding)tags.getTag(id);
        String itemId = option.getSelection().getId();
        // Takes the numeric prefix of the selected id. For "5bits", this gives 5. The source area
        // is written as "%02X" followed by "00" ("0500"), while the destination is written as
        // "%04X" ("0005").
        int index = itemId.indexOf("bits");
        itemId = itemId.substring(0,index);
        long tagValue = Long.parseLong(itemId);
        String strValue;
        if(option.getId().equals("SrcRepeatArea")){
            strValue = String.format("%02X", tagValue)+"00";
        }else{
            strValue = String.format("%04X", tagValue);
        }
        binding.setValue(strValue);
    }
    
    //update offset increase/decrease tag (CH0 only)
    private void updateOffsetItemTag(IAllocatableTagSource tags){
        // Only channel "0" writes an offset tag, and only one of the two: the increase or the
        // decrease value.
        if(getChannel(ChannelLevel.Level0).equalsIgnoreCase(CHANNELONE)){
            if(optOffsetDir.getSelection().getId().equals("Increase")){
                TagBinding binding = (TagBinding)tags.getTag("OffsetIncreaseValue");
                binding.setValue(String.format("%08X", itemOffsetAmt.getValue()));
            }else{
                TagBinding binding = (TagBinding)tags.getTag("OffsetDecreaseValue");
                // Writes the 32-bit two's complement of the amount. An offset of 0x10 gives
                // 0xFFFFFFFF - 0x10 + 1 = 0xFFFFFFF0, written as "FFFFFFF0".
                long decValue = 0xffffffffL - itemOffsetAmt.getValue() + 1;
                binding.setValue(String.format("%08X", decValue));  
            }   
        }
    }
    
    private void updateDynamicItemTag(IAllocatableTagSource tags , String tagID, long value, String strFormat){
    	TagBinding binding = (TagBinding)tags.getTag(tagID);
    	// The format string sets the digit count, but a value wider than that count prints in full
    	// rather than being cut short.
    	binding.setValue(String.format(strFormat, value));
    }
    
    //Get vector number for activation source
    protected String getVectNumberforActSourceInterrupt(String peripheralName, String intName){
        // Stays empty when no normal function matches both names, and the caller then writes
        // "NOTASSIGN".
        String vectNumber = "";     
        ISMCProject smcProject = getAllocator().getContext().getProject();
        
        Collection<IInterruptInformation> interruptInfos = getInterruptInfos(smcProject);
        for(IInterruptInformation intItem:interruptInfos){
            IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation)intItem;
            for(IRX600InterruptFunction funcItem:intRX600Item.getNormalFunctions()){
                if(funcItem.getPeripheralName().equals(peripheralName) && 
                		funcItem.getName().equals(intName)){
                        vectNumber = intRX600Item.getId();  
                        // break leaves only the inner loop, so the outer loop keeps scanning and a
                        // match in a later interrupt entry replaces an earlier one.
                        break;
                }
            }
        }
        return vectNumber;
    }
    
    //Get setting references
    private void getSettingReferences(AllocatableOptionSource optSource){
    	Option option = optSource.getOption("TransferCount");
    	itemTransferCount = (DynamicItem) option.getSelection();
    	option = optSource.getOption("BlockCount");
    	itemBlockCount = (DynamicItem) option.getSelection();
    	option = optSource.getOption("OffsetAmount");
    	// The null check allows an option source that has no offset-amount option.
    	if(option != null){
    	itemOffsetAmt = (DynamicItem) option.getSelection();
    	}
    	optSrcRptArea = optSource.getOption("SrcRepeatArea");
    	optDesRptArea = optSource.getOption("DesRepeatArea");
    	optOffsetDir = optSource.getOption("OffsetAmountDir");
    	// Both address options are expected to have DynamicItem selections; the casts depend on
    	// that.
    	itemSrcAddress = (DynamicItem)optSource.getOption("SrcAddress").getSelection();
    	itemDesAddress = (DynamicItem)optSource.getOption("DesAddress").getSelection();
    }
    
}
