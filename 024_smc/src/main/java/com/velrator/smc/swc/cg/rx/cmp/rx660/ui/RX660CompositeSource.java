/*
 * Creates the editor UI for an allocatable: the constructor hands the allocatable to the base
 * source, and createCompositeInternal builds a new RX660Composite with the parent and style it
 * receives.
 */
package com.velrator.smc.swc.cg.rx.cmp.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX660CompositeSource extends AbstractCompositeSource {

    public RX660CompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX660Composite(parent, style);
    }
}
