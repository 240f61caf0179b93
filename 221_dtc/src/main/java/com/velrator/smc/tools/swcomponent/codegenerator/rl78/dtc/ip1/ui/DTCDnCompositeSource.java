/*
 * Supplies the settings panel for this allocatable. The base class keeps the allocatable, and when
 * it asks for a panel this source builds a DTCDnComposite under the given parent with the given
 * SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DTCDnCompositeSource extends AbstractCompositeSource {

    public DTCDnCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new DTCDnComposite(parent, style);
    }

}
