/*
 * Sets up the SPI mode component for RX140 on top of the RX66T version. It points templates at the
 * RX140 directory and creates RX140 per-channel commands and its own panel source. It masks
 * options by pin count and drops the receive and extra priority options. The transmit priority
 * option is renamed for each mode and shared by the SPRI, SPEI and SPII interrupts. The PCLKA
 * clock requirement is re-keyed to pclkb before the parent handles it.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx140;

import com.velrator.smc.swc.cg.rx.spimode.rx140.ui.RX140SPIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx66t.RX66TSPIMode;

public class RX140SPIMode extends RX66TSPIMode {
	// Mask the PRI item
	protected String maskListRX140[] = {
		"PriRx",
		"PriExSpi"
	};
	
	/**
	 * These are the option ids for the SSL1 and SSL3 check boxes and polarities, masked only when
	 * pinCount is "48" or "32".
	 */
	protected String maskList48and32pin[] = {
		"ChkSSL1", 
		"SSL1Pol", 
		"ChkSSL3", 
		"SSL3Pol" 
	};

	/* RX140 */
	@Override
	public void initialize( Allocatable parent, Allocator allocator ) {
		super.initialize(parent, allocator);
		// This is assigned after super.initialize, so any template directory the parent sets is
		// replaced.
		tempDir = "resource/template/RX140";
	}
	
	@Override	
	public void addChildCMD(Allocatable parentAllocatable, String childChannel) 
	{
		// RX140
		RX140SPICMD cmd = new RX140SPICMD();
		// Each child command is bound at Level1 to the given channel before it is attached to the
		// parent allocatable.
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX140SPIModeCompositeSource(this);                    
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{			
		// Calling equals on the literal means a null pinCount does not throw; a null or any other
		// count leaves the SSL1/SSL3 options visible.
		if ( "48".equals(this.pinCount) || 
			 "32".equals(this.pinCount)	) {
			 this.maskOptions(optionSource, maskList48and32pin);
		}
		this.maskOptions(optionSource, maskListRX140);
		// Mask the DMA item
		maskDMACItem(optionSource);
	}

	protected void maskDMACItem( AllocatableOptionSource optionSource ) {
		Item itemDMAC = optionSource.getOption( "DataFx" ).getItem( "DataDma" );
		itemDMAC.setMasked( true );
	}

	@Override
	protected void setIntPrtyName(AllocatableOptionSource optSrc) {
		Option optPriTX = optSrc.getOption("PriTx");
		// Only the PriTx option is renamed, and its text takes the channel number in place of #n;
		// a mode not listed here leaves the name unchanged.
		if(mode.equals("SlaveFull"))
			optPriTX.setName(Messages.textSpiPriSFull.replace("#n", chanNo));
		else if(mode.equals("SlaveTx"))
			optPriTX.setName(Messages.textSpiPriTx.replace("#n", chanNo));
		else if(mode.equals("MasterTx"))
			optPriTX.setName(Messages.textSpiPriMTx.replace("#n", chanNo));
		else if(mode.equals("MasterFull") ||
				mode.equals("MultiMasterFull"))
			optPriTX.setName(Messages.textSpiPriMFull.replace("#n", chanNo));
		else if(mode.equals("MultiMasterTx"))
			optPriTX.setName(Messages.textSpiPriMutiTX.replace("#n", chanNo));	
	}
	
	@Override
	protected void initializeInt( AllocatableInterruptSource interruptSource, InterruptBinding binding ) {
		// Set interrupt priority settings
		String id = binding.getId();
		// All three interrupts take their priority from the PriTx option, which is set before the
		// parent method runs; the PriRx and PriExSpi options are masked in initializeOptionSource.
		if ( "SPRI".equals(id)||
			 "SPEI".equals(id)||
			 "SPII".equals(id)) {
			binding.setInterruptPriority(new InterruptPriority("PriTx"));
		}
		
		// Calling the parent method
		super.initializeInt( interruptSource, binding );
	}
	
	@Override
	protected void initializeInputBinding( AllocatableDependenceSource dependenceSource, RequirementBinding binding )
	{
		// PCLKA replace to PCLKB
		if("PCLKA".equals(binding.getId()))
		{	
			// The binding is re-keyed before the parent call, so the parent resolves it against
			// pclkb.
			binding.setDependenceKey("pclkb");
		}
		
		// calling parent method
		super.initializeInputBinding(dependenceSource, binding);		
	}

}
