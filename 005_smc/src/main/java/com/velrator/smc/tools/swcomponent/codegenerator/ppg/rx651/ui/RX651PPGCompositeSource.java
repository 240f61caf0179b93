/*
 * Gives RX651 its own composite source type while keeping all behaviour of the RX64M source,
 * including the composite it builds.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx64m.ui.RX64MPPGCompositeSource;

/**
 * RX651のコンポジットを表すクラス。
 * @ingroup MainBoard-UI
 */
public class RX651PPGCompositeSource extends RX64MPPGCompositeSource {
	
	/**
	 * コンストラクタ
	 * @param allocatalbe　割り当て機能を持つリソースオブジェクト
	 */		
	public RX651PPGCompositeSource(Allocatable allocatalbe) {
		// Only forwards the allocatable, and nothing is overridden.
		super(allocatalbe);
	}
}
