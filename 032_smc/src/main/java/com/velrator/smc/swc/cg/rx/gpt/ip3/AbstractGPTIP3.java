/*
 * Extends the IP1 GPT component base with an IP3 setting id and translation of interrupt priority
 * options into tag values. Priority conversion walks two 16-entry tables by the same index, one
 * for option values and one for tag values. Tag initialization always runs three tag setters, then
 * lets cutModeTags decide whether the parent's initialization still runs.
 */
package com.velrator.smc.swc.cg.rx.gpt.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1.AbstractGPTIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * Represents the base class of SWCD GPT component
 * 
 */
public abstract class AbstractGPTIP3 extends AbstractGPTIP1 {

    /**
     * Holds 11 tag ids, the same count as the option ids in intPrtyOpts below.
     */
    protected String[] intPrtyTags = new String[] {"ETGIP_Priority", "ETGIN_Priority",
        "GTCIA_Priority", "GTCIB_Priority", "GTCIC_Priority","GTCID_Priority", "GTCIE_Priority",
        "GTCIF_Priority", "GDTE_Priority", "GTCIV_Priority","GTCIU_Priority"};
        
    protected String[] intPrtyOpts = new String[] {"GPT_ETGIPPty", "GPT_ETGINPty",
        "GTCIAPty", "GTCIBPty", "GTCICPty","GTCIDPty", "GTCIEPty",
        "GTCIFPty", "GDTEPty", "GTCIVPty","GTCIUPty"};
    
    /**
     * setIntPrtyTagValue tests these in index order, and entry i maps to tagIntValues[i], so both
     * tables must keep 16 entries in matching order.
     */
    protected String[] optIntValues =
    {   "Level0",  "Level1",  "Level2",  "Level3",
        "Level4",  "Level5",  "Level6",  "Level7", 
        "Level8",  "Level9",  "Level10", "Level11",
        "Level12", "Level13", "Level14", "Level15"};
    
    protected String[] tagIntValues =
    {
         "_00_GPT_PRIORITY_LEVEL0",  "_01_GPT_PRIORITY_LEVEL1", "_02_GPT_PRIORITY_LEVEL2",  "_03_GPT_PRIORITY_LEVEL3",
         "_04_GPT_PRIORITY_LEVEL4",  "_05_GPT_PRIORITY_LEVEL5", "_06_GPT_PRIORITY_LEVEL6",  "_07_GPT_PRIORITY_LEVEL7",
         "_08_GPT_PRIORITY_LEVEL8",  "_09_GPT_PRIORITY_LEVEL9", "_0A_GPT_PRIORITY_LEVEL10", "_0B_GPT_PRIORITY_LEVEL11",
         "_0C_GPT_PRIORITY_LEVEL12", "_0D_GPT_PRIORITY_LEVEL13", "_0E_GPT_PRIORITY_LEVEL14",  "_0F_GPT_PRIORITY_LEVEL15"
    };
    
    @Override
    protected String getSettingId() {
        return "com.velrator.smc.swc.cg.rx.gpt.ip3";
    }
    
    /**
     * The three setters run in every case; the parent's initializeTag runs only when cutModeTags
     * returns false.
     */
    @Override
    protected void initializeTag(
        AllocatableTagSource tagSource,
        TagBinding binding)
    {
        
        setModeTag(binding);
        setNFxnENTag(binding);
        setNFCSnTag(binding);
        if(true != cutModeTags(binding))
        {
            super.initializeTag(tagSource, binding);
        }
    }
    
    /**
     * Gives the tag the value of the first active level, scanning from Level0 upward, so the
     * lowest active level wins; for example, an option with Level5 active yields
     * _05_GPT_PRIORITY_LEVEL5. A missing option, a missing tag or no active level leaves the tag
     * untouched.
     */
    protected void setIntPrtyTagValue(IAllocatableTagSource tags,String tagId, IAllocatableOptionSource optionSource, String optId)
    {
        IOption option = optionSource.getOption(optId);
        TagBinding tag = (TagBinding) tags.getTag(tagId);
        
        if (null != option && null != tag) {
            for (int i = 0; i < optIntValues.length; i++)
            {
                if (option.isActive(optIntValues[i]))
                {
                    tag.setValue(tagIntValues[i]);
                    break;                    
                }
            }
        }
        else
        {
            return;
        }   
    }
    /**
     * Returns the inherited gptMode field as it stands.
     */
    public String getGptMode(){
    	return gptMode;
    }
}
