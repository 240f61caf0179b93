/*
 * Links an allocatable component to the RX71M RTC composite. The RTC2CompositeSource superclass
 * keeps the allocatable, and the only change here is which composite class is created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2.ui.RTC2CompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX71MRTCCompositeSource extends RTC2CompositeSource
{

    public RX71MRTCCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    /**
     * Builds a new RX71MRTCComposite under the given parent with the given style each time it is
     * called.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style)
    {
        return new RX71MRTCComposite(parent, style);
    }
}
