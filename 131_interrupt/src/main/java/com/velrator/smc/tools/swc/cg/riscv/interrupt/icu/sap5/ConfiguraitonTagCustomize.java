/*
 * Supplies the tag collection for an allocatable: it keeps the allocatable given at construction
 * and wraps it in a new TagCustomize on each request, so bindings are gathered afresh every time.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class ConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {

	/**
	 * ''allocatalbe'' allocatable
	 */
	private Allocatable allocatable;

	/**
	 * ''ConfiguraitonTagCustomize'' constructor
	 * 
	 * @param allocatalbe
	 *            allocatalbe
	 */
	public ConfiguraitonTagCustomize(Allocatable allocatalbe) {
		this.allocatable = allocatalbe;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ITagCollection getTagCollection() {
		// A new wrapper is built per call and nothing is cached here.
		return new TagCustomize(this.allocatable);
	}

}
