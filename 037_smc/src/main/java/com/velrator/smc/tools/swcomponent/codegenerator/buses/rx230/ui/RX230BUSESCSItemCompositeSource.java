/*
 * Ties an allocatable to the RX230 chip-select item editor: the base class receives the
 * allocatable, and createCompositeInternal builds a new RX230BUSESCSItemComposite on each call
 * with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx230.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX230BUSESCSItemCompositeSource extends AbstractCompositeSource{
	public RX230BUSESCSItemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	public AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX230BUSESCSItemComposite(parent, style);
	}
}
