/*
 * Specializes the generic single-scan-mode code generator for one A/D unit, branching throughout
 * on the inherited chanNo string, "0" or "1". During option setup it masks options that do not
 * apply to the selected unit and relabels option items and interrupt names. During tag setup it
 * rewrites template tag IDs, attaches value calculators and TagANChanCondition6 conditions, and
 * drops tags that belong only to the other unit before they are registered. Dependence, interrupt
 * and pin bindings are likewise re-keyed, renamed or filtered by chanNo. For a chanNo other than
 * "0" or "1", no masking or tag cutting is done, and IDs and names that substitute chanNo receive
 * it as is.
 */
package com.velrator.smc.swc.cg.rx.ssm.ip6;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4.DynamicItemByteTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4.DynamicItemWordTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public abstract class AbstractSSM6 extends AbstractSSM
{
    /**
     * Option IDs masked outright for unit 0 by maskCh0Options; any that are absent are skipped.
     */
    protected String[] ch0MaskListIp6 = {"Extendmode","ANLarger_Sampling"};
    /**
     * Unit 0 analog channels; maskADChanOptions expands each name into several option IDs, and
     * cutCha0Tags uses the same names to drop their "_Sampling_Tag" tags.
     */
    protected String[] ch0MaskADChanListIp6 = {"AN108","AN109","AN110","AN111","AN112","AN113","AN114","AN115","AN116","AN117","AN118","AN119","AN120","Temperature","Internal"};
    /**
     * Option IDs masked for unit 1 by maskCh1Options, which requires every one of them to exist.
     */
    protected String[] ch1MaskListIp6 = {"ANx00DSHchk","ANx01DSHchk","ANx02DSHchk","DSH_Sampling"};
    /**
     * Template channel IDs that setTagChanX leaves unchanged; any other ID has "ANx" rewritten
     * with chanNo.
     */
    protected String[] chaAN0to7List = {"ANx00","ANx01","ANx02","ANx03","ANx04","ANx05","ANx06","ANx07",};
    /**
     * Tag IDs dropped by cutCha1Tags when chanNo is "1".
     */
    protected String[] chan1CutTagIp6 = {"DSH_Sampling_Tag","SHANS0_Check","SHANS1_Check","SHANS2_Check"};
    /**
     * Tag IDs dropped by cutCha0Tags when chanNo is "0".
     */
    protected String[] chan0CutTagIp6 = {"ADMODE_EXOEN","ADMODE_EXSEL"};
    /**
     * Interrupt option IDs whose display names are rewritten by setS12ADIntChanNo for unit 0.
     */
    protected String[] interruptList = {"S12ADIchk", "S12CMPAIchk", "S12CMPBIchk"};
    
    protected String getSettingId()
    {
        return "com.velrator.smc.swc.cg.rx.ssm.ip6";
    }
    
    protected void maskCh1Options(AllocatableOptionSource optionSource)
    {
        // Each result is dereferenced directly, so every listed ID must be present in the option
        // source.
        for(String opt : ch1MaskListIp6)
        {
            Option maskOpt = optionSource.getOption(opt);
            maskOpt.setMasked(true);
        }
    }
    
    protected void maskCh0Options(AllocatableOptionSource optionSource)
    {
        // Unlike the unit 1 list, options missing here are tolerated and skipped.
        for(String opt : ch0MaskListIp6)
        {
            Option maskOpt = optionSource.getOption(opt);
            if(maskOpt != null)
                maskOpt.setMasked(true);
        }
        
        // After the plain options, every unit 0 channel has its whole option family masked.
        maskADChanOptions(optionSource,ch0MaskADChanListIp6);
    }
    
    protected void maskADChanOptions(AllocatableOptionSource optionSource,String[] maskList)
    {
        // For "AN108" this masks AN108, AN108_Add, AN108_CMPA and AN108_CMPALEVEL plus item AN108
        // of CMPBChan; all of these must exist, since none is checked for null.
        for(String adChan: maskList)
        {
            Option opt = optionSource.getOption(adChan);
            opt.setMasked(true);
            Option optAdd = optionSource.getOption(adChan + "_Add");
            optAdd.setMasked(true);
            Option optCMPA = optionSource.getOption(adChan + "_CMPA");
            optCMPA.setMasked(true);
            Option optCMPALevel = optionSource.getOption(adChan + "_CMPALEVEL");
            optCMPALevel.setMasked(true);
            optionSource.getOption("CMPBChan").getItem(adChan).setMasked(true);
            // The sampling option is optional here, and ANx00 is never masked through this path
            // even if listed.
            if(!"ANx00".equals(adChan) && optionSource.getOption(adChan + "_Sampling") != null)
                optionSource.getOption(adChan + "_Sampling").setMasked(true);
        }
    }    
    
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) 
    {
        // Masking runs before the item and name adjustments, and setANLargerSamplingOption is
        // delegated to the concrete subclass.
        maskOptions(optionSource);
        setANLargerSamplingOption(optionSource);
        setTriggerOptionItemsX(optionSource);
        setSDFVoltItemName(optionSource);
        setS12ADIntChanNo(optionSource);
        
    } 
    
    /**
     * Subclass hook for the ANLarger_Sampling option; for unit 0 that option is already masked by
     * the time this runs.
     */
    protected abstract void setANLargerSamplingOption(AllocatableOptionSource optionSource);
    
    
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) 
    {
        // Base code setup runs first; the tTSTBL wait tag is then refreshed from tempWait through
        // the tag source obtained as an adapter.
        super.initializeCode(codeSource);
        IAllocatableTagSource tagSource = getAdapter(IAllocatableTagSource.class) ;
        refreshWaitTimeTag(tagSource,"tTSTBL",tempWait);  
    }
    
    /**
     * Deliberately empty, so no scan-mode-specific options are set for this variant.
     */
    @Override
    protected void setSsmOptions(AllocatableOptionSource optionSource) 
    {
       
    }
    
    /**
     * Empty override; initializeTagSource calls addADTriggerTagX itself.
     */
    @Override
    protected void addTriggerTags(AllocatableTagSource tagSource)
    {
       
    }
    
    protected void maskOptions(AllocatableOptionSource optionSource)
    {
        // Only "0" and "1" mask anything; any other chanNo leaves all options visible.
        if(("0").equals(chanNo))
            maskCh0Options(optionSource);
        else if(("1").equals(chanNo))
            maskCh1Options(optionSource);
    }
    
    protected void maskOption(AllocatableOptionSource optionSource,String opt)
    {
        // Masks the option only if it exists, looking it up twice.
        if(optionSource.getOption(opt) != null)
            optionSource.getOption(opt).setMasked(true);
    }    
    
    //*******************************************************************************
    //Function Description:  According to Group/Channel set Option Name
    //Parameter Description:  AllocatableOptionSource
    //******************************************************************************* 
    protected void setSDFVoltItemName(AllocatableOptionSource optionSource)
    {
        // SDFVolt and both its items must exist for units 0 and 1; only the display names change,
        // the item IDs stay as VREFH01_2 and VREFH0.
        Option sdfVoltOpt = optionSource.getOption("SDFVolt");
        
        if(("0").equals(chanNo))
        {
            sdfVoltOpt.getItem("VREFH01_2").setName("VREFH0 x 1/2");
            sdfVoltOpt.getItem("VREFH0").setName("VREFH0");
        }
        else if(("1").equals(chanNo))
        {
            sdfVoltOpt.getItem("VREFH01_2").setName("AVCC1 x 1/2");
            sdfVoltOpt.getItem("VREFH0").setName("AVCC1");
        }
    }   
    
    //*******************************************************************************
    //Function Description:  According to Group/Channel set Option Name
    //Parameter Description:  AllocatableOptionSource
    //******************************************************************************* 
    private void setS12ADIntChanNo(AllocatableOptionSource optionSource)
    {
        // Only unit 0 is renamed; every "0" character in the name is removed, not just one, so a
        // name like "S12AD0 10" would become "S12AD 1". All three options in interruptList must
        // exist.
        if(("0").equals(chanNo))
        {
            for(String strInt : interruptList)
            {
                Option optInt = optionSource.getOption(strInt);
                optInt.setName(optInt.getName().replace("0",""));
            }
        }
    }      

    protected void initializeTagSource(AllocatableTagSource tagSource) 
    {
        // Tag groups are added in this fixed order: double tags, trigger, AN channel, addition,
        // CMPA, CMPB and CMPA level.
        addANChanDoubletagsX(tagSource);
        addADTriggerTagX(tagSource); 
        addANChantagsX(tagSource);
        addANChanAddtagsX(tagSource);
        addCMPAChantagsX(tagSource);
        addCMPBChantagsX(tagSource);
        addCMPALeveltagsX(tagSource);
    }

    //*******************************************************************************
    //Function Description:  According to each Analog channel, set AN Channel selection condition
    //Parameter Description:  String tagID: Analog Channel
    //                        TagBinding tagANuse: TagBinding AN Channel selection
    //******************************************************************************* 
    @Override
    protected void setANChanConditionX(String tagID, TagBinding tagANuse)
    {
        // Condition keyed by the channel plus "_AN", e.g. "AN108" gives "AN108_AN".
        TagANChanCondition6 condANuse = new TagANChanCondition6();
        condANuse.initialize(tagID + "_AN");
        tagANuse.setCondition(condANuse);        
    }

    //*******************************************************************************
    //Function Description:  According to each Analog channel, set Add Channel selection condition
    //Parameter Description:  String tagID: Analog Channel
    //                        TagBinding tagANaddUse: TagBinding Add Channel selection
    //******************************************************************************* 
    @Override
    protected void setANAddChanConditionX(String tagID, TagBinding tagANaddUse)
    {
        // Same pattern with the "_Add" suffix, e.g. "AN108_Add".
        TagANChanCondition6 condAddUse = new TagANChanCondition6();
        condAddUse.initialize(tagID + "_Add");
        tagANaddUse.setCondition(condAddUse);
    }
    
    //*******************************************************************************
    //Function Description:  According to each Analog channel, set CMPA Channel selection condition
    //Parameter Description:  String tagID: Analog Channel
    //                        TagBinding tagANcmpaUse: TagBinding CMPA Channel selection
    //*******************************************************************************     
    @Override
    protected void setCMPAChanConditionX(String tagID, TagBinding tagANcmpaUse)
    {
        // Same pattern with the "_CMPA" suffix.
        TagANChanCondition6 condcmpaUse = new TagANChanCondition6();
        condcmpaUse.initialize(tagID + "_CMPA");
        tagANcmpaUse.setCondition(condcmpaUse);
    }
    
    //*******************************************************************************
    //Function Description:  According to each Analog channel, set CMPA trigger level condition
    //Parameter Description:  String tagID: Analog Channel
    //                        TagBinding taglevel0: TagBinding CMPA trigger level0
    //                        TagBinding taglevel1: TagBinding CMPA trigger level1
    //*******************************************************************************     
    @Override
    protected void setCMPALevelConditionX(String tagID, TagBinding taglevel0, TagBinding taglevel1)
    {
        // Two separate conditions are made, one per level binding, keyed "<tagID>_Level0" and
        // "<tagID>_Level1".
        TagANChanCondition6 condlevel0 = new TagANChanCondition6();
        condlevel0.initialize(tagID + "_Level0");
        taglevel0.setCondition(condlevel0);
        TagANChanCondition6 condlevel1 = new TagANChanCondition6();
        condlevel1.initialize(tagID + "_Level1");
        taglevel1.setCondition(condlevel1);        
    }

    //*******************************************************************************
    //Function Description:  According to group and channel number, reset template tag id
    //Parameter Description:  tagID: Tag ID, original is for Group0/Channel0
    //Return Value:  tagID: Tag ID, maybe modify for TagID
    //******************************************************************************* 
    @Override
    protected String setTagChanX(String tagID)
    {
        // Exact match against the ANx00 to ANx07 list; the scan does not stop early, but the
        // result is the same.
        boolean an07 = false;
        for(String adChan: chaAN0to7List)
        {
            if ((tagID.equals(adChan)))
                an07 = true;
        }
        
        if(an07)
        {
            return tagID; //if within ANx00_ANx07, need not modify
        }
        else
        {
            // Every "ANx" in the ID is replaced, e.g. with chanNo "1", "ANx08" becomes "AN108" and
            // "ANx08_Sampling" becomes "AN108_Sampling"; with chanNo "0", "ANx08" becomes "AN008".
            return tagID.replace("ANx", "AN" + chanNo);//if not within ANx00_ANx07, need modify
        }
    }    
    
    @Override
    protected void initializeTag(AllocatableTagSource tagSource ,TagBinding binding) 
    {
        // Values and calculators are set on every binding, including those that cutTags then
        // discards.
        setCHANNOValue(binding);
        setSDFVoltValue(binding);
        setSamplingCalculator(binding);
        setCompareDataCalculator(binding);
        
        // Only bindings not cut for the current unit are registered with the tag source.
        if(!this.cutTags(binding))
            tagSource.addBinding(binding) ;
    } 
    
    //*******************************************************************************
    //Function Description:  According to Group/channel number, Cut unused tag
    //Parameter Description:  TagBinding
    //Return Value:  true : cut
    //******************************************************************************* 
    protected boolean cutTags(TagBinding binding)
    {
        boolean cut = false;
        
        // Any other chanNo cuts nothing.
        if(("1").equals(chanNo))
            cut = cutCha1Tags(binding);
        else if(("0").equals(chanNo))
            cut = cutCha0Tags(binding);   
        
        return cut;
    }    

    //*******************************************************************************
    //Function Description:  According to Group/channel number, Cut unused tag of group0
    //Parameter Description:  TagBinding
    //Return Value:  true : cut
    //******************************************************************************* 
    protected boolean cutCha0Tags(TagBinding binding)
    {
        boolean cut = false;
        
        // For example "AN110_Sampling_Tag" is cut for unit 0, matching the masking of that
        // channel's options.
        for(String chan: ch0MaskADChanListIp6)
        {
            if((binding.getId().equals(chan + "_Sampling_Tag")))
            {
                cut = true;//masked, need cut
                break;
            }
        }
        
        // Cut because the ANLarger_Sampling option is in the unit 0 mask list.
        if((binding.getId().equals("ANLarger_Sampling_Tag")))
            cut = true;//masked, need cut
        
        // No early exit here, but once cut is true it stays true.
        for(String tagId: chan0CutTagIp6)
        {
            if((binding.getId().equals(tagId)))
                cut = true;//masked, need cut
        }
             
        return cut;
    }        
    
  //*******************************************************************************
    //Function Description:  According to Group/channel number, Cut unused tag of group1
    //Parameter Description:  TagBinding
    //Return Value:  true : cut
    //******************************************************************************* 
    protected boolean cutCha1Tags(TagBinding binding)
    {
        boolean cut = false;
        
        // Any binding whose ID is listed in chan1CutTagIp6 is cut for unit 1.
        for(String tagId: chan1CutTagIp6)
        {
            if((binding.getId().equals(tagId)))
            {
                cut = true;//masked, need cut
                break;
            }
        }
        
        return cut;
    }       
    
    //*******************************************************************************
    //Function Description:  According to Group/channel number,modify CHANNEL_NO tag value
    //Parameter Description:  TagBinding
    //******************************************************************************* 
    protected void setCHANNOValue(TagBinding binding)
    {
        // Unit 0 gets an empty value and any other unit gets its number, e.g. "1".
        if("CHANNEL_NO".equals(binding.getId()))
        {
            if(("0").equals(chanNo))
                binding.setValue("");
            else
                binding.setValue(chanNo);
        }
    }    

    //*******************************************************************************
    //Function Description:  According to Group/channel number,modify DIAGVAL_VREFH tag value of group1
    //Parameter Description:  TagBinding
    //******************************************************************************* 
    protected void setSDFVoltValue(TagBinding binding)
    {
        if ("DIAGVAL_VREFHHalf".equals(binding.getId()))
        {
            // Only unit 1 overrides the value; other units keep the template value.
            if(("1").equals(chanNo))
                binding.setValue("_0200_AD_SELFTDIAGST_AVCC1_HALF");
        }
        if ("DIAGVAL_VREFH".equals(binding.getId()))
        {
            // Only unit 1 overrides the value; other units keep the template value.
            if(("1").equals(chanNo))
                binding.setValue("_0300_AD_SELFTDIAGST_AVCC1");
        }        
    }    
    
    protected void setSamplingCalculator(TagBinding binding)
    {
        // DSH_Sampling_Tag gets a word-sized calculator bound to the DSH_Sampling option.
        if(binding.getId().equals("DSH_Sampling_Tag"))
        {
            DynamicItemWordTagValueCalculator valueCalculator = new DynamicItemWordTagValueCalculator("DSH_Sampling");
            binding.setValueCalculator(valueCalculator);
        }
        
        // Otherwise a tag "<samplingID>_Sampling_Tag" gets a byte-sized calculator on option
        // "<samplingID>_Sampling"; the first matching channel entry wins.
        for(int i = 0; i < s12adChaninfor.size();i++)
        {
            if(binding.getId().equals(s12adChaninfor.get(i).getSamplingID() + "_Sampling_Tag"))
            {
                DynamicItemByteTagValueCalculator valueCalculator = new DynamicItemByteTagValueCalculator(s12adChaninfor.get(i).getSamplingID() + "_Sampling");
                binding.setValueCalculator(valueCalculator);
                break;
            }
        } 

    }         
    
    protected void setCompareDataCalculator(TagBinding binding)
    {
        if(binding.getId().equals("Cmp0A_Tag") || binding.getId().equals("Cmp1A_Tag") || binding.getId().equals("Cmp0B_Tag") || binding.getId().equals("Cmp1B_Tag"))
        {
            // For example "Cmp1B_Tag" splits into "Cmp1B", which is used as the option ID.
            String optionId = binding.getId().split("_")[0];
            
            DynamicItemWordTagValueCalculator valueCalculator = new DynamicItemWordTagValueCalculator(optionId);
            binding.setValueCalculator(valueCalculator);
        }
    }      


    
    //*******************************************************************************
    //Function Description:  Initial Dependent source
    //Parameter Description:  AllocatableDependenceSource,RequirementBinding
    //*******************************************************************************     

    protected void initializeInputBinding(AllocatableDependenceSource dependenceSource ,RequirementBinding binding) 
    {
        // Only unit 0 re-keys CountingClockAD to "pclkc"; every binding is then added regardless
        // of unit.
        if (binding.getId().equals("CountingClockAD") && ("0".equals(chanNo)))
        {
            binding.setDependenceKey("pclkc");
        }
        
        dependenceSource.addRequirement(binding) ;
    }    

    //*******************************************************************************
    //Function Description:  Initial interrupt tag source
    //Parameter Description:  AllocatableInterruptSource,InterruptBinding
    //*******************************************************************************     
    
    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource,InterruptBinding binding)
    {
        //binding name modify "xx" -> "" for channel 0, otherwise the channel number
        if(binding.getId().equalsIgnoreCase("S12ADI") || binding.getId().equalsIgnoreCase("S12CMPAI") || binding.getId().equalsIgnoreCase("S12CMPBI"))
        {
            
            // The ID match ignores case; for example, a name containing "xx" loses it for unit 0
            // and gets "1" in its place for unit 1, and the function ID is changed the same way.
            if(("0").equals(chanNo))
            {
                binding.setName(binding.getName().replace("xx",""));
                binding.setFunctionId(binding.getFunctionId().replace("xx",""));
                
            }
            else
            {
                binding.setName(binding.getName().replace("xx",chanNo));
                binding.setFunctionId(binding.getFunctionId().replace("xx",chanNo));
            }            
        }
        // Base handling runs for every binding, after any renaming.
        super.initializeInt(interruptSource, binding);
    }  
    
    @Override
    protected AllocatablePinSource initializePins() 
    {
        // AN channel pins are added after the base pins are built.
        AllocatablePinSource pinSource = super.initializePins();
        iniANPins(pinSource);
        return pinSource;
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
    {
        // VREFH0 and VREFL0 are kept only for unit 0, and PinANEX0 and PinANEX1 only for unit 1;
        // these bypass the base handling, so for any other chanNo they are dropped.
        if("VREFH0".equals(binding.getId()) || "VREFL0".equals(binding.getId()))
        {
            if("0".equals(chanNo))
                pinSource.addBinding(binding);
        }
        else if("PinANEX0".equals(binding.getId()) || "PinANEX1".equals(binding.getId()))
        {
            if("1".equals(chanNo))
                pinSource.addBinding(binding);
        }
        else
        {
            super.initializePin(pinSource, binding);
        }
    }    
    //*******************************************************************************
    //Function Description:  According to each Analog channel and group/channel, set AN Channel pin condition
    //Parameter Description:  int i: pin order number
    //                        PinBinding pinBinding: PinBinding AN Channel selection
    //******************************************************************************* 
    @Override
    protected void setANPinCondition(int i, PinBinding pinBinding)
    {
            // Keyed the same way as setANChanConditionX, from the channel ID at index i plus
            // "_AN"; i must be a valid index into s12adChaninfor.
            TagANChanCondition6 pinCond = new TagANChanCondition6();
            pinCond.initialize(s12adChaninfor.get(i).getChanID() + "_AN");
            pinBinding.setCondition(pinCond);
    }        
}
