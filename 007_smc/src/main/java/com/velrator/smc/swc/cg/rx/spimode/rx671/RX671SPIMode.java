/*
 * RX671 SPI mode component on the IP2 base. It sets the RX671 template directory, supplies the
 * RX671 settings composite and creates RX671SPICMD children for each channel. On 48-pin parts it
 * hides SSL widgets according to the channel. The inherited pinCount and chanNo fields drive
 * initializeOptionSource, which subclasses override to change or drop this masking.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx671;

import com.velrator.smc.swc.cg.rx.spimode.ip2.AbstractSPIModeIP2;
import com.velrator.smc.swc.cg.rx.spimode.rx671.ui.RX671SPIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX671SPIMode extends AbstractSPIModeIP2 {
	
	
	/**
	 * Widget option ids hidden for channel 0 on 48 pins, matching the single SLAssert item SSL1
	 * that RX671SPICMD masks.
	 */
	protected String[] maskList48pinRspi0 = {"ChkSSL1", "SSL1Pol"};
	/**
	 * Channel 1 list: the enables and polarities of SSL1 to SSL3, matching the three SLAssert
	 * items masked by RX671SPICMD.
	 */
	protected String[] maskList48pinRspi1 = {"ChkSSL1", "SSL1Pol", "ChkSSL2", "SSL2Pol", "ChkSSL3", "SSL3Pol"};
	
	@Override
	public void addChildCMD(Allocatable parentAllocatable, String childChannel){
		RX671SPICMD cmd = new RX671SPICMD();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}
	
	/**
	 * 初期化
	 * @param parent 親Allocatable
	 * @param allocator Allocatable操作クラス
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator){
		super.initialize(parent, allocator);
		
		// Set after super.initialize so this path replaces whatever the base assigned;
		// RX660SPIMode overrides it again in the same way.
		tempDir = "resource/template/RX671";
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite(){
		return new RX671SPIModeCompositeSource(this);
	}
	
	/**
	 * 要求：以下の処置を追加する。
	 * 1)48ピンの場合には、チャネル0ではSSL1、チャネル1ではSSL1、SSL2、SSL3をリセットする。
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		
		//Masked the option unavailable on 48 pin.
		if("48".equals(pinCount)){			
			// Channels other than "0" and "1", and any pin count other than "48", leave every
			// option enabled.
			if("0".equals(chanNo)){
				maskOptions(optionSource, maskList48pinRspi0);
			}else if("1".equals(chanNo)){
				maskOptions(optionSource, maskList48pinRspi1);
			}
		}
	}

}
