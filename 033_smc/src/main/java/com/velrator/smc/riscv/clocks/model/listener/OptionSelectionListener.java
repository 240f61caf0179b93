package com.velrator.smc.riscv.clocks.model.listener;

/**
 * Option fires this only when the selected id actually changes.
 */
public class OptionSelectionListener {
	public void selectionChanged(OptionEvent event)
	{
		// default implementation does nothing
	}
}
