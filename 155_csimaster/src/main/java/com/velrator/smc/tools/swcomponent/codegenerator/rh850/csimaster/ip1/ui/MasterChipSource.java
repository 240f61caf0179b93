/*
 * Supplies the MasterChip panel. The constructor passes the allocatable to the base source and
 * also stores its own reference, which getAllocatable returns. createCompositeInternal builds a
 * new MasterChip in the given parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class MasterChipSource extends AbstractCompositeSource {

	private Allocatable allocatable;

	public MasterChipSource(Allocatable allocatalbe) {
		super(allocatalbe);
		this.allocatable = allocatalbe;
	}

	public Allocatable getAllocatable() {
		return allocatable;
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		return new MasterChip(parent, style);
	}

}
