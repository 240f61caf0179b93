/*
 * Hands an IWDTComposite to the settings framework for a given Allocatable, which is passed to the
 * superclass.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * @brief Composite source for the IWDT settings
*/
public class IWDTCompositeSource extends AbstractCompositeSource {

	public IWDTCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	/**
	 * Each call builds a new IWDTComposite, and nothing is cached here.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new IWDTComposite(parent, style);
	}
}
