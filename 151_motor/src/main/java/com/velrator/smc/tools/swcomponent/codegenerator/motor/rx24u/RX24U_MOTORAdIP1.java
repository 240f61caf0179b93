/*
 * Configures the analog-to-digital part of the RX24U motor setup: it registers pin bindings,
 * options and tags from index-aligned channel tables, and fills tag values from them. The
 * inherited pinCount picks the table set: the 20-entry tables when it equals "100", the 22-entry
 * tables for any other value. pinCount must be non-null because equals is called on it. addAdTags
 * registers tags and setAdTagValue fills them. The sample-hold select tags are switched on or off
 * depending on whether the matching AN100 to AN102 pin tags are effective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORAdIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX24U_MOTORAdIP1 extends MOTORAdIP1
{
    /**
     * Labels for all 22 inputs. The AN100, AN101 and AN102 entries carry the sample-hold suffix
     * text, matching the three inputs that have sample-hold select tags.
     */
    protected static final String[] nameAnPins = { Messages.ad_AN000, Messages.ad_AN001, Messages.ad_AN002, 
                                                   Messages.ad_AN003, Messages.ad_AN016, Messages.ad_AN100 + Messages.ad_SAMPLEHOLD_text, 
                                                   Messages.ad_AN101 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN102 + Messages.ad_SAMPLEHOLD_text, 
                                                   Messages.ad_AN103, Messages.ad_AN116, Messages.ad_AN200, 
                                                   Messages.ad_AN201, Messages.ad_AN202, Messages.ad_AN203, 
                                                   Messages.ad_AN204, Messages.ad_AN205, Messages.ad_AN206, 
                                                   Messages.ad_AN207, Messages.ad_AN208, Messages.ad_AN209, 
                                                   Messages.ad_AN210, Messages.ad_AN211 
                                                    };
    /**
     * Twenty labels used when pinCount is "100": the full list minus AN206 and AN207. From index
     * 16 on, every entry sits two places earlier than in the full list.
     */
    protected static final String[] nameAnPins_100 = { Messages.ad_AN000, Messages.ad_AN001, Messages.ad_AN002,
                                                       Messages.ad_AN003, Messages.ad_AN016, Messages.ad_AN100 + Messages.ad_SAMPLEHOLD_text, 
                                                       Messages.ad_AN101 + Messages.ad_SAMPLEHOLD_text, Messages.ad_AN102 + Messages.ad_SAMPLEHOLD_text, 
                                                       Messages.ad_AN103, Messages.ad_AN116, Messages.ad_AN200, 
                                                       Messages.ad_AN201, Messages.ad_AN202, Messages.ad_AN203,
                                                       Messages.ad_AN204, Messages.ad_AN205, Messages.ad_AN208, 
                                                       Messages.ad_AN209, Messages.ad_AN210, Messages.ad_AN211
                                                     };

    /* AD para definition */
    protected static final String[] VALS_ANPINS = { "_0001_MTR_AD_AN000_USED", "_0002_MTR_AD_AN001_USED", "_0004_MTR_AD_AN002_USED", "_0008_MTR_AD_AN003_USED",
                                                    "_0001_MTR_AD_AN016_USED", "_0001_MTR_AD_AN100_USED",  "_0002_MTR_AD_AN101_USED", "_0004_MTR_AD_AN102_USED",
                                                    "_0008_MTR_AD_AN103_USED", "_0001_MTR_AD_AN116_USED","_0001_MTR_AD_AN200_USED",
                                                    "_0002_MTR_AD_AN201_USED", "_0004_MTR_AD_AN202_USED", "_0008_MTR_AD_AN203_USED","_0010_MTR_AD_AN204_USED", 
                                                    "_0020_MTR_AD_AN205_USED", "_0040_MTR_AD_AN206_USED", "_0080_MTR_AD_AN207_USED", "_0100_MTR_AD_AN208_USED",
                                                    "_0200_MTR_AD_AN209_USED", "_0400_MTR_AD_AN210_USED", "_0800_MTR_AD_AN211_USED" };

    /**
     * Must stay index-aligned with nameAnPins_100 and VALS_ADDR_100. For example, index 16 is
     * AN208 here, with label AN208 in nameAnPins_100 and register S12AD2.ADDR8 in VALS_ADDR_100.
     */
    protected static final String[] VALS_ANPINS_100 = { "_0001_MTR_AD_AN000_USED", "_0002_MTR_AD_AN001_USED", "_0004_MTR_AD_AN002_USED", "_0008_MTR_AD_AN003_USED",
                                                        "_0001_MTR_AD_AN016_USED", "_0001_MTR_AD_AN100_USED", "_0002_MTR_AD_AN101_USED", "_0004_MTR_AD_AN102_USED",
                                                        "_0008_MTR_AD_AN103_USED", "_0001_MTR_AD_AN116_USED", "_0001_MTR_AD_AN200_USED",
                                                        "_0002_MTR_AD_AN201_USED", "_0004_MTR_AD_AN202_USED", "_0008_MTR_AD_AN203_USED","_0010_MTR_AD_AN204_USED", 
                                                        "_0020_MTR_AD_AN205_USED", "_0100_MTR_AD_AN208_USED", "_0200_MTR_AD_AN209_USED", "_0400_MTR_AD_AN210_USED" , "_0800_MTR_AD_AN211_USED"};


    /**
     * Result register per input, in the same order as VALS_ANPINS. AN000 to AN003 map to
     * S12AD.ADDR0 to ADDR3, and AN016 to S12AD.ADDR16. AN100 to AN116 map to S12AD1 registers and
     * AN200 to AN211 to S12AD2 registers, so index 10 (AN200) gives S12AD2.ADDR0.
     */
    protected static final String[] VALS_ADDR   = { "S12AD.ADDR0", "S12AD.ADDR1", "S12AD.ADDR2", "S12AD.ADDR3",
                                                    "S12AD.ADDR16", "S12AD1.ADDR0", "S12AD1.ADDR1", "S12AD1.ADDR2",
                                                    "S12AD1.ADDR3", "S12AD1.ADDR16", "S12AD2.ADDR0",
                                                    "S12AD2.ADDR1", "S12AD2.ADDR2", "S12AD2.ADDR3", "S12AD2.ADDR4",
                                                    "S12AD2.ADDR5", "S12AD2.ADDR6", "S12AD2.ADDR7", "S12AD2.ADDR8",
                                                    "S12AD2.ADDR9", "S12AD2.ADDR10", "S12AD2.ADDR11" };
    
    /**
     * Register list for the "100" tables, leaving out S12AD2.ADDR6 and ADDR7 so it lines up with
     * the missing AN206 and AN207.
     */
    protected static final String[] VALS_ADDR_100   = { "S12AD.ADDR0", "S12AD.ADDR1", "S12AD.ADDR2", "S12AD.ADDR3",
                                                        "S12AD.ADDR16", "S12AD1.ADDR0", "S12AD1.ADDR1", "S12AD1.ADDR2",
                                                        "S12AD1.ADDR3", "S12AD1.ADDR16", "S12AD2.ADDR0",
                                                        "S12AD2.ADDR1", "S12AD2.ADDR2", "S12AD2.ADDR3", "S12AD2.ADDR4",
                                                        "S12AD2.ADDR5", "S12AD2.ADDR8", "S12AD2.ADDR9", "S12AD2.ADDR10",
                                                        "S12AD2.ADDR11"  };
    
    
    
    /**
     * The three unit names. setAdInterruptTagValue receives this together with VALS_ADUINTERRUPT,
     * whose entries line up with these by position.
     */
    protected static final String VALS_ADUNIT[] = {"s12ad0","s12ad1","s12ad2"};
    
    protected static final String VALS_ADUINTERRUPT[] = {"S12ADI","S12ADI1","S12ADI2"};
   
    /**
     * Sample-hold select tag names registered by addAdTags. setAdSampleHoldTagValue refers to the
     * same three names as literals, so renaming one here needs the same change there.
     */
    protected static final String VALS_SAMPLEHOLD[] = {"_01_MTR_AD_DSH_AN100_SELECT", "_02_MTR_AD_DSH_AN101_SELECT", "_04_MTR_AD_DSH_AN102_SELECT"};
    
    /**
     * Substrings passed alongside the unit names, in the same order as VALS_ADUNIT. Each occurs in
     * the tag names of exactly one unit's inputs; for instance "_AD_AN1" appears in every AN100 to
     * AN116 tag name and in no other.
     */
    protected static final String TEXT_PINNAME_SEARCH[] = {"_AD_AN0", "_AD_AN1", "_AD_AN2"};

    @Override
    protected void addPinBinding(AllocatablePinSource pinSource)
    {
        // Any value other than exactly "100" falls through to the full 22-channel tables.
        if (pinCount.equals("100"))
        {
            this.addAnPinBinding(pinSource, RX24U_MOTORAdIP1.nameAnPins_100, RX24U_MOTORAdIP1.VALS_ANPINS_100);
        }
        else
        {
            this.addAnPinBinding(pinSource, RX24U_MOTORAdIP1.nameAnPins, RX24U_MOTORAdIP1.VALS_ANPINS);
        }
    }

    @Override
    protected void addAdOptions(AllocatableOptionSource optionSource)
    {
        if (pinCount.equals("100"))
        {
            this.addAnPinOptions(optionSource, RX24U_MOTORAdIP1.nameAnPins_100, RX24U_MOTORAdIP1.VALS_ANPINS_100);
        }
        else
        {
            this.addAnPinOptions(optionSource, RX24U_MOTORAdIP1.nameAnPins, RX24U_MOTORAdIP1.VALS_ANPINS);
        }
    }
    
    @Override
    protected void addAdTags(IAllocatableTagSource tagBinding)
    {
        if (pinCount.equals("100"))
        {
            addAnInTags(tagBinding, RX24U_MOTORAdIP1.VALS_ANPINS_100);
        }
        else
        {
            addAnInTags(tagBinding, RX24U_MOTORAdIP1.VALS_ANPINS);            
        }
        // These calls run for both pin counts, so the unit, interrupt, sample-hold,
        // interrupt-function and device tags exist whichever input list was chosen.
        addAdUnitlTags(tagBinding, RX24U_MOTORAdIP1.VALS_ADUNIT);
        addAdInterruptTags(tagBinding, RX24U_MOTORAdIP1.VALS_ADUINTERRUPT);
        addAdSampleHoldTags(tagBinding, RX24U_MOTORAdIP1.VALS_SAMPLEHOLD);
        addAdIntFuncTag(tagBinding);
        addAdDeviceTag(tagBinding, "RX24U");
    }
    
    /**
     * Fills tag values in a fixed sequence. Motor type tags come first, then unit and input values
     * from the table set chosen by the same pinCount test as addAdTags, then interrupt,
     * sample-hold and interrupt-function values.
     */
    @Override
    public void setAdTagValue(IAllocatableTagSource tags, IAllocatableOptionSource optionSource) 
    {
        setMotorTypeTags(tags);
        if (pinCount.equals("100"))
        {
            setAdUnitPinTagValue(tags, optionSource, VALS_ANPINS_100, VALS_ADUNIT, TEXT_PINNAME_SEARCH);
            // Input values pair each tag name with the register at the same index, so
            // VALS_ANPINS_100 and VALS_ADDR_100 must have equal length and matching order.
            setAdInputTagValue(tags, optionSource, VALS_ANPINS_100, VALS_ADDR_100 );
        }
        else
        {
            setAdUnitPinTagValue(tags, optionSource, VALS_ANPINS, VALS_ADUNIT, TEXT_PINNAME_SEARCH);
            setAdInputTagValue(tags, optionSource, VALS_ANPINS, VALS_ADDR );
            
        }
        setAdInterruptTagValue(tags, VALS_ADUNIT, VALS_ADUINTERRUPT);
        setAdSampleHoldTagValue(tags);
        setAdIntFuncTagValue(tags, optionSource);
       
    }
    
    /**
     * Handles AN100, AN101 and AN102 the same way. A select tag is enabled only when its pin tag
     * exists and reports effective. It is disabled when the pin tag is missing or not effective,
     * and left untouched when the select tag itself is missing. The casts require getTag to return
     * TagBinding instances.
     */
    @Override
    protected void setAdSampleHoldTagValue(IAllocatableTagSource tagBinding)
    {
        TagBinding tagPinAn = null;
        TagBinding tagShAn = null; 
        
        // The pin tag name is the AN100 entry of VALS_ANPINS, paired with the first
        // VALS_SAMPLEHOLD entry.
        tagPinAn = (TagBinding) tagBinding.getTag("_0001_MTR_AD_AN100_USED");
        tagShAn = (TagBinding) tagBinding.getTag("_01_MTR_AD_DSH_AN100_SELECT");
        // Example: with AN100 effective, this enables the AN100 select tag; if AN100 is not
        // effective, the same call disables it.
        if ((tagPinAn != null) && tagPinAn.getEffective() && (tagShAn != null))
        {
            tagShAn.setEnable(true);
        }
        else if (tagShAn != null)
        {
            tagShAn.setEnable(false);
        }
        
        tagPinAn = (TagBinding) tagBinding.getTag("_0002_MTR_AD_AN101_USED");
        tagShAn = (TagBinding) tagBinding.getTag("_02_MTR_AD_DSH_AN101_SELECT");
        if ((tagPinAn != null) && tagPinAn.getEffective() && (tagShAn != null))
        {
            tagShAn.setEnable(true);
        }
        else if (tagShAn != null)
        {
            tagShAn.setEnable(false);
        }
        
        tagPinAn = (TagBinding) tagBinding.getTag("_0004_MTR_AD_AN102_USED");
        tagShAn = (TagBinding) tagBinding.getTag("_04_MTR_AD_DSH_AN102_SELECT");
        if ((tagPinAn != null) && tagPinAn.getEffective() && (tagShAn != null))
        {
            tagShAn.setEnable(true);
        }
        else if (tagShAn != null)
        {
            tagShAn.setEnable(false);
        }                    
    }

}
