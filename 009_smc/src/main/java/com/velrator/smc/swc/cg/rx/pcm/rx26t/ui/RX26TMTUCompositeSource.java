/*
 * Supplies the RX26T MTU panel: the base source class calls createCompositeInternal with the
 * parent and style and gets back a new RX26TMTUComposite.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX26TMTUCompositeSource extends AbstractCompositeSource {

	public RX26TMTUCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX26TMTUComposite(parent, style);
	}
}
