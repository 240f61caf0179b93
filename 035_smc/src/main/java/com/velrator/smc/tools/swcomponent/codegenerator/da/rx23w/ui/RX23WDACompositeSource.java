/*
 * Supplies the RX231 composite source with RX23WDAComposite as the panel it builds, so the RX23W
 * device reuses the RX231 source logic.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx23w.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.da.rx231.ui.RX231DACompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23WDACompositeSource extends RX231DACompositeSource {
	public RX23WDACompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

	@Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        // Called by the superclass whenever it needs a fresh panel, so each call builds a new
        // composite.
        return new RX23WDAComposite(parent,style);
    }
}
