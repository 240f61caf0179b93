/*
 * Masks comparison and AD-channel options on the option source built by the base group-scan class.
 * initializeOptions first lets the superclass build the options, then masks items of the
 * "ComparisionBchannel" option using the inherited maskpinOpts list. maskADChanOptions lets
 * callers hide a whole set of per-channel options, and combine2StringArrays merges the channel
 * lists they pass in.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class AbstractGSMIP2 extends AbstractGSM {

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip2";
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optionSource = super.initializeOptions();
		// Masking must run on the source that super.initializeOptions returned, because the
		// options it touches exist only after that call.
		maskCMPBChan(optionSource);
		return optionSource;
	}

	protected void maskCMPBChan(AllocatableOptionSource optionSource) {
		Option optCMPBChan = optionSource
				.getOption("ComparisionBchannel");
		maskdiffOptItems(optCMPBChan, maskpinOpts);
	}
	
	/**
	 * For each channel id, masks the channel option and its "_Add", "_CMPA" and "_CMPALEVEL"
	 * options, plus that channel's item in "ComparisionBchannel", so all of these must exist for
	 * every listed id.
	 */
	protected void maskADChanOptions(AllocatableOptionSource optionSource, String[] maskList ) {

		for (String adChan : maskList) {
			optionSource.getOption(adChan).setMasked(true);
			optionSource.getOption(adChan+ "_Add").setMasked(true);
			optionSource.getOption(adChan+ "_CMPA").setMasked(true);
			optionSource.getOption(adChan+ "_CMPALEVEL").setMasked(true);
			
			optionSource.getOption("ComparisionBchannel").getItem(adChan).setMasked(true);
			// A "_Sampling" option is masked only when the source has one for this channel.
			if (optionSource.getOption(adChan + "_Sampling") != null)
				optionSource.getOption(adChan + "_Sampling").setMasked(true);
		}
	}
	
	/**
	 * A null array counts as empty, and order and duplicates are kept: {"A","B"} with null gives
	 * {"A","B"}, and {"A"} with {"A"} gives {"A","A"}.
	 */
	protected String[] combine2StringArrays(String[] strArray1, String[] strArray2){
		List<String> tempArray = new ArrayList<String>();
		if (strArray1!=null) tempArray.addAll(Arrays.asList(strArray1));
		if (strArray2!=null) tempArray.addAll(Arrays.asList(strArray2));
		return tempArray.toArray(new String[tempArray.size()]);
	}
}
