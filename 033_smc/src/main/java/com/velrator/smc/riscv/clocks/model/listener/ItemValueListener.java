package com.velrator.smc.riscv.clocks.model.listener;

/**
 * Base listener for item value changes; override valueChanged to react.
 */
public class ItemValueListener {
	public void valueChanged(ItemEvent event)
	{
		// default implementation does nothing
	}
}
