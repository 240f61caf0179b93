package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX231Context extends AbstractRXComponentContext {

	public RX231Context() {
	}

}
