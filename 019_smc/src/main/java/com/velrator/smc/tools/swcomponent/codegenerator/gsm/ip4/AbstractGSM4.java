/*
 * Adapts the inherited group scan mode generator to three channel numbers, "0", "1" and "2", held
 * in the inherited chanNo. It does this by masking options, renaming option items and interrupt
 * bindings, and building the tag bindings that go into generated code. Options are built first:
 * the parent creates them, then channel-specific masking, subclass hooks and renaming run in a
 * fixed order. Tags are built per entry of the inherited s12adChaninfor list, and each entry's ID
 * yields a bit mask or a channel number. Nearly every tag passes through initializeTag, which
 * fills values, attaches calculators and drops tags that the current channel cuts. Pins and
 * interrupts follow the same per-channel pattern.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Locale;

/**
 * Base class of the group scan mode components for IP4.
 */
public abstract class AbstractGSM4 extends AbstractGSM
{
    /******* Mask Ad channel of channel0, channel1, channel2 *********/

    // Mask chan0, chan1, chan2 options for IP4
    protected String[] chaAN0to7List = new String[]{"ANx00", "ANx01", "ANx02", "ANx03", "ANx04", "ANx05", "ANx06", "ANx07"}; 
    /**
     * Channel IDs whose "_Sampling_Tag" bindings cutChan01Tags removes when chanNo is "0" or "1".
     */
    protected String[] ch01MaskADChanListIp4 = new String [] { "ANx08", "ANx09","ANx10", "ANx11", "ANx16", "ANx17", "Temperature", "Internal" };
    /**
     * These arrays, like the pin-count variants below, are protected, so subclasses can pass them
     * to maskdiffOpts or maskOptions(optionSource, maskList) for the current channel.
     */
    protected String[] ch2MaskListIp4 = new String[] { "AN000DSHcheck", "AN001DSHcheck", "AN002DSHcheck", "DSH_Sampling",
            "ANx00Ampchk", "ANx01Ampchk", "ANx02Ampchk", "AmpInput", "AmpPath0", "AmpPath1", "AmpPath2", "AmpGain0",
            "AmpGain1", "AmpGain2" };

    protected String[] ch01MaskList100pinIp4 = new String[] { "ANx04", "ANx05", "ANx06", "ANx07" };
    protected String[] ch01MaskList100PgaOr112Or80pinIp4 = new String[] { "ANx04", "ANx05", "ANx06" };
    protected String[] ch2MaskList100PgaOr112pinIp4 = new String[] { "ANx04", "ANx05" };
    /**
     * The arrays in this block list AD channel names per package variant, in the ANx naming that
     * setTagChan later rewrites with the channel number.
     */
    protected String[] ch2MaskList80pinIp4 = new String[] { "ANx04", "ANx05", "ANx06", "ANx07", "ANx09" };
    protected String[] ch01MaskList64pinIp4 = new String[] {"ANx03", "ANx04", "ANx05", "ANx06"};
    protected String[] ch2MaskList64pinIp4 = new String[] {"ANx03", "ANx04", "ANx05", "ANx06", "ANx07", "ANx08", "ANx09"};
    /******* End Mask Ad channel of channel0, channel1, channel2 *********/

    // Tags cut for channel 2 on IP4
    protected String[] chan2CutTagIp4 = new String[] {"DSH_Sampling_Tag", "SHANS0_Check", "SHANS1_Check" , "SHANS2_Check"};

    // Start TriggerC tags for IP4
    protected String[] tagTriggerC = null;
    /**
     * tagTriggerC and valTriggerC are parallel arrays read by addTriggerCTag: index i pairs a tag
     * value with the selection value that enables it. A null tagTriggerC means no TriggerC tags
     * are added; when it is set, valTriggerC must be at least as long.
     */
    protected String[] valTriggerC = null;

    /**
     * Option IDs renamed by setS12ADIntChanNo on channel 0; each one must exist in the option
     * source, because the lookup result is dereferenced directly.
     */
    protected String[] interruptList = new String[] { "S12ADIinterruptcheck", "S12GBADIinterruptcheck", "S12GCADIinterruptcheck", "S12CMPAIinterruptcheck", "S12CMPBIinterruptcheck" };

    protected String getSettingId()
    {
        // Identifier of the setting source for this IP4 component family.
        return "com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4";
    }

    /**
     * This is a method to get the binding source's id.
     *
     * @return binding source's id
     */
    protected String getBindingId()
    {
        // Identifier of the binding source, returned as written and separate from getSettingId.
        return "com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx66t";
    }

    /**
     * Subclass hook that fills the trigger option items; initializeOptions calls it after masking
     * and after setANLargerSamplingOption.
     */
    protected abstract void setTriggerOptionItems(AllocatableOptionSource optionSource);

