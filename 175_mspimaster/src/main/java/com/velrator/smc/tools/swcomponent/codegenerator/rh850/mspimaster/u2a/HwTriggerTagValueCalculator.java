/*
 * Resolves the "hwTrigger" option's current selection into a define value read from a trigger
 * information resource. Each call builds a new GetTriggerinformation from triggerPath and looks
 * the selection up there.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.GetTriggerinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.TriggerInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class HwTriggerTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * Because this path is protected, a subclass can assign another resource path before getValue
	 * runs.
	 */
	protected String triggerPath = "resource/triggerInfo/RH850U2A/TriggerInfo_RH850U2A.xml";

	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		IOption optValue = source.getOption("hwTrigger");
		GetTriggerinformation trigger = new GetTriggerinformation(triggerPath);
		// Looked up by the id of the item currently selected in "hwTrigger". The result's define
		// value is returned unchanged.
		TriggerInformation triggered = trigger.getTriggerInfo().get(
				optValue.getSelection().getId());

		return triggered.getDefineValue();
	}
}
