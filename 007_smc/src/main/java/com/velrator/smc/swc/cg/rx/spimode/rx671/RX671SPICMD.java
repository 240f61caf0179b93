/*
 * Command child for RX671 SPI mode that masks the SLAssert slave-select items a 48-pin part lacks.
 * initializeOptionSource copies the pin count and Level0 channel from an AbstractSPIMode1B parent
 * into fields, then maskPinSSLAssertItem uses them, and only in master mode. The inherited 48-pin
 * masking is switched off, so these rules are the only masking applied. checkSlaveMode also counts
 * SlaveRx as slave mode, which keeps receive-only slaves unmasked.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx671;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.AbstractSPIMode1B;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx66t.RX66TSPICMD;

public class RX671SPICMD extends RX66TSPICMD {
	
	/**
	 * Filled in initializeOptionSource; it stays null when the parent is not an AbstractSPIMode1B,
	 * and then nothing is masked.
	 */
	private String pinCount;
	private String chanNo;
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		
		//Masked the option unavailable on 48 pin.
		if(getParent() instanceof AbstractSPIMode1B){
			AbstractSPIMode1B spiMode = (AbstractSPIMode1B)getParent();
			pinCount = spiMode.getPinCount();
			// Parent channel at Level0, compared as "0" or "1"; any other value masks nothing even
			// on 48 pins.
			chanNo = spiMode.getChannel(ChannelLevel.Level0);
			
			maskPinSSLAssertItem(optionSource);
		}
	}
	
	/**
	 * 動作モードはマスタ動作の場合で、チャネル0かつ48ピンの場合、SSLNのSSL1を設定しない。
	 * 動作モードはマスタ動作の場合で、チャネル1かつ48ピンの場合、SSLNのSSL1, SSL2, SSL3を設定しない。
	 * [ SLAssert ]
	 * @param optionSource
	 */
	private void maskPinSSLAssertItem(AllocatableOptionSource optionSource){
		if(!isSlave){
			if("48".equals(pinCount)){
				if("0".equals(chanNo)){
					optionSource.getOption("SLAssert").getItem("SSL1").setMasked(true);
				}else if("1".equals(chanNo)){
					optionSource.getOption("SLAssert").getItem("SSL1").setMasked(true);
					optionSource.getOption("SLAssert").getItem("SSL2").setMasked(true);
					optionSource.getOption("SLAssert").getItem("SSL3").setMasked(true);
				}
			}	
		}
	}
	
	//Disable the inherited 48 pin masking.
	@Override
	protected void mask48PinSSLAssertItem(AllocatableOptionSource optionSource){
		
	}

	@Override
	protected boolean checkSlaveMode(){
		// Example: mode "Master" with a false base result gives false, while mode "SlaveRx" gives
		// true even when the base check is false.
		boolean result = super.checkSlaveMode();
		
		//Slave receive-only mode is also treated as slave mode.
		if(!result && !mode.equals("SlaveRx"))
			return false;
		else
			return true;
	}
}
