package com.velrator.smc.tools.swcomponent.sms.gef.palette;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FocusEvent;
import org.eclipse.draw2d.FocusListener;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.internal.InternalImages;
import org.eclipse.gef.internal.ui.palette.editparts.DrawerEditPart;
import org.eclipse.gef.internal.ui.palette.editparts.DrawerFigure;
import org.eclipse.gef.internal.ui.palette.editparts.PaletteAnimator;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Color;

/**
 * 
 * an SMS implementation of the DrawerEditPart
 * 
 */
public class SMSDrawerEditPart extends DrawerEditPart {

    /**
     * SMSDrawerEditPart
     * @param drawer
     */
    public SMSDrawerEditPart(PaletteDrawer drawer) {
        // The drawer model is handed to the base class unchanged. All SMS behaviour comes from the
        // figure and visuals built below.
        super(drawer);
    }

    /**
     * Builds an SMSDrawerFigure rather than the base figure, so the title icon can follow the
     * expand state.
     */
    @Override
    public IFigure createFigure() {
        SMSDrawerFigure fig = new SMSDrawerFigure(getViewer().getControl());
        // The initial open and pinned state comes from the palette model, before any listener is
        // attached.
        fig.setExpanded(getDrawer().isInitiallyOpen());
        fig.setPinned(getDrawer().isInitiallyPinned());
        // select this drawer when its collapse toggle gains focus
        fig.getCollapseToggle().addFocusListener(new FocusListener.Stub() {
            public void focusGained(FocusEvent fe) {
                getViewer().select(SMSDrawerEditPart.this);
            }
        });
        // Registering the animator as a layout listener on the scrollpane contents lets expand and
        // collapse be animated.
        fig.getScrollpane().getContents().addLayoutListener(getPaletteAnimator());
        return fig;
    }

    @Override
    protected void refreshVisuals() {
        getFigure().setToolTip(createToolTip());

        // With no small icon, the figure switches to open and
        // closed folder icons that track the expand state. Otherwise the model's
        // descriptor, which may be null, is applied directly.
        ImageDescriptor img = getDrawer().getSmallIcon();
        if (img == null) {
            img = InternalImages.DESC_FOLDER_OPEN;
            ((SMSDrawerFigure) getFigure()).showDefaultTitleIcon(true);
        } else {
            setImageDescriptor(img);
        }

        IFigure figure = getFigure();
        // The instanceof test alone already rejects null.
        if (figure != null && figure instanceof DrawerFigure) {
            DrawerFigure drawerFigure = (DrawerFigure) figure;
            drawerFigure.setTitle(getDrawer().getLabel());
            drawerFigure.setLayoutMode(getPreferenceSource().getLayoutSetting());
            // The pin is shown only when the auto-collapse setting is 0.
            boolean showPin = getPreferenceSource().getAutoCollapseSetting() == 0;
            drawerFigure.showPin(showPin);
            Color background = null;
            // Only drawers of this exact type get the list background. All others get null, which
            // clears any colour set by an earlier refresh.
            if (getDrawer().getDrawerType().equals("$Palette Template")) {
                background = ColorConstants.listBackground;
            }
            drawerFigure.getScrollpane().setBackgroundColor(background);
        }
    }

    /**
     * @return the <code>PaletteAnimator</code> used for the collapse/expand animation
     */
    private PaletteAnimator getPaletteAnimator() {
        // The animator is looked up in the viewer's edit part registry under its class. Whatever
        // is stored under that key is assumed to be a PaletteAnimator.
        return (PaletteAnimator) getViewer().getEditPartRegistry().get(PaletteAnimator.class);
    }
}
