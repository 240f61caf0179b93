/*
 * Reacts to an edit of an option's text. It finds the owning Allocatable through the option's
 * adapter, takes that Allocatable's IIntervalRegisterCaculater adapter, and recalculates the value
 * for the same option id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;

public class TGRValue_InputListener implements IItemInputListener {

	public TGRValue_InputListener() {
	}


	@Override
	 public void inputChanged(ItemInputEvent event) {

		Allocatable allocatable = event.getItem().getOption().getAdapter(Allocatable.class);
		IIntervalRegisterCaculater caculater = allocatable.getAdapter(IIntervalRegisterCaculater.class);

		String optId = event.getItem().getOption().getId();
		caculater.caculate(optId);
	}

}