    protected abstract void setANLargerSamplingOption(AllocatableOptionSource optionSource);
    /**
     * The order matters: the parent must create the options before anything can mask or rename
     * them. Masking runs before the subclass hooks, and analog path and interrupt renaming run
     * last, all keyed on chanNo.
     */
    @Override
    protected AllocatableOptionSource initializeOptions() {
    	AllocatableOptionSource optionSource = super.initializeOptions();
        maskOptions(optionSource);
        
        setANLargerSamplingOption(optionSource);
        setTriggerOptionItems(optionSource);
        setAnalogPathOptionItem(optionSource);
        setS12ADIntChanNo(optionSource);
        return(optionSource);
    }
	// Channel 0 interrupt check options carry no channel number in their names
	private void setS12ADIntChanNo(AllocatableOptionSource optionSource)
	{
        // Only channel 0 is renamed. Other channels keep their names as loaded.
        if( "0".equals(chanNo) )
        {
            for(String strInt: interruptList)
            {
            	Option optInt = optionSource.getOption(strInt);
            	// String.replace removes every "0" character in the name, not just the first.
            	optInt.setName(optInt.getName().replace("0", ""));
            }
        }
        
	}
    
    protected void maskOptions(AllocatableOptionSource optionSource)
    {
        // A chanNo outside "0", "1" and "2" masks nothing here.
        if( "0".equals(chanNo) )
        {
            maskCh0Options(optionSource);
        }
        else if( "1".equals(chanNo) )
        {
            maskCh1Options(optionSource);
        }
        else if( "2".equals(chanNo) )
        {
            maskCh2Options(optionSource);
        }
    }

    protected void maskCh0Options(AllocatableOptionSource optionSource)
    {
        // Channels 0 and 1 share one masking routine; only channel 2 has its own hook.
        maskCh01Options(optionSource);
    }

    protected void maskCh1Options(AllocatableOptionSource optionSource)
    {
        maskCh01Options(optionSource);
    }

    /**
     * Empty by default, so channel 2 masks nothing unless a subclass overrides this.
     */
    protected void maskCh2Options(AllocatableOptionSource optionSource)
    {
    }

    /** 
     * Mask options of channel 0 and channel 1
     *
     * @param optionSource
     */
    protected void maskCh01Options(AllocatableOptionSource optionSource)
    {   
    }

    protected void maskdiffOpts(AllocatableOptionSource optionSource, String[] options)
    {
        // A null array is allowed and masks nothing; names with no matching option are skipped by
        // maskOption.
        if(options != null)
        {
            for(String opt : options)
            {
                maskOption(optionSource, opt);
            }
        }
    }

    @Override
    protected void maskOption(AllocatableOptionSource optionSource, String opt)
    {
        // Null-tolerant: an unknown option ID is silently ignored rather than failing.
        if(optionSource.getOption(opt) != null)
        {
            optionSource.getOption(opt).setMasked(true);
        }
    }

    @Override
    protected void maskdiffOptItems(Option option, String[] items)
    {
        // Same null handling as maskdiffOpts, but this version masks items inside a single option.
        if(items != null)
        {
            for(String item : items)
            {
                maskItem(option, item);
            }
        }
    }

    protected void maskItem(Option option, String item)
    {
        // An item absent from the option is ignored.
        if(option.getItem(item) != null)
        {
            option.getItem(item).setMasked(true);
        }
    }
    
    protected void maskOptions(AllocatableOptionSource optionSource , String[] maskList)
    {
        // For each channel name the base option, its "_Add", "_CMPA" and "_CMPALEVEL" options, and
        // its item in ComparisionBchannel are masked. Each of these is dereferenced without a null
        // check, so every name in maskList must have all of them.
        for(String adChan: maskList)
        {
            optionSource.getOption(adChan).setMasked(true);
            optionSource.getOption(adChan + "_Add").setMasked(true);
            optionSource.getOption(adChan + "_CMPA").setMasked(true);
            optionSource.getOption(adChan + "_CMPALEVEL").setMasked(true);
            optionSource.getOption("ComparisionBchannel").getItem(adChan).setMasked(true);

            // The "_Sampling" option is masked only if it exists, and never for ANx00.
            if (!"ANx00".equals(adChan) && (optionSource.getOption(adChan + "_Sampling") != null))
            {
                optionSource.getOption(adChan + "_Sampling").setMasked(true);
            }
        }
    }

    /**
     * Initialize Tag
     */
    @Override
    protected AllocatableTagSource initializeTags()
    {
        // Each add* method loops over s12adChaninfor on its own. Every step except addTriggerCTag
        // goes through initializeTag, so cut rules and calculators apply to those tags.
        AllocatableTagSource tagSource = super.initializeTags();
        addTriggerCTag(tagSource);
        addANChantags(tagSource);
        addANChanDoubletags(tagSource);
        addANChanAddtags(tagSource);
        addCMPAChantags(tagSource);
        addCMPBChantags(tagSource);
        addCMPALeveltags(tagSource);
        return tagSource;
    }

