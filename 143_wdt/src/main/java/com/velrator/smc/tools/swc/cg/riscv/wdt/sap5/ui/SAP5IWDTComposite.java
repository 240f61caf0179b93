/*
 * SAP5 variant of the composite that adds nothing of its own; parent and style pass unchanged to
 * IWDTComposite, so all behaviour is inherited.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.wdt.ip1.ui.IWDTComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5IWDTComposite extends IWDTComposite
{
	/**
	 * コンポジットのコンストラクタ
	 * @param parent 親Composite
	 * @param style 属性
	 */
	public SAP5IWDTComposite(final Composite parent, final int style)
	{
		super(parent, style);
	}
}
