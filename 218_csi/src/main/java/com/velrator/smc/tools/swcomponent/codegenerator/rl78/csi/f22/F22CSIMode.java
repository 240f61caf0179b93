/*
 * Configures one CSI channel of an RL78 F22 device on top of the shared IP2 CSI mode base class.
 * It supplies the setting and binding ids, registers the generated-code templates, and chooses the
 * UI composite and the problem checker. It then adjusts options and pin bindings using the level-2
 * channel and the project's pin count. Option changes run after the base class has filled the
 * option source, and they read the allocator's filter to see whether the mode setting selection is
 * transmit or receive.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.CSIUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f22.ui.F22CSIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2.AbstractIP2CSIMode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2.I2SItemCalculatorCheck;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2.IP2Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.util.Collection;

public class F22CSIMode extends AbstractIP2CSIMode {
	@Override
	protected String getSettingId() {
		// The setting id is the shared ip2a one (equal to SETTINGID), while the binding id below
		// is F22-specific.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2a";
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f22";
	}

	/**
	 * Id and name are built the same way: level-2 channel "01" gives "CSI01".
	 */
	public String getId() {
		return "CSI" + getChannel(ChannelLevel.Level2);
	}

	public String getName() {
		return "CSI" + getChannel(ChannelLevel.Level2); 
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F22CSIModeCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The base class adds its code first, then the F22 header, body and user templates are
		// appended in that order.
		super.initializeCode(codeSource);
		
		ICode code = new F22CSIConfigCHeadCode(this);
		code.setTempleate(CSIUtility.getBundle().getEntry(
				"resource/template/RL78F22/csi.h"));
		codeSource.addCode(code);
		
		code = new F22CSIConfigCBodyCode(this);
		code.setTempleate(CSIUtility.getBundle().getEntry(
				"resource/template/RL78F22/csi.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(CSIUtility.getBundle().getEntry(
				"resource/template/RL78F22/csi_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// Pin count and channel are read once and decide every device-specific branch below.
		int pinCount = IP2Constants.getPinCounts(getProject()); 
		String channel = getChannel(ChannelLevel.Level2);

		Collection<FilterOption> filterOptions = optionSource.getAllocatable()
				.getAllocator().getContext().getFilter().getOptions();
		// Selection ids are matched with contains, so a ModeSetting selection id holding "Trans"
		// masks the receive-end option and one holding "Recv" masks the transmit-end and SO
		// slow-mode options.
		for (FilterOption filterOption : filterOptions) {

			if ("ModeSetting".equals(filterOption.getId())
					&& filterOption.getSelection().getId().contains(F22CSIModeConstants.TRANSMODE)) {
				optionSource.getAnyOption("RecvEnd").setMasked(true);
			}
			if ("ModeSetting".equals(filterOption.getId())
					&& filterOption.getSelection().getId().contains(F22CSIModeConstants.RECVMODE)) {
				optionSource.getAnyOption("TransEnd").setMasked(true);
				optionSource.getAnyOption("SlowMode_SO").setMasked(true);
			}
			if ("ModeSetting".equals(filterOption.getId())
					&& filterOption.getSelection().getId().contains(F22CSIModeConstants.TRANSMODE)
					&& "10".equals(channel)) {
				// 24-pin CSI10: I2S is forced on and the external clock mode is forced.
				if (24 == pinCount) {
					// On 24-pin devices the I2S enable item is selected and the disable item
					// masked, so I2S cannot be turned off; the clock mode is fixed to external and
					// the listed clock and bitrate options are masked.
					optionSource.getOption(F22CSIModeConstants.OPT_I2S).setSelection(F22CSIModeConstants.ITEM_ENABLE);
					optionSource.getOption(F22CSIModeConstants.OPT_I2S).getItem(F22CSIModeConstants.ITEM_DISABLE).setMasked(true);
					optionSource.getOption("TransClockMode").setSelection("external");
					optionSource.getOption("TransClockMode").getItem("internal").setMasked(true);
					maskOptionsForI2s24Pin(optionSource, "OperationClock", "Prescaler", "Bitrate", "SlowMode_SCK");
				} else {
					// On other pin counts the internal clock item is tied to a condition on
					// i2sSetting being btnDisable.
					optionSource.getOption("TransClockMode").getItem("internal").setCondition(new SelectionCondition("i2sSetting", "btnDisable"));
				}
			} else {
				// This branch runs for every filter option that is not a transmit ModeSetting on
				// channel 10, and it masks the I2S option.
				optionSource.getAnyOption(F22CSIModeConstants.OPT_I2S).setMasked(true);
			}
		}
		// Bitrate items get a baud condition, except for CSI10 on 24-pin devices.
		if (!(24 == pinCount && "10".equals(channel))) {
			// Only StaticItem entries get a baud condition keyed by their own id; other item kinds
			// keep their existing condition.
			Option option = optionSource.getOption("Bitrate");
			for (Item item : option.getAnyItems()) {
				if (item instanceof StaticItem) {
					item.setCondition(new F22CSIBaudItemCondition(item.getId()));
				}
			}
		}
		// CSI10, and CSI01 on 24-pin devices, have no SSI pin
		if (channel.equals("10")
				|| ((24 == pinCount && channel.equals("01")))) {
			optionSource.getAnyOption("SSIPin").setMasked(true);
		}
		
		// The SCK and SO slow-mode options stay visible only on channels 01 and 10.
		if (!channel.equals("01") && !channel.equals("10")) {
			optionSource.getAnyOption("SlowMode_SCK").setMasked(true);
			optionSource.getAnyOption("SlowMode_SO").setMasked(true);
		}
		// The I2S enable item gets an I2SItemCalculatorCheck value calculator, but only when
		// getOption returns a non-null option.
		if (optionSource.getOption(F22CSIModeConstants.OPT_I2S) != null) {
			optionSource.getOption(F22CSIModeConstants.OPT_I2S).getAnyItem(F22CSIModeConstants.ITEM_ENABLE).
			setValueCalculator(new I2SItemCalculatorCheck());
		}
	}

	/**
	 * Masks each named option through getOption; the 24-pin branch passes four ids.
	 */
	private void maskOptionsForI2s24Pin(AllocatableOptionSource optionSource, String... optionIds) {
		for (String optionId : optionIds) {
			optionSource.getOption(optionId).setMasked(true);
		}
	}

	/**
	 * Skips bindings that match the masked options: SSImn on channel 10 or on 24-pin channel 01,
	 * and SCKmn on 24-pin channel 10, where the clock is external. Every other binding is added.
	 */
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		int pinCount = IP2Constants.getPinCounts(getProject());
		String channel = getChannel(ChannelLevel.Level2);
		String bindingId = binding.getId();
		if (("10".equals(channel)
				|| ((24 == pinCount && "01"
						.equals(channel)))) && bindingId.equals("SSImn")) {
			return;
		}

		if ((24 == pinCount
				&& "10".equals(channel) && bindingId
					.equals("SCKmn"))) {
			return;
		}
		pinSource.addBinding(binding);
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		// Same-channel conflicts are reported by the F22 checker.
		return new F22CSIProblemChecker(this);
	}
}
