/*
 * Binds an allocatable to its TAU settings panel: the base source keeps the allocatable, and
 * createCompositeInternal builds a G23TAUIntervaltimerComposite inside the given parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G23TAUIntervaltimerCompositeSource extends AbstractCompositeSource {

    public G23TAUIntervaltimerCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Each call builds a new panel, and nothing is cached in this class.
        return new G23TAUIntervaltimerComposite(parent, style);
    }

}
