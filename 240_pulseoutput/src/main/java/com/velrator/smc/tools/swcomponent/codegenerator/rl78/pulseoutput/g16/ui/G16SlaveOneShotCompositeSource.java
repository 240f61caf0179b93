/*
 * Creates G16SlaveOneShotComposite panels for a one-shot slave allocatable; all other behaviour
 * comes from SlaveCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G16SlaveOneShotCompositeSource extends SlaveCompositeSource
{
    public G16SlaveOneShotCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        // A fresh panel is returned on each call, with the caller's parent and style.
        return new G16SlaveOneShotComposite(parent, style);
    }

}
