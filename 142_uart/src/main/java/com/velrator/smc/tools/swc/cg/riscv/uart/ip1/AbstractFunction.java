package com.velrator.smc.tools.swc.cg.riscv.uart.ip1;

import com.velrator.smc.tools.swc.cg.riscv.uart.ip1.ui.UartCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

/**
 * Transmit or receive function of a UART channel. The mode string passed to the constructor
 * decides which options are masked and which SAU channel is used.
 */
public abstract class AbstractFunction extends EditorGeneratedAllcatable {

	private String mode;

	protected String unit;

	protected String channel;

	public String getMode() {
		return mode;
	}

	protected void setMode(final String mode) {
		this.mode = mode;
	}

	public AbstractFunction(final String mode) {
		this.setMode(mode);
		// No parent exists yet during construction, so this call returns early; initialize()
		// repeats it once the parent is set.
		initializeChanNumber();
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		initializeChanNumber();
	}

	/**
	 * Level0 channel must be a decimal string, otherwise parseInt throws. Channels 0-1 map to unit
	 * "0", 2 and up to unit "1". Transmit takes the even SAU channel, receive the odd one: channel
	 * 3 gives unit 1, transmit 2, receive 3.
	 */
	private void initializeChanNumber() {
		if (getParent() == null)
			return;
		int sauChannel = Integer.parseInt(this
				.getChannel(ChannelLevel.Level0));

		this.unit = (sauChannel < 2 ? "0" : "1");
		// Only the exact lowercase "transmit" selects the even channel; any other mode is treated
		// as receive.
		if ("transmit".equals(getMode())) {
			sauChannel = sauChannel % 2 * 2;
		} else {
			sauChannel = sauChannel % 2 * 2 + 1;
		}
		this.channel = String.valueOf(sauChannel);
	}

	/**
	 * When mode is transmit, mask the option which is related to
	 * receive;When mode is receive, mask the option which is related with
	 * transmit and mask the related stop bit value which is "2bits"
	 */
	@Override
	protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// Case-sensitive check; every mode other than "transmit" masks the transmit options.
		if ("transmit".equals(getMode())) {
			// mask the function from the receive option set 
			optionSource.getOption("rxErrorFunction").setMasked(true);
			optionSource.getOption("rxErrorPriority").setMasked(true);
			optionSource.getOption("rxPriority").setMasked(true);
			optionSource.getOption("rxCallback").setMasked(true);
			optionSource.getOption("rxErrorCallback").setMasked(true);
		} else {
			// mask the function from the transmit option set
			optionSource.getOption("txPriority").setMasked(true);
			optionSource.getOption("txCallback").setMasked(true);

			// mask the transfer setting and the value of “2bits” from
			// the stop bit setting list
			optionSource.getOption("transferSetting").setMasked(true);
			// Only the "2bits" item is masked here, and only for receive; the option itself stays
			// visible.
			optionSource.getOption("stopBitSetting").getItem("2bits")
					.setMasked(true);
		}
	}

	/**
	 * initialize the syn binding and replace the unit from current SAU unit
	 * value
	 * 
	 * @param synSource
	 * @param synBinding
	 */
	protected void initializeSyn(final AllocatableSynSource synSource, SynBinding synBinding) {
		// unit is still null until initializeChanNumber has run with a parent, and String.replace
		// throws on a null replacement.
		synBinding.setKey(synBinding.getKey().replace("[#m]", this.unit));
		synSource.addSynBinding(synBinding);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new UartCompositeSource(this);
	}

	public String getId() {
		return mode;
	}

	public String getName() {
		String result = "";
		// Case-insensitive here, unlike initializeOptionSource and initializeChanNumber.
		if ("Transmit".equalsIgnoreCase(mode)) {
			result = Messages.filterItem1Name;
		} else {
			result = Messages.filterItem2Name;
		}
		return result;
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.uart.ip1.function";
	}

	/**
	 * initialize the tag source and replace the string by real value.
	 */
	@Override
	protected void initializeTagSource(final AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		int value = Integer.parseInt(this
				.getChannel(ChannelLevel.Level0));
		tagSource.getTag("Unit").setValue((value > 1 ? "1" : "0"));

		// mode must be non-null here. value * 2 % 4 equals the channel field for non-negative
		// values: value 3 gives 6 % 4 = 2, receive 3.
		if (mode.equalsIgnoreCase("transmit")) {
			tagSource.getTag("Channel").setValue("" + (value * 2 % 4));
		} else {
			tagSource.getTag("Channel").setValue("" + (value * 2 % 4 + 1));
		}

	}
	
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new UartAllocatableProblemChecker(this);
	}
}//$codepro.audit.disable
