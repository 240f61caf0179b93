/*
 * On each edit of a block-count item, finds the option's Allocatable through adapters and runs its
 * block-count calculater with the option's id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;

public class BlockCount_InputListener implements IItemInputListener {

	public void inputChanged(ItemInputEvent event) {
		Allocatable allocatable = event.getItem().getOption()
				.getAdapter(Allocatable.class);
		ICountRegisterCalculater caculater = allocatable
				.getAdapter(BlockCountRegisterCalculater.class);
		String optId = event.getItem().getOption().getId();
		caculater.caculate(optId);
	}

}
