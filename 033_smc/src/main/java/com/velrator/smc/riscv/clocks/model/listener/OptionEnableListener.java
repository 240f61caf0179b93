package com.velrator.smc.riscv.clocks.model.listener;

/**
 * Option fires this after its enabled state actually changes.
 */
public class OptionEnableListener {
	public void enableChanged(OptionEvent event)
	{
		// default implementation does nothing
	}
}
