/*
 * SAP5 composite that declares no members; parent and style pass straight to AbstractWDTComposite,
 * so all behaviour is inherited from that superclass.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.wdt.ip1.ui.AbstractWDTComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5WDTComposite extends AbstractWDTComposite
{
	/**
	 * コンポジットのコンストラクタ
	 * @param parent 親Composite
	 * @param style 属性
	 */
	public SAP5WDTComposite(final Composite parent, final int style)
	{
		super(parent, style);
	}
}
