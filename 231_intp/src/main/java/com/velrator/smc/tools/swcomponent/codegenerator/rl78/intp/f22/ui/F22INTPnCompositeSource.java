/*
 * Composite source for an F22 INTP channel: it hands the channel allocatable to
 * INTPnCompositeSource, and its createCompositeInternal hook builds an F22INTPnComposite with the
 * given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2.ui.INTPnCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22INTPnCompositeSource extends INTPnCompositeSource {

	public F22INTPnCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {

		return new F22INTPnComposite(parent, style);
	}

}
