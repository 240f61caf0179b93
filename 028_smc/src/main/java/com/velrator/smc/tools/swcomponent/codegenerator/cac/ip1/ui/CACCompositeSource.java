/*
 * Supplies the settings page for a CAC allocatable: the constructor forwards the allocatable to
 * the superclass, and createCompositeInternal builds a CACComposite under the given parent with
 * the given SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class CACCompositeSource extends AbstractCompositeSource {

    public CACCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // A new composite is built on each call; nothing is cached here.
        return new CACComposite(parent, style);
    }

}
