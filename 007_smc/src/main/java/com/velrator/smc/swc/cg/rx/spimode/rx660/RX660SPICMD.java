/*
 * RX660 command child that ignores the channel: in master mode on a 48-pin part, it masks the SSL1
 * and SSL3 items of the SLAssert option on every channel.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx660;

import com.velrator.smc.swc.cg.rx.spimode.rx671.RX671SPICMD;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.AbstractSPIMode1B;

public class RX660SPICMD extends RX671SPICMD {
	/**
	 * Holds this class's own copy of the pin count, because RX671SPICMD's field of the same name
	 * is private and this override never fills it.
	 */
	private String pinCount;
	
	/**
	 * 要求：以下の処置を追加する。
	 * 1)48ピンの場合には、SSL1、SSL3をリセットする。
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		
		//Masked the option unavailable on 48 pin.
		if(getParent() instanceof AbstractSPIMode1B){
			// Super is not called, so RX671SPICMD's channel-based masking never runs here; a
			// parent that is not an AbstractSPIMode1B gets no masking at all.
			AbstractSPIMode1B spiMode = (AbstractSPIMode1B)getParent();
			pinCount = spiMode.getPinCount();
			
			maskPinSSLAssertItem(optionSource);
		}
	}
	
	/**
	 * マスター モードの場合、ピンが48ピンなら、SSL1 SSL3をreset。
	 * [ SLAssert ]
	 * @param optionSource
	 */
	private void maskPinSSLAssertItem(AllocatableOptionSource optionSource){
		if(!isSlave){
			// Only the exact string "48" triggers masking; a null pin count or "64" leaves both
			// items selectable.
			if("48".equals(pinCount))
			{
				optionSource.getOption("SLAssert").getItem("SSL1").setMasked(true);
				optionSource.getOption("SLAssert").getItem("SSL3").setMasked(true);
			}	
		}
	}

}
