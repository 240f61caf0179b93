/*
 * On each edit of a transfer-count item, finds the option's Allocatable through adapters and runs
 * its transfer-count calculater with the option's id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;

public class TransferCount_InputListener implements IItemInputListener {

	public void inputChanged(ItemInputEvent event) {
		Allocatable allocatable = event.getItem().getOption()
				.getAdapter(Allocatable.class);
		ICountRegisterCalculater caculater = allocatable
				.getAdapter(TransferCountRegisterCalculater.class);
		String optId = event.getItem().getOption().getId();
		caculater.caculate(optId);
	}

}
