/*
 * Holds the string ids that the DTC item settings use to look up options, option items and tags,
 * plus one helper that hides options. Several option and tag constants carry the same text, so a
 * lookup through either name reaches the same entry. For example, OPTCHAINTRANSFER and
 * TAGCHIANTRANSFER are both "chainTransfer", and OPTSRCADDRESS and TAGSRCADDRESS are both
 * "sourceAddress". The class has only static members and cannot be instantiated.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public final class IP1DTCitemConstants {
    
    /**
     * Private, so the class serves only as a holder for the constants and the static helper.
     */
    private IP1DTCitemConstants(){
        
    }
    
    /**
     * Fully qualified id string for the DTC item.
     */
    public static final String IP1ITEMID =
            "com.velrator.smc.tools.swcomponent.codegenerator.riscv.dtc.ip1.item";
    
    public static final String OPTCHAINTRANSFER = "chainTransfer";
    
    public static final String OPTACTIVATIONSOURCE = "activationSource";
    
    public static final String OPTCHAINTRANSFERSETTING = "chainTransferSetting";
    
    public static final String OPTTRANSFERMODESETTING = "transferModeSetting";
    
    public static final String OPTTRANSFERDATASIZESETTING = "transferDataSizeSetting";
    
    public static final String OPTINTERRUTSETTING = "interruptSetting";
    
    public static final String OPTAREASETTING = "areaSetting";
    
    /**
     * Option ids for address sequencing, addresses and transfer sizes; several repeat the values
     * of the TAG constants further down.
     */
    public static final String OPTDESITEM = "destinationAddressSequence";
    public static final String OPTSRCITEM = "sourceAddressSequence";
    public static final String OPTSRCADDRESS = "sourceAddress";
    public static final String OPTDSTADDRESS = "destinationAddress";
    public static final String OPTCOUNT = "transferCount";
    public static final String OPTBLOCKSIZE = "transferBlockSize";
    public static final String OPTTOTALSIZE = "transferTotalSize";
    
    /**
     * Item ids for the fixed, incremented and decremented source address choices; three matching
     * destination ids follow.
     */
    public static final String ITEMSRCFIXED = "sourceAddressFixed";
    public static final String ITEMSRCINC = "sourceAddressIncremented";
    public static final String ITEMSRCDEC = "sourceAddressDecremented";
    
    public static final String ITEMDSTFIXED = "destinationAddressFixed";
    public static final String ITEMDSTINC = "destinationAddressIncremented";
    public static final String ITEMDSTDEC = "destinationAddressDecremented";
    
    public static final String ITEMCONTINUOUS = "chainTransferContinuous";
    public static final String ITEMCHAINRANGE = "chainTransferRange";
    
    public static final String ITEMNORMALMODE = "transferModeNormal";
    public static final String ITEMREPEATMODE = "transferModeRepeat";
    public static final String ITEMBLOCKMODE = "transferModeBlock";
    
    /**
     * Data size item ids; unlike the other ids, their values begin with a digit.
     */
    public static final String ITEMBITS8 = "8bits";
    public static final String ITEMBITS16 = "16bits";
    public static final String ITEMBITS32 = "32bits";
    
    public static final String ITEMINTERRUTCOMPLETED = "interruptSettingCompleted";
    public static final String ITEMINTERRUPTONTRANSFER = "interruptSettingOnTransfer";
    public static final String ITEMAREASETTINGDSTSIDE = "areaSettingDestinationSide";
    public static final String ITEMAREASETTINGSRCSIDE = "areaSettingSourceSide";
    public static final String ITEMCHAINTRANFEREANBLE = "chainTransferEnable";
    public static final String ITEMCHAINTRANSFERDISABLE = "chainTransferDisable";
    
    public static final String TAGCHIANTRANSFER = "chainTransfer";
    
    public static final String TAGSRCADDRESS = "sourceAddress";
    public static final String TAGSRCADDRESSITEM = "sourceAddressSequence";
    public static final String TAGDSTADDRESS = "destinationAddress";
    public static final String TAGDSTADDRESSITEM = "destinationAddressSequence";
    public static final String TAGTRANSFERMODE = "transferMode";
    public static final String TAGDATASIZESETTING = "transferDataSizeSetting";
    public static final String TAGINTERRUTSETTING = "interruptSetting";
    public static final String TAGCOUNT = "transferCount";
    public static final String TAGTOTALSIZE = "transferTotalSize";
    public static final String TAGCHAINTRANSFERSETTING = "chainTransferSetting";
    public static final String TAGSOURCEVECTNUM = "dtcSourceVecNum";
    public static final String TAGTBLOCKSIZE = "transferBlockSize";
    public static final String DTC_ITEM = "DTC_Item";

    public static final String TAGSOURCEVECTNAME = "dtcSourceVectName";
    /**
     * These ids differ from OPTCOUNT and OPTBLOCKSIZE only by a trailing 1, so they name separate
     * options.
     */
    public static final String OPTCOUNTACTUAL = "transferCount1";
    public static final String OPTBLOCKSIZEACTUAL = "transferBlockSize1";
    
    public static final String OPTWRITEBACKSETTING = "writeBack";
    public static final String ITEMWRITEBACKENABLE = "writeBackEnable";
    public static final String ITEMWRITEBACKDISABLE = "writeBackDisable";
    
    /** Marks every existing option with the given ids as hidden. */
    public static void hideOption(AllocatableOptionSource optionSource, String ... optionIds) {
        // One property instance, flagged hidden, is shared by every option registered in the loop
        // below.
        OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
        relocateProperty.setHiden(true);
        for (String optId : optionIds) {
            // Ids with no matching option return null here and are skipped without error; an empty
            // id list leaves every option as it was.
            Option option = optionSource.getOption(optId);
            if ( option != null) {
                // The property is attached as an adapter keyed by its class, so code that asks an
                // option for that adapter finds it marked hidden.
                option.registerAdapter(OptionRelocateProperty.class, relocateProperty);
            }
        }
    }
    
}
