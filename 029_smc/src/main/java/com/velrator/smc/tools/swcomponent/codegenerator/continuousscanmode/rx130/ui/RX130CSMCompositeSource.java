/*
 * Supplies RX130CSMComposite panels for an allocatable component: the abstract base class receives
 * the allocatable, and createCompositeInternal picks the concrete panel type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130CSMCompositeSource extends AbstractCompositeSource {

    public RX130CSMCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Builds a new panel on each call with the given parent and SWT style bits; nothing is cached
     * here.
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX130CSMComposite(parent, style);
    }

}
