package com.velrator.smc.tools.swcomponent.codegenerator.spimode;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;

import java.util.Map;

/**
 * RSPISupport
 * 
 * Selectable methods for RSPI 
 */
public class RSPISupport extends Allocator.IncludeSupport {
    
	/**
	 * Holds the mode from the latest isMatch call, so subclasses can read it inside isSRXSupport.
	 */
	protected String mode;
	
	/**
     * Determine the file to be selected
     * 
     * @param allocator    An Allocator
     * @param filterSetting    Setting for filter 
     * @return boolean indicate whether the file should be selected
     */
	@Override
	public boolean isMatch(final Allocator allocator, final Map<String, String> filterSetting) {
		mode = filterSetting.get(Constants.OPT_MODE);
		// Only SlaveRx depends on isSRXSupport; every other mode, including an absent one,
		// matches.
		if (Constants.VAL_SRX.equals(mode)) {
			return isSRXSupport();
		} else {
			return true;
		}
	}
	
	/**
     * Determine if Slave RX is selected
     * 
     * @return boolean indicate whether Slave RX should be selected
     */
	protected boolean isSRXSupport() {
		// The base class refuses Slave Rx; subclasses that support it override this method.
		return false;
	}
}
