/*
 * Supplies the G16 pulse-output panel for an allocatable by overriding only the factory method;
 * everything else comes from PulseOutputCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.PulseOutputCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G16PulseOutputCompositeSource extends PulseOutputCompositeSource
{

    public G16PulseOutputCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {

        // A new panel is created on each call, using the given parent and SWT style.
        return new G16PulseOutputComposite(parent, style);
    }
}
