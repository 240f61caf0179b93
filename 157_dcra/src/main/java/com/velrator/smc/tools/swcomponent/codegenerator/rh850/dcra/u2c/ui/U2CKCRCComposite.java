/*
 * Provides the U2C KCRC settings panel, forwarding parent and style unchanged to
 * AbstractKCRCComposite, which supplies all of its behaviour.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.ip2.ui.AbstractKCRCComposite;

import org.eclipse.swt.widgets.Composite;

public class U2CKCRCComposite extends AbstractKCRCComposite {

    /**
     * <p>
     * Constructor.
     * </p>
     * 
     * @param parent
     * @param style
     */
    public U2CKCRCComposite(Composite parent, int style) {
        super(parent, style);
    }
}
