/*
 * Adds nothing to the generic DTC item composite: the constructor only passes parent and style
 * through, so inherited behaviour is unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.ui.DTCItemComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * DTCItem's Composite UI
 *
 */
public class RX64MDTCItemComposite extends DTCItemComposite 
{
    public RX64MDTCItemComposite(Composite parent, int style) 
    {
        super(parent, style);
    }
}
