/*
 * Describes one ATOM channel allocation for code generation, keyed by its Level0 unit and Level1
 * channel. It registers header, C body and user C code built from U2A templates, after the base
 * class's own code. It adds a [#n1-1] token to channel parsing, which wraps from channel 0 to 7.
 * Effective INTGTMA0ATOM interrupt bindings get a handler named from the unit and half the
 * channel. The bitReverseCN0 option is masked on even channels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.u2a;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.SOMPPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.SOMPUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.ip1.AbstractSOMP;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.u2a.ui.U2ASOMPCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class U2ASOMP extends AbstractSOMP {

	protected String getBindingId() {
		return U2AConstants.U2A_SOMP_BINDING_ID;
	}

	/**
	 * Id and name are built the same way; for example, unit 0 and channel 3 give "ATOM0_3".
	 */
	public String getId() {
		String unit = getChannel(ChannelLevel.Level0);
		String channel = getChannel(ChannelLevel.Level1);
		return "ATOM[#n]_[#m]".replace("[#n]", unit).replace("[#m]", channel);
	}

	public String getName() {
		String unit = getChannel(ChannelLevel.Level0);
		String channel = getChannel(ChannelLevel.Level1);
		return "ATOM[#n]_[#m]".replace("[#n]", unit).replace("[#m]", channel);
	}

	protected ICompositeSource initializeComposite() {
		return new U2ASOMPCompositeSource(this);
	}

	/**
	 * Runs the base parsing first, then resolves [#n1-1] from the Level1 channel; parseInt throws
	 * NumberFormatException if that channel is not a decimal integer.
	 */
	@Override
	protected String parseChannel(String source) {
		String result = super.parseChannel(source);
		if (result.contains(U2AConstants.CHANNEL_MIN_1)) {
			int channel = Integer.parseInt(getChannel(ChannelLevel.Level1));
			// Channel 0 wraps to MAX_CHANNEL ("7"); channel 5 gives "4".
			if (channel - 1 < 0) {
				result = result.replace(U2AConstants.CHANNEL_MIN_1, U2AConstants.MAX_CHANNEL);
			} else {
				result = result.replace(U2AConstants.CHANNEL_MIN_1, Integer.toString(channel - 1));
			}
		}
		return result;
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The base code sources are added first, so the three U2A templates follow them in the
		// code source.
		super.initializeCode(codeSource);
		ICode code = new U2ASOMPCHeadCode(this);
		code.setTempleate(SOMPPlugin.getEntry("resource/template/RH850U2A/somp.h"));
		codeSource.addCode(code);
		code = new U2ASOMPConfigCBody(this);
		code.setTempleate(SOMPPlugin.getEntry("resource/template/RH850U2A/somp.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(SOMPPlugin.getEntry("resource/template/RH850U2A/somp_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource,
			InterruptBinding binding) {
		// For ids starting with INTGTMA0ATOM, two channels share one handler: unit 1, channel 5
		// gives 5 / 2 = 2 and the handler "r_atom1_irq2_interrupt".
		String id = binding.getId();
		if(id.startsWith(U2AConstants.INTGTMA0ATOM_BINDING_ID)) {
			final String unitStr =
				getAllocator().getChannelLevel0();
			final String chanStr =
				getAllocator().getChannelLevel1();
			int chanInt =
				SOMPUtility.convertToInt(chanStr, Integer.MIN_VALUE);
			// When the channel is not a number, the method returns before super.initializeInt, so
			// the base handling is skipped for this binding.
			if (chanInt == Integer.MIN_VALUE) {
				return;
			}
			int intChan = chanInt / 2;
			final String intChanStr = Integer.toString(intChan);
			// The handler name is set inside attachTo, after super.attachTo, so it is applied only
			// when the handler is attached to a binding.
			binding.setInterruptHanlder(new AbstractInterruptHandler() {
				@Override
				public void attachTo(IInterruptBinding binding) {
					super.attachTo(binding);
					setHandler(
						U2AConstants.INTGTMA0ATOM_FUNCTION_NAME.replace("[#n]", unitStr).replace("[#m]", intChanStr));
				}
			});
		}
		// Reached for every binding whose channel parses, including INTGTMA0ATOM bindings once
		// their handler is installed.
		super.initializeInt(interruptSource, binding);
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		String channelNo = getChannel(ChannelLevel.Level1);
		
		// The check compares the raw channel string, so only "0", "2", "4" and "6" mask the
		// option; any other text, such as "02", leaves it unmasked.
		if ("0".equals(channelNo) || "2".equals(channelNo) || "4".equals(channelNo) || "6".equals(channelNo)) {
			optionSource.getOption("bitReverseCN0").setMasked(true);
		}
	}
}
