/*
 * Factory that the allocatable's composite machinery calls to build the RX231 continuous scan mode
 * UI; the allocatable given here is handed to the superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231CSMCompositeSource extends AbstractCompositeSource {
    public RX231CSMCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Called with the parent widget and SWT style; each call creates a new RX231CSMComposite, so
     * the inherited clock check override is the one that runs.
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX231CSMComposite(parent, style);
    }
}
