/*
 * Palette factory that builds an SMSDrawerEditPart for drawer models and leaves all other palette
 * models to the inherited factory.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.palette;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.ui.palette.PaletteEditPartFactory;

/**
 * 
 * an SMS implementation of the PaletteEditPartFactory
 * 
 */
public class SMSPaletteEditPartFactory extends PaletteEditPartFactory {

    @Override
    protected EditPart createDrawerEditPart(EditPart parentEditPart, Object model) {
        return new SMSDrawerEditPart((PaletteDrawer) model);
    }

}
