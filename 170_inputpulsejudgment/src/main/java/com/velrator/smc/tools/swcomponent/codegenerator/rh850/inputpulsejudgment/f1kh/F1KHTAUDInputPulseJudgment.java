/*
 * Describes one RH850F1KH TAUD input pulse judgment channel. It follows the TAUB class with TAUD
 * names, templates, binding id and pin id, and it also supplies an
 * F1KHAllocatableFullDeserializer. Channel pairing goes by parity: even channel N pairs with N+1
 * and odd channel N with N-1. That partner fills the "#q" placeholder of the Replaceinput option
 * and the "#x" placeholder of pin pinTAUD0I1. The option label is edited after the base option
 * setup, while the pin function id is edited before the base pin setup runs, so the base class
 * sees the substituted value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.InputPulseJudgmentPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.f1kh.ui.F1KHInputPuJudCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1.AbstractInputPulseJudgment;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * The Class F1KHTAUDInputPulseJudgment.
 */
public class F1KHTAUDInputPulseJudgment extends AbstractInputPulseJudgment {

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1.AbstractInputPulseJudgment#initializeComposite()
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Returns the same F1KH settings panel source that the TAUB class uses, bound to this
		// allocatable.
		return new F1KHInputPuJudCompositeSource(this);
	}

	/**
	 * Initialize allocatable full deserializer.
	 * 
	 * @return the i allocatable full deserializer
	 */

	protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
		// Wraps this allocatable in an F1KHAllocatableFullDeserializer, which only passes it to
		// the abstract full deserializer it extends.
		return new F1KHAllocatableFullDeserializer(this);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1.AbstractInputPulseJudgment#getBindingId()
	 */
	protected String getBindingId() {
		// Returns the TAUD binding id constant rather than the TAUB one.
		return F1KHInputPulseJudgmentConstants.TAUDBINDINGID;

	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#getId()
	 */
	@Override
	public String getId() {
		// Unit and channel are joined with no separator, so unit 0, channel 15 gives "TAUD015";
		// getName returns the same string.
		return "TAUD" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#getName()
	 */
	public String getName() {
		return "TAUD" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#getType()
	 */
	public String getType() {
		return "TAUD";
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#initializeCode(com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource)
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Registers header, body and user code in that order, each using the matching taud
		// template from the RH850F1KH folder.
		ICode code = new ConfigurationCHeadCode(this);

		code.setTempleate(InputPulseJudgmentPlugin
				.getEntry("resource/template/RH850F1KH/taud.h"));

		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);

		code.setTempleate(InputPulseJudgmentPlugin
				.getEntry("resource/template/RH850F1KH/taud.c"));

		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);

		code.setTempleate(InputPulseJudgmentPlugin
				.getEntry("resource/template/RH850F1KH/taud_user.c"));

		codeSource.addCode(code);

	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#initializePin(com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource,
	 *      com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding)
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {

		String channelNo0 = getChannel(ChannelLevel.Level0);
		String channelNo1 = getChannel(ChannelLevel.Level1);
		// parseInt throws NumberFormatException for a non-numeric Level1 channel; both partner
		// candidates are computed before parity selects one.
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;
		// Only the pinTAUD0I1 binding, matched ignoring case, gets its placeholders filled; other
		// bindings pass through untouched.
		if ("pinTAUD0I1".equalsIgnoreCase(binding.getId())) {
			if (Integer.parseInt(channelNo1) % 2 == 0) {
				// "#y" gets the unit and "#x" the partner channel: channel 14 sets "#x" to 15, and
				// channel 15 sets it to 14.
				binding.setFunctionId(binding.getFunctionId()
						.replace("#y", channelNo0)
						.replace("#x", Integer.toString(channelNOintm)));
			} else {
				binding.setFunctionId(binding.getFunctionId()
						.replace("#y", channelNo0)
						.replace("#x", Integer.toString(channelNOintn)));
			}
		}
		// Delegates after substitution so the base pin setup works with the final function id.
		super.initializePin(pinSource, binding);
	}

	/**
	 * @{@inheritDoc}
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#initializeOptionSource(com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource)
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base option setup runs first; then the Replaceinput label has its placeholders
		// replaced in place.
		super.initializeOptionSource(optionSource);
		String channelm = getChannel(ChannelLevel.Level1);
		Option option = optionSource.getOption("Replaceinput");

		// Even channels pair upward and odd channels downward, so channel 0 gives "#p"=0 and
		// "#q"=1, and channel 9 gives 9 and 8.
		if (Integer.parseInt(channelm) % 2 == 0) {
			option.setName(option.getName().replace("#p", channelm));
			option.setName(option.getName().replace("#q",
					String.valueOf((Integer.parseInt(channelm) + 1))));
		} else {
			option.setName(option.getName().replace("#p", channelm));
			option.setName(option.getName().replace("#q",
					String.valueOf((Integer.parseInt(channelm) - 1))));
		}
	}

}
