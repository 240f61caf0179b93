/*
 * Provides the U2B DMA channel settings panel as an SWT composite whose layout and behavior all
 * come from the IP4 base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip4.ui.AbstractDMACmnCompositeIP4;

import org.eclipse.swt.widgets.Composite;

public class U2BDMACnmComposite extends AbstractDMACmnCompositeIP4 {

    public U2BDMACnmComposite(Composite parent, int style) {
        super(parent, style);
    }
}
