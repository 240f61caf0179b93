/*
 * Maps the selected DMA request source to a trigger macro name of the form _DMAC_GRPn_REQUEST_
 * followed by an id. requestSource picks one of four hardware groups, and the selection id of that
 * group's triggerSourceGrpN option supplies the suffix. All four group options are fetched up
 * front, though only the chosen one is read.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class DmacTriggerValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
	    String value = null;

	    IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
	            .getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption("requestSource");
		String slectId = option.getSelection().getId();

		IOption optionGrp0 = optionSource.getOption("triggerSourceGrp0");
        IOption optionGrp1 = optionSource.getOption("triggerSourceGrp1");
        IOption optionGrp2 = optionSource.getOption("triggerSourceGrp2");
        IOption optionGrp3 = optionSource.getOption("triggerSourceGrp3");


		// Groups 0 and 3 append the selection id whole.
		if (slectId.equals("HWRequestGrp0")) {
		    value = "_DMAC_GRP0_REQUEST_" + optionGrp0.getSelection().getId();
		} else if (slectId.equals("HWRequestGrp1")) {
		    // Groups 1 and 2 keep only the part before the first underscore, so an id "12_x" gives
		    // _DMAC_GRP1_REQUEST_12; ids without an underscore are used whole.
		    if (optionGrp1.getSelection().getId().contains("_")) {
                value = "_DMAC_GRP1_REQUEST_" + optionGrp1.getSelection().getId().substring(0,optionGrp1.getSelection().getId().indexOf("_"));
            } else {
                value = "_DMAC_GRP1_REQUEST_" + optionGrp1.getSelection().getId();
            }
		} else if (slectId.equals("HWRequestGrp2")) {
		    if (optionGrp2.getSelection().getId().contains("_")) {
                value = "_DMAC_GRP2_REQUEST_" + optionGrp2.getSelection().getId().substring(0,optionGrp2.getSelection().getId().indexOf("_"));
            } else {
                value = "_DMAC_GRP2_REQUEST_" + optionGrp2.getSelection().getId();
            }
		} else if (slectId.equals("HWRequestGrp3")) {
		    value = "_DMAC_GRP3_REQUEST_" + optionGrp3.getSelection().getId();
		}
		// A request source outside the four hardware groups returns null.
		return (value);
	}
}
