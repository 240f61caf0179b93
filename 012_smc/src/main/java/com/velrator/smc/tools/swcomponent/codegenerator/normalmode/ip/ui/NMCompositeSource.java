/*
 * Supplies the NMComposite user interface for an allocatable by plugging its construction into the
 * AbstractCompositeSource base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class NMCompositeSource extends AbstractCompositeSource {
    public NMCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Overrides the base hook and returns a new NMComposite built with the given parent and style.
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new NMComposite(parent, style);
    }
}
