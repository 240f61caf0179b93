/*
 * Configures the continuous scan mode generator for RX23T devices on top of the common
 * AbstractCSM6 behaviour. Initialisation swaps in RX23T trigger lists, and option setup masks the
 * PGA options and channel ANx11 and forces the DSH options' Use items to a TrueCondition.
 * Placeholders are filled in names: "xxxx" in the larger-channel sampling option and "xx" in the
 * S12ADI option and interrupt. For 52 and 48 pin packages the ADTRG trigger item, VREFH0 and
 * VREFL0 references, ADTRG trigger tags and the ADTRG pin are removed, while PGA tags and the PGA
 * VSS pin are dropped on every package.
 */
package com.velrator.smc.swc.cg.rx.csm.rx23t;

import com.velrator.smc.swc.cg.rx.csm.ip6.AbstractCSM6;
import com.velrator.smc.swc.cg.rx.csm.rx23t.ui.RX23TCSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * The Class RX23TCSM.
 */
public class RX23TCSM extends AbstractCSM6 {
    /** The trigger list for RX23T. */
    private String[] triggerItemsRX23T = new String[] {
            Messages.itemSoftware,
            Messages.itemADTRG,
            Messages.itemTMTRG0AN_0,
            Messages.itemTMTRG0AN_1,
            Messages.itemTRGA0N,
            Messages.itemTRGA1N,
            Messages.itemTRGA2N,
            Messages.itemTRGA3N,
            Messages.itemTRGA4N,
            Messages.itemTRG0N,
            Messages.itemTRG4AN,
            Messages.itemTRG4BN,
            Messages.itemTRG4ANorTRG4BN,
            Messages.itemTRG4ABN };

    /** The trigger value for RX23T. */
    private String[] triggerValsRX23T = new String[] {
            "Software",
            "ADTRG",
            "TMTRG0AN_0",
            "TMTRG0AN_1",
            "TRGA0N",
            "TRGA1N",
            "TRGA2N",
            "TRGA3N",
            "TRGA4N",
            "TRG0N",
            "TRG4AN",
            "TRG4BN",
            "TRG4ANorTRG4BN",
            "TRG4ABN" };

    /** The synchronous trigger value for RX23T. */
    private String[] triggerValsRX23TSync = new String[] {
            "TMTRG0AN_0",
            "TMTRG0AN_1",
            "TRGA0N",
            "TRGA1N",
            "TRGA2N",
            "TRGA3N",
            "TRGA4N",
            "TRG0N",
            "TRG4AN",
            "TRG4BN",
            "TRG4ANorTRG4BN",
            "TRG4ABN" };
    
    /** The synchronous trigger tag for RX23T. */
    private String[] triggerTagRX23TSync = new String[] {
            "_1D00_AD_TRSA_TMTRG0AN_0",
            "_1E00_AD_TRSA_TMTRG0AN_1",
            "_0100_AD_TRSA_TRGA0N",
            "_0200_AD_TRSA_TRGA1N",
            "_0300_AD_TRSA_TRGA2N",
            "_0400_AD_TRSA_TRGA3N",
            "_0500_AD_TRSA_TRGA4N",
            "_0800_AD_TRSA_TRG0N",
            "_0900_AD_TRSA_TRG4AN",
            "_0A00_AD_TRSA_TRG4BN",
            "_0B00_AD_TRSA_TRG4AN_TRG4BN",
            "_0C00_AD_TRSA_TRG4ABN"};
    /** Masked channels for RX23T. */
    private String[] rx23tANChanMaskList = { "ANx11" };

    /** PGA mask lits. */
    protected String[] pgaMaskList = { "AmpEn0", "AmpEn1", "AmpEn2", "AmpPass0", "AmpPass1", "AmpPass2", 
            "AmpGain0", "AmpGain1", "AmpGain2"};
    
    /** masked pga tags */
    protected String[] pgaTagMaskList = { "_AMP_Gain_", "AMP_", "PASS_THROUGH_", "AD_ADPGACR_DEFAULT", "PGAWAIT"};
    
    /** AN sampling list. */
    protected String[] samplingList = { "ANx00_Sampling", "ANx01_Sampling",
            "ANx02_Sampling",
            "ANx03_Sampling", "ANx04_Sampling", "ANx05_Sampling",
            "ANx06_Sampling", "ANx07_Sampling", "ANx08_Sampling",
            "ANx09_Sampling", "ANx10_Sampling", "ANx11_Sampling",
            "ANLarger_Sampling", "Internal_Sampling" };

    /** DSH options list. */
    protected String[] optDSHList = { "ANx00DSHchk", "ANx01DSHchk", "ANx02DSHchk" };
    
    @Override
    protected AbstractCompositeSource initializeComposite() {
        // Supplies the RX23T-specific UI composite source, built with this component.
        return new RX23TCSMCompositeSource(this);
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // Assigned after the parent's initialisation so these lists replace its own; triggerVals
        // lines up by index with triggerItems (14 entries) and triggerValsSync with triggerTagSync
        // (12 entries), the sync lists leaving out Software and ADTRG.
        triggerVals = triggerValsRX23T;
        triggerItems = triggerItemsRX23T;
        triggerValsSync = triggerValsRX23TSync;
        triggerTagSync = triggerTagRX23TSync;
    }

