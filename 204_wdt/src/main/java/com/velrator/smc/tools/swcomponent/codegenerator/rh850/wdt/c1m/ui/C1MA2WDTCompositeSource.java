/*
 * Supplies the C1M-A2 panel: the inherited WDTCompositeSource logic calls createCompositeInternal,
 * which returns a C1MA2WDTComposite for the given parent and style, and the allocatable passes
 * straight to the superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip1.ui.WDTCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * RH850/C1M-A2の実装UI生成composite生成クラス。
 */
public class C1MA2WDTCompositeSource extends WDTCompositeSource {

	public C1MA2WDTCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new C1MA2WDTComposite(parent, style);
	}

}
