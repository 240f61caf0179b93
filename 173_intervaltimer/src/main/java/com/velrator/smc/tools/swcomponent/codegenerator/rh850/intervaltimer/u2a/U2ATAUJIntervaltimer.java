/*
 * Configures one TAUJ channel, identified by group (Level0) and channel (Level1), for RH850U2A
 * code generation by overriding the initialize hooks of AbstractInterval. It provides the
 * composite UI source, three C templates, the binding id, renamed options with the TAUJ interval
 * value calculator, and a taujtagint tag value computed from group and channel. Clock requirements
 * are accepted by group, and pin setup is filtered per RH850U2A6 package size using the platform
 * read from the platform service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2a;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.IntervaltimerPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.AbstractInterval;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.TAUJIntervalvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2a.ui.U2ATAUJIntervaltimerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Arrays;
import java.util.List;

public class U2ATAUJIntervaltimer extends AbstractInterval {

	/**
	 * Output names TAUJ<group>O<channel> that get no pin binding on a 176-pin RH850U2A6 package;
	 * the 156-pin list follows. There is no 144-pin list, so at 144 pins every output is bound.
	 */
	private static final List<String> U2A6_MASKED_PIN_176 = Arrays.asList("TAUJ0O0");

	private static final List<String> U2A6_MASKED_PIN_156 = Arrays.asList("TAUJ0O0", "TAUJ0O1", "TAUJ2O3");
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2ATAUJIntervaltimerCompositeSource(this);
	}
	
	@Override
	protected String getBindingId() {
		return U2AIntervaltimerConstants.TAUJBINDINGID;
	}
	
	/**
	 * Group 2 channel 3 gives TAUJ23; getName returns the same string.
	 */
	@Override
	public String getId() {
		return "TAUJ" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAUJ" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "TAUJ";
	}

	/**
	 * Registers a header, a body and a user C code unit, each reading its TAUJ template from the
	 * plugin's RH850U2A resources.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850U2A/tauj.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850U2A/tauj.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850U2A/tauj_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Computes the taujtagint tag value as 360 + group * 4 + channel, e.g. group 2 channel 3 gives
	 * 360 + 8 + 3 = 371. The factor of 4 keeps values distinct for channels 0 to 3. A non-numeric
	 * group or channel makes parseInt throw NumberFormatException.
	 */
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		TagBinding taudtagintBinding = tagSource.getTag("taujtagint");

		int iNTERRUPNUM = 360 + Integer.parseInt(getChannel(ChannelLevel.Level0))
				* 4 + Integer.parseInt(getChannel(ChannelLevel.Level1));
		// Create a value
		taudtagintBinding.setValue(Integer.toString(iNTERRUPNUM));

	}

    /**
     * Accepts a requirement only when its id fits the group: groups 2 and 3 take CKtaujinput,
     * groups 0 and 1 take CountingClock. Any other pairing, and any group outside 0 to 3, adds
     * nothing, so the binding is dropped.
     */
    @Override
    protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
        
        if (getId().contains("TAUJ")) {
            if (("2".equals(getChannel(ChannelLevel.Level0)) || "3".equals(getChannel(ChannelLevel.Level0)))
                    && "CKtaujinput".equals(binding.getId())) {
                dependenceSource.addRequirement(binding);
           }
           
            if (("0".equals(getChannel(ChannelLevel.Level0)) || "1".equals(getChannel(ChannelLevel.Level0)))
                    && "CountingClock".equals(binding.getId())) {
                dependenceSource.addRequirement(binding);
           }
            
        } else {
            dependenceSource.addRequirement(binding);
        }

    }
	
	/**
	 * Base setup runs first so the options exist; Generates and IntEnable may be absent and are
	 * null-checked before their #n placeholder becomes TAUJ. IntervalValue is used unchecked, so
	 * the base source must provide it; its item starts at 0 with the TAUJ calculator.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		Option opintvalue = optionSource.getOption("IntervalValue");
		Option opgenerates = optionSource.getOption("Generates");
		Option opintenable = optionSource.getOption("IntEnable");
		if (opgenerates != null) {
			opgenerates.setName(opgenerates.getName().replace("#n", "TAUJ"));
		}
		if (opintenable != null) {
			opintenable.setName(opintenable.getName().replace("#n", "TAUJ"));
		}
		opintvalue.getAnyItem("IntervalValue").setDefaultValue(0L);
		opintvalue.getAnyItem("IntervalValue").setValueCalculator(new TAUJIntervalvalueCalculator());
	}

	/**
	 * On RH850U2A6 only, 156- and 176-pin packages skip the base pin setup for outputs in their
	 * masked list. Every other pin count and group gets it. Example: group 2 channel 3 builds
	 * TAUJ2O3, skipped at 156 pins and bound at 176.
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		IPlatform platform = getPlatform();
		if (U2AIntervaltimerConstants.RH850U2A6.equals(platform.getGroup())) {
			int pinCount = platform.getPinCount();
			String pinString = "TAUJ" + getChannel(ChannelLevel.Level0) + "O" + getChannel(ChannelLevel.Level1);

			switch (pinCount) {
			case 156:
				if (!U2A6_MASKED_PIN_156.contains(pinString)) {
					super.initializePin(pinSource, binding);
				}
				break;
			case 176:
				if (!U2A6_MASKED_PIN_176.contains(pinString)) {
					super.initializePin(pinSource, binding);
				}
				break;
			default:
				super.initializePin(pinSource, binding);
				break;
			}

		} else {
			super.initializePin(pinSource, binding);
		}
	}

	/**
	 * Reads the project's platform through a ServiceReader whose operation asks the
	 * IPlatformService for the entry of the captured project; it runs on each pin call.
	 */
	private IPlatform getPlatform() {
		ISMCProject smcProject = getAllocator().getProject();
		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService s) {
				IPlatformServiceEntry platformServiceEntry = s.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			};
		};
		return platFormReader.run();
	}
}
