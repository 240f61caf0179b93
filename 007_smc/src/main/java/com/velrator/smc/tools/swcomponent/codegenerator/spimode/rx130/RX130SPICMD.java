/*
 * Per-channel command child of an RX130 SPI mode. Its options depend on the parent's pin count. On
 * a 48-pin part in master configuration, the SSL1 and SSL3 items of SLAssert are masked. Each tag
 * binding has #n replaced by the level-1 channel. In slave configuration, tags whose ids begin
 * with a tagCutSLAVECMD prefix are then dropped before the base initializer sees them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.AbstractSPICMD;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.AbstractSPIMode;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx130.ui.RX130SPICMDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX130SPICMD extends AbstractSPICMD {

	private String pinCount;
	
	/**
	 * Matched with startsWith, so "BRDiv" drops any id beginning with BRDiv, not only that exact
	 * id.
	 */
	protected String[] tagCutSLAVECMD = {
			"BRDiv","SLAssert",
			 "SLNegate","ClkDelay",
			 "NegateDelay","NextDelay"
	};
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX130SPICMDCompositeSource(this);
	}

	protected String getBindingId() {
		return RX130SPIModeConstants.RSPICMD_BIND;
	}
	
	@Override
	protected AllocatableOptionSource initializeOptions(){
		// If the parent is not an AbstractSPIMode, pinCount stays null and the 48-pin masking
		// never applies.
		if(this.getParent()instanceof AbstractSPIMode){
			AbstractSPIMode spiMode =  (AbstractSPIMode)this.getParent();
			this.pinCount = spiMode.getPinCount();
		}
		
		AllocatableOptionSource optionSource = super.initializeOptions();
		
		// Runs after super.initializeOptions because it edits items of the option set that call
		// returned.
		mask48PinSSLAssertItem(optionSource);
		
		return optionSource;
	}
	
	private void mask48PinSSLAssertItem(AllocatableOptionSource optionSource){
		if((!isSlave)&&"48".equals(this.pinCount)){
			optionSource.getOption("SLAssert").getItem("SSL1").setMasked(true);
			optionSource.getOption("SLAssert").getItem("SSL3").setMasked(true);
		}
	}
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		String chanNo = this.getChannel(ChannelLevel.Level1);
		// The #n substitution comes before the slave cut, so every binding is rewritten, including
		// ones dropped next.
		binding.setValue(binding.getValue().replace("#n", chanNo));
		
		if(isSlave && cutSlaveTag(binding.getId())) return;
		super.initializeTag(tagSource, binding);
	}

	protected boolean cutSlaveTag(String id) {
		boolean cut = false;
		for (String tagCut : tagCutSLAVECMD) {
			if(id.startsWith(tagCut)) {
				cut=true;
				break;
			}
		}
		return cut;
	}
}
