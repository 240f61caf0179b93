/*
 * Composite source that keeps everything from WDTCompositeSource except the factory hook. The
 * allocatable it is built with goes to the base unchanged, while createCompositeInternal returns a
 * G24WDTComposite instead of the base composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.ui.WDTCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24WDTCompositeSource extends WDTCompositeSource {

    /**
     * Constructor with parameter
     *
     */
    public G24WDTCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Method to create composite ui
     *
     * @param parent Composite
     * @param style
     * @return Abstract Composite
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // The return type is AbstractComposite, which G24WDTComposite satisfies through
        // WDTComposite.
        return new G24WDTComposite(parent, style);
    }

}
