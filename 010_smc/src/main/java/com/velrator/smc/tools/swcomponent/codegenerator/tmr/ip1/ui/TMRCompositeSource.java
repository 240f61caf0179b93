/*
 * Supplies the timer's editor UI: built around an allocatable, it creates a TMRComposite inside
 * the given SWT parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class TMRCompositeSource extends AbstractCompositeSource
{
    public TMRCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }
    /**
     * Each call returns a new composite; parent and style pass through unchanged.
     */
    protected AbstractComposite createCompositeInternal(Composite composite, int style) {
        return new TMRComposite(composite, style);        
    }
}
