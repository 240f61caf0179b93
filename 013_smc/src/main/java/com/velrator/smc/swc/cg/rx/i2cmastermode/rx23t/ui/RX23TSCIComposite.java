/*
 * Adapts the IP1B2 SCI settings panel to RX23T. After the parent's option listeners are set up,
 * the DutyCorrection option is looked up, and the control-listener step binds the duty check
 * button to that option's Enable item. The RX and TE interrupt-priority label and combo controls
 * are disposed.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b2.ui.SCICompositeIP1B2;

import org.eclipse.swt.widgets.Composite;

/**
 * @see
 * com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b2.ui.SCICompositeIP1B2
 */
public class RX23TSCIComposite extends SCICompositeIP1B2 
{
    public RX23TSCIComposite(Composite parent, int style) 
    {
        super(parent, style);
    }

    @Override
    protected void addOptionListeners() 
    { 
        super.addOptionListeners();
        // optDuty is assigned here because addUIControlListeners reads it, so addOptionListeners
        // must run before it.
        optDuty = options.getOption("DutyCorrection");
    }

    @Override
    protected void disposeUIItem() 
    {
        // Only these four controls are disposed, and the parent method is not called.
        lblRXIPriority.dispose();
        cmbRXIPriority.dispose();
        lblTEIPrority.dispose();
        cmbTEIPriority.dispose();
    }

    @Override
    protected void addUIControlListeners() 
    {
        super.addUIControlListeners();
        // The check button is tied to the Enable item of DutyCorrection.
        new CheckButtonBindingItem(btnMdlDuty, optDuty.getItem("Enable"));
    }
}
