/*
 * Uses the standard 2B single-scan-mode panel for RX23E-A, except that updateNote disposes the
 * note group, so no note is shown.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip2b.ui.SSM2BComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * RX23E-A SSM Composite。
 *
 */
public class RX23EASSMComposite extends SSM2BComposite {
	
	public RX23EASSMComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	/**
	 * 备注更新。ここで備注を表示させない。
	 * 
	 */
	@Override
	protected void updateNote() {
		this.grpNote.dispose();
	}
}
