/*
 * Sets up one TAUD unit and channel as an input-interval component for the RH850U2A code
 * generator. The unit number (ChannelLevel.Level0) and the channel number (ChannelLevel.Level1)
 * drive every choice: the component ID, the function IDs given to pins, the values of generated
 * tags, and which options are shown and what their labels say. For unit 2 pins and for the
 * RH850U2A6 option masking, getPlatform reads the project's platform. Its pin count then goes,
 * with the unit and channel, to U2ATAUOptionPinTools to find the input pin and to pick which
 * selections to hide.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2a;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.InputIntervalPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.AbstractInputinterval;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.TAUDIntervalvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2a.ui.U2ATAUDInputintervalCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.List;
import java.util.Locale;

public class U2ATAUDInputinterval extends AbstractInputinterval {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2ATAUDInputintervalCompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2a.taud";
	}

	@Override
	public String getId() {
		// The ID and the name are both "TAUD" followed by the unit and the channel, so unit 1,
		// channel 3 gives "TAUD13".
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	public String getType() {
		return "TAUD";
	}

	/**
	 * Adds three templates, in order head, body, user, and each generated code object is tied to
	 * this allocatable.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {

		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850U2A/taud.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850U2A/taud.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850U2A/taud_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

		String channelNo0 = getChannel(ChannelLevel.Level0);
		String channelNo1 = getChannel(ChannelLevel.Level1);
		//update the function id according to different CHs.
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;

		//for unit 2, look up the TAUD2 input pin of this channel on the current platform
		String taud2Input = "";
		// Outside unit 2 taud2Input stays "", so the "empty" test fails and neither unit-2 branch
		// below runs.
		U2ATAUOptionPinTools u2AOPT = new U2ATAUOptionPinTools();
		if ("2".equals(channelNo0)) {
			IPlatform platform = getPlatform();
			taud2Input = u2AOPT.taud2OptionIdList(String.valueOf(platform.getPinCount()), channelNo0, channelNo1);
		}

		// Only bindings matched by one of the branches below reach super.initializePin; any other
		// binding is left out of the pin source. For unit 2 with no TAUD2 input found, the TAUD0
		// I0 and I1 pins are used with #y set to the unit and #x set to the partner channel, so
		// channel 6 gives "7".
		if (("pinTAUD0I1".equalsIgnoreCase(binding.getId()) || "pinTAUD0I0".equalsIgnoreCase(binding.getId()))
				&& "2".equals(channelNo0) && taud2Input.equals("empty")) {

			if (Integer.parseInt(channelNo1) % 2 == 0) {
				binding.setFunctionId(
						binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintm)));
			} else {
				binding.setFunctionId(
						binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintn)));
			}
			super.initializePin(pinSource, binding);
		}

		// When a TAUD2 input exists, the text returned for it replaces #x as it stands.
		if ("pinTAUD2Ix".equalsIgnoreCase(binding.getId()) && "2".equals(channelNo0) && !taud2Input.equals("empty")) {
			binding.setFunctionId(binding.getFunctionId().replace("#x", taud2Input));
			super.initializePin(pinSource, binding);
		}

		// Units other than 2 take their input from the other unit: #y becomes "1" for unit 0 and
		// "0" for unit 1, and #x is the partner channel. Unit 0, channel 3 therefore gives #y "1"
		// and #x "2". For units above 2, #y is left as it is.
		if (binding.getId().contains("pinsleTAUD") && !"2".equals(channelNo0)) {

			if (channelNOint % 2 == 0) {
				binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintm)));
			} else {
				binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintn)));
			}

			if ("0".equals(channelNo0)) {
				binding.setFunctionId(binding.getFunctionId().replace("#y", "1"));
			}
			if ("1".equals(channelNo0)) {
				binding.setFunctionId(binding.getFunctionId().replace("#y", "0"));
			}
			super.initializePin(pinSource, binding);
		}

		// A binding whose ID contains pinTAUD0O0 is always passed on, whatever the unit.
		if (binding.getId().contains("pinTAUD0O0")) {
			super.initializePin(pinSource, binding);
		}
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {

		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);

		// "%04X" pads to at least four uppercase hex digits, so 300 gives "012C"; values above
		// 0xFFFF print more digits. The cast expects the IntervalValue selection to be an
		// IDynamicItem.
		if (binding.getId().equals("TAUDCDRValue")) {
			IDynamicItem item = (IDynamicItem) options.getOption("IntervalValue").getSelection();
			long value = item.getValue();
			String regValue = String.format(Locale.ENGLISH, "%04X", value);
			binding.setValue(regValue);
		}

		if (binding.getId().equals("Channelnused")) {
			binding.setValue(getChannel(ChannelLevel.Level1));
		}
		
		//set tagintm channel
		if (binding.getId().equals("taudtagint")) {
			// Unit 0, even channel below 8: 10 + ch/2, so ch 4 gives 12. Unit 0, even channel 8 or
			// above: 23 + (ch-8)/2, so ch 10 gives 24. Unit 0, odd channel: 376 + ch/2, so ch 9
			// gives 380. Unit 1: 384 + ch. Any other unit: 400 + ch, so unit 2, ch 5 gives 405.
			int tagintchannel;
			if ("0".equals(getChannel(ChannelLevel.Level0))) {
				if (Integer.parseInt(getChannel(ChannelLevel.Level1)) % 2 == 0) {
					if (Integer.parseInt(getChannel(ChannelLevel.Level1)) >= 8) {
						tagintchannel = 23 + (Integer.parseInt(getChannel(ChannelLevel.Level1)) - 8) / 2;
					} else {
						tagintchannel = 10 + Integer.parseInt(getChannel(ChannelLevel.Level1)) / 2;
					}
				} else {
					tagintchannel = 376 + Integer.parseInt(getChannel(ChannelLevel.Level1)) / 2;
				}
			} else if ("1".equals(getChannel(ChannelLevel.Level0))) {
				tagintchannel = 384 + Integer.parseInt(getChannel(ChannelLevel.Level1));
			} else {
				tagintchannel = 400 + Integer.parseInt(getChannel(ChannelLevel.Level1));
			}
			binding.setValue(Integer.toString(tagintchannel));
		}

		// Every binding reaches super, including the ones given values above.
		super.initializeTag(tagSource, binding);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		// Super runs first, so the options looked up below have already been set up by the base
		// class.
		super.initializeOptionSource(optionSource);

		Option oprepla = optionSource.getOption("Replaceinput");
		Option optaudinpus = optionSource.getOption("taudinputsel");
		Option opintvalue = optionSource.getOption("IntervalValue");
		Option optaujs = optionSource.getOption("TAUJTTINselection");
		Option opgenerates = optionSource.getOption("Generates");
		Option opintenable = optionSource.getOption("IntEnable");

		String channelNo = getChannel(ChannelLevel.Level1);
		String unitNo = getChannel(ChannelLevel.Level0);

		//update the condition string according to different CHs.
		int channelNOint = Integer.parseInt(channelNo);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;

		// These names are read before anything here renames the items, so their #m and #n
		// placeholders are still present when replaced below.
		String opitem1name = optaudinpus.getItem("TAUD0I1sel").getName();
		String opitem2name = optaudinpus.getItem("TAUD1I0sel").getName();
		String opitem3name = optaudinpus.getItem("TAUD1I1sel").getName();

		if (optaujs != null) {
			optaujs.setMasked(true);
		}

		if (opgenerates != null) {
			opgenerates.setName(opgenerates.getName().replace("#n", "TAUD"));
		}
		if (opintenable != null) {
			opintenable.setName(opintenable.getName().replace("#n", "TAUD"));
		}

		// Units other than 0 and 1 show Replaceinput and hide taudinputsel, and units 0 and 1 do
		// the reverse. On RH850U2A6 the platform check further down can hide Replaceinput again.
		if (!"0".equals(unitNo) && !"1".equals(unitNo)) {
			oprepla.setMasked(false);
			optaudinpus.setMasked(true);
		} else {
			oprepla.setMasked(true);
			optaudinpus.setMasked(false);
		}

		String cbinputtext = oprepla.getName();
		// Unit 2 fills in the Replaceinput label: #n is the unit, #q the partner channel and #p
		// the channel, so channel 4 gives #q "5" and #p "4".
		if ("2".equals(unitNo)) {
			if (channelNOint % 2 == 0) {
				oprepla.setName(cbinputtext.replace("#n", unitNo).replace("#q", Integer.toString(channelNOintm))
						.replace("#p", channelNo));
			} else {
				oprepla.setName(cbinputtext.replace("#n", unitNo).replace("#q", Integer.toString(channelNOintn))
						.replace("#p", channelNo));
			}
		} else if ("0".equals(unitNo)) {
			// Units 0 and 1 differ only in the #n written into the TAUD1 item names: "1" for unit
			// 0 and "0" for unit 1. #m is the partner channel, except in TAUD1I0sel, where it is
			// the channel itself.
			if (channelNOint % 2 == 0) {
				optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
				optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", "1"));
				optaudinpus.getItem("TAUD1I1sel").setName(
						opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#n", "1"));
			} else {
				optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
				optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", "1"));
				optaudinpus.getItem("TAUD1I1sel").setName(
						opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#n", "1"));
			}
		} else if ("1".equals(unitNo)) {
			if (channelNOint % 2 == 0) {
				optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
				optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", "0"));
				optaudinpus.getItem("TAUD1I1sel").setName(
						opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#n", "0"));
			} else {
				optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
				optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", "0"));
				optaudinpus.getItem("TAUD1I1sel").setName(
						opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#n", "0"));
			}
		}

		// IntervalValue starts at 0, and TAUDIntervalvalueCalculator is attached to compute its
		// value.
		opintvalue.getAnyItem("IntervalValue").setDefaultValue(0L);
		opintvalue.getAnyItem("IntervalValue").setValueCalculator(new TAUDIntervalvalueCalculator());

		//tool support TAUD Ix port selections
		IPlatform platform = getPlatform();
		// Only the RH850U2A6 group masks taudinputsel items. The IDs come from the pin count, unit
		// and channel. If TAUD0I0sel is among them, the selection first moves to the ID that
		// getNewOptionId picks from that list.
		if ("RH850U2A6".equals(platform.getGroup())) {

			U2ATAUOptionPinTools u2AOPT = new U2ATAUOptionPinTools();
			List<String> taudPinsId = u2AOPT.taudOptionIdList(String.valueOf(platform.getPinCount()), unitNo, channelNo);

			if (taudPinsId != null && !taudPinsId.isEmpty()) {
				if (taudPinsId.contains("TAUD0I0sel")) {
					optaudinpus.setSelection(u2AOPT.getNewOptionId(taudPinsId));
				}
				for (String string : taudPinsId) {
					optaudinpus.getItem(string).setMasked(true);
				}
			}

			// A TAUD2 input hides Replaceinput. This runs after the unit-based masking above, so
			// it overrides it.
			String taud2Input = u2AOPT.taud2OptionIdList(String.valueOf(platform.getPinCount()), unitNo, channelNo);
			if (!taud2Input.equals("empty")) {
				oprepla.setMasked(true);
			}
		}

		// These three options are looked up with getAnyOption: enabledne is hidden, and numos and
		// sampling lose their display conditions.
		optionSource.getAnyOption("enabledne").setMasked(true);
		optionSource.getAnyOption("numos").setCondition(null);
		optionSource.getAnyOption("sampling").setCondition(null);
	}

	/**
	 * Asks the platform service for the entry of the allocator's project. The anonymous
	 * ServiceReader's operation gets that entry's platform, and run returns it.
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