    protected void addANChantags(AllocatableTagSource tagSource)
    {
        for(int i=0; i<s12adChaninfor.size(); i++)
        {
            String tagID = s12adChaninfor.get(i).getChanID();
            // "-" marks an entry with no channel; it produces no tags. Every loop over
            // s12adChaninfor in this class skips such entries.
            if(!"-".equals(tagID))
            {
                // tagChan is the channel-specific name, for example "AN108" for ID "ANx08" when
                // chanNo is "1". See setTagChan.
                String tagChan = setTagChan(tagID);
                addANChanGroupATag(tagSource, tagID, tagChan);
                addANChanGroupBTag(tagSource, tagID, tagChan);
                addANChanGroupCTag(tagSource, tagID, tagChan);
            }
        }
    }

    protected void addANChanDoubletags(AllocatableTagSource tagSource)
    {
        for(int i=0; i<s12adChaninfor.size(); i++)
        {
            String tagID = s12adChaninfor.get(i).getChanID();
            // setTagChan runs here before the "-" check, but only does string work, so "-" entries
            // are harmless.
            String tagChan = setTagChan(tagID);
            if(!"-".equals(tagID)&&!(tagID.equalsIgnoreCase("Temperature"))&&!(tagID.equalsIgnoreCase("Internal")))
            {
                TagBinding tagDoubleANcheck = new TagBinding();
                tagDoubleANcheck.setId(tagID+"_DoubleUse");
                tagDoubleANcheck.setKey("DBLANS");
                // The digits after "ANx" become the number: "ANx08" gives 8. Unlike the group
                // tags, the value is the plain channel number, not a bit. With chanNo "1" the
                // value is "_0008_AD_DBCHANNEL_AN108".
                int anNo = Integer.parseInt(tagID.substring(3));
                String tagDBLANSvalue= String.format(Locale.ENGLISH,"%04X", anNo)+"_AD";
                tagDoubleANcheck.setValue("_"+tagDBLANSvalue+"_DBCHANNEL_"+tagChan);
                // The tag applies only when this channel is in group A and DoubleTriggermode is
                // "Use".
                AndCondition condDBLADS = new AndCondition(tagID, "GroupA", "DoubleTriggermode", "Use"); 
                tagDoubleANcheck.setCondition(condDBLADS);
                initializeTag(tagSource, tagDoubleANcheck);
            }
        }
    }

    protected void addANChanGroupATag(AllocatableTagSource tagSource, String tagID, String tagChan)
    {
        TagBinding tagANuse = new TagBinding();
        tagANuse.setId(tagID+"_GroupA");
        tagANuse.setKey(tagID + "check_GrpA");
        // Temperature and Internal have fixed values. All other IDs must end in a number after the
        // three-character "ANx" prefix, or parseInt throws.
        if (tagID.equalsIgnoreCase("Temperature"))
        {
            tagANuse.setValue("_0100_AD_TEMP_GROUPA_USED");
        }
        else if(tagID.equalsIgnoreCase("Internal"))
        {
            tagANuse.setValue("_0200_AD_IREF_GROUPA_USED");
        }
        else
        {
            int anNo = Integer.parseInt(tagID.substring(3));
            int intvalue;
            // Channels 16 and up wrap to bit (anNo - 16) of a 16-bit mask. For example ANx05 gives
            // 2^5 = 32, shown as "0020", and ANx17 gives 2^1 = 2, shown as "0002".
            if (anNo < 16)
            {
                intvalue = (int) Math.pow(2, anNo);
            }
            else
            {
                int j= anNo-16;
                intvalue = (int) Math.pow(2, j);
            }
            String tagValue= "_"+String.format(Locale.ENGLISH,"%04X", intvalue)+"_AD";
            // For ANx05 this yields "_0020_AD_ANx05_GROUPA_USED", because IDs ANx00 to ANx07 keep
            // their name in setTagChan.
            tagANuse.setValue(tagValue+"_"+tagChan+"_GROUPA_USED");
        }
        // The condition is keyed on tagID + "_GroupA", so the tag is emitted only when that
        // channel is selected for group A.
        setANChanConditionGroupA(tagID, tagANuse);
        initializeTag(tagSource, tagANuse);
    }

