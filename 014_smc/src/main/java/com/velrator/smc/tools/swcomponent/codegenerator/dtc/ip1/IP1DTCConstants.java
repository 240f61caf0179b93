/*
 * Non-instantiable holder of DTC keys: message strings, plugin and setting ids, option ids, item
 * ids and tag ids. It has two helpers. parseIntVal reads decimal or 0x-prefixed hex and falls back
 * to a given value. hideOption marks the named options hidden through a relocate property.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public final class IP1DTCConstants {

	private IP1DTCConstants()
	{}

	/**
	 * Message text comes from the Messages class at class initialisation.
	 */
	public static final String ERRNORNUMBER = Messages.DTCErrNotNumberStr;
	public static final String ERROUTOFRANGE = Messages.DTCErrOutOfRange;
	public static final String ERRORBASEVALUERANGE = Messages.DTCBaseValueRange;
	public static final String ERRINTUPTVALUERANGE = Messages.DTCInputValueRange;

	public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.dtc";

	public static final String ERRORPATH = "resource/icons/icon_error.png";

	public static final String IP1DTC = "com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1" ;
	public static final String IP2DTC = "com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2";

	/**
	 * Lowercase only; callers that accept "0X" check it themselves, as AbstractDTC does.
	 */
	public static final String PREFIX0X = "0x";
	
	public static final String OPTIONTRANSFERSKIP = "transferSkip";
	public static final String OPTIONCHAINTRANSFER = "chainTransfer";
	public static final String OPTIONBASEADDRESS = "dtcBaseAddress";
	public static final String OPTIONADDRESSMODE = "addressMode";
	public static final String OPTIONCURTABINDEX = "currentIndex";

	public static final String OPTIONACTUALINTNUMBER = "actualInterruptNum";
	public static final String OPTIONDTCCHAINLENGTH = "dtcTransferChainLength";
	
	public static final String ITEMFULLADDRESS = "addressModeFull";
	public static final String ITEMSHORTADDRESS = "addressModeShort";
	public static final String ITEMACTIVESOURCE = "activationSource";
	public static final String ITEMTRANSFERSKIPENABLE = "transferSkipEnable";
	public static final String ITEMTRANSFERSKIPDISABLE = "transferSkipDisable";

	/**
	 * Holds the same value as OPTIONDTCCHAINLENGTH.
	 */
	public static final String TABCHIANLEN = "dtcTransferChainLength";
	public static final String TABBASENAME = "DTC";

	public static final String DTCBASEADDRESS = "dtcBaseAddress";
	public static final String DTCACTURALADDRESS = "dtcActAddress";

	// Returns output unchanged when value is not a valid number
	public static long parseIntVal(long output, String value)
	{
		try
		{
			// Only the two-character prefix selects hex: "0x1F" and "31" both give 31, while "1F"
			// is not valid decimal and so returns the caller's fallback.
			if(value.startsWith("0x") ||
					value.startsWith("0X"))
			{
				output = Long.parseLong(value.substring(2), 16);
			}
			else
			{
				output = Long.parseLong(value);
			}
			
		}
		catch(NumberFormatException e)
		{
		}
		
		return output;
	}
	
	public static void hideOption(AllocatableOptionSource optionSource, String... optionIds) {
		// One property instance is shared by every option hidden in a single call.
		OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
		relocateProperty.setHiden(true);

		for (String optId : optionIds) {
			Option option = optionSource.getOption(optId);
			// Ids with no matching option are skipped silently.
			if (option != null) {
				option.registerAdapter(OptionRelocateProperty.class,
						relocateProperty);
			}
		}
	}

	public static final String ZEROS = "00000000";
	/**
	 * Same key that DTCConfigurationCHeadCode reads as the RamArea source.
	 */
	public static final String DTCVECTADDRESSAREA = "dtcVectAddressArea";
}
