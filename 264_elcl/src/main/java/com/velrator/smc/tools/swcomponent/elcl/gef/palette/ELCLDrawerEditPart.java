package com.velrator.smc.tools.swcomponent.elcl.gef.palette;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.internal.ui.palette.editparts.DrawerEditPart;
import org.eclipse.gef.palette.PaletteDrawer;

/**
 * Palette drawer drawn with an ELCLDrawerFigure: a drawer without an icon of its own shows an open
 * or closed folder as it is expanded or collapsed.
 */
public class ELCLDrawerEditPart extends DrawerEditPart {

	public ELCLDrawerEditPart(PaletteDrawer drawer) {
		super(drawer);
	}

	@Override
	public IFigure createFigure() {
		ELCLDrawerFigure figure = new ELCLDrawerFigure(getViewer().getControl());
		figure.setExpanded(getDrawer().isInitiallyOpen());
		figure.setPinned(getDrawer().isInitiallyPinned());
		figure.showDefaultTitleIcon(getDrawer().getSmallIcon() == null);
		return figure;
	}
}
