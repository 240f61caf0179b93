package com.velrator.smc.tools.pins.model.info.component;

/**
 * Tells a delta listener which node was added to or removed from the tree.
 */
public class DeltaEvent {
	protected Object actedUpon;

	public DeltaEvent(Object receiver) {
		this.actedUpon = receiver;
	}

	public Object receiver() {
		return this.actedUpon;
	}
}
