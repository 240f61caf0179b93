package com.velrator.smc.riscv.clocks.model.listener;

/**
 * Base listener for item input changes; override inputChanged to react.
 */
public class ItemInputListener {
	public void inputChanged(ItemEvent event)
	{
		// default implementation does nothing
	}
}
