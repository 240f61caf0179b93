package com.velrator.smc.riscv.clocks.model.listener;

/**
 * Base listener for item enable changes; override enableChanged to react.
 */
public class ItemEnableListener {
	public void enableChanged(ItemEvent event)
	{
		// default implementation does nothing
	}
}
