/*
 * Receives DeltaEvent callbacks for model additions and removals.
 */
package com.velrator.smc.tools.pins.model.info.component;

public interface IDeltaListener {
	void add(DeltaEvent event);

	void remove(DeltaEvent event);
}
