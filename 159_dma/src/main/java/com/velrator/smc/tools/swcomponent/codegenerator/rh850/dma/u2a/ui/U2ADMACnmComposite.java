/*
 * An SWT Composite that adds nothing to AbstractDMACmnComposite; its constructor only forwards the
 * parent and style unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip2.ui.AbstractDMACmnComposite;

import org.eclipse.swt.widgets.Composite;

public class U2ADMACnmComposite extends AbstractDMACmnComposite {
    public U2ADMACnmComposite(Composite parent, int style) {
        super(parent, style);
    }
}
