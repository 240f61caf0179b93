/*
 * Extends the generic DTC composite and, after the inherited setup, passes 0x7FFFF to
 * setBaseAddressMax as the RX64M base-address upper limit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.ui.DTCComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * DTC's composite info
 *
 */
public class RX64MDTCComposite extends DTCComposite
{
    
    public RX64MDTCComposite(Composite parent, int style)
    {
        super(parent, style);
        setBaseAddressMax(0x7FFFF);
    }
        

   
}
