/*
 * Supplies the F22 CSI mode panel for an allocatable: the constructor hands the allocatable to the
 * base source, and each call to createCompositeInternal builds a new F22CSIModeComposite under the
 * given parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22CSIModeCompositeSource extends AbstractCompositeSource {

    public F22CSIModeCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new F22CSIModeComposite(parent, style);
    }
}
