/*
 * Supplies the settings composite for a TSSM allocatable: the inherited source calls
 * createCompositeInternal, which builds a TssmLayout inside the given SWT parent using the given
 * style bits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class TssmLayoutSource extends AbstractCompositeSource {

	public TssmLayoutSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite composite, int style) {
		return new TssmLayout(composite, style);
	}

}
