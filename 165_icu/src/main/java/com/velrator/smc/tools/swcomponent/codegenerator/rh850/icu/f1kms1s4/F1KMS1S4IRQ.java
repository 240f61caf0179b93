/*
 * One interrupt pin of the F1KM S1/S4 controller, with id and name IRQ plus its Level1 channel,
 * such as IRQ13; it fills that channel into text and supplies the INTP binding id and its panel
 * source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.f1kms1s4.ui.F1KMS1S4IRQCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip1.AbstractIRQ;

public class F1KMS1S4IRQ extends AbstractIRQ {

	/**
	 * Constructor of INTPCFG
	 */
	public F1KMS1S4IRQ() {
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

	@Override
	protected String parseChannel(String s) {
		// s must not be null here, as replace is called on it; the F1KH pin class passes a null s
		// through instead.
		return s.replace(ChannelLevel.Level1.subSequence(),
				getChannel(ChannelLevel.Level1));
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KMS1S4IRQCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return F1KMConstants.BINDINGIDINTP;
	}
}
