/*
 * Looks up the define text for the selected hardware trigger. It loads the trigger table from the
 * resource at triggerPath, takes the id of the current selection of the "hwTrigger" option, and
 * returns the define value of the matching entry.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.GetTriggerinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class HwTriggerTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * The field is protected and non-final, so a subclass can set a different resource path.
	 */
	protected String triggerPath = "resource/triggerInfo/RH850U2C/TriggerInfo_RH850U2C.xml";

	@Override
	public String getValue() {
		// A new GetTriggerinformation is constructed on every call to getValue.
		GetTriggerinformation trigger = new GetTriggerinformation(triggerPath);
		IAllocatableOptionSource source = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optValue = source.getOption("hwTrigger");

		// The lookup yields an entry only when the selection id is a key in the trigger table.
		return trigger.getTriggerInfo().get(optValue.getSelection().getId())
				.getDefineValue();
	}

}
