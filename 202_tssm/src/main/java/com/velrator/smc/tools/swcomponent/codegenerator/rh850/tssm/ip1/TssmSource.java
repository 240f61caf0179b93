/*
 * Supplies the settings panel for one allocatable. The base source keeps the allocatable, and
 * whenever it asks for its composite, this class builds a TssmLayout under the given SWT parent
 * and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.ip1.ui.TssmLayout;

import org.eclipse.swt.widgets.Composite;

public class TssmSource extends AbstractCompositeSource{

	public TssmSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new TssmLayout(parent, style);
	}

}
