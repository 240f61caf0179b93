/*
 * Factory for the F25 high/low panel: the allocatable is handed to the base source, and each
 * createCompositeInternal call builds a new F25HighLowComposite with the given parent and SWT
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25HighLowCompositeSource extends AbstractCompositeSource {

    public F25HighLowCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new F25HighLowComposite(parent, style);
    }

}
