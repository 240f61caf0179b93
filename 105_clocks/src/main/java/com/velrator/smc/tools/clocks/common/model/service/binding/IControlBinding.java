/*
 * Contract for UI-to-model bindings that can later be detached via disconnect.
 */
package com.velrator.smc.tools.clocks.common.model.service.binding;

public interface IControlBinding {
	void disconnect();
}
