/*
 * RX660 SPI mode component built on RX671. It uses the RX660 template directory and RX660SPICMD
 * children, and it applies one 48-pin mask list to every channel.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx660;

import com.velrator.smc.swc.cg.rx.spimode.rx671.RX671SPIMode;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX660SPIMode extends RX671SPIMode {
	
	/**
	 * Widget option ids hidden on 48-pin parts: the SSL1 and SSL3 enable checks and their
	 * polarities, matching the SLAssert items that RX660SPICMD masks.
	 */
	protected String[] maskList48pin = {"ChkSSL1", "SSL1Pol","ChkSSL3", "SSL3Pol"};
	
	@Override
	public void addChildCMD(Allocatable parentAllocatable, String childChannel){
		RX660SPICMD cmd = new RX660SPICMD();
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
		
		// Assigned after super.initialize so it replaces the RX671 directory set there; placing it
		// before that call would let the RX671 path win.
		tempDir = "resource/template/RX660";
	}
	
	/**
	 * 要求：以下の処置を追加する。
	 * 1)48ピンの場合には、SSL1、SSL3をリセットする。
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		
		//Masked the option unavailable on 48 pin.
		if("48".equals(pinCount)){
			// Unlike RX671, chanNo is not consulted here, so channel 0 and channel 1 both lose
			// SSL1 and SSL3.
			maskOptions(optionSource, maskList48pin);
		}
	}

}
