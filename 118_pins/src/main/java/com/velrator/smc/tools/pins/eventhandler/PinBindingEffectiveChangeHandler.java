/*
 * Keeps pin allocation in step with a binding's effective flag. When the flag changes, the binding
 * is passed to BindingAllocator, and the outcome is reported on the allocator's console. The
 * allocated pin is read before and after allocation, so a message is sent only when the pin
 * actually changed or was removed.
 */
package com.velrator.smc.tools.pins.eventhandler;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinBindingEffectiveListener;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.pin.PinBindingEffectiveEvent;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.PinAllocatorSource;
import com.velrator.smc.tools.pins.international.Messages;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;

public final class PinBindingEffectiveChangeHandler implements IPinBindingEffectiveListener {
	private final IPinAllocator allocator;
	private final BindingAllocator bindingAllocator;

	public PinBindingEffectiveChangeHandler(IPinServiceEntry pinServiceEntry, IPinAllocator allocator) {
		this(allocator, new BindingAllocator(pinServiceEntry, allocator));
	}

	/**
	 * Lets a caller share an already created BindingAllocator with this listener.
	 */
	PinBindingEffectiveChangeHandler(IPinAllocator allocator, BindingAllocator bindingAllocator) {
		this.allocator = allocator;
		this.bindingAllocator = bindingAllocator;
	}

	@Override
	public void effectiveChanged(PinBindingEffectiveEvent event) {
		IPinBinding pinBinding = event.getPeripheralBinding();
		// Bindings whose source is the allocator itself are left alone, so the listener reacts
		// only to bindings from other sources.
		if (pinBinding.getSource() instanceof PinAllocatorSource) {
			return;
		}
		if (bindingAllocator != null) {
			String oldAllocation = getAllocatedPin(allocator, pinBinding.getFunctionId());
			// Function info must exist for the binding's id, and its name is used only in the
			// console messages.
			String functionName = allocator.getFunInfoById(pinBinding.getFunctionId()).getFunName();
			boolean allocated = bindingAllocator.allocatePin(pinBinding);

			if (allocated) {
				String newAllocation = getAllocatedPin(allocator, pinBinding.getFunctionId());
				// No message when allocation succeeded but left the function with no pin, or with
				// the same pin as before.
				if (newAllocation != null && !newAllocation.isEmpty() && !newAllocation.equals(oldAllocation)) {
					String message = String.format(Messages.PinAllocator_PinAssigned, newAllocation, functionName);
					allocator.getConsoleUtility().sendMessage(allocator.getModelInfo().getKey("Pins_AllocatorPin") + ": " + message);
				}
			} else {
				// A false result is reported as a removal, but only if the function had a
				// non-empty pin before.
				if (oldAllocation != null && !oldAllocation.isEmpty()) {
					String message = String.format(Messages.PinAllocator_PinRemoved, oldAllocation, functionName);
					allocator.getConsoleUtility().sendMessage(allocator.getModelInfo().getKey("Pins_RemovedPin") + ": " + message);
				}
			}
		}
	}

	private String getAllocatedPin(IPinAllocator allocator, String funId) {
		FunSettingBase funSetting = allocator.getFunSettingById(funId);
		if (funSetting != null) {
			return funSetting.getAllocatedPin();
		}
		return null;
	}
}
