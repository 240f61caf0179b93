/*
 * Factory that passes the allocatable to the base source. Each call of createCompositeInternal
 * builds a new RTCComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RTCCompositeSource extends AbstractCompositeSource
{

    public RTCCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new RTCComposite(parent, style);
    }

}
