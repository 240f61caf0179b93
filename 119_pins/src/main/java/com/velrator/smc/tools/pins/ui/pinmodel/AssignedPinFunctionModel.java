package com.velrator.smc.tools.pins.ui.pinmodel;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;

/**
 * Pin function model that reports whether the setting of its pin function is effective.
 */
public class AssignedPinFunctionModel extends PinFunctionModel {

	public AssignedPinFunctionModel(IPinAllocator allocator, String function) {
		super(allocator, function);
	}

	/**
	 * False when the allocator has no setting with this function name; otherwise the setting's
	 * effective flag.
	 */
	public boolean getAssigned() {
		boolean isAssigned = false;
		FunSettingBase funSet = allocator.getFunSettingByName(pinFunction);
		if (funSet != null) {
			isAssigned = funSet.getEffective();
		}
		return isAssigned;
	}
}
