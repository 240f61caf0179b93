/*
 * Callback for redrawing the sequence and palette views.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite;

public interface ICompositeRefresh {
	public void refreshSequenceComposite();
	
	public void refreshPaletteComposite();
}
