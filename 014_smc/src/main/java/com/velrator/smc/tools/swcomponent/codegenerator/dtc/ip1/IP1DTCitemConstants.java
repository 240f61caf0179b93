/*
 * Non-instantiable holder of string ids for DTC item settings. It groups option ids, selection
 * item ids that are an option's choices, and tag ids. Several option and tag constants share a
 * value, such as OPTCOUNT and TAGCOUNT, both "transferCount", so an option and its tag are looked
 * up by one key. hideOption works the same way as IP1DTCConstants.hideOption.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public final class IP1DTCitemConstants {

	private IP1DTCitemConstants()
	{}

	/**
	 * IP1ITEMID is the setting id that AbstractDTCItem.getSettingId returns.
	 */
	public static final String IP1ITEMID = "com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.item";
	public static final String IP2ITEMID = "com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.item";

	/**
	 * Option ids of an item; several double as tag ids below.
	 */
	public static final String OPTCHAINTRANSFER = "chainTransfer";
	public static final String OPTACTIVATIONSOURCE = "activationSource";
	public static final String OPTCHAINTRANSFERSETTING = "chainTransferSetting";
	public static final String OPTTRANSFERMODESETTING = "transferModeSetting";
	public static final String OPTTRANSFERDATASIZESETTING = "transferDataSizeSetting";
	public static final String OPTINTERRUTSETTING = "interruptSetting";
	public static final String OPTAREASETTING = "areaSetting";
	public static final String OPTDESITEM = "destinationAddressSequence";
	public static final String OPTSRCITEM = "sourceAddressSequence";
	public static final String OPTSRCADDRESS = "sourceAddress";
	public static final String OPTDSTADDRESS = "destinationAddress";
	public static final String OPTCOUNT = "transferCount";
	public static final String OPTBLOCKSIZE = "transferBlockSize";
	public static final String OPTTOTALSIZE = "transferTotalSize";
	/**
	 * Choices for the sourceAddressSequence option.
	 */
	public static final String ITEMSRCFIXED = "sourceAddressFixed";
	public static final String ITEMSRCINC = "sourceAddressIncremented";
	public static final String ITEMSRCDEC = "sourceAddressDecremented";

	/**
	 * Choices for the destinationAddressSequence option.
	 */
	public static final String ITEMDSTFIXED = "destinationAddressFixed";
	public static final String ITEMDSTINC = "destinationAddressIncremented";
	public static final String ITEMDSTDEC = "destinationAddressDecremented";

	/**
	 * Choices for the chainTransferSetting option.
	 */
	public static final String ITEMCONTINUOUS = "chainTransferContinuous";
	public static final String ITEMCHAINRANGE = "chainTransferRange";

	/**
	 * Choices for the transfer-mode setting.
	 */
	public static final String ITEMNORMALMODE = "transferModeNormal";
	public static final String ITEMREPEATMODE = "transferModeRepeat";
	public static final String ITEMBLOCKMODE = "transferModeBlock";

	/**
	 * Choices for the transferDataSizeSetting option.
	 */
	public static final String ITEMBITS8 = "8bits";
	public static final String ITEMBITS16 = "16bits";
	public static final String ITEMBITS32 = "32bits";

	/**
	 * Choices for the interruptSetting option.
	 */
	public static final String ITEMINTERRUTCOMPLETED = "interruptSettingCompleted";
	public static final String ITEMINTERRUPTONTRANSFER = "interruptSettingOnTransfer";

	/**
	 * Choices for the areaSetting option.
	 */
	public static final String ITEMAREASETTINGDSTSIDE = "areaSettingDestinationSide";
	public static final String ITEMAREASETTINGSRCSIDE = "areaSettingSourceSide";
	
	/**
	 * Enable and disable choices for chain transfer.
	 */
	public static final String ITEMCHAINTRANFEREANBLE = "chainTransferEnable";
	public static final String ITEMCHAINTRANSFERDISABLE = "chainTransferDisable";

	/**
	 * Tag ids; most match an option id of the same meaning, so TAGCHIANTRANSFER and
	 * OPTCHAINTRANSFER are one key.
	 */
	public static final String TAGCHIANTRANSFER = "chainTransfer";
	public static final String TAGSRCADDRESS ="sourceAddress";
	public static final String TAGSRCADDRESSITEM = "sourceAddressSequence";
	public static final String TAGDSTADDRESS = "destinationAddress";
	public static final String TAGDSTADDRESSITEM = "destinationAddressSequence";
	public static final String TAGTRANSFERMODE = "transferMode";
	public static final String TAGDATASIZESETTING = "transferDataSizeSetting";

	public static final String TAGINTERRUTSETTING = "interruptSetting";
	public static final String TAGCOUNT = "transferCount";
	public static final String TAGTOTALSIZE = "transferTotalSize";
	public static final String TAGCHAINTRANSFERSETTING = "chainTransferSetting";
	/**
	 * The key DTCConfigurationCHeadCode reads to build the ".dtc_vector" section name.
	 */
	public static final String TAGSOURCEVECTNUM = "dtcSourceVecNum";
	public static final String TAGTBLOCKSIZE = "transferBlockSize";
	/**
	 * Equals the type that AbstractDTCItem.getType returns.
	 */
	public static final String DTC_ITEM = "DTC_Item";
	public static final String TAGSOURCEVECTNAME = "dtcSourceVectName";

	/**
	 * These two ids are the options AbstractDTCItem hides in initializeOptionSource.
	 */
	public static final String OPTCOUNTACTUAL = "transferCount1";
	public static final String OPTBLOCKSIZEACTUAL = "transferBlockSize1";
	/**
	 * Option id for the write-back setting, with its enable and disable choices below.
	 */
	public static final String OPTWRITEBACKSETTING = "writeBack";
	
	public static final String ITEMWRITEBACKENABLE = "writeBackEnable";
	public static final String ITEMWRITEBACKDISABLE = "writeBackDisable";
	
	/**
	 * One shared hidden property is attached to each named option that exists; unknown ids are
	 * ignored.
	 */
	public static void hideOption(AllocatableOptionSource optionSource, String... optionIds) {
		OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
		relocateProperty.setHiden(true);

		for (String optId : optionIds) {
			Option option = optionSource.getOption(optId);
			if (option != null) {
				option.registerAdapter(OptionRelocateProperty.class,
						relocateProperty);
			}
		}
	}
}