    protected void addANChanGroupBTag(AllocatableTagSource tagSource, String tagID, String tagChan)
    {
        TagBinding tagANuse = new TagBinding();
        tagANuse.setId(tagID+"_GroupB");
        tagANuse.setKey(tagID + "check_GrpB");
        if (tagID.equalsIgnoreCase("Temperature"))
        {
            // Group B uses its own fixed values for Temperature and Internal. Other channels
            // follow the same bit-mask rule as group A.
            tagANuse.setValue("_0400_AD_TEMP_GROUPB_USED");
        }
        else if(tagID.equalsIgnoreCase("Internal"))
        {
            tagANuse.setValue("_0800_AD_IREF_GROUPB_USED");
        }
        else
        {
            int anNo = Integer.parseInt(tagID.substring(3));
            int intvalue;
            if (anNo < 16)
            {
                // Same wrap rule as group A: bit anNo below 16, otherwise bit anNo - 16.
                intvalue = (int) Math.pow(2, anNo);
            }
            else
            {
                int j= anNo-16;
                intvalue = (int) Math.pow(2, j);
            }
            String tagValue= "_"+String.format(Locale.ENGLISH,"%04X", intvalue)+"_AD";
            tagANuse.setValue(tagValue+"_"+tagChan+"_GROUPB_USED");
        }
        setANChanConditionGroupB(tagID, tagANuse);
        initializeTag(tagSource, tagANuse);
    }

    protected void addANChanGroupCTag(AllocatableTagSource tagSource, String tagID, String tagChan)
    {
        TagBinding tagANuse = new TagBinding();
        tagANuse.setId(tagID+"_GroupC");
        tagANuse.setKey(tagID + "check_GrpC");
        if (tagID.equalsIgnoreCase("Temperature"))
        {
            // The fixed group C values for Temperature and Internal use two hex digits, while
            // regular channels still get a four-digit mask.
            tagANuse.setValue("_01_AD_TEMP_GROUPC_USED");
        }
        else if(tagID.equalsIgnoreCase("Internal"))
        {
            tagANuse.setValue("_02_AD_IREF_GROUPC_USED");
        }
        else
        {
            int anNo = Integer.parseInt(tagID.substring(3));
            int intvalue;
            if (anNo < 16)
            {
                // Same wrap rule as group A: bit anNo below 16, otherwise bit anNo - 16.
                intvalue = (int) Math.pow(2, anNo);
            }
            else
            {
                int j= anNo-16;
                intvalue = (int) Math.pow(2, j);
            }
            String tagValue= "_"+String.format(Locale.ENGLISH,"%04X", intvalue)+"_AD";
            tagANuse.setValue(tagValue+"_"+tagChan+"_GROUPC_USED");
        }
        setANChanConditionGroupC(tagID, tagANuse);
        initializeTag(tagSource, tagANuse);
    }

    protected void addANChanAddtags(AllocatableTagSource tagSource)
    {
        for(int i=0; i<s12adChaninfor.size(); i++)
        {
            String tagID = s12adChaninfor.get(i).getChanID();
            if(!"-".equals(tagID))
            {
                String tagChan = setTagChan(tagID);
                TagBinding tagANaddUse = new TagBinding();
                tagANaddUse.setId(tagID+"_addcheck");
                tagANaddUse.setKey(tagID + "check_add");
                // The condition is attached before the value is set. Both are plain properties on
                // the binding, so the order is not significant here.
                setANAddChanCondition(tagID, tagANaddUse);
                if (tagID.equalsIgnoreCase("Temperature"))
                {
                    tagANaddUse.setValue("_0001_AD_TEMP_ADD_USED");
                }
                else if(tagID.equalsIgnoreCase("Internal"))
                {
                    tagANaddUse.setValue("_0002_AD_IREF_ADD_USED");
                }
                else
                {
                    int anNo = Integer.parseInt(tagID.substring(3));
                    int intvalue;
                    if (anNo < 16)
                    {
                        // Same bit-mask rule as the group tags, so ANx10 gives 2^10 = 1024, shown
                        // as "0400".
                        intvalue = (int) Math.pow(2, anNo);
                    }
                    else
                    {
                        int j = anNo - 16;
                        intvalue = (int) Math.pow(2, j);
                    }
                    String tagValue = "_"+String.format(Locale.ENGLISH,"%04X", intvalue)+"_AD";
                    tagANaddUse.setValue(tagValue+"_"+tagChan+"_ADD_USED");
                }
                initializeTag(tagSource, tagANaddUse);
            }
        }
    }

