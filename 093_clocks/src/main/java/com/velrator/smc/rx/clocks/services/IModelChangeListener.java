package com.velrator.smc.rx.clocks.services;

/**
 * Public interface IModelChangeListener that will be implemented when any model change event happens.
 */
public interface IModelChangeListener {
	/**
	 * Model changed.
	 */
	void modelChanged();
}
