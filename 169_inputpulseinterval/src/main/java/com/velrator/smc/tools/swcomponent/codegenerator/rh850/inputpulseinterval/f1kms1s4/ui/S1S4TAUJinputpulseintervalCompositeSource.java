/*
 * Builds the TAUJ variant of the input pulse interval settings UI. The allocatable is handed to
 * the inherited source, and createCompositeInternal returns an
 * S1S4TAUJinputpulseintervalComposite, whose initializeUI scales the combo widths by the font.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1.ui.InputpulseintervalCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class S1S4TAUJinputpulseintervalCompositeSource extends InputpulseintervalCompositeSource
{

    /**
     * 
     * Create S1S4TAUJinputpulseintervalCompositeSource object
     * @param allocatalbe
     */
    public S1S4TAUJinputpulseintervalCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }


    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
       // Each call makes a new composite under the given parent with the given SWT style bits.
       return new S1S4TAUJinputpulseintervalComposite(parent, style);
    }
}
