/*
 * Gives the allocatable to the base source and creates a new RX660GSMComposite for each parent and
 * style passed to createCompositeInternal.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX660GSMCompositeSource extends AbstractCompositeSource {
    public RX660GSMCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }
    
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX660GSMComposite(parent, style);
	}
}
