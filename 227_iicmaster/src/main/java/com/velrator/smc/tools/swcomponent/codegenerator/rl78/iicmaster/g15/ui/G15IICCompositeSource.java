/*
 * Connects the plain IIC master composite source to this family's panel. The allocatable goes
 * unchanged to the parent constructor, and createCompositeInternal builds a G15IICComposite with
 * the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICmasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G15IICCompositeSource extends IICmasterCompositeSource {

	public G15IICCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G15IICComposite(parent, style);
	}
}
