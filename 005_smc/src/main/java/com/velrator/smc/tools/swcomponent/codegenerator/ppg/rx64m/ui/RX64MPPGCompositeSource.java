/*
 * Supplies the display composite for the RX64M PPG by passing the allocatable resource to the
 * inherited PPG composite source and overriding its creation hook. The RX651 and RX71M composite
 * sources inherit this unchanged, so they build the same composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.ppg.ip1.ui.PPGCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX64MPPGCompositeSource extends PPGCompositeSource {
	
	/**
	 * コンストラクタ
	 * @param allocatalbe　割り当て機能を持つリソースオブジェクト
	 */
	public RX64MPPGCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	/**
	 * 表示に必要なコンポジットの初期化処理を行います。
	 * @param parent 親のコンポジット
	 * @param style 表示のスタイル
	 * @return コンポジットの親クラスの参照
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call builds a new RX64MPPGComposite under the given parent, using the given SWT
		// style bits.
		return new RX64MPPGComposite(parent, style);
	}
}
