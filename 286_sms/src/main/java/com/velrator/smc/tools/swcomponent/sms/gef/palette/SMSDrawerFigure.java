/*
 * Drawer figure that swaps its title icon between open and closed folder images as the drawer
 * expands or collapses, once showDefaultTitleIcon(true) turns that on.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.palette;

import org.eclipse.gef.internal.InternalImages;
import org.eclipse.gef.internal.ui.palette.editparts.DrawerFigure;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;

/**
 * an SMS implementation of the DrawerFigure
 * 
 */
public class SMSDrawerFigure extends DrawerFigure {

    private boolean showDefaultTitleIcon;

    /**
     * Both images are static, so every instance of this figure shares them.
     */
    private static final Image folderOpen = InternalImages.DESC_FOLDER_OPEN.createImage();

    private static final Image folderClosed = InternalImages.DESC_FOLDER_CLOSED.createImage();

    /**
     * SMSDrawerFigure
     * @param control
     */
    public SMSDrawerFigure(Control control) {
        super(control);
    }

    @Override
    protected void handleExpandStateChanged() {
        super.handleExpandStateChanged();

        if (showDefaultTitleIcon) {
            setTitleIcon(isExpanded() ? folderOpen : folderClosed);
        }
    }

    /**
     * showDefaultTitleIcon
     * @param show
     */
    public void showDefaultTitleIcon(boolean show) {
        this.showDefaultTitleIcon = show;
        // Applies the icon for the current expand state at once, rather than waiting for the next
        // toggle.
        handleExpandStateChanged();
    }
}
