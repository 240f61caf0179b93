/*
 * Callback that OptionService invokes after an option item's selection changes.
 */
package com.velrator.smc.tools.clocks.common.model.service;

public interface IModelChangeListener {

	public void modelChanged();
	
}
