package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.OutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.LVDPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.RX130LVD;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx231.ui.RX231LVDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/* This class is implemented for support RX231 LVD component */

public class RX231LVD extends RX130LVD {

	/******************************************************
	 * Override method
	 ******************************************************/
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX231LVDCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		// RX231 binds to the ip1b setting id.
		return "com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1b";
	}

	// keep MonitVoltSet as the first option
	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optionSource = super.initializeOptions();
		// "MonitVoltSet" equals RX130LVDConstants.OPT_MONITVOLTSET, so keep the two in step.
		// Without this option, the source is returned unchanged.
		if (optionSource.contaionsOption("MonitVoltSet")) {
			AllocatableOptionSource optionSourceReOrder = new AllocatableOptionSource(
					this);
			optionSourceReOrder
					.addOption(optionSource.getOption("MonitVoltSet"));
			// Skipping by id keeps MonitVoltSet from being added twice. Other options keep their
			// original order.
			for (IOption opt : optionSource.getOptions()) {
				if (!"MonitVoltSet".equals(opt.getId())) {
					// The casts assume every option is an Option and every socket an InputSocket
					// or OutputSocket. Any other implementation throws ClassCastException.
					optionSourceReOrder.addOption((Option) opt);
				}
			}
			// Sockets must be copied too, or the rebuilt source would lose them.
			for (IInputSocket input : optionSource.getInputSockets()) {
				optionSourceReOrder
						.addInputSocket((InputSocket) input);
			}
			for (IOutputSocket output : optionSource.getOutputSockets()) {
				optionSourceReOrder
						.addOutputSocket((OutputSocket) output);
			}
			return optionSourceReOrder;
		}
		return optionSource;
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {

		// Only the interrupt type and condition setup runs before the binding is added to the
		// source.
		iniIntTypeIntCondTag(binding);

		// Bind the tag to the allocatable
		tagSource.addBinding(binding);
	}

	// use the interrupt condition name for the LVD2 option
	protected void setLVD2IntName(Option option) {
		// Only channel 2's IntCond option is renamed. A null channo is simply not matched.
		if ("2".equals(channo) && option.getId().equals("IntCond")) {
			option.setName(Messages.IntCondition);
		}
	}

	@Override
	protected void initializeOption(Option option) {
		super.initializeOption(option);
		// Runs after super, so this name replaces any name the superclass set.
		setLVD2IntName(option);
	}

	/**
	 * <p>
	 * Refresh code if it's LVD1 or LVD2. For LVD0, this module(allocatable) do
	 * nothing.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// If current channel number is not LVD0, then add code to allocatable.
		if (!"0".equals(channo)) {
			// Channel 0 gets no tag refresh and no code. For the other channels, the tags are
			// refreshed before any code is added.
			IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
			// refresh LVD_STABLE_WAIT_VALUE
			refreshStableTimeTagValue(tags, "LVD_STABLE_WAIT_VALUE",
					300.0);
			// refresh LVD_DELAY_TIME
			refreshStableTimeTagValue(tags, "LVD_DELAY_TIME", 2.0);

			// Add header code(rx231 special)
			ICode code = new ConfigurationCHeadCode(this);
			code.setTempleate(LVDPlugin
					.getEntry("resource/template/RX231/lvd.h"));
			// Codes are added in order: header, then body, then user code.
			codeSource.addCode(code);

			// Add body code(common)
			code = new RX231LVDConfigCBodyCode(this);
			code.setTempleate(LVDPlugin
					.getEntry("resource/template/RX231/lvd.c"));
			codeSource.addCode(code);

			// Add user code(if there are user symbol for RX231, you should
			// write code here
			// based on these codes)
			code = new ConfigurationCUserCode(this);
			code.setTempleate(LVDPlugin
					.getEntry("resource/template/RX231/lvd_user.c"));
			codeSource.addCode(code);
		}
	}
}
