package com.velrator.smc.tools.pins.model.info.component;

/**
 * Listener that ignores every event; nodes that nobody watches, or that were detached from the
 * tree, report to this one.
 */
public class NullDeltaListener implements IDeltaListener {
	private static final NullDeltaListener soleInstance = new NullDeltaListener();

	public static NullDeltaListener getSoleInstance() {
		return soleInstance;
	}

	@Override
	public void add(DeltaEvent event) {
	}

	@Override
	public void remove(DeltaEvent event) {
	}
}
