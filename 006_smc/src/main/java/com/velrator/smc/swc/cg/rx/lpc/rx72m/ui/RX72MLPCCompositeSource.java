/*
 * Factory that RX72MLPC passes itself to; it creates the RX72M settings panel on request, pairing
 * the option model with its panel.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX72MLPCCompositeSource extends AbstractCompositeSource {

	public RX72MLPCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX72MLPCComposite(parent, style);
	}
}
