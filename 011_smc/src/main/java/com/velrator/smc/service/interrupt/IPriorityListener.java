/*
 * Receives a PriorityChangedEvent from AbstractInterruptPriority after a real change of level.
 */
package com.velrator.smc.service.interrupt;

/**
 * Interrupt priority listener
 */
public interface IPriorityListener {
	void priorityChanged(PriorityChangedEvent event);
}
