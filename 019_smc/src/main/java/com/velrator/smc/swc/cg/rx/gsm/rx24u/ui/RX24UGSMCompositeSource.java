/*
 * Supplies the configuration UI for this A/D group-scan component: the allocatable goes to the
 * base source, and the widget built for it is a GSM6Composite under the given SWT parent and
 * style.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx24u.ui;

import com.velrator.smc.swc.cg.rx.gsm.ip6.ui.GSM6Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX24UGSMCompositeSource extends AbstractCompositeSource {

	public RX24UGSMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new GSM6Composite(parent, style);
	}
}
