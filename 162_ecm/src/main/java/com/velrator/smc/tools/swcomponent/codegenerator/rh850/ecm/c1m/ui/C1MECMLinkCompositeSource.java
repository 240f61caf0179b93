/*
 * Creates the row composite for its link by building a C1MECMLinkComposite and filling it through
 * addOneLinkC1m, using the table, item and ecmlink it inherits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui.ECMLinkCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * allocate的源编辑器
 */

public class C1MECMLinkCompositeSource extends ECMLinkCompositeSource {

	public C1MECMLinkCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * source composite内容
	 * 
	 * @param parent
	 * @param style
	 * @return source composite对象
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// The row is filled right after construction, so the composite is returned with its cells
		// already placed.
		C1MECMLinkComposite link = new C1MECMLinkComposite(parent, style);
		link.addOneLinkC1m(table,item,ecmlink);
		return link;

		
	}
}
