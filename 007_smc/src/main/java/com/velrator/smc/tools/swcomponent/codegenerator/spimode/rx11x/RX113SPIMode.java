/*
 * RX113 SPI mode settings built on the ip1b SPI mode. initializeOptions takes the base option
 * source, masks the options named in maskListRX113 plus the Byte item of BufWid and the DataDma
 * item of DataFx, and then removes the conditions on the parity items. RX111SPIMode builds on that
 * result and reuses maskListRX113 to drop tags. Child channels get RX113SPICMD objects, and the
 * template directory points at the RX113 resources.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx11x;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.AbstractSPIMode1B;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx11x.ui.RX113SPIModeCompositeSource;

public class RX113SPIMode extends AbstractSPIMode1B {
	
	
	protected String[] maskListRX113 = {"Swap", "PriRx","PriExSpi","AutoStp"};
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Assigned after super.initialize, so it replaces any directory the superclass set.
		tempDir = "resource/template/RX113";
	}
	

	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optSrc = super.initializeOptions();
		maskOptions(optSrc, maskListRX113);
		maskRX113OptItems(optSrc);
		//clear the conditions of all parity bit items
		setOptPrtyBitItemCond(optSrc);
		return optSrc;
	}
	
	/**
	 * Each item of the Parity option must be a StaticItem, otherwise the cast throws
	 * ClassCastException partway through the loop.
	 */
	protected void setOptPrtyBitItemCond(AllocatableOptionSource optSrc){
		Option optPtyBit = optSrc.getOption("Parity");
		for( IItem item : optPtyBit.getItems()){
			((StaticItem)item).setCondition(null);
		}
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX113SPIModeCompositeSource(this);
	}
	
	@Override
	public void addChildCMD(Allocatable parentAllocatable, String childChannel) {
		
		RX113SPICMD cmd = new RX113SPICMD();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}
	
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx231";
	}
		
	/**
	 * Chooses the PriTx label text by mode and substitutes chanNo for every "#n"; for example
	 * chanNo "1" in SlaveTx mode puts "1" into textSpiPriTx. MasterFull and MultiMasterFull share
	 * one text, and any other mode leaves the existing name. mode must be non-null, since equals
	 * is called on it.
	 */
	@Override
	protected void setIntPrtyName(AllocatableOptionSource optSrc){
		Option optPriTX = optSrc.getOption("PriTx");
		
		if(mode.equals("SlaveFull")){
			optPriTX.setName(Messages.textSpiPriSFull.replace("#n", chanNo));
		}
		else if(mode.equals("SlaveTx")){
			optPriTX.setName(Messages.textSpiPriTx.replace("#n", chanNo));
		}
		else if(mode.equals("MasterTx")){
			optPriTX.setName(Messages.textSpiPriMTx.replace("#n", chanNo));
		}
		else if(mode.equals("MasterFull") || mode.equals("MultiMasterFull")){
			optPriTX.setName(Messages.textSpiPriMFull.replace("#n", chanNo));
		}
		else if(mode.equals("MultiMasterTx")){
			optPriTX.setName(Messages.textSpiPriMutiTX.replace("#n", chanNo));
		}
	}
	
	protected void maskRX113OptItems(AllocatableOptionSource optSrc){
		Item itemByte = optSrc.getOption("BufWid").getItem("Byte");
		itemByte.setMasked(true);
		Item itemDMAC = optSrc.getOption("DataFx").getItem("DataDma");
		itemDMAC.setMasked(true);
		
	}
}
