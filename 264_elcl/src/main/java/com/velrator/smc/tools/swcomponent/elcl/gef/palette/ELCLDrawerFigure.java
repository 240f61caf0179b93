/*
 * Palette drawer figure that can show an open or closed folder icon matching its expanded state.
 * The flag starts false, which leaves the title icon alone until showDefaultTitleIcon(true) is
 * called; that call applies the matching image at once rather than waiting for the next toggle.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.palette;

import org.eclipse.gef.internal.InternalImages;
import org.eclipse.gef.internal.ui.palette.editparts.DrawerFigure;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;

public class ELCLDrawerFigure extends DrawerFigure {

	private boolean showDefaultTitleIcon;
	
	/**
	 * Loaded once per class and shared by all drawer figures.
	 */
	private static final Image folderOpen = InternalImages.DESC_FOLDER_OPEN.createImage();
	private static final Image folderClosed = InternalImages.DESC_FOLDER_CLOSED.createImage();
		
	public ELCLDrawerFigure(Control flyoutControl) {
		super(flyoutControl);
	}

	protected void handleExpandStateChanged() {
		super.handleExpandStateChanged();
		if (showDefaultTitleIcon)
			setTitleIcon(isExpanded() ? folderOpen : folderClosed);
	}

	public void showDefaultTitleIcon(boolean show) {
		showDefaultTitleIcon = show;
		handleExpandStateChanged();
	}
}
