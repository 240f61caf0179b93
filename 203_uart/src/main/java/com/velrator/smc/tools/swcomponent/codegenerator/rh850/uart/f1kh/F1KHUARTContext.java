package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.TransModeFilter;

/**
 * F1KHシリーズのUARTコンポーネントのフィルター設定用のコンテキストです。
 * 
 */
public class F1KHUARTContext extends AbstractComponentContext {
	/**
	 * Filtering uses the shared TransModeFilter from the ip1 package; F1KH adds no filter of its
	 * own.
	 */
	@Override
	public AbstractFilter createFilter() {

		return new TransModeFilter(this);
	}

}
