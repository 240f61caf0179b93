package com.velrator.smc.tools.swcomponent.sms.gef.palette;

import org.eclipse.gef.ui.palette.PaletteViewer;

/**
 * 
 * an SMS implementation of the PaletteViewer
 * 
 */
public class SMSPaletteViewer extends PaletteViewer {

    /**
     * SMSPaletteViewer
     */
    public SMSPaletteViewer() {
        // Installed in the constructor, so every drawer this viewer creates uses the SMS edit
        // parts.
        setEditPartFactory(new SMSPaletteEditPartFactory());
    }
}
