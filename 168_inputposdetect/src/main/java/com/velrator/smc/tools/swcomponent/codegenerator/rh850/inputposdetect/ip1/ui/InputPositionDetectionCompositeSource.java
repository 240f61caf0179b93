/*
 * Supplies the input position detection panel for an allocatable. The constructor passes the
 * allocatable to the base class, and each createCompositeInternal call builds a fresh
 * InputPositionDetectionComposite on the given parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class InputPositionDetectionCompositeSource extends AbstractCompositeSource
{
    public InputPositionDetectionCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        // Nothing is cached here, so each call builds a new composite.
        return new InputPositionDetectionComposite(parent, style);
    }
}
