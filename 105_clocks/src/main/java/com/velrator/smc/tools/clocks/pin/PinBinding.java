package com.velrator.smc.tools.clocks.pin;

import com.velrator.smc.service.pin.AbstractPinBinding;

/**
 * Pin binding of the clock page; it offers no adapters. Besides the effective flag it keeps the
 * status the clock settings want, so that updatePinBinding can bring a binding whose effective
 * flag was changed alone back to that status.
 */
public class PinBinding extends AbstractPinBinding {

	private String id;

	private String name;

	private boolean effectiveStautus;

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isEffectiveStautus() {
		return effectiveStautus;
	}

	public void setEffectiveStautus(boolean effectiveStautus) {
		this.effectiveStautus = effectiveStautus;
	}

	/**
	 * Makes the binding effective or not; the effective listeners are told when it changes.
	 */
	public void activePin(boolean active) {
		setEffective(active);
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
