/*
 * Models a U2A watchdog timer whose setup branches on its level-0 channel. Channel "A" uses a
 * plain code source, masks the ErrorSetting option, skips the ERRORNMI and ERRORRESET tags, fixes
 * InterruptNum and requires WDT0inputclk. Every other channel uses WDTAllocatableCodeSource, which
 * drops output when its processor element is unused, and requires WDT1inputclk. All channels share
 * the same header, body and user templates, and the same range calculators on the two count
 * options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.WDTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip2.AbstractWDT;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.u2a.ui.U2AWDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * 
 * U2A系列WDT类
 * 
 */
public class U2AWDT extends AbstractWDT {
	/**
	 * BindingID
	 */
	protected String getBindingId() {
		return U2AWDTConstants.BINID_WDT;
	}
	
	public String getId() {
		// The id and the name are built the same way; channel "0" gives "WDT0".
		return "WDT" + this.getChannel(ChannelLevel.Level0);
	}

	public String getName() {
		return "WDT" + this.getChannel(ChannelLevel.Level0);
	}
	
	/**
	 * 初始化Source文件
	 * @param source
	 */
	protected void initializeCode(AllocatableCodeSource source) {
        // Codes are added in this order: header, body, then user code.
        ICode code = new WDTConfigurationCHeadCode(this);
        code.setTempleate(WDTPlugin.getEntry("resource/template/RH850U2A/wdt.h"));
        source.addCode(code);
        code = new WDTConfigurationCBodyCode(this);
        code.setTempleate(WDTPlugin.getEntry("resource/template/RH850U2A/wdt.c"));
        source.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(WDTPlugin.getEntry("resource/template/RH850U2A/wdt_user.c"));
        source.addCode(code);
	}
	
	@Override
	protected AllocatableCodeSource initializeCodes() {
		AllocatableCodeSource source;
		// Only channel "A" bypasses the dependency and "Used" checks done by
		// WDTAllocatableCodeSource.
		if ("A".equals(this.getChannel(ChannelLevel.Level0))) {
			source = new AllocatableCodeSource(this);
		} else {
			source = new WDTAllocatableCodeSource(this);
		}
		
		initializeCode(source);
		return source;
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource source) {
		// The base options must exist first, because the lookups below fetch options and items by
		// name.
		super.initializeOptionSource(source);
		source.getOption("WinOpenStartCount").getItem("WinOpenStartCountValue")
				.setValueCalculator(new StartCountValueCalculator());
		source.getOption("IntOutputTiming").getItem("IntOutputTimingValue")
				.setValueCalculator(new IntOutputTimeValueCalculator());
		
		// Masking the error option for channel "A" matches the error tags that initializeTag
		// leaves out for that channel.
		if ("A".equals(this.getChannel(ChannelLevel.Level0))) {
			source.getOption("ErrorSetting").setMasked(true);
		}
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		if ("A".equals(this.getChannel(ChannelLevel.Level0))) {
			// For channel "A", the ERRORNMI and ERRORRESET bindings are left out by not passing
			// them to the base class; all other bindings go through.
			if ("ERRORNMI".equals(binding.getId()) || "ERRORRESET".equals(binding.getId())) {
				
			}
			else {
				super.initializeTag(tagSource, binding);
			}
		}
		else {
			super.initializeTag(tagSource, binding);
		}
	}
	
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		// For other channels the InterruptNum tag keeps whatever value it already has.
		if ("A".equals(this.getChannel(ChannelLevel.Level0))) {
			TagBinding binding = tagSource.getTag("InterruptNum");
			binding.setValue("705");
		}
	}
	
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		// The two clock inputs are mutually exclusive. For example, channel "A" registers only
		// WDT0inputclk, channel "1" registers only WDT1inputclk, and any other binding id is never
		// added.
		if ("WDT1inputclk".equals(binding.getId())) {
			if (!"A".equals(this.getChannel(ChannelLevel.Level0))){
				dependenceSource.addRequirement(binding);
			}
		}
		
		if ("WDT0inputclk".equals(binding.getId())) {
			if ("A".equals(this.getChannel(ChannelLevel.Level0))){
				dependenceSource.addRequirement(binding);
			}
		}
	}
	
	@Override
	protected ICompositeSource initializeComposite() {
		return new U2AWDTCompositeSource(this);
	}
}
