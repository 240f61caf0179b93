/*
 * Swaps in the custom drawer edit part for palette drawers and leaves every other palette entry to
 * the standard factory.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.palette;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.ui.palette.PaletteEditPartFactory;

public class ELCLPaletteEditPartFactory extends PaletteEditPartFactory {

	@Override
	protected EditPart createDrawerEditPart(EditPart context, Object model) {
		return new ELCLDrawerEditPart((PaletteDrawer) model);
	}
}
