/*
 * Builds the RX64M DTC component. initializeOption keeps references to the base-address,
 * vector-number, activation-source and chain-length settings, and fills the activation-source list
 * from the project's interrupt information. initializeTag turns those settings into tag text.
 * initializeCode then recomputes the vector number of the selected source, the vector-table entry
 * address (base + 4 × vector) and the source name, and registers the header, body and user
 * templates. The fields are set only in initializeOption, so that step must run before tags or
 * code are produced. Child transfer items are numbered from 0 and addressed as "DTC_Item" + n.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.DTCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.AbstractDTC;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.DTCConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.ui.RX64MDTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.Locale;

/**
 * DTC component class for RX64M
 */
public class RX64MDTC extends AbstractDTC {

    /**
     * Each of these four references is null until initializeOption sees the option with the
     * matching id.
     */
    protected DynamicItem itemBaseAddressValue;
    protected IDynamicItem optActualInterruptNum;
    protected IDynamicItem optdtcTransferChainLength;
    protected IOption optActSource; 
    
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // Every component starts with exactly one transfer item, number 0.
        addOneChild(0);
    }
    
    /**
     * add one child setting for normal DTC setting
     */
    public void addOneChild(int n) {
        // n becomes the new item's Level1 channel. removeOneChild and containsChild look children
        // up by the id "DTC_Item" + n.
        Allocatable cmd = new RX64MDTCItem();
        ((RX64MDTCItem)cmd).setChannel(ChannelLevel.Level1,String.valueOf(n));
        addChild(cmd);
    }
    
    /**
     * remove one child setting from normal DTC setting 
     */
    public void removeOneChild(int n){
        this.removeChild("DTC_Item" + n);
    }
    
    /**
     * Check Id of cmd list
     */
    public boolean containsChild(int n){
        return this.containsChild("DTC_Item" + n);
    }
    
    
    /**
     * Get adapter
     */
    @SuppressWarnings("unchecked")
    public <T> T getAdapter(Class<T> adapterType) {
        // Each request for a deserializer returns a new RX64MDTCDeserializer bound to this
        // component. Every other adapter type goes to the superclass.
        if (adapterType == IAllocatableDeserializer.class) {
            return (T)new RX64MDTCDeserializer(this);
        }
        return super.getAdapter(adapterType);
    }
    
    /**
     * initialize composite
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX64MDTCCompositeSource(this);
    }
    
    /**
     * binding id getting
     */
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.rx64m";
    }

    @Override
    protected void initializeOption(Option option) {
        // Called for every option, but it only acts on the activationSource option.
        addActSourceOptionItems(option);
        if (option.getId().equals("dtcBaseAddress")) {
            itemBaseAddressValue = (DynamicItem)(Object)option.getItem("dtcBaseAddress");
            String defaultBaseAddressValue = "0x0007FC00";
            // The default base address is 0x0007FC00, or 0x00000000 under an ICCRX toolchain.
            boolean isICCRXProject = Constants.getToolchain(getProject()).contains("toolchain.iccrx");
            if (isICCRXProject){
                defaultBaseAddressValue = "0x00000000";
            }
            
            // The value is replaced only when the input, once trimmed, equals its default and the
            // untrimmed input is exactly "0x0003FC00", so any other value is kept. Example:
            // default and input both "0x0003FC00" under a non-ICCRX toolchain become "0x0007FC00".
            if (itemBaseAddressValue.getDefaultInput().equals(itemBaseAddressValue.getInput().trim()) && "0x0003FC00".equals(itemBaseAddressValue.getInput())){
                itemBaseAddressValue.setDefaultInput(defaultBaseAddressValue);
                itemBaseAddressValue.setInput(defaultBaseAddressValue);
            }
        }
        else 
        if (option.getId().equals("actualInterruptNum")) {
            optActualInterruptNum = (IDynamicItem)option.getItem("actualInterruptNum");
        }
        else 
        if (option.getId().equals("activationSource")) {
            optActSource = option;
        }
        else 
        if (option.getId().equals("dtcTransferChainLength")) {
            // Holds the item that was selected when the option was initialised, not the option
            // itself.
            optdtcTransferChainLength = (IDynamicItem)option.getSelection();
        }
    }
    
    /**
     * Initialize codes
     */
    protected void initializeCode(AllocatableCodeSource codeSource){
        IAllocatableTagSource tags = getAdapter (IAllocatableTagSource.class);
        TagBinding tag = (TagBinding)tags.getTag("dtcBaseAddress");
        // initializeTag stores plain eight-digit hex, so the prefix is added here. The check is
        // for "0x" anywhere in the value, so a value that already has it is left as is.
        if (!tag.getValue().contains("0x")){
            tag.setValue("0x" + tag.getValue());
        }
        // This must run before the dtcActAddress prefix check, because updateActualAddress
        // rewrites that tag without "0x". Reversing the order would leave the generated address
        // unprefixed.
        updateInterruptValue();
        tag = (TagBinding)tags.getTag("dtcActAddress");
        if (!tag.getValue().contains("0x")){
            tag.setValue("0x" + tag.getValue());
        }
        // Three templates are registered in order: header, body, then user code.
        ICode code = new DTCConfigurationCHeadCode(this);
        code.setTempleate(DTCPlugin.getEntry("resource/template/RX64M/dtc.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(DTCPlugin.getEntry("resource/template/RX64M/dtc.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(DTCPlugin.getEntry("resource/template/RX64M/dtc_user.c"));
        codeSource.addCode(code);

    }
    
    /**
     * Update interrupt value 
     */
    private void updateInterruptValue(){
        IItem selectItem = optActSource.getSelection();
        // With nothing selected, the vector tags keep the values set in initializeTag.
        if (selectItem == null){
            return;
        }
        
        // Splits on both parentheses to rebuild the interrupt function id. For example,
        // "ICU(SWINT)" gives ["ICU", "SWINT"], which becomes "ICU_SWINT".
        String[] temp = selectItem.getId().split("\\(|\\)");
        String vectNum = getVectNumberOfInterrupt(temp[0]+ "_" +temp[1]);
        if (vectNum != null ){
            // vectNum comes from String.valueOf of an int, so parsing it back succeeds.
            optActualInterruptNum.setValue(Integer.valueOf(vectNum).intValue());
            refreshTagValue(vectNum, "dtcSourceVecNum");
            updateActualAddress(Integer.valueOf(vectNum));
        } else {
            // An unallocated or unknown source writes "empty" as the vector number, and the action
            // address falls back to the base itself.
            refreshTagValue("empty", "dtcSourceVecNum");
            updateActualAddress(0);
        }
        refreshTagValue(selectItem.getId(), "dtcSourceVectName");
    }
    
    /**
     * Update actual address 
     */
    private void updateActualAddress(int vecNum){
        try {
            String hex = itemBaseAddressValue.getInput().trim();
            // Long.decode accepts 0x, # and leading-zero octal forms. Example: base "0x0007FC00"
            // and vector 10 give 0x7FC00 + 40 = 0x7FC28, written as "0007FC28". If the base does
            // not parse, the catch leaves dtcActAddress unchanged.
            Long output = Long.decode(hex) + 4 * vecNum;
            String addressValue = String.format(Locale.ENGLISH, "%08X", output);
            refreshTagValue(addressValue, "dtcActAddress");
        }
        catch(NumberFormatException e){
        }
    }
    
    /**
     * Refresh tag value
     */
    private void refreshTagValue(String value, String tagId){
        // Looks the tag up on every call, so each write goes to the tag source's current binding.
        IAllocatableTagSource tags = getAdapter (IAllocatableTagSource.class);
        TagBinding tag = (TagBinding)tags.getTag(tagId);
        tag.setValue(value);
    }
    
    /**
     * Initialize tags
     */
    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        // The superclass binds the tag first. The branches below then overwrite the value for the
        // five DTC-specific ids.
        super.initializeTag(tagSource, binding);
        if (binding.getId().equals("dtcBaseAddress")){
            try {
                // On failure the exception is only logged, and the binding keeps the value the
                // superclass gave it.
                String value = itemBaseAddressValue.getInput().trim();
                // Throws if the input is not a valid number
                String formatted = String.format(Locale.ENGLISH, "%08X", Long.decode(value));
                // Stores the formatted hex value, not the input as typed; initializeCode adds 0x if it
                // is missing.
                binding.setValue(formatted);
            } catch ( Exception e){
                DTCPlugin.logException(e);
            }
        } else if (binding.getId().equals("dtcActAddress")){
            try {
                String hex = itemBaseAddressValue.getInput().trim();
                // The cast makes the multiplication run in long arithmetic. Example: base
                // "0x0007FC00" with vector 3 gives 0x7FC0C, written as "0007FC0C".
                Long output = Long.decode(hex) + (long)4 * optActualInterruptNum.getValue();
                String addressValue = String.format(Locale.ENGLISH, "%08X", output);
                binding.setValue(addressValue);
            } catch ( Exception e){
                DTCPlugin.logException(e);
            }
        } else if (binding.getId().equals("dtcSourceVecNum")){
            binding.setValue(String.valueOf(optActualInterruptNum.getValue()));
        }
        else if (binding.getId().equals("dtcSourceVectName")){
            // Uses the selected item's full id, such as "ICU(SWINT)", not the underscore form used
            // for the vector lookup.
            binding.setValue(optActSource.getSelection().getId());
        } else if (binding.getId().equals("dtcTransferChainLength")){
            binding.setValue(optdtcTransferChainLength.getInput());
        }
    }
    
    
    /**
     * Get vector number of interrupt 
     */
    @Override
    public String getVectNumberOfInterrupt(final String intName) {
        // Scans every interrupt for a Dynamic or Normal function whose id equals intName, and
        // returns the first allocated vector number found. It returns null when no allocated match
        // exists. The interrupt service is queried again on every call.
        String vectNumber = null;
        ISMCProject smcProject = getAllocator().getContext().getProject();
        ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> interruptService = 
            new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(IInterruptInformationService.class) {
                @Override
                protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
                    return service.getServiceEntry(smcProject);
                }
            };
        IInterruptInformationServiceEntry entryInt = interruptService.run(); 
        Collection<IInterruptInformation> interruptInfos = entryInt.getInterrupts(); 
        for (IInterruptInformation intItem : interruptInfos) {
            IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation)intItem;
            if (intRX600Item.getType() == InterruptType.Dynamic) {
                vectNumber = getVectNumber(intName, intRX600Item.getDynamicFunctions());
            } else 
                if (intRX600Item.getType() == InterruptType.Normal) {
                    vectNumber = getVectNumber(intName, intRX600Item.getNormalFunctions());
                }
            
            // Stops at the first match. Because vectNumber is overwritten on each pass, without
            // this break a later interrupt with no match would reset it to null.
            if (vectNumber != null) {
                break;
            }
        }
        return vectNumber;
    }
    
    /**
     * Get vector number 
     */
    private String getVectNumber(String intName, Collection<IRX600InterruptFunction> funcs) {
        for (IRX600InterruptFunction funcItem : funcs) {
            if (funcItem.getId().equals(intName)) {
                // A matching function that has no allocation does not end the search: the loop
                // moves on to the remaining functions.
                IInterruptInformation  intInfo = funcItem.getAllocate();
                if (intInfo != null) {
                    return String.valueOf(intInfo.getNumber()); 
                }
            } 
        } 
        return null; 
    }

    
    /**
     * Add act source option items 
     */
    protected void addActSourceOptionItems(Option option) {
        if (option.getId().equals("activationSource")) {
            // This must run before getActSourceList, because it is what fills that list through
            // addItemToSource.
            loadActivationSourceItems();
            for (final String actItem : getActSourceList()) {
                StaticItem optItem = new StaticItem();
                optItem.setEnabled(true);
                optItem.setId(actItem);
                optItem.setName(actItem);
                option.addValue(optItem);
            }
            return;
        }
    }
    
    private void loadActivationSourceItems(){
        ISMCProject smcProject = getAllocator().getContext().getProject();      
        ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> intServiceEntry = 
            new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(IInterruptInformationService.class) {
                @Override
                protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
                    return service.getServiceEntry(smcProject);
                }
            };
        IInterruptInformationServiceEntry entryInt = intServiceEntry.run(); 
        Collection<IInterruptInformation> interruptInfos = entryInt.getInterrupts(); 
        for (IInterruptInformation intItem : interruptInfos) {
            IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation) intItem; 
            if (intRX600Item.getType() == InterruptType.Normal) { 
                addNormalActSource(intRX600Item);
            } else  
                if (intRX600Item.getType() == InterruptType.Dynamic){
                    addDynamicActSource(intRX600Item) ; 
                }
        }
    }
    
    private void addDynamicActSource(IRX600InterruptInformation intRX600Item) {
        Collection<IRX600InterruptFunction> dynamicFuncs = intRX600Item.getDynamicFunctions(); 
        for (IRX600InterruptFunction funcItem : dynamicFuncs) {
            if (funcItem.getDTCTrigger()) {  
                // Labels take the form "Peripheral(Name)", which updateInterruptValue later splits
                // back into "Peripheral_Name".
                String actItem = funcItem.getPeripheralName()  + "(" + funcItem.getName() + ")"; 
                // The first label already in the list ends the scan of this interrupt's dynamic
                // functions, so any functions after it are not added.
                if (containSourceItem(actItem)) {
                    break;
                } else {
                    addItemToSource(actItem);
                }
            } 
        }
    }
    
    private void addNormalActSource(IRX600InterruptInformation intRX600Item) {
        Collection<IRX600InterruptFunction> normalFuncs = intRX600Item.getNormalFunctions(); 
        for (IRX600InterruptFunction funcItem : normalFuncs) {
            if (funcItem.getDTCTrigger()) {
                // Normal functions are added without the duplicate check that dynamic ones get.
                String actItem = funcItem.getPeripheralName()  + "(" + funcItem.getName()+")"; 
                addItemToSource(actItem);
            } 
        }
    }

}
