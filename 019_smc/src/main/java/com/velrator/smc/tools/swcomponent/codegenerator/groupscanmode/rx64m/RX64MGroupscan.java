/*
 * Configures the RX64M group scan component. It builds the item lists for start triggers A and B,
 * masks a fixed set of options (more on channel "1"), and ties each trigger choice to a TRSA or
 * TRSB tag. It also adjusts channel-dependent interrupt names and tag values, and registers three
 * code templates. Parallel static arrays share one index, linking display name, option value and
 * tag value for each trigger. The chanNo field is refreshed from getChannel(ChannelLevel.Level0)
 * in initializeOption, initializeTag and initializeInt, and then drives each channel-specific
 * branch.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx64m;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.GRPmodePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.AbstractGRPS;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx64m.ui.RX64MGRPSCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.List;

public class RX64MGroupscan extends AbstractGRPS {
    /**
     * Set by initializeCode to the body-code object that it also registers with the code source.
     */
    private RX64MGSMConfigurationCBodyCode groupscanBodyCode;
    /**
     * Filled by setMaskListRX64M on each initializeOption call, so ids can repeat; maskOptionRX64M
     * stops at the first match, so repeats do not change the outcome.
     */
    private List<String> optionMaskListRX64M = new ArrayList<String>();
    /**
     * Option ids masked only when the channel is "1"; they are added ahead of the common list.
     */
    private static final String[] rx64mMaskList_chan1 = { "AN000DSHcheck", "AN001DSHcheck", "AN002DSHcheck", "DSH_Sampling"};
    /**
     * Twelve option ids masked on every channel.
     */
    private String[] rx64mMaskList ={
            "S12GCADIinterruptcheck","S12GCADIpriority","StartTriggerC","GroupScanSelect","GRPRestartSet",
            "WindowfunctionA","WindowfunctionB","ComparisionBchannel","ComparisionBLevel","CompareData0B",
            "CompareData1B","S12CMPBIinterruptcheck"};
            
    /**
     * Display names for start trigger A, 34 entries; entry i pairs with valuesRX64MTriggerA[i] and
     * RX64MTriggerTagA[i], so all three arrays must change together.
     */
    private static final String[] RX64MTriggerItemsA  ={
        Messages.itemADTRG,
        Messages.itemTRGA0N,
        Messages.itemTRGA1N,
        Messages.itemTRGA2N,
        Messages.itemTRGA3N,
        Messages.itemTRGA4N,
        Messages.itemTRGA6N,
        Messages.itemTRGA7N,
        Messages.itemTRG0N,
        Messages.itemTRG4AN,
        Messages.itemTRG4BN,
        Messages.itemTRG4ANorTRG4BN,
        Messages.itemTRG4ABN,    
        Messages.itemTRG7AN,
        Messages.itemTRG7BN,
        Messages.itemTRG7ANorTRG7BN,
        Messages.itemTRG7ABN,
        Messages.itemGTADTRA0N,
        Messages.itemGTADTRB0N,
        Messages.itemGTADTRA1N,
        Messages.itemGTADTRB1N,
        Messages.itemGTADTRA2N,
        Messages.itemGTADTRB2N,
        Messages.itemGTADTRA3N,
        Messages.itemGTADTRB3N,        
        Messages.itemGTADTRA0NorGTADTRB0N,
        Messages.itemGTADTRA1NorGTADTRB1N,
        Messages.itemGTADTRA2NorGTADTRB2N,
        Messages.itemGTADTRA3NorGTADTRB3N,    
        Messages.itemTMTRG0AN_0,        
        Messages.itemTMTRG0AN_1,
        Messages.itemTPTRGAN,
        Messages.itemTPTRG0AN,
        Messages.itemELC,
    };
    
    /**
     * Item ids for StartTriggerA, also used as the selection value in each TRSA tag condition.
     */
    private static final String[] valuesRX64MTriggerA =  {
        "ADTRG",
        "TRGA0N",
        "TRGA1N",
        "TRGA2N",
        "TRGA3N",
        "TRGA4N",
        "TRGA6N",
        "TRGA7N",
        "TRG0N",
        "TRG4AN",
        "TRG4BN",
        "TRG4ANorTRG4BN",
        "TRG4ABN",    
        "TRG7AN",
        "TRG7BN",
        "TRG7ANorTRG7BN",
        "TRG7ABN",
        "GTADTRA0N",
        "GTADTRB0N",
        "GTADTRA1N",
        "GTADTRB1N",
        "GTADTRA2N",
        "GTADTRB2N",
        "GTADTRA3N",
        "GTADTRB3N",        
        "GTADTRA0NorGTADTRB0N",
        "GTADTRA1NorGTADTRB1N",
        "GTADTRA2NorGTADTRB2N",
        "GTADTRA3NorGTADTRB3N",
        "TMTRG0AN_0",
        "TMTRG0AN_1",
        "TPTRGAN",                    
        "TPTRG0AN",
        "ELC",
        };

    /**
     * Trigger B names: the trigger A list without its first entry, giving 33 entries,
     * index-aligned with valuesRX64MTrigger_sync and RX64MTriggerTagB.
     */
    private static final String[] RX64MTriggerItems_sync =  {
        Messages.itemTRGA0N,
        Messages.itemTRGA1N,
        Messages.itemTRGA2N,
        Messages.itemTRGA3N,
        Messages.itemTRGA4N,
        Messages.itemTRGA6N,
        Messages.itemTRGA7N,
        Messages.itemTRG0N,
        Messages.itemTRG4AN,
        Messages.itemTRG4BN,
        Messages.itemTRG4ANorTRG4BN,
        Messages.itemTRG4ABN,    
        Messages.itemTRG7AN,
        Messages.itemTRG7BN,
        Messages.itemTRG7ANorTRG7BN,
        Messages.itemTRG7ABN,
        Messages.itemGTADTRA0N,
        Messages.itemGTADTRB0N,
        Messages.itemGTADTRA1N,
        Messages.itemGTADTRB1N,
        Messages.itemGTADTRA2N,
        Messages.itemGTADTRB2N,
        Messages.itemGTADTRA3N,
        Messages.itemGTADTRB3N,        
        Messages.itemGTADTRA0NorGTADTRB0N,
        Messages.itemGTADTRA1NorGTADTRB1N,
        Messages.itemGTADTRA2NorGTADTRB2N,
        Messages.itemGTADTRA3NorGTADTRB3N,    
        Messages.itemTMTRG0AN_0,        
        Messages.itemTMTRG0AN_1,
        Messages.itemTPTRGAN,
        Messages.itemTPTRG0AN,
        Messages.itemELC,
    };
    
    /**
     * Item ids for StartTriggerB and the selection values of the TRSB tag conditions.
     */
    private static final String[] valuesRX64MTrigger_sync =  {
        "TRGA0N",
        "TRGA1N",
        "TRGA2N",
        "TRGA3N",
        "TRGA4N",
        "TRGA6N",
        "TRGA7N",
        "TRG0N",
        "TRG4AN",
        "TRG4BN",
        "TRG4ANorTRG4BN",
        "TRG4ABN",    
        "TRG7AN",
        "TRG7BN",
        "TRG7ANorTRG7BN",
        "TRG7ABN",
        "GTADTRA0N",
        "GTADTRB0N",
        "GTADTRA1N",
        "GTADTRB1N",
        "GTADTRA2N",
        "GTADTRB2N",
        "GTADTRA3N",
        "GTADTRB3N",        
        "GTADTRA0NorGTADTRB0N",
        "GTADTRA1NorGTADTRB1N",
        "GTADTRA2NorGTADTRB2N",
        "GTADTRA3NorGTADTRB3N",
        "TMTRG0AN_0",
        "TMTRG0AN_1",
        "TPTRGAN",                    
        "TPTRG0AN",
        "ELC",
        };
    
    /**
     * Tag values for the TRSA key, taken by index; for example, index 8 "TRG0N" yields
     * "_0800_AD_TRSA_TRG0N", and the last entry "ELC" yields "_3000_AD_TRSA_ELCTRG0N_ELCTRG1N".
     */
    private static final String[] RX64MTriggerTagA =  {
        "_0000_AD_TRSA_ADTRG",
        "_0100_AD_TRSA_TRGA0N",
        "_0200_AD_TRSA_TRGA1N",
        "_0300_AD_TRSA_TRGA2N",
        "_0400_AD_TRSA_TRGA3N",
        "_0500_AD_TRSA_TRGA4N",
        "_0600_AD_TRSA_TRGA6N",
        "_0700_AD_TRSA_TRGA7N",
        "_0800_AD_TRSA_TRG0N",
        "_0900_AD_TRSA_TRG4AN",
        "_0A00_AD_TRSA_TRG4BN",
        "_0B00_AD_TRSA_TRG4BN_TRG4AN",
        "_0C00_AD_TRSA_TRG4ABN",
        "_0D00_AD_TRSA_TRG7AN",
        "_0E00_AD_TRSA_TRG7BN",
        "_0F00_AD_TRSA_TRG7AN_TRG7BN",
        "_1000_AD_TRSA_TRG7ABN",
        "_1100_AD_TRSA_GTADTRA0N",
        "_1200_AD_TRSA_GTADTRB0N",
        "_1300_AD_TRSA_GTADTRA1N",
        "_1400_AD_TRSA_GTADTRB1N",
        "_1500_AD_TRSA_GTADTRA2N",
        "_1600_AD_TRSA_GTADTRB2N",
        "_1700_AD_TRSA_GTADTRA3N",
        "_1800_AD_TRSA_GTADTRB3N",
        "_1900_AD_TRSA_GTADTRA0N_GTADTRB0N",
        "_1A00_AD_TRSA_GTADTRA1N_GTADTRB1N",
        "_1B00_AD_TRSA_GTADTRA2N_GTADTRB2N",
        "_1C00_AD_TRSA_GTADTRA3N_GTADTRB3N",     
        "_1D00_AD_TRSA_TMTRG0AN_0",
        "_1E00_AD_TRSA_TMTRG0AN_1",
        "_1F00_AD_TRSA_TPTRGAN",
        "_2000_AD_TRSA_TPTRG0AN",           
        "_3000_AD_TRSA_ELCTRG0N_ELCTRG1N",
        };
    
    /**
     * Tag values for the TRSB key, aligned with valuesRX64MTrigger_sync; for example, index 0
     * "TRGA0N" yields "_0001_AD_TRSB_TRGA0N".
     */
    private static final String[] RX64MTriggerTagB =  {
        "_0001_AD_TRSB_TRGA0N",
        "_0002_AD_TRSB_TRGA1N",
        "_0003_AD_TRSB_TRGA2N",
        "_0004_AD_TRSB_TRGA3N",
        "_0005_AD_TRSB_TRGA4N",
        "_0006_AD_TRSB_TRGA6N",
        "_0007_AD_TRSB_TRGA7N",
        "_0008_AD_TRSB_TRG0N",
        "_0009_AD_TRSB_TRG4AN",
        "_000A_AD_TRSB_TRG4BN",
        "_000B_AD_TRSB_TRG4BN_TRG4AN",
        "_000C_AD_TRSB_TRG4ABN",
        "_000D_AD_TRSB_TRG7AN",
        "_000E_AD_TRSB_TRG7BN",
        "_000F_AD_TRSB_TRG7AN_TRG7BN",
        "_0010_AD_TRSB_TRG7ABN",
        "_0011_AD_TRSB_GTADTRA0N",
        "_0012_AD_TRSB_GTADTRB0N",
        "_0013_AD_TRSB_GTADTRA1N",
        "_0014_AD_TRSB_GTADTRB1N",
        "_0015_AD_TRSB_GTADTRA2N",
        "_0016_AD_TRSB_GTADTRB2N",
        "_0017_AD_TRSB_GTADTRA3N",
        "_0018_AD_TRSB_GTADTRB3N",
        "_0019_AD_TRSB_GTADTRA0N_GTADTRB0N",
        "_001A_AD_TRSB_GTADTRA1N_GTADTRB1N",
        "_001B_AD_TRSB_GTADTRA2N_GTADTRB2N",
        "_001C_AD_TRSB_GTADTRA3N_GTADTRB3N",     
        "_001D_AD_TRSB_TMTRG0AN_0",
        "_001E_AD_TRSB_TMTRG0AN_1",
        "_001F_AD_TRSB_TPTRGAN",
        "_0020_AD_TRSB_TPTRG0AN",           
        "_0030_AD_TRSB_ELCTRG0N_ELCTRG1N",
        };

    @Override
    protected AbstractCompositeSource initializeComposite() {
        // The UI composite receives this instance, which it can use to reach the public trigger
        // getters below.
        return new RX64MGRPSCompositeSource(this);
    }

    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx64m";
    }

    /**
     * initialize option from option binding
     */
    @Override
    protected void initializeOption(final Option option) {
        // Refresh the channel first, because setMaskListRX64M chooses the extra channel-1 ids from
        // it.
        this.chanNo = getChannel(ChannelLevel.Level0);
        setMaskListRX64M();
        // The base class initializes the option before the name adjustment and RX64M masking
        // below.
        super.initializeOption(option);    
        if(option.getId().equalsIgnoreCase("S12CMPAIinterruptcheck")) {
            // String.replace removes every occurrence of each placeholder, not only the first.
            option.setName(option.getName().replace("mm", ""));
            option.setName(option.getName().replace("nn", ""));         
        }
        
        /*for RX64M*/
        this.maskOptionRX64M(option);
    }
    
    @Override
    protected void setTriggerOptionItems(final Option option) {
        // StartTriggerA is matched case-sensitively and gets all 34 items, each enabled; the early
        // return keeps it from also matching the B branch.
        if (option.getId().equals("StartTriggerA")) {  
            for(int i = 0;i < valuesRX64MTriggerA.length; i++) {
                StaticItem item = new StaticItem();
                item.setId(valuesRX64MTriggerA[i]);
                item.setName(RX64MTriggerItemsA[i]);
                item.setEnabled(true);
                option.addValue(item);
            }  
            return;
        }
        
        // StartTriggerB is matched ignoring case and gets the 33 trigger B items; other option ids
        // leave the option unchanged.
        if((option.getId().equalsIgnoreCase("StartTriggerB"))) {
            for(int i = 0;i < valuesRX64MTrigger_sync.length; i++) {
                StaticItem item = new StaticItem();
                item.setId(valuesRX64MTrigger_sync[i]);
                item.setName(RX64MTriggerItems_sync[i]);
                item.setEnabled(true);
                option.addValue(item);
            }
            return;
        }
    }
    
    @Override
    protected void setValueCountOptionitems(final Option option) {
        // Adds four fixed count items in order: "1time", "2times", "3times", "4times".
        if (option.getId().equals("Valuecount")) {
            StaticItem item1Count = new StaticItem();
            item1Count.setId("1time");
            item1Count.setName(Messages.item1time);
            item1Count.setEnabled(true);
            option.addValue(item1Count);
            
            StaticItem item2Count = new StaticItem();
            item2Count.setId("2times");
            item2Count.setName(Messages.item2time);
            item2Count.setEnabled(true);
            option.addValue(item2Count);
            
            StaticItem item3Count = new StaticItem();
            item3Count.setId("3times");
            item3Count.setName(Messages.item3time);
            item3Count.setEnabled(true);
            option.addValue(item3Count);
            
            StaticItem item4Count = new StaticItem();
            item4Count.setId("4times");
            item4Count.setName(Messages.item4time);
            item4Count.setEnabled(true);
            option.addValue(item4Count);        
        }
    }

    @Override
    protected void setANLargerSamplingOption(final Option option) {
        if (option.getId().equalsIgnoreCase("ANLarger_Sampling")) {
            // Only a pinCount of exactly "100" gives the range "AN108-AN113"; any other value,
            // including null, gives "AN108-AN120".
            if("100".equals(pinCount)){
                option.setName(option.getName().replace("xxxx", "AN108-AN113"));
            }
            else{
                option.setName(option.getName().replace("xxxx", "AN108-AN120"));
            }
            // Casts the current selection to IDynamicItem and gives it the updated option name, so
            // the selection label matches the option.
            IDynamicItem item = (IDynamicItem) option.getSelection();
            item.setName(option.getName());
        }
    }
    
    /**
     * Masks the option if its id is in the RX64M mask list.
     */
    private void maskOptionRX64M(Option option) {
        // Compares ignoring case and masks on the first match; an option absent from the list is
        // left as it was.
        for (String optionID : this.optionMaskListRX64M) {
            if (option.getId().equalsIgnoreCase(optionID)) {
                option.setMasked(true);
                break;
            }
        }
    }

    private void setMaskListRX64M() {
        // On channel "1" the list gets 4 + 12 = 16 ids per call; on any other channel only the 12
        // common ids.
        if ("1".equals(chanNo)) {
            for (int i = 0; i < rx64mMaskList_chan1.length; i++) {
                this.optionMaskListRX64M.add(rx64mMaskList_chan1[i]);
            }
        }       
        for(String optionID : rx64mMaskList) {
            this.optionMaskListRX64M.add(optionID);
        }
    }

    @Override
    protected AllocatableTagSource initializeTags() {
        AllocatableTagSource tagSource = super.initializeTags();
        // The S12AD0 DSH tags are added only when chanNo, as last set, equals "0"; a null chanNo
        // skips them.
        if("0".equals(this.chanNo)) {
            this.addS12AD0DSHTags(tagSource);
        }
        /*for RX64M*/
        this.addTriggerTagRX64M(tagSource);
        return tagSource;
    }
    
    private void addTriggerTagRX64M(AllocatableTagSource tagSource) {
        // One TRSA tag per trigger A value, with id "TRSA_" plus the value. Its condition makes it
        // apply only when StartTriggerA selects that value; for example, "TRSA_TRG0N" carries
        // "_0800_AD_TRSA_TRG0N".
        for(int i = 0; i < valuesRX64MTriggerA.length; i++) {
            TagBinding tagTRSA = new TagBinding();
            tagTRSA.setId("TRSA_" + valuesRX64MTriggerA[i]);
            tagTRSA.setKey("TRSA");
            tagTRSA.setValue(RX64MTriggerTagA[i]);
            SelectionCondition condTRSA = new SelectionCondition("StartTriggerA", valuesRX64MTriggerA[i]);
            tagTRSA.setCondition(condTRSA);
            // Goes through the overridden initializeTag, so the channel refresh and
            // diagnostic-value step also run for these tags.
            this.initializeTag(tagSource, tagTRSA);
        }   
        // Same pattern for TRSB, using the trigger B arrays and the StartTriggerB option.
        for(int i = 0; i < valuesRX64MTrigger_sync.length; i++) {
            TagBinding tagTRSB = new TagBinding();
            tagTRSB.setId("TRSB_" + valuesRX64MTrigger_sync[i]);
            tagTRSB.setKey("TRSB");
            tagTRSB.setValue(RX64MTriggerTagB[i]);
            SelectionCondition condTRSB = new SelectionCondition("StartTriggerB", valuesRX64MTrigger_sync[i]);
            tagTRSB.setCondition(condTRSB);
            this.initializeTag(tagSource, tagTRSB);
        }
    }
 
    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        // Refreshes the channel before adjusting the value, so the check below uses the current
        // channel rather than a stale one.
        this.chanNo = getChannel(ChannelLevel.Level0);
        this.initSDFVolttagValue(binding);
        super.initializeTag(tagSource, binding);
    }
    private void initSDFVolttagValue(TagBinding binding) {
        // Only on channel "1" are the two diagnostic tags given new values, chosen by tag id
        // ignoring case; other tags and channels keep their values.
        if("1".equals(this.chanNo)){
            if("DIAGVAL_VREFHHalf".equalsIgnoreCase(binding.getId())){
                binding.setValue("_0200_AD_SELFTDIAGST_AVCC1_HALF");
                
             } else if("DIAGVAL_VREFH".equalsIgnoreCase(binding.getId())){
                binding.setValue("_0300_AD_SELFTDIAGST_AVCC1");
                
             }
        }
    }
    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource,
            InterruptBinding binding) {
        this.chanNo = getChannel(ChannelLevel.Level0);
        // For the S12CMPI binding, "xx" in the name and function id is removed on channel "0" and
        // replaced by the channel text otherwise; for example, channel "1" turns "xx" into "1".
        if(binding.getId().equals("S12CMPI")) {
            if("0".equals(this.chanNo)) {
                binding.setName(binding.getName().replace("xx", ""));
                binding.setFunctionId(binding.getFunctionId().replace("xx", ""));
            } else {
                binding.setName(binding.getName().replace("xx", this.chanNo));
                binding.setFunctionId(binding.getFunctionId().replace("xx", this.chanNo));        
            } 
        }
        // The base class receives the binding after its name and function id have been rewritten.
        super.initializeInt(interruptSource, binding);
    }
    
    protected void initializeCode(final AllocatableCodeSource codeSource) {       
        ICode code = new ConfigurationCHeadCode(this);  
        /*for RX64M*/
        IAllocatableInterruptSource interrupts = this
                .getAdapter(IAllocatableInterruptSource.class);
        // The results of getBinding are used without null checks, so the S12ADI and S12GBADI
        // bindings must already be in the interrupt source.
        IInterruptBinding intADI = interrupts.getBinding("S12ADI");
        String intADIName = intADI.getFunctionId();
        // The vector number is looked up from the interrupt's function id, not from its binding
        // id.
        String vectS12ADI = this.getVectNumberOfDynamicInterrupt(intADIName);
  
        IInterruptBinding intGBADI = interrupts.getBinding("S12GBADI");
        String intGBADIName = intGBADI.getFunctionId();
        String vectS12GBADI = this.getVectNumberOfDynamicInterrupt(intGBADIName);
    
        IAllocatableTagSource tags = this
                .getAdapter(IAllocatableTagSource.class);
        // The four tags must already exist in the tag source. Each VECT_ tag gets the raw vector
        // number, and each tagSLIBR_ tag gets the value that checkVectNumberOfDynamicInterruptB
        // derives from it.
        TagBinding tagADI = (TagBinding) tags.getTag("VECT_ADINo");
        tagADI.setValue(vectS12ADI);
        TagBinding tagIntBADI = (TagBinding) tags.getTag("tagSLIBR_ADI"); 
        tagIntBADI.setValue(this.checkVectNumberOfDynamicInterruptB(vectS12ADI));
        TagBinding tagGBADI = (TagBinding) tags.getTag("VECT_GBADINo");
        tagGBADI.setValue(vectS12GBADI);
        TagBinding tagIntBGBADI = (TagBinding) tags.getTag("tagSLIBR_GBADI"); 
        tagIntBGBADI.setValue(this.checkVectNumberOfDynamicInterruptB(vectS12GBADI));
             
        // Three code objects are added in this order: the s12ad.h header, the s12ad.c body and the
        // s12ad_user.c user file.
        code.setTempleate(GRPmodePlugin.getEntry("resource/template/RX64M/s12ad.h"));
        codeSource.addCode(code);

        // The body code is also kept in groupscanBodyCode.
        this.groupscanBodyCode = new RX64MGSMConfigurationCBodyCode(this);
        groupscanBodyCode.setTempleate(GRPmodePlugin.getEntry("resource/template/RX64M/s12ad.c"));
        codeSource.addCode((ConfigurationCode) groupscanBodyCode);
             
        code = new ConfigurationCUserCode(this);
        code.setTempleate(GRPmodePlugin.getEntry("resource/template/RX64M/s12ad_user.c"));
        codeSource.addCode(code);    
    }
    /**
     * RX64M trigger source items and values
     */
    public String[] getRX64MTriggerAItems() {
        // Returns the shared static array itself, so a change made by a caller is seen by every
        // instance.
        return RX64MTriggerItemsA;
    }
    public String[] getRX64MTriggerSyncItems() {
        return RX64MTriggerItems_sync;
    }
    public String[] getRX64MTriggerAVals() {
        return valuesRX64MTriggerA;
    }
    public String[] getRX64MTriggerSyncVals() {
        return valuesRX64MTrigger_sync;
    }
   
}
