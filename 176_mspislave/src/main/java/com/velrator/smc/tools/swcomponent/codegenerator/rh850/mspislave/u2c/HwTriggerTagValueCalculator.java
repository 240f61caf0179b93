/*
 * Turns the selected "hwTrigger" option into a define value. It looks up the selection's id in the
 * trigger information that GetTriggerinformation provides for triggerPath.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.GetTriggerinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class HwTriggerTagValueCalculator extends AbstractTagValueCalculator {
	/**
	 * This field is protected and not final, so a subclass can point the lookup at another trigger
	 * resource.
	 */
	protected String triggerPath = "resource/triggerInfo/RH850U2C/TriggerInfo_RH850U2C.xml";
	public String getValue() {
		IAllocatableOptionSource allocatalbe = (getTag()
				.getPeers().getAllocatalbe())
				.getAdapter(IAllocatableOptionSource.class);
		IOption optValue = allocatalbe
				.getOption("hwTrigger");
		// A new GetTriggerinformation is constructed with triggerPath on every getValue call.
		GetTriggerinformation trigger = new GetTriggerinformation(triggerPath);
		return trigger.getTriggerInfo().get(optValue.getSelection().getId()).getDefineValue();
	}
}
