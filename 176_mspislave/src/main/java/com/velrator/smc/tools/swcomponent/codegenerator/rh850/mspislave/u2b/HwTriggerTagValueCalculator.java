/*
 * Builds the hardware trigger tag text from the selection of the "hwTrigger" option. It uses the
 * selection id to look up an entry in the trigger table loaded from triggerPath, and returns that
 * entry's define value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.GetTriggerinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class HwTriggerTagValueCalculator extends AbstractTagValueCalculator{

	/**
	 * The path is protected and non-final, so a subclass can point the lookup at another trigger
	 * table.
	 */
	protected String triggerPath = "resource/triggerInfo/RH850U2B/TriggerInfo_RH850U2B.xml";
	public String getValue(){
		
		IAllocatableOptionSource allocatableOptoinSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		IOption optValue = allocatableOptoinSource.getOption("hwTrigger");
		// A new reader is built on every call, using whatever triggerPath holds at that moment.
		GetTriggerinformation get = new GetTriggerinformation(triggerPath);
		// trigger information is keyed by the selection id
		return get.getTriggerInfo().get(optValue.getSelection().getId()).getDefineValue();
	}

}