    @Override
    protected AllocatableOptionSource initializeOptions() {
        AllocatableOptionSource optionSource = super.initializeOptions();
        //mask RX23T pga opts
        maskRX23TOptions(optionSource);
        changeDSHCondition(optionSource,optDSHList);
        return optionSource;
    }

    /**
     * mask RX23T option.
     * 
     * @param optionSource : AllocatableOptionSource
     */
    protected void maskRX23TOptions(AllocatableOptionSource optionSource) {
        // Masks the enable, pass-through and gain options of PGA units 0 to 2.
        maskInvalidOptions(optionSource, pgaMaskList);
    }

    /**
     * mask option.
     * 
     * @param optionSource : AllocatableOptionSource
     */
    @Override
    protected void maskDiffChanOptions(AllocatableOptionSource optionSource) {
        // ANx11 is masked on every package; the pin-dependent masking below is extra.
        maskANOptions(optionSource, rx23tANChanMaskList);
        // Pin count is held as a string, so the package sizes are compared as text.
        if("52".equals(pinCount)||"48".equals(pinCount)){
            //mask ADTRG, VREFH0 and VREFL0 for the 52 and 48 pin packages
            Option optionSCHi = optionSource.getOption("StartTrigger");
            maskInvalidItem(optionSCHi ,"ADTRG");   
            Option optionHiPotential = optionSource.getOption("HiPotential");
            maskInvalidItem(optionHiPotential , "VREFH0");  
            Option optionLowPotential = optionSource.getOption("LowPotential");
            maskInvalidItem(optionLowPotential , "VREFL0");
        }
    }
    
    /**
     * change DSH Condition.
     * 
     * @param options : AllocatableOptionSource
     * @param optiondDSHList : the DSH option ids
     */
    protected void changeDSHCondition(AllocatableOptionSource options ,String[] optiondDSHList) {
        for(String optID : optiondDSHList){

            IOption optionDSH = options.getOption(optID);
            // An id with no matching option is skipped rather than failing the loop.
            if(optionDSH == null){continue;}
            Item itemDSH = (Item) optionDSH.getItem("Use");
            // The Use item is cast to Item and its condition replaced with a TrueCondition,
            // whatever condition it had before.
            itemDSH.setCondition(new TrueCondition());
        }
    }

    @Override
    protected void setLargerSamplingName(AllocatableOptionSource optionSource) {
        Option anLargerOpt = optionSource.getOption("ANLarger_Sampling");
        // Without an ANLarger_Sampling option, nothing is renamed.
        if(anLargerOpt!=null) {
        // The "xxxx" placeholder becomes "AN016-AN017", e.g. "xxxx sampling" turns into
        // "AN016-AN017 sampling".
        anLargerOpt.setName(anLargerOpt.getName().replace("xxxx","AN016-AN017"));
        IDynamicItem item = (IDynamicItem) anLargerOpt.getSelection();
        // The selected item takes the option's new name, so option and item show the same text.
        item.setName(anLargerOpt.getName());
        }
    }

    /**
     * Sets the S12AD interrupt channel number.
     * 
     * 
     * @param optionSource the AllocatableOptionSource class
     */
    @Override
    protected void setS12ADIntChanNo(AllocatableOptionSource optionSource) {
        Option optS12ADI = optionSource
                .getOption("S12ADIchk");
        // Every "xx" is removed rather than replaced by a channel number, e.g. "S12ADIxx" becomes
        // "S12ADI".
        optS12ADI.setName(optS12ADI.getName().replace("xx", ""));
    }
    
    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource,
            InterruptBinding binding) {
        // Ids are compared ignoring case; name and function id are fixed before the parent handles
        // the binding, so it sees the final strings.
        if (binding.getId().equalsIgnoreCase("S12ADI")) {
            binding.setName(binding.getName().replace("xx", ""));
            binding.setFunctionId(binding.getFunctionId().replace("xx", ""));
        }
        super.initializeInt(interruptSource, binding);
    }
    
    @Override
    protected boolean cutTag(TagBinding binding) {
        boolean cut = false;
        String bindingId = binding.getId();
        // A tag is cut if its id contains any fragment from the PGA tag list, on every package.
        for(String gaintag : pgaTagMaskList){
            if(bindingId.contains(gaintag)){
                cut = true;
                break;
            }
        }
        //mask ADTRG trigger tags for the 52 and 48 pin packages
        if(("52".equals(pinCount)||"48".equals(pinCount))&&bindingId.contains("TRSA_ADTRG")){
            cut = true;
        }
        return cut;
    }
    
    @Override
    protected void initializePin(AllocatablePinSource pinSource,
            PinBinding binding) {
        // PinPGAVSS falls into an empty branch and is never added; PinADTRG is added except on 52
        // and 48 pin packages; every other binding is added. The parent's pin handling is not
        // called.
        if("PinPGAVSS".equals(binding.getId())){
        }else if("PinADTRG".equals(binding.getId())){
            if("52".equals(pinCount)||"48".equals(pinCount)){
                return;
            }else{
                pinSource.addBinding(binding);
            }
                
        }else{
            pinSource.addBinding(binding);
        }
    }
}
