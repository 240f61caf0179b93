/*
 * Maps the current selection of the Taudselection option, together with the Level0 unit of the
 * tag's allocatable, to a number string used as a tag value. Selections taudone and taudself share
 * one table. Selections taudtwo and taudthree share another, in which the units of each pair, 0
 * with 1 and 2 with 3, are swapped.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator {
	
	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("Taudselection");
		// Stays empty, and is returned as the empty string, when the option is absent, the
		// selection id matches no case, or the unit is outside 0 to 3.
		String value = "";
		String channeln = allocatable.getChannel(ChannelLevel.Level0);
		if (option != null) {
			switch (option.getSelection().getId()) {
			case "taudone":
				if("0".equals(channeln)) {
					value = "3";								
				}
				if("1".equals(channeln)) {
					value = "4";
				}
				if("2".equals(channeln)) {
					value = "6";
				}
				if("3".equals(channeln)) {
					value = "7";
				}
                break;
            // Unit 0 gives "4" here, which is the value taudone gives for unit 1, its pair
            // partner.
            case "taudtwo":
				if("0".equals(channeln)) {
					value = "4";								
				}
				if("1".equals(channeln)) {
					value = "3";							
				}
				if("2".equals(channeln)) {
					value = "7";							
				}
				if("3".equals(channeln)) {
					value = "6";							
				}
                break; 
            case "taudthree":
				if("0".equals(channeln)) {
					value = "4";								
				}
				if("1".equals(channeln)) {
					value = "3";							
				}
				if("2".equals(channeln)) {
					value = "7";							
				}
				if("3".equals(channeln)) {
					value = "6";							
				}
                break; 
            case "taudself":
				if("0".equals(channeln)) {
					value = "3";								
				}
				if("1".equals(channeln)) {
					value = "4";							
				}
				if("2".equals(channeln)) {
					value = "6";							
				}
				if("3".equals(channeln)) {
					value = "7";							
				}
                break;
            default:
                break;
        }
		}
        return value;
    }
}
