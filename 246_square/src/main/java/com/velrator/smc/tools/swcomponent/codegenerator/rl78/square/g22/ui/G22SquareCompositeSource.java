/*
 * Factory that G22Square returns as its composite source; it creates the G22 panel on request and
 * passes the allocatable to the superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G22SquareCompositeSource extends AbstractCompositeSource {

    public G22SquareCompositeSource(final Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
        return new G22SquareComposite(parent, style);
    }
}
