/*
 * Represents one external interrupt line of the ICU, identified by the level-1 channel number that
 * the parent sets before adding it. Its id, name and type, and the tag bindings it publishes, all
 * embed that number.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.sap5;

import com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.ip1.AbstractIRQn;
import com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.sap5.ui.SAP5IRQnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class SAP5IRQn extends AbstractIRQn {
	/**
	 *  {@inheritDoc}
	 */
	@Override
	public String getId() {
		// Example: level-1 channel 5 gives IRQ5, and the same value is returned for id, name and
		// type.
		return "IRQ"+ this.getChannel(ChannelLevel.Level1);
	}

	/**
	 *  {@inheritDoc}
	 */
	public String getName() {
		return "IRQ"+this.getChannel(ChannelLevel.Level1);
	}

	/**
	 *  {@inheritDoc}
	 */
	@Override
	public String getType() {
		return "IRQ"+this.getChannel(ChannelLevel.Level1);
	}

	/**
	 * @override{@link AbstractIRQn#initializeComposite()}
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SAP5IRQnCompositeSource(this);
	}
	
	/**
	 * @override{@link AbstractIRQn#getBindingId()}
	 */
	protected String getBindingId(){
	   return SAP5Constants.BINDINGIDIRQN;
	}
	
	/**
	 * @override{@link AbstractIRQn#initializeTagSource()}
	 */
	protected void initializeTagSource(AllocatableTagSource tagSource){
		// Each of the three named tags must exist, since each is dereferenced directly. Every #n
		// in the id, key and value is replaced by the channel, so on channel 5 a key A#nB becomes
		// A5B.
		String chanNo = this.getChannel(ChannelLevel.Level1);
		TagBinding tagBinding = tagSource.getTag("IRQUsed");
		tagBinding.setId(tagBinding.getId().replace("#n", chanNo));
		tagBinding.setKey(tagBinding.getKey().replace("#n", chanNo));
		tagBinding.setValue(tagBinding.getValue().replace("#n", chanNo));
		
		tagBinding = tagSource.getTag("IRQnUsed");
		tagBinding.setId(tagBinding.getId().replace("#n", chanNo));
		tagBinding.setKey(tagBinding.getKey().replace("#n", chanNo));
		tagBinding.setValue(tagBinding.getValue().replace("#n", chanNo));
		
		tagBinding = tagSource.getTag("IRQFilter");
		tagBinding.setId(tagBinding.getId().replace("#n", chanNo));
		tagBinding.setKey(tagBinding.getKey().replace("#n", chanNo));
		tagBinding.setValue(tagBinding.getValue().replace("#n", chanNo));
		
	}
	
}
