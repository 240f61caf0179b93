package com.velrator.smc.tools.swcomponent.sms.composite;

/**
 * Implementations redraw the sequence and palette composites on request.
 */
public interface ICompositeRefresh {

	/**
	 * refresh sequence composite
	 */
	public void refreshSequenceComposite();

	/**
	 * refresh palette composite
	 */
	public void refreshPaletteComposite();

}
