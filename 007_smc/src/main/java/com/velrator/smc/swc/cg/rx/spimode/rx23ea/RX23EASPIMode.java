/*
 * Sets up the SPI mode component for RX23E-A on top of the RX231 version. It builds the option
 * source, masks the RX231 option list and RX231-specific items, and sets priority-bit conditions.
 * It supplies RX23E-A per-channel commands and panel source. Tag bindings that cutTag rejects
 * against maskListRX231 skip template setup, and pins go straight to initializePinAbstract rather
 * than through the parent's override.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx23ea;

import com.velrator.smc.swc.cg.rx.spimode.rx23ea.ui.RX23EASPIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx231.RX231SPIMode;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX23EASPIMode extends RX231SPIMode {

	@Override
	protected AllocatableOptionSource initializeOptions()
	{
		// This starts from initializeOptionsAbstract instead of the parent's initializeOptions;
		// the three steps below then run in this order on the result.
		AllocatableOptionSource optSrc = this.initializeOptionsAbstract();
		
		// The same maskListRX231 is also used to cut tag bindings in initializeTag.
		this.maskOptions(optSrc, maskListRX231);
		// RX231-specific
		this.maskRX231OptItems(optSrc);
		// Only RX23E-A/E
		this.setOptPrtyBitItemCond(optSrc);
		
		return optSrc;		
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX23EASPIModeCompositeSource(this);                    
	}
	
	@Override
	public void addChildCMD(Allocatable parentAllocatable, String childChannel) 
	{	//RX231(only RX23EA/E)
		// The RX23E-A command leaves its SSLn-pin assert masking empty, so no SLAssert item is
		// hidden per pin.
		RX23EASPICMD cmd = new RX23EASPICMD();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}
	
	/** 
	 * Initialize Binding for Template Engine
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding)
	{
		// Mask unnecessary TAG
		if(!this.cutTag( binding, maskListRX231 ))
			this.initializeTagAbstract(tagSource, binding);
	}
	
	/**
	 * Initialize Port for Template Engine
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
	{
		// RX23EA no need to mask pin depended on selected mode 
		// here nothing to do but calling parent method
		this.initializePinAbstract(pinSource, binding);
	}
}
