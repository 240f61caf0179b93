/*
 * Factory for the DA allocatable's settings panel: the base source keeps the allocatable, and
 * createCompositeInternal builds a new DA2Composite with the given parent and style.
 */
package com.velrator.smc.swc.cg.da.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DA2CompositeSource extends AbstractCompositeSource {

	public DA2CompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new DA2Composite(parent, style);
	}
}
