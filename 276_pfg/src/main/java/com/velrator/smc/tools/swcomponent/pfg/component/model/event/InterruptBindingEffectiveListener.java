/*
 * Keeps a condition's validity flag current by re-running the condition's own validity check
 * whenever an interrupt binding's effective state changes.
 */
package com.velrator.smc.tools.swcomponent.pfg.component.model.event;

import com.velrator.smc.service.interrupt.IInterruptBindingEffectiveListener;
import com.velrator.smc.service.interrupt.InterruptBindingEffectiveEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Condition;

public class InterruptBindingEffectiveListener implements IInterruptBindingEffectiveListener {

	private Condition condition;

	public InterruptBindingEffectiveListener(Condition condition, ISMCProject project) {
		this.condition = condition;
	}

	@Override
	public void effectiveChanged(InterruptBindingEffectiveEvent event) {
		// The event's contents are not read; every notification triggers a full recheck, and its
		// result is stored back on the condition.
		condition.setIsValid(condition.checkIsValided());
	}

}
