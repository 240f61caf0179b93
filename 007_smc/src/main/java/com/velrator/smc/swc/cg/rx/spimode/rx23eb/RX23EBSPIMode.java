/*
 * Adapts the RX23E-A SPI mode component for RX23EB. Templates come from the RX23EB directory, the
 * panel source and per-channel commands are RX23EB types, and byte swap tags are added to the tag
 * source. Options get only the RX231 list mask. The SSL3 check box and polarity are also masked
 * when the project's pin info has no SSLA3 function.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx23eb;

import com.velrator.smc.swc.cg.rx.spimode.rx23ea.RX23EASPIMode;
import com.velrator.smc.swc.cg.rx.spimode.rx23eb.ui.RX23EBSPIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX23EBSPIMode extends RX23EASPIMode {
	/* RX23EB */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX23EBSPIModeCompositeSource(this);                    
	}
	
	@Override
	public void initialize( Allocatable parent, Allocator allocator ) {
		super.initialize(parent, allocator);
		// This is set after super.initialize, so any directory the parent chain assigns is
		// replaced.
		tempDir = "resource/template/RX23EB";
	}

	protected void initializeTagSource(AllocatableTagSource tagSource)
	{
		// Add Tag for byte swap around		
		this.addByteSwapTags(tagSource);
	}
	
	protected void addByteSwapTags( AllocatableTagSource tagSource )
	{
		/* add tags */
		TagBinding tagSwapDis = new TagBinding();
		// Both tags write the key BYSW, and each is conditioned on the Swap option: Disable for
		// this tag and Enable for the next.
		tagSwapDis.setId("Swap_Dis");
		tagSwapDis.setKey("BYSW");
		tagSwapDis.setValue("_00_RSPI_BYTESWAP_DISABLED");
		SelectionCondition conDis = new SelectionCondition("Swap", "Disable");
		tagSwapDis.setCondition(conDis);
		
		TagBinding tagSwapEn = new TagBinding();
		tagSwapEn.setId("Swap_En");
		tagSwapEn.setKey("BYSW");
		tagSwapEn.setValue("_01_RSPI_BYTESWAP_ENABLED");
		SelectionCondition conEn = new SelectionCondition("Swap", "Enable");
		tagSwapEn.setCondition(conEn);
		
		tagSource.addBinding(tagSwapDis);
		tagSource.addBinding(tagSwapEn);		
	}

	@Override
	protected AllocatableOptionSource initializeOptions()
	{
		// Unlike the RX23E-A version, only maskListRX231 is applied here; maskRX231OptItems and
		// setOptPrtyBitItemCond are not called.
		AllocatableOptionSource optSrc = this.initializeOptionsAbstract();
		
		this.maskOptions(optSrc, maskListRX231);
		return optSrc;
	}		
	
	@Override
	public void addChildCMD(Allocatable parentAllocatable, String childChannel) 
	{	// RX23EB
		// The RX23EB command masks the SSL3 assert choice in master mode when no SSLA3 pin exists.
		RX23EBSPICMD cmd = new RX23EBSPICMD();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}
	
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		this.maskRelatedOption(optionSource);
	}

	protected boolean noSSLA3pin()
	{
		// This returns true when the pin info entry of the allocator's project has no SSLA3
		// function.
		if(null==Constants.getPinInfoEntry(super.getAllocator().getProject()).getFun("SSLA3"))
			return true;
		else
			return false;
	}
	
	protected void maskRelatedOption( AllocatableOptionSource optionSource )
	{
		// Without an SSLA3 pin, the SSL3 enable and polarity options are hidden; otherwise they
		// stay as built.
		if ( noSSLA3pin() ) {
			optionSource.getOption("ChkSSL3").setMasked(true);
			optionSource.getOption("SSL3Pol").setMasked(true);
		}
	}
}
