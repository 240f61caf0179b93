/*
 * Base for one direction of a UART allocatable, keyed by a mode string in which transmit is the
 * only value treated specially. Once a parent is present, it derives an SAU unit and a channel
 * from the level-0 channel number. The initialize overrides then use these to mask the other
 * direction's options, put the unit into synchronization keys and fill the Unit and Channel tags.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.UartCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

public abstract class AbstractFunction extends EditorGeneratedAllcatable {
	private String mode;

	protected String unit;
	protected String channel;

	public String getMode() {
		return mode;
	}

	protected void setMode(String mode) {
		this.mode = mode;
	}

	private static final String SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.function.ip1";

	public AbstractFunction(String mode) {
		super();
		setMode(mode);
		this.initializeChanNumber();
	}


	@Override
	public void initialize(Allocatable parent,Allocator allocator){
		super.initialize(parent, allocator);
		// Repeats the channel computation after the base initialization, since the constructor's
		// call returns early while getParent() is null.
		this.initializeChanNumber();
	}

	private void initializeChanNumber(){

		if(getParent() == null){
			return;
		}
		int sauChannel = Integer.parseInt(this.getChannel(ChannelLevel.Level0));
		// Level-0 channels 0 and 1 belong to unit 0 and higher ones to unit 1. Transmit takes the
		// even channel of the pair and receive the odd one, so channel 3 gives unit 1, transmit 2
		// and receive 3.
		unit = sauChannel < 2 ? "0" : "1";
		if ("transmit".equals(this.getMode())) {
			sauChannel = (sauChannel % 2) * 2;
		}else{
			sauChannel = (sauChannel % 2) * 2 + 1;
		}
		channel = String.valueOf(sauChannel);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		// The match is case-sensitive, so only the exact string transmit masks the receive
		// options. Every other mode masks the transmit options and the 2bits stop bit item.
		if ("transmit".equals(this.getMode())){
			optionSource.getOption("rxErrorFunction").setMasked(true);
			optionSource.getOption("rxErrorPriority").setMasked(true);
			optionSource.getOption("rxPriority").setMasked(true);
			optionSource.getOption("rxCallback").setMasked(true);
			optionSource.getOption("rxErrorCallback").setMasked(true);



		}else{
			optionSource.getOption("txPriority").setMasked(true);
			optionSource.getOption("txCallback").setMasked(true);
			optionSource.getOption("transferSetting").setMasked(true);
			optionSource.getOption("stopBitSetting").getItem("2bits").setMasked(true);

		}
		// SlowMode is masked for both directions, but only when the option source has it.
		maskOptionSlowMode(optionSource);
	}

	private void maskOptionSlowMode(AllocatableOptionSource optionSource){
		Option option = optionSource.getOption("SlowMode");
		if(option == null){
			return;
		}

		option.setMasked(true);
	}

	protected void initializeSyn(AllocatableSynSource synSource,
			SynBinding synBinding) {

	    // unit must already be set, because String.replace throws NullPointerException for a null
	    // replacement. For unit 1, a key containing [#m] gets 1 in its place.
	    synBinding.setKey(synBinding.getKey().replace("[#m]", this.unit));
		synSource.addSynBinding(synBinding);
	}

 	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new UartCompositeSource(this);
	}

	public String getId() {
		return this.mode;
	}

	public String getName() {
		String result = "";
		// This comparison ignores case.
		if ("Transmit".equalsIgnoreCase(this.mode)) {
			result =  Messages.filterItem1Name;
		}else {
			result = Messages.filterItem2Name;
		}


		return result;
	}

	protected String getSettingId() {
		return SETTING_ID;
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
        super.initializeTagSource(tagSource);
		int value = Integer.parseInt(this.getChannel(ChannelLevel.Level0));
		tagSource.getTag("Unit").setValue(value > 1 ? "1" : "0");
		if (mode.equalsIgnoreCase("transmit")) {
			// For non-negative channels, (value * 2) % 4 gives the same result as
			// initializeChanNumber: value 3 gives 6 % 4 = 2 for transmit and 3 for receive.
			tagSource.getTag("Channel").setValue("" + (value * 2) % 4);
		} else {
			tagSource.getTag("Channel").setValue("" + (((value * 2) % 4) + 1));
		}

	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new UartAllocatableProblemChecker(this);
	}
}
