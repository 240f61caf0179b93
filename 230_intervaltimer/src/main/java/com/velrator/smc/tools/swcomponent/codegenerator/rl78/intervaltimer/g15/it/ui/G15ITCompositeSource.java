/*
 * Supplies the settings panel for the G15 IT allocatable. The constructor binds it to the
 * allocatable, and createCompositeInternal builds a G15ITComposite on the given parent with the
 * given SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g15.it.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G15ITCompositeSource extends AbstractCompositeSource {

    public G15ITCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new G15ITComposite(parent, style);
    }
}
