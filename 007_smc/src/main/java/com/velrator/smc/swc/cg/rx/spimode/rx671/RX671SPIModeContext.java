/*
 * Component context for RX671 SPI mode whose only change is to build an RX671SPIModeFilter bound
 * to this context.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx671;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

/**
 *
 * RX671用コンテキスト
 */
public class RX671SPIModeContext extends AbstractRXComponentContext{
	protected AbstractFilter createFilter(){
		return new RX671SPIModeFilter(this);
	}
}
