/*
 * One interrupt pin of the F1KH controller, named IRQ plus its Level1 channel, so channel 5 gives
 * id and name IRQ5; it substitutes that channel into text and supplies the INTP binding id and its
 * own panel source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.f1kh.ui.F1KHINTPCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip1.AbstractIRQ;

public class F1KHINTP extends AbstractIRQ {

	/**
	 * Constructor of INTPCFG
	 */
	public F1KHINTP() {
	}

	public String getId() {
		return "IRQ" + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "IRQ" + getChannel(ChannelLevel.Level1);
	}

	public String getType() {
		return "IRQ";
	}

	/**
	 * A null text (the value of a calculated tag) is passed through as the method it overrides does.
	 */
	@Override
	protected String parseChannel(String s) {
		if (s == null) {
			return s;
		}
		// Every occurrence of the Level1 marker sequence becomes this pin's channel text.
		return s.replace(ChannelLevel.Level1.subSequence(),
				getChannel(ChannelLevel.Level1));
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHINTPCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return F1KHConstants.BINDINGIDINTP;
	}
}
