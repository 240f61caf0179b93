/*
 * Builds the IP5 group-scan settings on top of AbstractGSM: the superclass first creates the
 * options, tags and pins, and this class then extends each. The options get the subclass's trigger
 * items and a renamed interrupt option. Each entry in s12adChaninfor except Temperature and
 * Internal gets four tags: group A use, group B use, double-trigger use and add use. Pins are
 * added for every entry. Each tag added here passes through initializeTag, which attaches a
 * sampling value calculator when the tag id names a sampling tag and then adds the binding to the
 * source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4.DynamicItemByteTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4.DynamicItemWordTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public abstract class AbstractGSM5 extends AbstractGSM
{

    protected String getSettingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip5";
    }
    
    /**
     * Subclasses fill in the trigger option items here; this runs after the superclass options
     * exist and before the interrupt rename.
     */
    protected abstract void setTriggerOptionItems(AllocatableOptionSource optionSource);
  
    @Override
    protected AllocatableOptionSource initializeOptions()
    {
        AllocatableOptionSource optionSource = super.initializeOptions();
        setTriggerOptionItems(optionSource);
        
        // update interrupt name
        updateInterruptName(optionSource);
             
        return optionSource;
    }
    
    // update interrupt name
    private void updateInterruptName(AllocatableOptionSource optionSource)
    {
        Option optInt = optionSource.getOption("S12GBADIinterruptcheck");
        // Every occurrence of "S12" is removed from the option's display name; its id is left as
        // it was.
        optInt.setName(optInt.getName().replace("S12", ""));
    }
    
    @Override
    protected AllocatableTagSource initializeTags()
    {
        AllocatableTagSource tagSource = super.initializeTags();
        addANChantags(tagSource);
        addANChanDoubletags(tagSource);
        addANChanAddtags(tagSource);
             
        return tagSource;
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource,
            TagBinding binding)  
    {
        // This override makes every binding routed here get its sampling calculator check before
        // it is added to the source.
        setSamplingCalculator(binding);
        tagSource.addBinding(binding);
        
    }

    @Override
    protected AllocatablePinSource initializePins()
    {
        AllocatablePinSource pinSource = super.initializePins();
        iniANPins(pinSource);
        
        return pinSource;
    }
    
    // initialize additional pins
    protected void iniANPins(AllocatablePinSource pinSource)
    {
        PinBinding pinBinding ;        
        // Unlike the tag loops, this loop also adds pins for Temperature and Internal. The pin id
        // uses the channel id, while the name and function id use the channel name.
        for(int i=0; i<s12adChaninfor.size();i++){
            pinBinding = new PinBinding();
            pinBinding.setId("Pin"+ s12adChaninfor.get(i).getChanID());
            pinBinding.setName(s12adChaninfor.get(i).getChanname() + " pin");
            pinBinding.setFunctionId(s12adChaninfor.get(i).getChanname());
            setANPinCondition(i,pinBinding);
            initializePin(pinSource, pinBinding);
        }
    }
    
    protected void setANPinCondition( int i, PinBinding pinBinding)
    {
        TagANChanCondition5 pinCond = new TagANChanCondition5();     
        // The condition is keyed by the channel id plus "_Pin".
        pinCond.initialize(s12adChaninfor.get(i).getChanID() + "_Pin");
        pinBinding.setCondition(pinCond);
        
    }
    
    /**
     * add ANChan show tags 
     */
    protected void addANChantags(AllocatableTagSource tagSource)
    {
        
        for(int i=0; i<s12adChaninfor.size();i++){
            String tagID = s12adChaninfor.get(i).getChanID();
            // equalsIgnoreCase skips these two ids in any letter case; only the remaining ids
            // reach the suffix parsing in the tag methods.
            if(tagID.equalsIgnoreCase("Temperature")||tagID.equalsIgnoreCase("Internal")){
                continue;
            }
            addANChanGroupATag(tagSource,tagID);
            addANChanGroupBTag(tagSource,tagID);
        }
    }
    
    protected void addANChanGroupATag(AllocatableTagSource tagSource,
            String tagID)
    {
        TagBinding tagANuse = new TagBinding();
        tagANuse.setId(tagID + "_GroupA");
        tagANuse.setKey(tagID + "check_GrpA");
        // Everything after the first three characters must be a decimal number, otherwise parseInt
        // throws NumberFormatException. Numbers 0 to 15 and 16 to 31 map onto the same one-bit
        // mask. For 5 the mask is 2^5 = 32, written "0020". For 18 it is 2^2 = 4, written "0004",
        // which gives a value such as "_0004_AD_<id>_GROUPA_USED".
        int anNo = Integer.parseInt(tagID.substring(3));
        int intvalue ;
        if(anNo < 16){
            intvalue = (int)Math.pow(2.0, (double)anNo);
        }else {
            int j = anNo -16;
            intvalue = (int)Math.pow(2.0, (double)j);
        }
        String tagValue = "_" + String.format(Locale.ENGLISH,"%04X",intvalue) + "_AD" ;
        tagANuse.setValue(tagValue +"_"+ tagID + "_GROUPA_USED");
        setANChanConditionGroupA(tagID, tagANuse);
        initializeTag(tagSource, tagANuse);
    }

    protected void addANChanGroupBTag(AllocatableTagSource tagSource,
            String tagID)
    {
        TagBinding tagANuse = new TagBinding();
        tagANuse.setId(tagID + "_GroupB");
        tagANuse.setKey(tagID + "check_GrpB");
        // Same mask as the group A tag; only the id, key, value suffix and condition name differ.
        int anNo = Integer.parseInt(tagID.substring(3));
        int intvalue ;
        if(anNo < 16){
            intvalue = (int)Math.pow(2.0, (double)anNo);
        }else {
            int j = anNo -16;
            intvalue = (int)Math.pow(2.0, (double)j);
        }
        String tagValue = "_" + String.format(Locale.ENGLISH,"%04X",intvalue) + "_AD" ;
        tagANuse.setValue(tagValue +"_"+ tagID + "_GROUPB_USED");
        setANChanConditionGroupB(tagID, tagANuse);
        initializeTag(tagSource, tagANuse);
    }

    protected void setANChanConditionGroupA(String tagID, TagBinding tagANuse)
    {
        TagANChanCondition5 condANuse = new TagANChanCondition5();     
        // The condition parameter is the channel id plus "_GroupA", which matches the tag id.
        condANuse.initialize(tagID + "_GroupA");
        tagANuse.setCondition(condANuse);
    }
    
    protected void setANChanConditionGroupB(String tagID, TagBinding tagANuse)
    {
        TagANChanCondition5 condANuse = new TagANChanCondition5();     
        condANuse.initialize(tagID + "_GroupB");
        tagANuse.setCondition(condANuse);
    }
    
    
    /**
     * add ANChan double show tags 
     */
    
    protected void addANChanDoubletags(AllocatableTagSource tagSource)
    {
        
        for(int i=0; i<s12adChaninfor.size();i++){
            String tagID = s12adChaninfor.get(i).getChanID();
            
            //Skip the internal and temperature options
            if(tagID.equalsIgnoreCase("Temperature")||tagID.equalsIgnoreCase("Internal")){
                continue;
            }
            
            TagBinding tagDoubleANcheck = new TagBinding();
            tagDoubleANcheck.setId(tagID + "_DoubleUse");
            // All double-trigger tags share the key "DBLANS"; only their values differ by channel.
            tagDoubleANcheck.setKey("DBLANS");        
            int anNo = Integer.parseInt(tagID.substring(3));        
            // Here the channel number itself is formatted, not a bit mask: 10 becomes "000A",
            // which gives "_000A_AD_DBCHANNEL_<id>".
            String tagDBLANSvalue = String.format(Locale.ENGLISH,"%04X",anNo) + "_AD" ;
            tagDoubleANcheck.setValue("_" +tagDBLANSvalue +"_DBCHANNEL_"+ tagID);            
            // Unlike the other tags, this condition is an AndCondition built from the channel id,
            // "GroupA", "DoubleTriggermode" and "Use" rather than a TagANChanCondition5.
            AndCondition condDBLADS = new AndCondition(tagID,"GroupA","DoubleTriggermode","Use");
            tagDoubleANcheck.setCondition(condDBLADS);
            initializeTag(tagSource, tagDoubleANcheck);
        }
    }
    
    protected void addANChanAddtags(AllocatableTagSource tagSource)
    {
        
        for(int i=0; i<s12adChaninfor.size();i++){
            String tagID = s12adChaninfor.get(i).getChanID();
            if(tagID.equalsIgnoreCase("Temperature")||tagID.equalsIgnoreCase("Internal")){
                continue;
            }
            TagBinding tagANaddUse = new TagBinding();
            tagANaddUse.setId(tagID + "_addcheck");
            tagANaddUse.setKey(tagID + "check_add");
            setANAddChanCondition(tagID, tagANaddUse);
            // The mask is derived as in addANChanGroupATag; the value ends in "_ADD_USED".
            int anNo = Integer.parseInt(tagID.substring(3));
            int intvalue ;
            if(anNo < 16){
                intvalue = (int)Math.pow(2.0, (double)anNo);
            }else {
                int j = anNo -16;
                intvalue = (int)Math.pow(2.0, (double)j);
            }
            String tagValue = "_" + String.format(Locale.ENGLISH,"%04X",intvalue) + "_AD" ;
            tagANaddUse.setValue(tagValue +"_"+ tagID + "_ADD_USED");
            initializeTag(tagSource, tagANaddUse);
        }
    }

    protected void setANAddChanCondition(String tagID,
            TagBinding tagANaddUse)
    {
        TagANChanCondition5 condAddUse = new TagANChanCondition5();     
        condAddUse.initialize(tagID + "_Add");
        tagANaddUse.setCondition(condAddUse);
        
    }
    
    protected void setSamplingCalculator(TagBinding binding)
    {
        // The DSH sampling tag gets a word-sized calculator. The method does not return here, so
        // the channel loop below still runs for this tag.
        if(binding.getId().equals("DSH_Sampling_Tag"))
        {
           DynamicItemWordTagValueCalculator  valueCalculator =
                   new DynamicItemWordTagValueCalculator("DSH_Sampling");
           binding.setValueCalculator(valueCalculator);
        }
        
        for(int i=0; i<s12adChaninfor.size();i++){       
            // A tag matches when its id is a channel's sampling id plus "_Sampling_Tag". The first
            // match gets a byte-sized calculator and ends the loop. Tags that match nothing keep
            // whatever calculator they already had.
            if(binding.getId().equals(s12adChaninfor.get(i).getSamplingID()+"_Sampling_Tag"))
            {
               DynamicItemByteTagValueCalculator  valueCalculator =
               new DynamicItemByteTagValueCalculator(
                               s12adChaninfor.get(i).getSamplingID() +"_Sampling");
               binding.setValueCalculator(valueCalculator);
               break;
            }
        }

    }
    
}
