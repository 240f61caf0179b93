/*
 * Supplies the input pulse interval settings UI for this device family by deferring wholly to
 * InputpulseintervalComposite, adding no widgets or layout of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1.ui.InputpulseintervalComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * inputpulseinterval UI 
 *
 */


public class S1S4inputpulseintervalComposite extends InputpulseintervalComposite
{

    /**
     * 
     * inputpulseinterval UI
     * @param parent
     * @param style
     */
    public S1S4inputpulseintervalComposite(Composite parent, int style)
    {
        super(parent, style);
        
    }
  
  
}
