/*
 * Configures one TAUD channel, identified by its group (Level0) and channel (Level1) numbers, for
 * RH850U2A code generation by overriding the initialize hooks of AbstractInterval. It supplies the
 * composite UI source, three C code templates, the binding id, renamed options with the TAUD
 * interval value calculator, and a number for the taudtagint tag computed from the group and
 * channel. Pin setup is filtered per RH850U2A6 package size, using the project's platform, which
 * is looked up again through the platform service on each pin call.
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
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.IntervaltimerPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.AbstractInterval;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.TAUDIntervalvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2a.ui.U2ATAUDIntervaltimerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Arrays;
import java.util.List;

public class U2ATAUDIntervaltimer extends AbstractInterval {
	
	/**
	 * Output pin names, written as TAUD<group>O<channel>, that get no pin binding on a 176-pin
	 * RH850U2A6 package; the 156 and 144 lists below do the same for those pin counts.
	 */
	private static final List<String> U2A6_MASKED_PIN_176 = Arrays.asList("TAUD0O9", "TAUD0O10", "TAUD0O15",
			"TAUD1O0", "TAUD1O11", "TAUD1O12", "TAUD1O13","TAUD1O14", "TAUD1O15", "TAUD2O0", "TAUD2O1", "TAUD2O2",
			"TAUD2O3", "TAUD2O4", "TAUD2O10", "TAUD2O11", "TAUD2O12");

	private static final List<String> U2A6_MASKED_PIN_156 = Arrays.asList("TAUD0O1", "TAUD0O2", "TAUD0O3", "TAUD0O4",
			"TAUD0O5", "TAUD0O6", "TAUD0O7", "TAUD0O8", "TAUD0O9", "TAUD0O10", "TAUD0O11", "TAUD0O12",
			"TAUD0O13", "TAUD0O15", "TAUD1O0", "TAUD1O1", "TAUD1O2", "TAUD1O5", "TAUD1O6", "TAUD1O11", "TAUD1O12",
			"TAUD1O13", "TAUD1O14", "TAUD1O15", "TAUD2O0", "TAUD2O1", "TAUD2O2", "TAUD2O3", "TAUD2O4", "TAUD2O5",
			"TAUD2O8", "TAUD2O9","TAUD2O10", "TAUD2O11", "TAUD2O12", "TAUD2O13");

	private static final List<String> U2A6_MASKED_PIN_144 = Arrays.asList("TAUD0O1", "TAUD0O3", "TAUD0O4",
			"TAUD0O5", "TAUD0O6", "TAUD0O7", "TAUD0O8", "TAUD0O9", "TAUD0O10", "TAUD1O0",
			"TAUD1O8", "TAUD1O9", "TAUD1O10", "TAUD1O11", "TAUD1O12", "TAUD1O13", "TAUD1O14", "TAUD1O15", "TAUD2O3",
			"TAUD2O4", "TAUD2O9", "TAUD2O10", "TAUD2O11", "TAUD2O15");

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2ATAUDIntervaltimerCompositeSource(this);
	}
	
	/**
	 * Group and channel are joined without a separator, so group 1 channel 12 gives TAUD112;
	 * getName builds the same string.
	 */
	@Override
	public String getId() {
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "TAUD";
	}
	
	/**
	 * Registers a header, a body and a user C code unit, each reading its template from the
	 * plugin's RH850U2A resources.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850U2A/taud.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850U2A/taud.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850U2A/taud_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Writes a number derived from the group and channel into the taudtagint tag, using integer
	 * arithmetic on the parsed channel; a non-numeric group-0 channel or any non-numeric channel
	 * in the other branches makes parseInt throw NumberFormatException.
	 */
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		TagBinding tagChannelBinding = tagSource.getTag("taudtagint");

		int tagintchannel;
		if ("0".equals(getChannel(ChannelLevel.Level0))) {
			// Group 0 even channels split at 8: channel 4 gives 10 + 4/2 = 12, channel 10 gives 23
			// + (10 - 8)/2 = 24.
			if (Integer.parseInt(getChannel(ChannelLevel.Level1)) % 2 == 0) { // even channel
				if (Integer.parseInt(getChannel(ChannelLevel.Level1)) >= 8) {
					tagintchannel = 23 + (Integer.parseInt(getChannel(ChannelLevel.Level1)) - 8) / 2;
				} else {
					tagintchannel = 10 + Integer.parseInt(getChannel(ChannelLevel.Level1)) / 2;
				}
			} else { // odd channel
				// Integer division drops the odd remainder, so channel 5 gives 376 + 2 = 378 and
				// channel 15 gives 383.
				tagintchannel = 376 + Integer.parseInt(getChannel(ChannelLevel.Level1)) / 2;
			}
		} else if ("1".equals(getChannel(ChannelLevel.Level0))) {
			// Group 1 adds the channel directly, e.g. channel 3 gives 387.
			tagintchannel = 384 + Integer.parseInt(getChannel(ChannelLevel.Level1));
		} else {
			// Any group other than 0 or 1 lands here, e.g. group 2 channel 3 gives 403.
			tagintchannel = 400 + Integer.parseInt(getChannel(ChannelLevel.Level1));
		}
		// Create a value
		tagChannelBinding.setValue(Integer.toString(tagintchannel));

	}

	@Override
	protected String getBindingId() {
		return U2AIntervaltimerConstants.TAUDBINDINGID;
	}

	/**
	 * Runs the base setup first so the options exist, then replaces the #n placeholder in the
	 * Generates and IntEnable names with TAUD. Those two may be absent and are null-checked;
	 * IntervalValue is not checked, so the base option source must provide it. Its item starts at
	 * 0 and gets the TAUD calculator.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		Option opintvalue = optionSource.getOption("IntervalValue");
		Option opgenerates = optionSource.getOption("Generates");
		Option opintenable = optionSource.getOption("IntEnable");
		if (opgenerates != null) {
			opgenerates.setName(opgenerates.getName().replace("#n", "TAUD"));
		}
		if (opintenable != null) {
			opintenable.setName(opintenable.getName().replace("#n", "TAUD"));
		}
		opintvalue.getAnyItem("IntervalValue").setDefaultValue(0L);
		opintvalue.getAnyItem("IntervalValue").setValueCalculator(new TAUDIntervalvalueCalculator());
	}

	/**
	 * Only the RH850U2A6 group is filtered: for 144, 156 and 176 pins the base setup runs unless
	 * this channel's output name is in the matching masked list, so a masked output gets no pin
	 * binding. Other pin counts and other groups always get the base setup. Example: group 1
	 * channel 12 builds TAUD1O12, masked at 176 pins but bound at 156.
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		IPlatform platform = getPlatform();
		if (U2AIntervaltimerConstants.RH850U2A6.equals(platform.getGroup())) {
			int pinCount = platform.getPinCount();
			String pinString = "TAUD" + getChannel(ChannelLevel.Level0) + "O" + getChannel(ChannelLevel.Level1);

			switch (pinCount) {

			case 144:
				if (!U2A6_MASKED_PIN_144.contains(pinString)) {
					super.initializePin(pinSource, binding);
				}
				break;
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
	 * IPlatformService for the project's service entry; the project is fetched first and captured
	 * by the anonymous reader.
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
