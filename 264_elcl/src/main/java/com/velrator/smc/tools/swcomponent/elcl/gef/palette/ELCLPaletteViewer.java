/*
 * Palette viewer whose drawers are built through ELCLPaletteEditPartFactory from construction
 * onward.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.palette;

import org.eclipse.gef.ui.palette.PaletteViewer;

public class ELCLPaletteViewer extends PaletteViewer {

	public ELCLPaletteViewer() {
		
		setEditPartFactory(new ELCLPaletteEditPartFactory());
		
	}
	
	
	

}
