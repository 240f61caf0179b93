/*
 * Supplies the LPC settings panel for an allocatable by having the shared composite-source base
 * create an LPCComposite when the panel is built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/*
 * lpc Composite Source
 * 
 * 
 */

public class LPCCompositeSource extends AbstractCompositeSource {

    public LPCCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Passes the parent and style straight through, so the returned panel carries whatever style
     * the caller requests.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new LPCComposite(parent, style);
    }

}
