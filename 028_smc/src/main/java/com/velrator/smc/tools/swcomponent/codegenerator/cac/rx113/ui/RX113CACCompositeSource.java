/*
 * Supplies the RX113 settings panel. It inherits its behaviour from RX231CACCompositeSource and
 * overrides only createCompositeInternal, which returns an RX113CACComposite built with the given
 * parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx231.ui.RX231CACCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX113CACCompositeSource extends RX231CACCompositeSource {

	public RX113CACCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX113CACComposite(parent, style);
	}
}
