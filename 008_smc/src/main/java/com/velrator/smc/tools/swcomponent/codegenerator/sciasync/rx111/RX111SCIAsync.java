/*
 * Device variant of the asynchronous serial interface settings that inherits all option, tag and
 * code behavior from RX113SCIAsync and only changes which composite source builds its settings
 * panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx111.ui.RX111SCIAsyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx113.RX113SCIAsync;

public class RX111SCIAsync extends RX113SCIAsync {

	public RX111SCIAsync() {
		super();
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return  new RX111SCIAsyncCompositeSource(this);
	}
}
