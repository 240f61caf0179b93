/*
 * Called with the event naming the binding whose effective flag changed.
 */
package com.velrator.smc.service.register;

public interface IRegisterBindingEffectiveChangedListener {
	public void effectiveChanged(RegisterBindingEffectiveChangedEvent event);
}
