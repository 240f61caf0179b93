package com.velrator.smc.swc.cg.rx.csmdsad.rx23eb;

import com.velrator.smc.swc.cg.rx.csmdsad.Constants;
import com.velrator.smc.swc.cg.rx.csmdsad.ip1.ui.CSMDSADChanCompositeSource;
import com.velrator.smc.swc.cg.rx.ssmdsad.rx23eb.RX23EBSSMChan;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;

/**
 * One channel of an RX23E-B DSAD unit in continuous scan mode, with the continuous scan mode's
 * channel setting, binding and panel.
 */
public class RX23EBCSMChan extends RX23EBSSMChan {

	@Override
	protected String getSettingId() {
		return Constants.CSMDSADCHANRX23EB;
	}

	@Override
	protected String getBindingId() {
		return Constants.RX23EBDSADCHANBINDING;
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new CSMDSADChanCompositeSource(this);
	}
}