    protected void addCMPAChantags(AllocatableTagSource tagSource)
    {
        for(int i=0; i<s12adChaninfor.size(); i++)
        {
            String tagID = s12adChaninfor.get(i).getChanID();
            if(!"-".equals(tagID))
            {
                // Tags here are keyed tagID + "check_CMPA" and conditioned on tagID + "_CMPA" in
                // setCMPAChanCondition.
                String tagChan = setTagChan(tagID);
                TagBinding tagANcmpaUse = new TagBinding();
                tagANcmpaUse.setId(tagID+"_CMPAcheck");
                tagANcmpaUse.setKey(tagID + "check_CMPA");
                if (tagID.equalsIgnoreCase("Temperature"))
                {
                    tagANcmpaUse.setValue("_01_AD_TEMP_CMPA_USED");
                }
                else if(tagID.equalsIgnoreCase("Internal"))
                {
                    tagANcmpaUse.setValue("_02_AD_IREF_CMPA_USED");
                }
                else
                {
                    int anNo = Integer.parseInt(tagID.substring(3));
                    int intvalue;
                    if (anNo < 16)
                    {
                        // Same bit-mask rule as the group tags: bit anNo below 16, otherwise bit
                        // anNo - 16.
                        intvalue = (int) Math.pow(2, anNo);
                    }
                    else
                    {
                        int j= anNo-16;
                        intvalue = (int) Math.pow(2, j);
                    }
                    String tagValue= "_"+String.format(Locale.ENGLISH,"%04X", intvalue)+"_AD";
                    tagANcmpaUse.setValue(tagValue+"_"+tagChan+"_CMPA_USED");
                }
                setCMPAChanCondition(tagID, tagANcmpaUse);
                initializeTag(tagSource, tagANcmpaUse);
            }
        }
    }

    protected void addCMPBChantags(AllocatableTagSource tagSource)
    {
        for(int i=0; i<s12adChaninfor.size(); i++)
        {
            String tagID = s12adChaninfor.get(i).getChanID();
            if(!"-".equals(tagID))
            {
                String tagChan=setTagChan(tagID);
                TagBinding tagANcmpbUse = new TagBinding();
                // Every channel shares the key "CMPCHB". The SelectionCondition on
                // ComparisionBchannel makes only the selected channel's binding apply.
                tagANcmpbUse.setId("CMPB_" + tagID);
                tagANcmpbUse.setKey("CMPCHB");
                String tagValue;
                if (tagID.equalsIgnoreCase("Temperature"))
                {
                    tagANcmpbUse.setValue("_20_AD"+ chanNo +"_TEMP_CMPB_CHANNEL ");
                    tagValue ="20";
                }
                else if(tagID.equalsIgnoreCase("Internal"))
                {
                    tagANcmpbUse.setValue("_21_AD"+ chanNo +"_IREF_CMPB_CHANNEL ");
                    tagValue ="21";
                }
                else
                {
                    int anNo = Integer.parseInt(tagID.substring(3));
                    // Comparison B uses the channel number in two hex digits, not a bit mask. For
                    // ANx10 with chanNo "1", tagValue is "0A" and the value is
                    // "_0A_AD1_AN110_CMPB_CHANNEL".
                    tagValue = String.format(Locale.ENGLISH,"%02X", anNo);
                    tagANcmpbUse.setValue("_"+tagValue+"_AD"+chanNo+"_"+tagChan+"_CMPB_CHANNEL");
                }
                SelectionCondition condcmpbUse = new SelectionCondition("ComparisionBchannel", tagID);
                tagANcmpbUse.setCondition(condcmpbUse);
                initializeTag(tagSource, tagANcmpbUse);

                // A second binding keyed "CMPCHB_NUM" carries just the number ("20", "21" or the
                // hex channel) under the same condition object.
                TagBinding tagANcmpbNo = new TagBinding();
                tagANcmpbNo.setId("CMPB_No"+tagID);
                tagANcmpbNo.setKey("CMPCHB_NUM");
                tagANcmpbNo.setCondition(condcmpbUse);
                tagANcmpbNo.setValue(tagValue);
                initializeTag(tagSource, tagANcmpbNo);
            }
        }
    }

    protected void addCMPALeveltags(AllocatableTagSource tagSource)
    {
        for(int i=0; i<s12adChaninfor.size(); i++)
        {
            String tagID = s12adChaninfor.get(i).getChanID();
            if (!"-".equals(tagID))
            {
                String tagChan=setTagChan(tagID);

                // Both level bindings share the key tagID + "_CMPA_Level". Their conditions, set
                // in setCMPALevelCondition, decide which of the two applies.
                TagBinding taglevel0 = new TagBinding();
                taglevel0.setId(tagID+"_CMPA_Level0");
                taglevel0.setKey(tagID + "_CMPA_Level");

                TagBinding taglevel1 = new TagBinding();
                taglevel1.setId(tagID+"_CMPA_Level1");
                taglevel1.setKey(tagID + "_CMPA_Level");

                if (tagID.equalsIgnoreCase("Temperature"))
                {
                    taglevel0.setValue("_00_AD_TEMP_CMPA_LEVEL0");
                    taglevel1.setValue("_01_AD_TEMP_CMPA_LEVEL1");
                }
                else if(tagID.equalsIgnoreCase("Internal"))
                {
                    taglevel0.setValue("_00_AD_IREF_CMPA_LEVEL0");
                    taglevel1.setValue("_02_AD_IREF_CMPA_LEVEL1");
                }
                else
                {
                    int anNo = Integer.parseInt(tagID.substring(3));
                    int intvalue;
                    if (anNo < 16)
                    {
                        intvalue = (int) Math.pow(2, anNo);
                    }
                    else
                    {
                        int j = anNo - 16;
                        intvalue = (int) Math.pow(2, j);
                    }
                    String tagValue= "_"+String.format(Locale.ENGLISH,"%04X", intvalue)+"_AD";

                    // Level 0 is always the zero mask, while level 1 carries the channel bit. For
                    // ANx03, level 1 is "_0008_AD_ANx03_CMPA_LEVEL1".
                    taglevel0.setValue("_0000_AD_"+tagChan+"_CMPA_LEVEL0");
                    taglevel1.setValue(tagValue+"_"+tagChan+"_CMPA_LEVEL1");
                }
                setCMPALevelCondition(tagID, taglevel0, taglevel1);
                initializeTag(tagSource, taglevel0);
                initializeTag(tagSource, taglevel1);
            }
        }
    }

