/*
 * Specializes the RX71M generator for RX231 with its own composite source, setting and binding
 * IDs, and templates. Option setup masks PowerControl "Low" when the project's pin info has no
 * XCIN function. maskOptionItem looks up the platform from the allocator's project and passes it
 * to maskSlpMdClk, the hook RX113 and RX130 override. Tag setup adds an RX230 tag after the
 * inherited ones.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx231;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.LPCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx231.ui.RX231LPCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx71m.RX71MLPC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX231LPC extends RX71MLPC {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX231LPCCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		// RX113 and RX130 inherit these IDs without overriding them, so they share the rx231
		// setting and binding definitions.
		return "com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1b.rx231";
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1bind.rx231";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Does not call super. A missing XCIN function, which gives a null result, masks the
		// PowerControl "Low" item, and otherwise nothing is masked.
		if (Constants.getPinInfoEntry(getProject()).getFun("XCIN") == null) {
			Constants.maskItems(optionSource, "PowerControl", "Low");
		}
	}

	@Override
	protected void maskOptionItem(AllocatableOptionSource options) {
		// Fetches the platform through allocator, context and project, then delegates to the
		// overridable hook.
		ISMCProject smcProject = this.getAllocator().getContext().getProject();
		IPlatform platform = this.getPlatform(smcProject);

		maskSlpMdClk(options, platform);
	}

	/**
	 * Masks the LOCO, HOCO and Main release sources only when PinCount is exactly "48". The
	 * constant-first equals returns false for a null property.
	 */
	protected void maskSlpMdClk(AllocatableOptionSource options,
			IPlatform platform) {
		if ("48".equals(platform.getProperty("PinCount"))) {
			options.getOption("ReleaseSleepModeSelect").getItem("LOCO")
					.setMasked(true);
			options.getOption("ReleaseSleepModeSelect").getItem("HOCO")
					.setMasked(true);
			options.getOption("ReleaseSleepModeSelect").getItem("Main")
					.setMasked(true);
		}
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		ISMCProject smcProject = this.getAllocator().getContext().getProject();
		IPlatform platform = this.getPlatform(smcProject);

		// Inherited tags are built first, so the device tag is appended after them.
		AllocatableTagSource source = super.initializeTags();
		addDeviceTag(platform, source);
		return source;
	}

	protected void addDeviceTag(IPlatform platform, AllocatableTagSource source) {
		TagBinding tag = new TagBinding();
		tag.setId("RX230");
		tag.setKey("RX230");

		// Group "RX230" gives the value "1", and any other group, such as "RX231", gives null. The
		// TrueCondition means the binding is attached regardless.
		if ("RX230".equals(platform.getGroup())) {
			tag.setValue("1");
		} else {
			tag.setValue(null);
		}

		tag.setCondition(new TrueCondition());
		source.addBinding(tag);
	}

	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;
		
		// The head, body and user templates come from the RX231 folder. Subclasses override this
		// method whole instead of only changing the folder.
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(LPCPlugin.getEntry("resource/template/RX231/lpc.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(LPCPlugin.getEntry("resource/template/RX231/lpc.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(LPCPlugin.getEntry("resource/template/RX231/lpc_user.c"));
		codeSource.addCode(code);
	}
	
}
