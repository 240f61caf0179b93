package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip2.ui.WDTCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * Interface of resource of U2AWDTComposite
 * 
 */
public class U2AWDTCompositeSource extends WDTCompositeSource {
    /**
     * 
     * The constructor of U2AWDTCompositeSource.
     * 
     * @param allocatable
     *            Allocatable of U2AWDTCompositeSource
     */
    public U2AWDTCompositeSource(Allocatable allocatable) {
        // The allocatable is handed unchanged to the base resource.
        super(allocatable);
    }

    /**
     * 
     * Create the U2AWDTComposite.
     * 
     * @param parent
     *            Parent of U2AWDTComposite
     * @param style
     *            Style of U2AWDTComposite
     * @return AbstractComposite the U2AWDTComposite instance
     */
    protected AbstractComposite createCompositeInternal(
            final Composite parent, int style) {
        // Overriding this factory makes the shared WDT resource build the U2A composite instead of
        // the base one; parent and style pass through as given.
        return new U2AWDTComposite(parent, style);
    }
}
