/*
 * Gives RX71M a distinct composite source type. All behaviour, including building
 * RX64MPPGComposite, comes unchanged from the RX64M source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx64m.ui.RX64MPPGCompositeSource;

/**
 * RX71Mのコンポジットを表すクラス。
 * @ingroup MainBoard-UI
 */
public class RX71MPPGCompositeSource extends RX64MPPGCompositeSource {
	
	/**
	 * コンストラクタ
	 * @param allocatalbe　割り当て機能を持つリソースオブジェクト
	 */		
	public RX71MPPGCompositeSource(Allocatable allocatalbe) {
		// Only forwards the allocatable to the parent.
		super(allocatalbe);
	}
}
