/*
 * Describes one RH850F1KH TAUB input pulse judgment channel. It names the channel from its unit
 * (Level0) and channel (Level1) numbers and registers header, body and user C templates. It also
 * rewrites one option label and one pin function id to point at a partner channel. Pairing goes by
 * parity: an even channel N pairs with N+1 and an odd channel with N-1, so channels 4 and 5 point
 * at each other. The option hook edits after the base setup runs, the pin hook edits before
 * delegating, and the composite hook supplies the F1KH settings panel.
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
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * The Class F1KHTAUBInputPulseJudgment.
 */
public class F1KHTAUBInputPulseJudgment extends AbstractInputPulseJudgment {

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1.AbstractInputPulseJudgment#getBindingId()
	 */
	protected String getBindingId() {
		// Returns the TAUB binding id constant; the TAUD class returns the separate TAUD constant.
		return F1KHInputPulseJudgmentConstants.BINDINGID;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#getId()
	 */
	@Override
	public String getId() {
		// Concatenates the unit and channel numbers with no separator, so unit 0, channel 3 gives
		// "TAUB03"; getName builds the identical string.
		return "TAUB" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#getName()
	 */
	public String getName() {
		return "TAUB" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#getType()
	 */
	public String getType() {
		return "TAUB";
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#initializeCode(com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource)
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Registers three code objects in the order header, body, user, each bound to a template
		// from the plugin's RH850F1KH folder; a single variable is reused for all three.
		ICode code = new ConfigurationCHeadCode(this);

		code.setTempleate(InputPulseJudgmentPlugin
				.getEntry("resource/template/RH850F1KH/taub.h"));

		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);

		code.setTempleate(InputPulseJudgmentPlugin
				.getEntry("resource/template/RH850F1KH/taub.c"));

		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);

		code.setTempleate(InputPulseJudgmentPlugin
				.getEntry("resource/template/RH850F1KH/taub_user.c"));

		codeSource.addCode(code);

	}

	/**
	 * @{@inheritDoc}
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#initializeOptionSource(com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource)
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base option setup runs before the Replaceinput lookup, and the label is edited in
		// place afterwards.
		super.initializeOptionSource(optionSource);
		String channelm = getChannel(ChannelLevel.Level1);
		Option option = optionSource.getOption("Replaceinput");
		// If no option is named Replaceinput, the method stops here and changes nothing.
		if (option == null) {
			return;
		}

		// "#p" becomes this channel and "#q" its partner, so channel 4 gives 4 and 5 and channel 7
		// gives 7 and 6; parseInt throws NumberFormatException if the Level1 channel is not a
		// decimal number.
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
		// Both partner candidates are computed up front; the parity test below picks which one is
		// used.
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;
		// Only the binding whose id equals pinTAUB0I1, ignoring case, is rewritten; every other
		// binding reaches the base class unchanged.
		if ("pinTAUB0I1".equalsIgnoreCase(binding.getId())) {
			if (Integer.parseInt(channelNo1) % 2 == 0) {
				// "#y" takes the unit number and "#x" the partner channel, not this channel: unit
				// 0, channel 2 sets "#x" to 3, and channel 3 would set it to 2.
				binding.setFunctionId(binding.getFunctionId()
						.replace("#y", channelNo0)
						.replace("#x", Integer.toString(channelNOintm)));
			} else {
				binding.setFunctionId(binding.getFunctionId()
						.replace("#y", channelNo0)
						.replace("#x", Integer.toString(channelNOintn)));
			}
		}
		// Called after the rewrite so the base class receives the substituted function id.
		super.initializePin(pinSource, binding);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1.AbstractInputPulseJudgment#initializeComposite()
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Builds the F1KH settings panel source for this allocatable; the TAUD class uses the same
		// panel source.
		return new F1KHInputPuJudCompositeSource(this);
	}
}
