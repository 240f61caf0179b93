package com.velrator.smc.swc.cg.rx.scismartcard.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.ui.SCICompositeIP1B;

import org.eclipse.swt.widgets.Composite;

public class RX660RSCIComposite extends SCICompositeIP1B
{

    /**
     * @param parent a widget which will be the parent of the new instance (cannot be null)
     * @param style the style of widget to construct
     */
    public RX660RSCIComposite(Composite parent, int style)
    {
        super(parent, style);
    }
    
    @Override
    protected void disposeControls()
    {
        // The base controls are disposed first. chkModulate is then disposed without a null check,
        // so the base class must have created it.
        super.disposeControls();
        //remove unused control
        chkModulate.dispose();
    }

}
