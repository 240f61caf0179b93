/*
 * Composite source for the RL78F22 input capture. F22InputCapture creates it in
 * initializeComposite, and it differs from its parent only in the panel class it builds.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1.ui.InputCaptureCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22InputCaptureCompositeSource extends InputCaptureCompositeSource
{

    public F22InputCaptureCompositeSource(Allocatable allocatable)
    {
        super(allocatable);
        
    }
    
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style)
    {
        // Builds the F22 panel, which drops the ELC input controls.
        return new F22InputCaptureComposite(parent, style);
    }

}
