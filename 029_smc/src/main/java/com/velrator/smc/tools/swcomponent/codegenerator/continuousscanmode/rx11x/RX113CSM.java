package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx11x;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.CSMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip4.AbstractCSM4;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx11x.ui.RX113CSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * This class is model for RX113 continuous scan mode
 */
public class RX113CSM extends AbstractCSM4 {

	/** This string array is used to mask 64 pins option values for rx113. */
	protected String[] mask64pinOptsRX113 = { "ANx03", "ANx04", "ANx05",
			"ANx06", "ANx07", "ANx21" };

	/**
	 * This function is for initializing.
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// The parent initializes first, then its 64-pin mask list is replaced with the RX113 one.
		super.initialize(parent, allocator);
		this.mask64pinOpts = this.mask64pinOptsRX113;
	}

	/**
	 * This function is for initializing composite source.
	 * 
	 * @return A RX113CSMCompositeSource object
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX113CSMCompositeSource(this);
	}

	/**
	 * This function is for initializing code.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		IAllocatableTagSource tags = this
				.getAdapter(IAllocatableTagSource.class);
		// The wait tags are updated before the code objects are added, so they hold the current
		// clock values.
		refreshWaitTimeTag(tags);

		ICode code;
		// Code for head file
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(CSMPlugin.getEntry("resource/template/RX113/s12ad.h"));
		codeSource.addCode(code);

		// Code for body file
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(CSMPlugin.getEntry("resource/template/RX113/s12ad.c"));
		codeSource.addCode(code);

		// Code for user file
		code = new ConfigurationCUserCode(this);
		code.setTempleate(CSMPlugin
				.getEntry("resource/template/RX113/s12ad_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * This function is used to refresh tags about waiting time for generating
	 * code.
	 * 
	 * @param tags
	 *            An allocatable tag source
	 */
	protected void refreshWaitTimeTag(IAllocatableTagSource tags) {
		IAllocatableOptionSource options = this
				.getAdapter(IAllocatableOptionSource.class);
		IInputSocket iclkSocket = options.getInputSocket("CountClockI");
		// The CountClockI value must be a non-null Double in Hz; a null value throws when unboxed
		// in the division.
		Double iclkFrequency = (Double) iclkSocket.getValue();

		// Hz to MHz. For example, 32,000,000 Hz gives 32, so WAIT1US = ceil(33/5) = 7 and WAIT5US
		// = ceil(161/5) = 33.
		iclkFrequency = iclkFrequency / 1000000;
		Double wait1us = (Double) Math.ceil((iclkFrequency + 1) / 5);
		Double wait5us = (Double) Math.ceil((5 * iclkFrequency + 1) / 5);
		TagBinding tagWait1us = (TagBinding) tags.getTag("WAIT1US");
		// Written as at least four uppercase hex digits: 7 becomes "0007" and 33 becomes "0021".
		// Larger values use more digits.
		tagWait1us.setValue(String.format("%04X", wait1us.intValue()));
		TagBinding tagWait5us = (TagBinding) tags.getTag("WAIT5US");
		tagWait5us.setValue(String.format("%04X", wait5us.intValue()));
	}

	/*
	 * Methods which are necessary to be overriden for RX113 MCU.
	 */

	/**
	 * This function is redefinition as a virtual function. No CH1 options
	 * are masked here.
	 * 
	 * @param optionSource
	 *            The option source object
	 */
	@Override
	protected void maskCh1Options(AllocatableOptionSource optionSource) {
	}

	/**
	 * This function is redefinition as a virtual function. No CH0 options
	 * are masked here.
	 * 
	 * @param optionSource
	 *            The option source object
	 */
	@Override
	protected void maskCh0Options(AllocatableOptionSource optionSource) {
	}

	/**
	 * This function is redefinition as a virtual function.
	 */
	@Override
	protected void setANLargerSamplingOption(Option option) {
	}

	/**
	 * This function is redefinition as a virtual function.
	 */
	@Override
	protected void setTriggerOptionItems(Option option) {
	}
}
