/*
 * Composite source returned by G24IICmaster.initializeComposite. It keeps the ip1 base behaviour
 * and only makes createCompositeInternal build a G24IICComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICmasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24IICCompositeSource extends IICmasterCompositeSource {

	public G24IICCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		return new G24IICComposite(parent, style);
	}
}
