/*
 * Specializes AbstractADCAVSEG for U2B. It returns U2B_ADC_AVSEG_BINDING_ID as its binding id and
 * a U2BADCAVSEGCompositeSource built on this component as its composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractADCAVSEG;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.ui.U2BADCAVSEGCompositeSource;

/**
 * <p>
 * Adc AVSEG component.
 * </p>
 */
public class U2BADCAVSEG extends AbstractADCAVSEG {

	protected String getBindingId() {
		return U2BADCConstants.U2B_ADC_AVSEG_BINDING_ID;
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new U2BADCAVSEGCompositeSource(this);
	}
}
