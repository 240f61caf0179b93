/*
 * Inherits all RX64M PPG behaviour, like the RX651 variant, and changes only which composite
 * source is created, here RX71MPPGCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx64m.RX64MPPG;
import com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx71m.ui.RX71MPPGCompositeSource;

/**
 * 			  RX71M PPGを表すクラスです。
 * 			  
 * 			  
 * 			  
 * 			  
 * 			  
 *@ingroup MainBoard-APi
 */
public class RX71MPPG extends RX64MPPG {
	/**
	 * RX71M PPGのコンポジットソースを作成します。
	 * @return RX71M PPGのコンポジットソース
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// This PPG is passed as the Allocatable. The composite itself remains the inherited
		// RX64MPPGComposite.
		return new RX71MPPGCompositeSource(this);
	}
}
