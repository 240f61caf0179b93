/*
 * Connects an allocatable to the G16 IT settings panel. The base class receives the allocatable,
 * and the factory method below supplies the concrete composite the base asks for.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g16.it.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source of IT for g16 family.
 */
public class G16ITCompositeSource extends AbstractCompositeSource {

    public G16ITCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Builds a new G16ITComposite on each call, passing the caller's parent and SWT style
     * unchanged.
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new G16ITComposite(parent, style);
    }
}
