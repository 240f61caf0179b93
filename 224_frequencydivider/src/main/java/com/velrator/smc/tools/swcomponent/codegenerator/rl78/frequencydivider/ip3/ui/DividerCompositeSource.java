/*
 * Supplies DividerComposite panels for an allocatable. The constructor passes the allocatable to
 * the base class, and createCompositeInternal builds a new panel with the parent and style it is
 * given.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DividerCompositeSource extends AbstractCompositeSource {

    /**
     * Create the composite source
     * 
     * @param allocatable
     */
    public DividerCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Builds a new panel on every call; nothing is cached here.
        return new DividerComposite(parent, style);
    }
}
