/*
 * Maps the PCLKB input socket frequency to one of eleven AFE clock enumerator names by comparing
 * it in MHz against descending thresholds.
 */
package com.velrator.smc.swc.cg.rx.afe.ip1;

import com.velrator.smc.swc.cg.rx.afe.AFEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class CLKTagValCalculator extends AbstractTagValueCalculator {
	
	public CLKTagValCalculator() {
	}
	
	@Override
	public String getValue() {
		
		// Socket PCLKB
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		double pclk = (double) source.getInputSocket(AFEConstants.INPUT_PCLK).getValue();
		pclk /= 1000000.0;

		String value;
		// Each test is strict and the first match wins, so a frequency exactly on a threshold
		// falls to the next lower name. Example: 32,000,000 Hz gives 32.0 and
		// _0000_AFE_PCLKB_OVER24M, while exactly 24 MHz gives _0004_AFE_PCLKB_OVER16M and exactly
		// 1 MHz gives _000D_AFE_PCLKB_UNDER1M.
		if(24.0 < pclk) {
			value = "_0000_AFE_PCLKB_OVER24M"; //$NON-NLS-1$
		}else if(16.0 < pclk) {
			value = "_0004_AFE_PCLKB_OVER16M"; //$NON-NLS-1$
		}else if(12.0 < pclk) {
			value = "_0005_AFE_PCLKB_OVER12M"; //$NON-NLS-1$
		}else if( 8.0 < pclk) {
			value = "_0006_AFE_PCLKB_OVER8M"; //$NON-NLS-1$
		}else if( 6.0 < pclk) {
			value = "_0007_AFE_PCLKB_OVER6M"; //$NON-NLS-1$
		}else if( 4.0 < pclk) {
			value = "_0008_AFE_PCLKB_OVER4M"; //$NON-NLS-1$
		}else if( 3.0 < pclk) {
			value = "_0009_AFE_PCLKB_OVER3M"; //$NON-NLS-1$
		}else if( 2.0 < pclk) {
			value = "_000A_AFE_PCLKB_OVER2M"; //$NON-NLS-1$
		}else if( 1.5 < pclk) {
			value = "_000B_AFE_PCLKB_OVER1_5M"; //$NON-NLS-1$
		}else if( 1.0 < pclk) {
			value = "_000C_AFE_PCLKB_OVER1M"; //$NON-NLS-1$
		}else {
			value = "_000D_AFE_PCLKB_UNDER1M"; //$NON-NLS-1$
		}
		
		return value;
	}
}
