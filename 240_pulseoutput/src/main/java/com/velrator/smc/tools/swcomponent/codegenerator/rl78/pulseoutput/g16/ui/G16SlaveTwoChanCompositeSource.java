/*
 * Creates G16SlaveTwoChanComposite panels for a two-channel slave allocatable; all other behaviour
 * comes from SlaveTwoChanCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.SlaveTwoChanCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G16SlaveTwoChanCompositeSource extends SlaveTwoChanCompositeSource
{
    public G16SlaveTwoChanCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        // A fresh panel is returned on each call, with the caller's parent and SWT style.
        return new G16SlaveTwoChanComposite(parent, style);
    }

}
