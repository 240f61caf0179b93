/*
 * Supplies the panel factory for a square-wave allocatable, returning the variant that drops the
 * mode-setting group on channels other than 1 and 3.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G23SquareCompositeSource extends AbstractCompositeSource {

    public G23SquareCompositeSource(final Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
        // Each call builds a new composite under the given parent; the allocatable given to the
        // constructor is passed to the base class.
        return new G23SquareComposite(parent, style);
    }
}
