/*
 * Defines the RX651 RSPI command child that the channel allocatable adds under itself. It names
 * its panel source and binding id. During tag initialization it puts its own Level1 channel in
 * place of every #n. In slave mode it then drops the bit-rate division and delay tags before
 * handing the rest to AbstractRSPICMD.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.AbstractRSPICMD;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.ui.RX651RSPICMDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/** 
 * This class is used to define AllocatalbeCMD.
 */ 
public class RX651RSPICMD extends AbstractRSPICMD {
	
	/** 
	 * The constructor of the RX651RSPICMD
	 */ 
	public RX651RSPICMD() { ; }

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX651RSPICMDCompositeSource(this);
	}
	
	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rspicmd.rx651";
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// The command number comes from Level1, the level that addChildRX651 sets on the child.
		String chanNo = this.getChannel(ChannelLevel.Level1);
		binding.setValue(binding.getValue().replace("#n", chanNo));
		// The #n substitution runs before the slave cut, so even tags that are then dropped get
		// their values rewritten.
		if(isSlave && cutSlaveTag(binding.getId())) { return; }
		super.initializeTag(tagSource, binding);
	}

	protected boolean cutSlaveTag(String id) {
		// Matches by prefix, so every tag id starting with BRDiv, ClkDelay, NegateDelay or
		// NextDelay is cut.
		boolean cut = id.startsWith("BRDiv") || id.startsWith("ClkDelay");
		cut |= id.startsWith("NegateDelay") || id.startsWith("NextDelay");
		return cut;
	}
	
}
