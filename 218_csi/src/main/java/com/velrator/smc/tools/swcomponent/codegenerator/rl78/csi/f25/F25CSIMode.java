/*
 * Configures one CSI channel of this device. It names the channel from its Level2 number and
 * registers header, body and user-code templates. It also adjusts the option source according to
 * the filter's transmit or receive mode, the channel and the device's pin count.
 * initializeOptionSource handles the mode masking, the baud-item conditions and the I2S wiring.
 * initializePin leaves out the SSImn binding in the same 48-pin, channel 10 case in which the
 * SSIPin option is masked, so pin bindings and options stay in step.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f25;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f25.ui.F25CSIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2.AbstractIP2CSIMode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2.I2SItemCalculatorCheck;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2.IP2Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.util.Collection;

/**
 * <b>F25CSIMode</b> will do some initialization of UI and
 * code generation. 
 */
public class F25CSIMode extends AbstractIP2CSIMode {
	
	/*
	 *  (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractAllocatable#getSettingId()
	 */
	@Override
	protected String getSettingId() {
		return F25CSIModeConstants.SETTINGID;
	}

	/*
	 *  (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractAllocatable#getBindingId()
	 */
	@Override
	protected String getBindingId() {
		return F25CSIModeConstants.BINDINGID;
	}
	
	/*
	 *  (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IIdentifiable#getId()
	 */
	public String getId() {
		// The id and the name are built the same way, so channel "10" gives CSI10 for both.
		return "CSI" + this.getChannel(ChannelLevel.Level2);
	}

	/*
	 *  (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IIdentifiable#getName()
	 */
	public String getName() {
		return "CSI" + this.getChannel(ChannelLevel.Level2);
	}

	/*
	 *  (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractAllocatable#initializeComposite()
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F25CSIModeCompositeSource(this);
	}

	/*
	 *  (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractAllocatable#initializeCode(com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource)
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The superclass code is added first. The three codes below follow in header, body and
		// user order, each bound to a template under resource/template/RL78F25.
		super.initializeCode(codeSource);
		ICode code = new F25CSIConfigCHeadCode(this);
		code.setTempleate(CSIUtility.getBundle().getEntry("resource/template/RL78F25/csi.h"));
		codeSource.addCode(code);
		code = new F25CSIConfigCBodyCode(this);
		code.setTempleate(CSIUtility.getBundle().getEntry("resource/template/RL78F25/csi.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(CSIUtility.getBundle().getEntry("resource/template/RL78F25/csi_user.c"));
		codeSource.addCode(code);
	}

	/*
	 *  (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractAllocatable#initializeOptionSource(com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource)
	 */
	@Override
	protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// The pin count and the Level2 channel are read once and compared below by exact value,
		// for example 48 and the channel strings "01" and "10".
		final int pinCount = IP2Constants.getPinCounts(this.getProject());
		final String channel = this.getChannel(ChannelLevel.Level2);
		//set transmit/receive
		final Collection<FilterOption> filterOptions = optionSource.getAllocatable().getAllocator().getContext().getFilter().getOptions();
		// Only the ModeSetting option is acted on, and it is matched by substring of the selected
		// id. TransMode triggers the first and third tests, and RecvMode triggers the second.
		for (FilterOption filterOption : filterOptions) {
			if ("ModeSetting".equals(filterOption.getId()) 
					&& filterOption.getSelection().getId().contains(F25CSIModeConstants.TRANSMODE)) {
				//set recvend as mask
				optionSource.getAnyOption("RecvEnd").setMasked(true);
			}
			
			if ("ModeSetting".equals(filterOption.getId()) 
					&& filterOption.getSelection().getId().contains(F25CSIModeConstants.RECVMODE)) {
				//set transend as mask
				optionSource.getAnyOption("TransEnd").setMasked(true);
				// In receive mode the slow-mode SO option is masked together with the transmit-end
				// option.
				optionSource.getAnyOption("SlowMode_SO").setMasked(true);
			}
			//in transmit mode on channel 10, internal clock depends on I2S being disabled
			if ("ModeSetting".equals(filterOption.getId()) 
					&& filterOption.getSelection().getId().contains(F25CSIModeConstants.TRANSMODE)
					&& "10".equals(channel)) {
				// Attaches to the internal transmit clock item a SelectionCondition that refers to
				// the disable item of the I2S option.
				optionSource.getOption("TransClockMode").getItem("internal").setCondition(new SelectionCondition(F25CSIModeConstants.OPT_I2S, F25CSIModeConstants.ITEM_DISABLE));
			} else {
				// Runs for any filter option that fails the test. When the only option is
				// F25CSIFilter's ModeSetting, I2S stays unmasked only in transmit mode on channel
				// 10.
				optionSource.getAnyOption(F25CSIModeConstants.OPT_I2S).setMasked(true);
			}
		}
		

		final Option option = optionSource.getOption("Bitrate");
		// Each static bit-rate item gets its own F25CSIBaudItemCondition, which checks the item's
		// fixed rate against the range the current clock and prescaler can reach. Non-static
		// items, such as the dynamic BaudrateValue item read by F25CSIBaudrateTagValue, are
		// skipped.
		for (final Item item : option.getAnyItems()) {
			if (!(item instanceof StaticItem)) {
				continue;
			}
			item.setCondition(new F25CSIBaudItemCondition(item.getId()));
		}
		
		// On 48-pin devices channel 10 hides the SSI pin option, which matches initializePin
		// skipping the SSImn binding in the same case.
		if (48 == pinCount && "10".equals(channel)) {
			optionSource.getAnyOption("SSIPin").setMasked(true);
		}
		
		// The slow-mode options apply only to channels "01" and "10", so both are masked on every
		// other channel.
		if (!"01".equals(channel) && !"10".equals(channel)) {
			optionSource.getAnyOption("SlowMode_SCK").setMasked(true);
			optionSource.getAnyOption("SlowMode_SO").setMasked(true);
		}
		
		// Checks that the I2S option exists before attaching I2SItemCalculatorCheck to its enable
		// item.
		if (optionSource.getOption(F25CSIModeConstants.OPT_I2S) != null) {
			optionSource.getOption(F25CSIModeConstants.OPT_I2S).getAnyItem(F25CSIModeConstants.ITEM_ENABLE).setValueCalculator(new I2SItemCalculatorCheck());
		}
	}

	/*
	 *  (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractAllocatable#initializePin(com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource, com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding)
	 */
	@Override
	protected void initializePin(final AllocatablePinSource pinSource, final PinBinding binding) {
		final int pinCount = IP2Constants.getPinCounts(this.getProject());
		final String channel = this.getChannel(ChannelLevel.Level2);
		
		// Returning without adding the binding leaves SSImn unbound only for this pin count and
		// channel. Every other binding is added unchanged.
		if (48 == pinCount && "10".equals(channel) && binding.getId().equals("SSImn")) {
			return;
		} else {
			pinSource.addBinding(binding);
		}
	}
	
	/*
	 *  (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractAllocatable#initializeProblemChecker()
	 */
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new F25CSIProblemChecker(this);
	}
}
