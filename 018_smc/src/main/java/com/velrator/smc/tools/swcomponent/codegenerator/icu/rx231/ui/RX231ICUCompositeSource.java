/*
 * Builds the RX231 ICU panel instead of the RX71M one and keeps the rest of the RX71M composite
 * source behaviour. The new composite is handed to the inherited createIRQChildren before it is
 * returned.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx71m.ui.RX71MICUCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>
 * Overview: RX231 ICU composite source.
 */
public class RX231ICUCompositeSource extends RX71MICUCompositeSource {

	/**
	 * Instantiates a new iCU composite source.
	 */
	public RX231ICUCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected AbstractComposite createCompositeInternal(
			Composite parent, int style) {
		RX231ICUComposite icu = new RX231ICUComposite(parent, style);
		createIRQChildren(style,icu);
		return icu;
	}
}
