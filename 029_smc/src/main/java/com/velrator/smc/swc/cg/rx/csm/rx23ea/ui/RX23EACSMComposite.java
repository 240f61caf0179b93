package com.velrator.smc.swc.cg.rx.csm.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx231.ui.RX231CSMComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class RX23EACSMComposite.
 */
public class RX23EACSMComposite extends RX231CSMComposite {
    
    /**
     * Instantiates a new RX23EA csm composite.
     *
     * @param parent the parent
     * @param style the style
     */
    public RX23EACSMComposite(Composite parent, int style) {
        super(parent, style);
    }
    
    /**
     * Disposes the note group.
     */
    @Override
    protected void updateNote() {
        // Overrides the parent's note update by disposing the note group, so this composite never
        // shows the RX231 note.
        grpNote.dispose();
    }
}
