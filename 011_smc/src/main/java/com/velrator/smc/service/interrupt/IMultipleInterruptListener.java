package com.velrator.smc.service.interrupt;

/**
 * Multiple interrupt state change listener
 */
public interface IMultipleInterruptListener {
	/**
	 * AbstractMultipleInterrupt also calls this whenever any listener is added, even without a
	 * state change.
	 */
	void multipleInterruptChanged(MultipleInterruptChangedEvent event);
}
