/*
 * Sets up one TAUJ unit and channel as an input-interval component for the RH850U2A code
 * generator. The unit (ChannelLevel.Level0) and the channel (ChannelLevel.Level1) decide which
 * clock requirement is added, whether the input pin depends on the TAUJTTINselection option,
 * whether the output pin is registered, and the value of the taujtagint tag. Only channels 22, 23,
 * 32 and 33 keep the TAUJTTINselection option visible and condition their input pin on it. Option
 * setup runs super first, then renames and masks options, and ends by masking the selection for
 * the channels that do not use it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2a;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.InputIntervalPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.AbstractInputinterval;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.TAUJIntervalvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2a.ui.U2ATAUJInputintervalCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Locale;

public class U2ATAUJInputinterval extends AbstractInputinterval {

    /**
     * Base of the taujtagint value, which is INTERRUPNUM0 + unit*4 + channel.
     */
    public static final int INTERRUPNUM0 = 360;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2ATAUJInputintervalCompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2a.tauj";
	}

	@Override
	public String getId() {
		// The ID and the name are both "TAUJ" followed by the unit and the channel; the checks for
		// "TAUJ22" and similar below test this string.
		return "TAUJ" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAUJ" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	public String getType() {
		return "TAUJ";
	}

	/**
	 * Adds three templates, in order head, body, user.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {

		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850U2A/tauj.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850U2A/tauj.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850U2A/tauj_user.c"));
		codeSource.addCode(code);

	}

	/**
	 * Units 2 and 3 require CKtaujinput, and units 0 and 1 require CountingCKSCLKIPERI1. Any other
	 * binding, or any other unit, adds no requirement.
	 */
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {

		if (("2".equals(getChannel(ChannelLevel.Level0)) || "3".equals(getChannel(ChannelLevel.Level0))) && "CKtaujinput".equals(binding.getId())) {
			dependenceSource.addRequirement(binding);
		}

		if (("0".equals(getChannel(ChannelLevel.Level0)) || "1".equals(getChannel(ChannelLevel.Level0))) && "CountingCKSCLKIPERI1".equals(binding.getId())) {
			dependenceSource.addRequirement(binding);
		}

	}

	/**
	 * If there is no pinTAUJ0I0 binding, nothing is changed. Channels 22, 23, 32 and 33 show the
	 * input pin only while TAUJTTINselection is set to taujport; every other channel always shows
	 * it.
	 */
	protected void initializePinSource(AllocatablePinSource pinSource) {

		String tauname = getId();

		PinBinding binding = pinSource.getBinding("pinTAUJ0I0");
		if (binding == null) {
			return;
		}

		if (tauname.contains("TAUJ32") || tauname.contains("TAUJ33") || tauname.contains("TAUJ22") || tauname.contains("TAUJ23")) {
			binding.setCondition(new SelectionCondition("TAUJTTINselection", "taujport"));
		}

		else {
			binding.setCondition(new TrueCondition());
		}
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// The output pin is registered only when hasTaujOutPin finds one for this unit and
		// channel; every other binding goes straight to super.
		if ("pinTAUJ0O0".equals(binding.getId())) {
			U2ATAUOptionPinTools tools = new U2ATAUOptionPinTools();
			if (!tools.hasTaujOutPin(getProject(), getChannel(ChannelLevel.Level0), getChannel(ChannelLevel.Level1))) {
				// no output pin for this channel
				return;
			}
		}
		super.initializePin(pinSource, binding);
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {

		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);

		// Formatted as at least four uppercase hex digits, the same way as TAUD; the selection is
		// cast to IDynamicItem.
		if (binding.getId().equals("TAUJCDRValue")) {
			IDynamicItem item = (IDynamicItem) options.getOption("IntervalValue").getSelection();
			long value = item.getValue();
			String regValue = String.format(Locale.ENGLISH, "%04X", value);
			binding.setValue(regValue);
		}

		if (binding.getId().equals("Channelnused")) {
			binding.setValue(getChannel(ChannelLevel.Level1));
		}
		
		if (binding.getId().equals("taujtagint")) {
			
			// Unit 2, channel 3 gives 360 + 8 + 3 = 371. Integer.parseInt throws on a unit or
			// channel that is not numeric.
			int iNTERRUPNUM = INTERRUPNUM0 + Integer.parseInt(getChannel(ChannelLevel.Level0))*4  + Integer.parseInt(getChannel(ChannelLevel.Level1));
			binding.setValue(Integer.toString(iNTERRUPNUM));

		}

		super.initializeTag(tagSource, binding);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		// Super runs first so that the options looked up below exist; none of them is null-checked
		// here.
		super.initializeOptionSource(optionSource);

		String unitNo = getChannel(ChannelLevel.Level0);
		String channelNo = getChannel(ChannelLevel.Level1);

		Option option = optionSource.getOption("TAUJTTINselection");
		Option optioninervalue = optionSource.getOption("IntervalValue");
		Option optiongenerates = optionSource.getOption("Generates");
		Option optionintena = optionSource.getOption("IntEnable");
		Option optionrep = optionSource.getOption("Replaceinput");
		Option optiontaudsel = optionSource.getOption("taudinputsel");

		// The selection label gets the unit in #m and the channel in #n.
		option.setName(U2AMessages.textu2ataujselection.replace("#m", unitNo).replace("#n", channelNo));

		// The taujout item is renamed only when it reports the ID "taujout". Unit 3 names it after
		// TAUJ0 and unit 2 after TAUJ1.
		if (isU2AOptionOrDirectory(option)) {
			// unit 3 uses TAUJ0 output in the item name
			if ("3".equals(unitNo)) {
				option.getItem("taujout").setName(U2AMessages.textu2albltaujtaujout.replace("#n", "0"));
			}
			// unit 2 uses TAUJ1 output in the item name
			if ("2".equals(unitNo)) {
				option.getItem("taujout").setName(U2AMessages.textu2albltaujtaujout.replace("#n", "1"));
			}
		}

		optioninervalue.getAnyItem("IntervalValue").setDefaultValue(0L);
		optioninervalue.getAnyItem("IntervalValue").setValueCalculator(new TAUJIntervalvalueCalculator());

		optiongenerates.setName(optiongenerates.getName().replace("#n", "TAUJ"));

		optionintena.setName(optionintena.getName().replace("#n", "TAUJ"));

		// Replaceinput and taudinputsel are always hidden for TAUJ.
		optionrep.setMasked(true);
		optiontaudsel.setMasked(true);

		// Masking runs last, after the option and its items have been renamed.
		initializeOptionU2ATAUJ(option);
	}

	private void initializeOptionU2ATAUJ(Option option) {
		// hide the selection for channels other than TAUJ22/23/32/33
		if (isOptionOrDirectoryU2ATAUJ()) {
			if (isU2AOptionOrDirectory(option)) {
				option.setMasked(true);
			}
		}

		// TAUJ22/TAUJ23 hide the RTC item
		if (getId().contains("TAUJ22") || getId().contains("TAUJ23")) {
			if (isU2AOptionOrDirectory(option)) {
				option.getItem("taujrtc").setMasked(true);
			}
		}
	}

	/**
	 * True when the item looked up under "taujout" reports that same ID.
	 */
	private static boolean isU2AOptionOrDirectory(Option option) {
		return "taujout".equals(option.getItem("taujout").getId());
	}

	private boolean isOptionOrDirectoryU2ATAUJ() {
		String tauname = getId();
		return !(tauname.contains("TAUJ32") || tauname.contains("TAUJ33") || tauname.contains("TAUJ22") || tauname.contains("TAUJ23"));
	}

	/**
	 * Asks the platform service for the entry of the allocator's project and returns that entry's
	 * platform, in the same way as the TAUD component.
	 */
	private IPlatform getPlatform() {
		ISMCProject smcProject = this.getAllocator().getProject();

		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformService platformService = service;
				IPlatformServiceEntry platformServiceEntry = platformService.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}
		};

		return platFormReader.run();

	}
}
