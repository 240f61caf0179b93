package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx651.ui.RX651SCIAsyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx66t.RX66TSCIAsync;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

/**
 * 
 * RX651SCIAsync
 * 
 */
public class RX651SCIAsync extends RX66TSCIAsync {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX651SCIAsyncCompositeSource(this);
	}
	
	@Override
	protected AllocatableOptionSource initializeOptions() {
		// This uses initializeOptionsSuper instead of the RX66T initializeOptions. RX651 masking
		// follows in initializeOptionSource.
		return initializeOptionsSuper();
	}
	
	/*
	 * Initialize the option details to the new Option and NewOptionSet ,which
	 * should be rewrite by different series.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		// Order matters: the parent fills the options first, and only then is RX651 masking
		// applied, so these masks win.
		initVaribleOpt(optionSource);

		maskDataMatchOpt(optionSource);

		// mask the option regarding to the pin count
		updatePinPackageDiff(optionSource);
	}
	
	@Override
	protected void initVaribleOpt(AllocatableOptionSource options) {
		// mask fifo related option
		options.getOption("FIFOMode").setMasked(true);
		// The FIFO options are masked for every channel, whatever the package.
		options.getOption("OutActiveNum").setMasked(true);
		options.getOption("TransFIFONum").setMasked(true);
		options.getOption("RecvFIFONum").setMasked(true);
		options.getOption("RvDataInt").setMasked(true);
		
		/*
		 * For the channel 8 and 9 the group name is BL1.
		 */
		Option optBL0 = options.getOption("ERIPriority");
		// Only channels 8 and 9 are renamed. If the name holds no BL0, replace leaves it
		// unchanged.
		if ("8".equals(chanNo)|| "9".equals(chanNo)) {
			optBL0.setName(optBL0.getName().replace("BL0", "BL1"));
		}		
	}
	
	/**
	 * RX651 does not support dataMatch
	 * @param options
	 */
	@Override
	protected void maskDataMatchOpt(AllocatableOptionSource options) {
			options.getOption("DataMatch").setMasked(true);		
			options.getOption("CmpData").setMasked(true);
			options.getOption("IDFrame").setMasked(true);
	}
	
	/*
	 * Initialize the tags,which should be rewrite by different series.
	 */
	@Override
	protected AllocatableTagSource initializeTags() {
		return initializeTagsSuper();
	}
	
	protected void updatePinPackageDiff(AllocatableOptionSource optionSource){
		// A null source, or any package other than 64 pins, leaves every option untouched.
		if(64 == pinCount && optionSource != null){
			if ("2".equals(chanNo) || "9".equals(chanNo) || "12".equals(chanNo)) {
				optionSource.getOption("FlowControl").setMasked(true);
			}
			
			// Without an SCK pin, the base clock, the clock output item and the external clock
			// item cannot apply.
			if ("2".equals(chanNo) || "3".equals(chanNo)) {
				optionSource.getOption("BaseClk").setMasked(true);	
				
				optionSource.getOption("SCKPinFun").getItem("ClkOut").setMasked(true);	

				optionSource.getOption("TransClock").getItem("External").setMasked(true);	
			}
		}	
	}
	
	/**
	 * for RX651, the channel 2 and 3 will cut SCK pin if pkg is 64,
	 * the channel 2, 9 and 12 will cut CTS/RTS pin if pkg is 64
	 */
	@Override
	protected boolean isCutPin(String id) {
		boolean cut= super.isCutPin(id);	
		
		// This only adds cuts, so a pin already cut by the parent stays cut. The channel lists
		// must match updatePinPackageDiff.
		if(!cut){
			if ("SCK".equals(id)) {
				cut= (64 == pinCount && ("2".equals(chanNo) || "3".equals(chanNo)));
			}
			
			if ("CTS".equals(id) || "RTS".equals(id)) {
				cut= (64 == pinCount && ("2".equals(chanNo) || "9".equals(chanNo) || "12".equals(chanNo)));
			}		
		}
		
		return cut;	
	}
	
	/*
	 * RX651 inherits many traits from RX66T,including pkg 64;
	 * for pkg 64, remove the tags for channel 2 and 3 if they are RX651;
	 */
	@Override
	protected boolean isRemoveTag(String id) {
		boolean cut= super.isRemoveTag(id);	
		
		if(!cut){
			final boolean isSCKrelatedTags= ( ("InternalSCKClock".equals(id)) || ("ExternalClock".equals(id)) );
			final  boolean isBaseClockTags= ( ("ABCS16Value".equals(id)) || ("ABCS8Value".equals(id)) );
			// The channel and tag pairs mirror isCutPin: SCK and base clock tags go for channels 2
			// and 3, and CTS/RTS tags go for channels 2, 9 and 12.
			if (64 == pinCount && ("2".equals(chanNo) || "3".equals(chanNo)) && (isSCKrelatedTags || isBaseClockTags)) {
				cut = true;
			}
			
			final  boolean isCTSRTSrelatedTags= ( ("CTSCtrl".equals(id)) || ("RTSCtrl".equals(id)) );
			if (64 == pinCount && ("2".equals(chanNo) || "9".equals(chanNo) || "12".equals(chanNo)) && isCTSRTSrelatedTags) {
				cut = true;
			}
			
			// ABCSEValue is removed for every channel and package.
			if ("ABCSEValue".equals(id)) {
				cut = true;
			}
		}
	
		return cut;
	}
	
	@Override
	protected void updateBitrateTags() {
		updateBitrateTagsSuper();
	}
	
}
