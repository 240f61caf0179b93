/*
 * Oscillator service registered under the id "hs" that always reports an output frequency of
 * 10000. It reads no options and never reports a value error. Its enable, initialize, option and
 * dispose hooks do nothing.
 */
package com.velrator.smc.tools.clocks.rh850u2a.oscillator.service;

import com.velrator.smc.tools.clocks.service.AbstractOscillatorService;

public class HsClockModelService extends AbstractOscillatorService {

	public HsClockModelService() {
		id = "hs"; 
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.clocks.service.AbstractOscillatorService#setOperationEnable(boolean)
	 */
	@Override
	public void setOperationEnable(boolean disable) {
		
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.clocks.service.AbstractOscillatorService#getOutPutFrequency()
	 */
	@Override
	public double getOutPutFrequency() {
		// Constant, unaffected by any option selection or enable call.
		return 10000;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.clocks.service.IBaseService#initialize()
	 */
	@Override
	public void initialize() {

	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.clocks.service.IBaseService#checkValueError()
	 */
	@Override
	public boolean checkValueError() {
		// No user input is involved, so there is never anything to flag.
		return false;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.clocks.service.AbstractBaseService#initializOptions()
	 */
	@Override
	protected void initializOptions() {

	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.clocks.service.IBaseService#dispose()
	 */
	@Override
	public void dispose() {

	}

}
