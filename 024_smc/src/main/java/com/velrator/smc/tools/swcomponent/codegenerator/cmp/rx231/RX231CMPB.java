/*
 * Generates configuration code for the RX231 comparator B by extending the RX130 version. It
 * supplies an RX231 composite and patches interrupt tag values for the selected channel. It
 * registers RX231 header, body and user templates, and filters synchronization bindings by
 * channel. For channels 2 and 3 it also renames interrupt function ids. Every override keys on the
 * Level0 channel string, and the tag, sync and interrupt overrides delegate to the RX130 logic for
 * the remaining work.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.CMPPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx130.RX130CMPB;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx231.ui.RX231CMPBCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX231CMPB extends RX130CMPB {

	public RX231CMPB() {

	}

	@Override
	protected AbstractCompositeSource initializeComposite() {

		return new RX231CMPBCompositeSource(this);
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		// Super builds the full tag set first, so both updates below only overwrite values on tags
		// that already exist.
		AllocatableTagSource tagSource = super.initializeTags();
		updateInterruptTagValueChan01(tagSource);
		updateInterruptTagValueChan23(tagSource);
		return tagSource;
	}

	/**
	 * Rewrites tag values only when the Level0 channel is "2" or "3". For any other channel the
	 * four tags keep the values they had on entry.
	 */
	protected void updateInterruptTagValueChan23(AllocatableTagSource tagSource) {
		TagBinding cmpbInt = tagSource.getTag("CMPBInt");
		TagBinding edgeFalling = tagSource
				.getTag("EdgeFalling");
		TagBinding edgeRising = tagSource
				.getTag("EdgeRising");
		TagBinding edgeBoth = tagSource.getTag("EdgeBoth");
		// Example: for channel "3", CMPBInt becomes "_10_CMPB3_INTERRPUT_ENABLE" and EdgeRising
		// becomes "_40_CMPB3_RISING_INTERRUPT".
		if ("2".equals(this.getChannel(ChannelLevel.Level0))) {
			// CMPB2
			cmpbInt.setValue("_01_CMPB2_INTERRPUT_ENABLE");

			edgeRising.setValue("_04_CMPB2_RISING_INTERRUPT");
			edgeFalling.setValue("_00_CMPB2_FALLING_INTERRUPT");
			edgeBoth.setValue("_02_CMPB2_BOTH_EDGES_INTERRUPT");

		} else if ("3".equals(this.getChannel(ChannelLevel.Level0))) {
			// CMPB3
			cmpbInt.setValue("_10_CMPB3_INTERRPUT_ENABLE");

			edgeRising.setValue("_40_CMPB3_RISING_INTERRUPT");
			edgeFalling.setValue("_00_CMPB3_FALLING_INTERRUPT");
			edgeBoth.setValue("_20_CMPB3_BOTH_EDGES_INTERRUPT");
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {

		IAllocatableTagSource tags = this
				.getAdapter(IAllocatableTagSource.class);

		// The priority and wait-time tags are refreshed through the adapter's tag source before
		// any code object is registered.
		this.refreshPriorityTag(tags);
		this.refreshWaitTimeTag(tags);

		// Three code objects are added in order: header, body, then user code, each bound to its
		// own RX231 template.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(CMPPlugin.getEntry("resource/template/RX231/cmpb.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(CMPPlugin.getEntry("resource/template/RX231/cmpb.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(CMPPlugin.getEntry("resource/template/RX231/cmpb_user.c"));
		codeSource.addCode(code);

	}

	@Override
	protected void initializeSyn(AllocatableSynSource synSource,
			SynBinding synBinding) {
		String channel = this.getChannel(ChannelLevel.Level0);
		// Channels 0 and 1 drop the CMPBSpeed23 binding, and every other channel drops CMPBSpeed.
		// Returning early keeps super from registering it, so each channel gets one speed binding.
		if ("0".equals(channel) || "1".equals(channel)) {
			if ("CMPBSpeed23".equalsIgnoreCase(synBinding.getId())) {
				return;
			}
		} else {
			if ("CMPBSpeed".equalsIgnoreCase(synBinding.getId())) {
				return;
			}
		}
		super.initializeSyn(synSource, synBinding);
	}

	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource,
			InterruptBinding binding) {
		String channel = this.getChannel(ChannelLevel.Level0);
		// For channels 2 and 3 every "CMPB_" in the function id becomes "CMPB1_" before super
		// registers it. An id that already contains "CMPB1_" is left alone, because "CMPB_" never
		// matches there.
		if ("2".equals(channel) || "3".equals(channel)) {
			binding.setFunctionId(binding.getFunctionId().replaceAll("CMPB_",
					"CMPB1_"));
		}
		super.initializeInt(interruptSource, binding);
	}

}
