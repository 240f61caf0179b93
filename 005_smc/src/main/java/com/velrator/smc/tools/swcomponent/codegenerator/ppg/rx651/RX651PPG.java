/*
 * Keeps all RX64M PPG behaviour and changes only which composite source is created, so its display
 * comes from RX651PPGCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx64m.RX64MPPG;
import com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx651.ui.RX651PPGCompositeSource;

/**
 * 			  RX651 PPGを表すクラスです。
 * 			  
 * 			  
 * 			  
 * 			  
 * 			  
 *@ingroup MainBoard-APi
 */
public class RX651PPG extends RX64MPPG {
	/**
	 * RX651 PPGのコンポジットソースを作成します。
	 * @return RX651 PPGのコンポジットソース
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Passes this PPG as the Allocatable. The composite that results is still the inherited
		// RX64MPPGComposite.
		return new RX651PPGCompositeSource(this);
	}
}
