/*
 * Supplies the RX24T 32-bit MTU panel: the base source class calls createCompositeInternal with
 * the parent and style and gets a new RX24TMTU32bitComposite back.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX24TMTU32bitCompositeSource extends AbstractCompositeSource {

	public RX24TMTU32bitCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX24TMTU32bitComposite(parent, style);
	}

}
