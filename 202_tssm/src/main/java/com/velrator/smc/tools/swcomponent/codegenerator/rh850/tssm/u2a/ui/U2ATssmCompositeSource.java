/*
 * Supplies the U2A TSSM composite: U2ATssm.initializeComposite creates this source with itself,
 * and createCompositeInternal returns a U2ATssmComposite on the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.ip1.ui.TssmLayoutSource;

import org.eclipse.swt.widgets.Composite;

public class U2ATssmCompositeSource extends TssmLayoutSource {

	/**
	 * コンストラクタ
	 *
	 * @param allocatalbe
	 */
	public U2ATssmCompositeSource(Allocatable allocatalbe)
	{
		// The allocatable goes to TssmLayoutSource unchanged.
		super(allocatalbe);
	}

	/**
	 * コンポジットを作成します
	 *
	 * @param parent
	 * @param style
	 * @return コンポジット
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style)
	{
		return new U2ATssmComposite(parent, style);
	}
}