    protected void setCMPALevelCondition(String tagID,
                                         TagBinding taglevel0,
                                         TagBinding taglevel1)
    {
        // Each level gets its own condition instance, initialized with tagID + "_Level0" or tagID
        // + "_Level1".
        TagCMPALevelCondition4 condlevel0 = new TagCMPALevelCondition4();
        condlevel0.initialize(tagID+"_Level0");
        taglevel0.setCondition(condlevel0);

        TagCMPALevelCondition4 condlevel1 = new TagCMPALevelCondition4();
        condlevel1.initialize(tagID+"_Level1");
        taglevel1.setCondition(condlevel1);
    }

    protected void setANChanConditionGroupA(String tagID, TagBinding tagANuse)
    {
        // Groups A, B and C, comparison A, the add check and pins all use TagANChanCondition4.
        // They differ only by the suffix passed to initialize.
        TagANChanCondition4 condANuse = new TagANChanCondition4();
        condANuse.initialize(tagID+"_GroupA");
        tagANuse.setCondition(condANuse);
    }

    protected void setANChanConditionGroupB(String tagID, TagBinding tagANuse)
    {
        TagANChanCondition4 condANuse = new TagANChanCondition4();
        condANuse.initialize(tagID+"_GroupB");
        tagANuse.setCondition(condANuse);
    }
    
    protected void setANChanConditionGroupC(String tagID, TagBinding tagANuse)
    {
        TagANChanCondition4 condANuse = new TagANChanCondition4();
        condANuse.initialize(tagID+"_GroupC");
        tagANuse.setCondition(condANuse);
    }

    protected void setCMPAChanCondition(String tagID, TagBinding tagANcmpaUse)
    {
        TagANChanCondition4 condcmpaUse = new TagANChanCondition4();
        condcmpaUse.initialize(tagID+"_CMPA");
        tagANcmpaUse.setCondition(condcmpaUse);
    }

    protected String setTagChan(String tagID)
    {
        boolean an07 = false;
        // IDs ANx00 to ANx07 are returned unchanged. Any other ID has "ANx" replaced by "AN" plus
        // chanNo: "ANx16" with chanNo "2" becomes "AN216". Temperature and Internal contain no
        // "ANx", so they are returned as is.
        for(String adChan: chaAN0to7List)
        {
            if(tagID.equals(adChan))
            {
                an07 = true;
                break;
            }
        }
        if(an07)
        {
            return(tagID);
        }
        return(tagID.replace("ANx", "AN"+chanNo));
    }

    protected void addTriggerCTag(AllocatableTagSource tagSource)
    {
        // TriggerC tags go straight to tagSource.addBinding, bypassing initializeTag. They get no
        // CHANNEL_NO value, no calculators and no cut check.
        if( tagTriggerC != null )
        {
            for(int i = 0 ; i < tagTriggerC.length; i++ )
            {
                TagBinding tag = new TagBinding();
                tag.setId("StartTriggerC_"+valTriggerC[i]);
                tag.setKey("TRSC");
                tag.setValue(tagTriggerC[i]);
                // A TriggerC tag applies only when StartTriggerC has the paired value and the
                // three-group scan mode is selected.
                AndCondition cond = new AndCondition("StartTriggerC", valTriggerC[i], "GroupScanSelect", "Threegroup");
                tag.setCondition(cond);
                tagSource.addBinding(tag);
            }
        }
    }
    
    @Override
    protected void initializeTag(AllocatableTagSource tagSource,TagBinding binding)
    {
        // The value and calculators are attached before the cut check. A cut tag is still
        // processed but never added to the source.
        setCHANNOValue(binding);
        setSamplingCalculator(binding);
        setCompareDataCalculator(binding);
        if(!cutTags(binding))
        {
            tagSource.addBinding(binding);
        }
    }

