/*
 * Supplies the PPG settings panel. The allocatable given to the constructor goes to the base
 * source, and each time the base asks for a composite, a new PPGComposite is built with the given
 * parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ppg.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PPGCompositeSource extends AbstractCompositeSource{
	
	/**
	 * Constructor.
	 * @param allocatalbe The allocatable source linked by the created AbstractComposite instances.
	 */
	public PPGCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	protected AbstractComposite createCompositeInternal(Composite parent, int style){
		return new PPGComposite(parent, style);
	}
}
