/*
 * Computes a two-character tag value from the Taudselection option and the unit number at channel
 * level 0. taudone and taudself give "10" for unit 0 and "11" for any other unit, while taudtwo
 * and taudthree give the reverse.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator {

	public String getValue(){
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("Taudselection");
		// Stays empty when the option is absent or when its selected id matches none of the four
		// cases.
		String value = "";
		String channeln = allocatable.getChannel(ChannelLevel.Level0);
		if(option != null) {
		switch(option.getSelection().getId()){

		// Any unit other than "0", including "1", takes the else branch.
		case "taudone":
			if ("0".equals(channeln))
				value = "10";
			else
				value =  "11";
			break;
		case "taudtwo":
			if ("0".equals(channeln))
				value = "11";
			else
				value ="10";
			break;
		case "taudthree":
			if ("0".equals(channeln))
				value = "11";
			else
				value = "10";
			break;
		case "taudself":
			if ("0".equals(channeln))
				value = "10";
			else
				value = "11";
			break;
			}
		}
		return value;
		}
	}