    protected boolean cutTags(TagBinding binding)
    {
        boolean cut = false;
        // Channels 0 and 1 share cut rules. Any chanNo other than "0", "1" or "2" cuts nothing.
        if( "0".equals(chanNo) || "1".equals(chanNo))
        {
            cut = cutChan01Tags(binding);
        }
        else if ( "2".equals(chanNo) )
        {
            cut = cutChan2Tags(binding);
        }
        return(cut);
    }

    protected boolean cutChan01Tags(TagBinding binding)
    {
        boolean cut =false;
        for(String chan: ch01MaskADChanListIp4)
        {
            // Matches IDs of the form channel + "_Sampling_Tag" for each name in
            // ch01MaskADChanListIp4, such as "ANx08_Sampling_Tag".
            if(binding.getId().equals(chan+"_Sampling_Tag"))
            {
                cut=true;
                break;
            }
        }
        if("ANLarger_Sampling_Tag".equals(binding.getId()))
        {
            cut=true;
        }
        return(cut);
    }

    protected boolean cutChan2Tags(TagBinding binding)
    {
        boolean cut =false;
        String bindingId = binding.getId();

        for(String tagId : chan2CutTagIp4)
        {
            if(bindingId.equals(tagId))
            {
                cut=true;
                break;
            }
        }
        // Besides the fixed names, any ID containing "AMP_" or "_Path_" is cut on channel 2.
        if(bindingId.contains("AMP_")||bindingId.contains("_Path_"))
        {
            cut=true;
        }
        return(cut);
    }

    protected void setSamplingCalculator(TagBinding binding)
    {
        // DSH_Sampling_Tag takes a word calculator. If a channel's sampling ID also produces this
        // tag ID, the loop below replaces it with a byte calculator.
        if(binding.getId().equals("DSH_Sampling_Tag"))
        {
            DynamicItemWordTagValueCalculator valueCalculator =
            new DynamicItemWordTagValueCalculator("DSH_Sampling");  
            binding.setValueCalculator(valueCalculator);
        }
        for(int i=0; i<s12adChaninfor.size(); i++)
        {
            // The first matching channel wins, and break stops the search.
            if(binding.getId().equals(s12adChaninfor.get(i).getSamplingID()+"_Sampling_Tag"))
            {
                DynamicItemByteTagValueCalculator valueCalculator =
                new DynamicItemByteTagValueCalculator(s12adChaninfor.get(i).getSamplingID()+"_Sampling");
                binding.setValueCalculator(valueCalculator);
                break;
            }
        }
    }

    protected void setCompareDataCalculator(TagBinding binding)
    {
        if(binding.getId().equals("CompareData0A_Tag")||binding.getId().equals("CompareData1A_Tag")||
           binding.getId().equals("CompareData0B_Tag")||binding.getId().equals("CompareData1B_Tag"))
        {
            // The option ID is the part before the first underscore: "CompareData1B_Tag" reads
            // option "CompareData1B".
            String optionId = binding.getId().split("_")[0];
            DynamicItemWordTagValueCalculator valueCalculator =
            new DynamicItemWordTagValueCalculator(optionId);
            binding.setValueCalculator(valueCalculator);
        }
    }

