/*
 * Composite source for a link child; besides choosing the screen class, it fills each new screen
 * with one link row.
 */
package com.velrator.smc.swc.cg.elc.rx140.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui.ELCLinkCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX140ELCLinkCompositeSource extends ELCLinkCompositeSource {

	public RX140ELCLinkCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * The row is built from the table, item and tabType fields of the base source as they stand
	 * when the screen is created, after the constructor has run.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		RX140ELCLinkComposite comp = new RX140ELCLinkComposite(parent, style);
		comp.addOneLink(table, item, tabType);
		return comp;
	}
}
