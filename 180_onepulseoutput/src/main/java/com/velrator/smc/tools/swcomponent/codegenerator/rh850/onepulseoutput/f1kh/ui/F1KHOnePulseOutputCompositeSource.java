package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip1.ui.OnePulseOutputCompositeSource;

/**
 * Composite source of the F1KH TAUB and TAUD channels; it builds the shared OnePulseOutputComposite.
 */
public class F1KHOnePulseOutputCompositeSource extends OnePulseOutputCompositeSource
{

    public F1KHOnePulseOutputCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

}
