/*
 * Produces the AIR part of a configuration id from the hardware trigger chosen in request group 1
 * or 2. The requestSource option picks the group. The selection name of that group's trigger
 * option is then split around its parentheses.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class DmacTriggerAirValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
	    String cfgIDPart = "";
	    IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
	            .getAdapter(IAllocatableOptionSource.class);
	    IOption option = optionSource.getOption("requestSource");
	    String slectId = option.getSelection().getId();

	    IOption optionGrp1 = optionSource.getOption("triggerSourceGrp1");
	    IOption optionGrp2 = optionSource.getOption("triggerSourceGrp2");

        // Any other request source, or a name without "(", returns the empty string rather than
        // null.
        if (slectId.equals("HWRequestGrp1")) {
            if (optionGrp1.getSelection().getName().contains("(")) {
                // The text before the first "(" is joined to the text between it and the first
                // ")", so a name "A(B)" becomes "_AIR_A_B".
                cfgIDPart = "_AIR_"+optionGrp1.getSelection().getName().substring(0,optionGrp1.getSelection().getName().indexOf("("))+"_"
                        +optionGrp1.getSelection().getName().substring(optionGrp1.getSelection().getName().indexOf("(")+1, optionGrp1.getSelection().getName().indexOf(")"));
            }
	    } else if (slectId.equals("HWRequestGrp2")) {
	        if (optionGrp2.getSelection().getName().contains("(")) {
                cfgIDPart = "_AIR_"+optionGrp2.getSelection().getName().substring(0,optionGrp2.getSelection().getName().indexOf("("))+"_"
                        +optionGrp2.getSelection().getName().substring(optionGrp2.getSelection().getName().indexOf("(")+1, optionGrp2.getSelection().getName().indexOf(")"));
            }
	    }
	    return (cfgIDPart);
	}
}
