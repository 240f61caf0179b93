/*
 * Supplies the settings panel for a G15 TAU interval timer allocatable. createCompositeInternal
 * creates a G15TAUIntervaltimerComposite with the parent and SWT style it is passed, and the
 * allocatable goes to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G15TAUCompositeSource extends AbstractCompositeSource {

    public G15TAUCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new G15TAUIntervaltimerComposite(parent, style);
    }
}
