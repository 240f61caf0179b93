/*
 * Provides the U2A KCRC settings panel, passing parent and style unchanged to
 * AbstractKCRCComposite, which supplies all of its behaviour.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.ip2.ui.AbstractKCRCComposite;

import org.eclipse.swt.widgets.Composite;

public class U2AKCRCComposite extends AbstractKCRCComposite {

    /**
     * <p>
     * Constructor.
     * </p>
     * 
     * @param parent
     * @param style
     */
    public U2AKCRCComposite(Composite parent, int style) {
        super(parent, style);
    }
}
