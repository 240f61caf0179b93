/*
 * Refreshes PIOR information in an RL78 allocator whenever a function binding's effective state
 * changes.
 */
package com.velrator.smc.tools.pins.rl78.eventhandler;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinBindingEffectiveListener;
import com.velrator.smc.service.pin.PinBindingEffectiveEvent;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.rl78.allocator.RL78PinAllocator;

public class RL78PinBindingEffectiveChangeHandler implements IPinBindingEffectiveListener {

	private RL78PinAllocator allocator;

	RL78PinBindingEffectiveChangeHandler(IPinAllocator allocator) {
		// The cast assumes an RL78PinAllocator; an allocator of any other type throws
		// ClassCastException when this handler is built.
		this.allocator = (RL78PinAllocator) allocator;
	}

	@Override
	public void effectiveChanged(PinBindingEffectiveEvent event) {
		IPinBinding pinBinding = event.getPeripheralBinding();
		// Only functions that the allocator reports as PIOR-capable are handled. The pin comes
		// from the allocator's own setting for that id, not from the event's binding, and nothing
		// happens if the allocator has no setting for it.
		if (pinBinding instanceof FunSettingBase &&
				pinBinding.getFunctionId() != null &&
				allocator.hasPIORSupportFunc(pinBinding.getFunctionId())) {
			FunSettingBase funBinding = allocator.getFunSettingById(pinBinding.getFunctionId());
			if (funBinding != null) {
				allocator.updatePIORInfo(funBinding.getAllocatedPin(), pinBinding.getFunctionId());
			}
		}

	}

}