    /**
     * Initialize Interrupt
     */
    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource,InterruptBinding binding)
    {
    	 switch (binding.getId())
         {
             case "S12GBADI":
             case "S12GCADI":
             case "S12ADI":
             case "S12CMPAI":
             case "S12CMPBI":
                     // The "xx" placeholder in name and function ID is removed for channel 0 and
                     // replaced by chanNo otherwise, so with chanNo "2" every "xx" becomes "2".
                     // Other interrupt IDs pass through unchanged.
                     if( "0".equals(chanNo) )
                     {
                             binding.setName(binding.getName().replace("xx", ""));
                             binding.setFunctionId(binding.getFunctionId().replace("xx", ""));
                     }
                     else
                     {
                             binding.setName(binding.getName().replace("xx", chanNo));
                             binding.setFunctionId(binding.getFunctionId().replace("xx", chanNo));
                     }
                     break ;
            default: break;
         }
         // Renaming must happen before the parent call, which receives the already adjusted
         // binding.
         super.initializeInt(interruptSource, binding);
    }
     
    @Override
    protected AllocatablePinSource initializePins()
    {
        AllocatablePinSource pinSource = super.initializePins();
        iniANPins(pinSource);
        return(pinSource);
    }

    protected void iniANPins(AllocatablePinSource pinSource)
    {
        for(int i=0; i<s12adChaninfor.size(); i++)
        {
            String chanID = s12adChaninfor.get(i).getChanID();
            // Temperature and Internal get no pin. The match here is exact, while the tag methods
            // compare these IDs ignoring case.
            if (!"-".equals(chanID) && !(chanID.equals("Temperature")) && !(chanID.equals("Internal")) )
            {
                PinBinding pinBinding = new PinBinding();
                // Each pin's ID is "Pin" plus the channel ID, its function ID is the channel's
                // name, and setANPinCondition makes it depend on the condition keyed channel ID +
                // "_Pin".
                pinBinding.setId("Pin"+chanID);
                pinBinding.setName(s12adChaninfor.get(i).getChanname()+ " pin");
                pinBinding.setFunctionId(s12adChaninfor.get(i).getChanname());
                setANPinCondition(i, pinBinding);
                initializePin(pinSource, pinBinding);
            }
        }
    }

    protected void setCHANNOValue(TagBinding binding) {
        // Only the binding with ID "CHANNEL_NO" is touched; every other tag keeps its value.
        if ("CHANNEL_NO".equals(binding.getId())) {

            if ("0".equals(chanNo)) {
                // channel 0 uses no channel number
                binding.setValue("");
            } else {
                binding.setValue(chanNo);
            }
        }
    }

    protected void setANAddChanCondition(String tagID, TagBinding tagANaddUse)
    {
        TagANChanCondition4 condAddUse = new TagANChanCondition4();
        condAddUse.initialize(tagID+"_Add");
        tagANaddUse.setCondition(condAddUse);
    }

    protected void setANPinCondition(int i, PinBinding pinBinding)
    {
        TagANChanCondition4 pinCond = new TagANChanCondition4();
        pinCond.initialize(s12adChaninfor.get(i).getChanID()+"_Pin");
        pinBinding.setCondition(pinCond);
    }

    protected void setAnalogPathOptionItem(AllocatableOptionSource optionSource)
    {
        // Each AmpPath option that exists is renamed; a missing one is skipped.
        setAnalogPath0OptionItem(optionSource);
        setAnalogPath1OptionItem(optionSource);
        setAnalogPath2OptionItem(optionSource);
    }

    private void setAnalogPath2OptionItem(AllocatableOptionSource optionSource)
    {
        Option optAnalogPath2 = optionSource.getOption("AmpPath2");
        if (null != optAnalogPath2)
        {
            // The loop runs over an array copy of the items, and only their names change.
            for( Object obj :  optAnalogPath2.getItems().toArray())
            {
                IItem item = (IItem)obj;
                // "x" becomes chanNo plus "02", then "m" becomes "2" on channel 0 or "5" on
                // channel 1. On channel 2 any "m" is left as is. The order of the two replacements
                // is safe because the inserted digits never contain "m".
                item.setName(item.getName().replace("x", chanNo + "02"));
                if ("0".equals(chanNo))
                {
                    item.setName(item.getName().replace("m", "2"));
                }
                else if ("1".equals(chanNo))
                {
                    item.setName(item.getName().replace("m", "5"));
                }
            }
        }
    }

    private void setAnalogPath1OptionItem(AllocatableOptionSource optionSource)
    {
        Option optAnalogPath1 = optionSource.getOption("AmpPath1");
        if (null != optAnalogPath1)
        {
            for( Object obj :  optAnalogPath1.getItems().toArray())
            {
                IItem item = (IItem)obj;
                // Same pattern as AmpPath2, with suffix "01" and "m" set to "1" or "4".
                item.setName(item.getName().replace("x", chanNo + "01"));
                if ("0".equals(chanNo))
                {
                    item.setName(item.getName().replace("m", "1"));
                }
                else if ("1".equals(chanNo))
                {
                    item.setName(item.getName().replace("m", "4"));
                }
            }
        }
    }

    private void setAnalogPath0OptionItem(AllocatableOptionSource optionSource)
    {
        Option optAnalogPath = optionSource.getOption("AmpPath0");
        if (null != optAnalogPath)
        {
            for( Object obj :  optAnalogPath.getItems().toArray())
            {
                IItem item = (IItem)obj;
                // With chanNo "1", an "x" in an item name becomes "100" and an "m" becomes "3".
                item.setName(item.getName().replace("x", chanNo + "00"));
                if ("0".equals(chanNo))
                {
                    item.setName(item.getName().replace("m", "0"));
                }
                else if ("1".equals(chanNo))
                {
                    item.setName(item.getName().replace("m", "3"));
                }
            }
        }
    }
    /**
     * Reads the platform ID for the given project through the platform service. The anonymous
     * ServiceReader supplies the lookup, and run() returns its result.
     */
    protected String getDeviceId(final ISMCProject project) 
	{
        // Access to platform service.
        ServiceReader<IPlatformService, String> getDeviceId = new ServiceReader<IPlatformService, String>(
                        IPlatformService.class)
        {
            @Override
            protected String operation(IPlatformService service)
            {
                IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
                return (platformServiceEntry.getPlatform().getId());
            }
        };
        return getDeviceId.run();
    }

    @Override
    protected AbstractAllocatableDeserializer initializeAllocatableDeserializer()
    {
        // The deserializer is bound to this component instance.
        return (new GSMAllocatableDeserializer4(this));
    }

}
