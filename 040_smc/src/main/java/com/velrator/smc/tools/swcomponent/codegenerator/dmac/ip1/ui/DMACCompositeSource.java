/*
 * Supplies the editor composite for the ip1 DMAC allocatable. The parent keeps the allocatable,
 * and createCompositeInternal builds a DMACComposite under the given SWT parent with the given
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DMACCompositeSource extends AbstractCompositeSource {
	public DMACCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new DMACComposite(parent, style);
	}

}
