/*
 * Base for multi-PWM allocatables that create master and slave channel children on initialize
 * through subclass hooks. It supplies the tag customizer and the panel. The id substrings "TAUB",
 * "TAUD" and "TAUJ" decide which options are masked, which input bindings become requirements and
 * which setting id is returned. For TAUB, the project's pin information service also decides which
 * slave channel options are masked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.MultiPWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.ui.MULTIPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

public abstract class AbstractMultiPWM extends EditorGeneratedAllcatable {

	/**
	 * Created on the first request for IConfiguraitonTagCustomize and reused afterwards; any other
	 * adapter type is resolved by the superclass.
	 */
	private MultiPWMConfiguraitonTagCustomize tagCustomize;
	/**
	 * Sixteen channel numbers, "0" to "15", walked in order by initialize and passed to the child
	 * hooks as strings.
	 */
	protected static final String[] CHILD_CHANNELNUM = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11",
			"12", "13", "14", "15" };

	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IConfiguraitonTagCustomize.class) {
			if (this.tagCustomize == null) {
				this.tagCustomize = new MultiPWMConfiguraitonTagCustomize(this);
			}
			@SuppressWarnings("unchecked")
			T adapter = (T) this.tagCustomize;
			return adapter;
		}
		return super.getAdapter(adapterType);
	}

	/**
	 * The inherited initialization runs before any child is added. Channel "0" gets only a master
	 * child, even channels 2 to 14 get both kinds, and odd channels 1 to 15 get only a slave
	 * child, giving 8 master and 15 slave children. Without the first branch, "0" would fail the
	 * even test's "> 0" condition and get only a slave child.
	 */
	@Override
	public void initialize(Allocatable allocatable, Allocator allocator) {
		super.initialize(allocatable, allocator);
		for (String num : CHILD_CHANNELNUM) {
			if ("0".equals(num)) {
				addDefaultChild(this, num);
			} else if (Integer.parseInt(num) % 2 == 0 && Integer.parseInt(num) > 0) {
				addDefaultChild(this, num);
				addDefaultslaveChild(this, num);
			} else {
				addDefaultslaveChild(this, num);
			}
		}
	}

	// 新增child
	protected abstract void addDefaultChild(Allocatable allocatable, String num);

	/**
	 * Called for every odd channel and every even channel above 0.
	 */
	protected abstract void addDefaultslaveChild(Allocatable allocatable, String num);

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new MULTIPWMCompositeSource(this);
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optSrc = super.initializeOptions();
		return optSrc;
	}

	/**
	 * For ids containing "TAUB", masks each option whose id contains "Bauevalue". Any other id
	 * leaves options as they are.
	 */
	protected void initializeOption(Option option) {
		if (getId().contains("TAUB")) {
			if (option.getId().contains("Bauevalue")) {
				option.setMasked(true);
			}
		}
	}
	// 设置requirement

	protected void initializeInputBinding(AllocatableDependenceSource dependence, RequirementBinding binding) {
		// TAUJ: channels 0/2 take CKtaujinput, channels 1/3 take CountingCKSCLKIPERI1
		if (getId().contains("TAUJ")) {
			// Any other TAUJ pairing is dropped: channel "1" with "CKtaujinput", a binding with
			// another id, or a Level0 channel above 3 adds no requirement.
			if (getId().contains("TAUJ") && (("0".equals(getChannel(ChannelLevel.Level0))
					|| "2".equals(getChannel(ChannelLevel.Level0))) && ("CKtaujinput".equals(binding.getId())))) {
				dependence.addRequirement(binding);
			}
			if (getId().contains("TAUJ") && (("1".equals(getChannel(ChannelLevel.Level0))
					|| "3".equals(getChannel(ChannelLevel.Level0))) && ("CountingCKSCLKIPERI1".equals(binding.getId())))) {
				dependence.addRequirement(binding);
			}
		} else {
			// Ids without "TAUJ" take every binding as a requirement, with no channel check.
			dependence.addRequirement(binding);
		}
	}

	/**
	 * The pin information entry for the current project, fetched through the plugin's service,
	 * decides the masking below.
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPinInformationService iPinInformationService = MultiPWMPlugin.getService(IPinInformationService.class);
		IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService.getServiceEntry(smcProject);
		// The two TAUB checks are independent, so slavechannel9, slavechannel11, both or neither
		// may be masked. Other ids mask nothing here.
		if (getId().contains("TAUB")) {
			if (!pinInfoServiceEntry.containsFun("TAUB0I9")) {
				optionSource.getOption("slavechannel9").setMasked(true);
			}
		}
		if (getId().contains("TAUB")) {
			if (!pinInfoServiceEntry.containsFun("TAUB0I11")) {
				optionSource.getOption("slavechannel11").setMasked(true);
			}
		}
		// Created after the masking, with this allocatable and the option source.
		new SLAVEItemIssueChecker(this, optionSource);
	}

	/**
	 * Tests run in the order TAUB, TAUD, TAUJ, so the first matching substring decides. An id
	 * containing none of them keeps the starting multipwm ip1 value.
	 */
	protected String getSettingId() {
		// default
		String ip = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1";
		if (getId().contains("TAUB")) {
			ip = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1";
		} else if (getId().contains("TAUD")) {
			ip = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.taud.ip1";
		} else if (getId().contains("TAUJ")) {
			ip = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.tauj.ip1";
		}
		return ip;
	}

}
