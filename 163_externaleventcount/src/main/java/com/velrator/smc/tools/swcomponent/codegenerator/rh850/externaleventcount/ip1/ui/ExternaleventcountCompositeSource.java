/*
 * Supplies the external event count settings page. It hands the Allocatable to the base class and,
 * when asked, creates an ExternaleventcountComposite under the given parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class ExternaleventcountCompositeSource extends AbstractCompositeSource {

	public ExternaleventcountCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new ExternaleventcountComposite(parent,style);
	}
}
