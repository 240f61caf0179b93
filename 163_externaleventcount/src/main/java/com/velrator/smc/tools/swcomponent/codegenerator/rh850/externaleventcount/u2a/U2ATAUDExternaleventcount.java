/*
 * Configures one TAUD channel as an external event count component for U2A. It builds its
 * composite, registers the head, body and user C templates, and adjusts pins, tags and options
 * from the unit number (Level0) and the channel number (Level1). Channels pair as even/odd
 * neighbours, and units 0 and 1 point at each other, so pin function ids and option labels get
 * their #x, #y, #m, #n, #p and #q placeholders filled with the partner channel or unit. For unit
 * 2, and for masking on RH850U2A6, the code asks U2ATAUOptionPinTools using the project platform's
 * pin count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2a;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ExternalEventCountPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.AbstractExternaleventcount;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2a.ui.U2AExternaleventcountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.List;
import java.util.Locale;

/**
 * TAUD Component extension for U2A
 * 
 */
public class U2ATAUDExternaleventcount extends AbstractExternaleventcount {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// A new U2A-specific composite is created on each call, bound to this component.
		AbstractCompositeSource composite = new U2AExternaleventcountCompositeSource(this);
		return composite;
	}

	@Override
	protected String getBindingId() {
		return U2AExternaleventcountConstants.TAUDBINDINGID;
	}

	@Override
	public String getId() {
		// The unit and channel are joined without a separator: unit 1 channel 3 gives "TAUD13",
		// and unit 0 channel 12 gives "TAUD012".
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		// Returns the same string as getId, so the shown name and the identifier match.
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "TAUD";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Three entries are added in head, body, user order, each loading its own template from
		// the plugin's RH850U2A folder.
		ICode code = new ConfigurationCHeadCode(this);

		code.setTempleate(ExternalEventCountPlugin.getEntry(
				"resource/template/RH850U2A/taud.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(ExternalEventCountPlugin.getEntry(
				"resource/template/RH850U2A/taud.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(ExternalEventCountPlugin.getEntry(
				"resource/template/RH850U2A/taud_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// Fills placeholders in the binding's function id and passes the binding to the base
		// initializePin only in the three cases below. Any other binding, or a matching binding
		// whose inner condition fails, never reaches the base class.
		String channelNo0 = getChannel(ChannelLevel.Level0);
		String channelNo1 = getChannel(ChannelLevel.Level1);
		int channelNOint = Integer.parseInt(channelNo1);
		// The partner channel is channelNOintm for an even channel and channelNOintn for an odd
		// one; for example, 4 pairs with 5 and 5 pairs with 4.
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;
		// Determine the availability of the taud2Inputs pin by checking if
		// the tAUDxIy input does exist within the package or not.
		String taud2Input = "";
		// Only unit 2 asks the tool. For units 0 and 1, taud2Input stays "" and is never compared,
		// because each later test checks the unit first.
		if ("2".equals(channelNo0)) {
			IPlatform platform = this.getPlatform();
			U2ATAUOptionPinTools u2AOPT = new U2ATAUOptionPinTools();
			taud2Input = u2AOPT.taud2OptionIdList(String.valueOf(platform.getPinCount()), channelNo0, channelNo1);
		}
		// TAUD2 without a package input: use the paired channel of the same unit
		if ("pinTAUD0I1".equalsIgnoreCase(binding.getId()) || "pinTAUD0I0".equalsIgnoreCase(binding.getId())) {
			// Example: TAUD2 channel 4 with no package input gets #y = "2" and #x = "5".
			if ("2".equals(channelNo0) && taud2Input.equals("empty")) {
				if ((Integer.parseInt(channelNo1) % 2) == 0) {
					binding.setFunctionId(
							binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintm)));
				} else {
					binding.setFunctionId(
							binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintn)));
				}
				// Initialize pin
				super.initializePin(pinSource, binding);
			}
		}
		// TAUD2 with a package input: use that input
		if ("pinTAUD2Ix".equalsIgnoreCase(binding.getId()) && "2".equals(channelNo0)) {
			// Here #x receives the tool's result itself rather than a computed channel number.
			if (!taud2Input.equals("empty")) {
				binding.setFunctionId(binding.getFunctionId().replace("#x", taud2Input));
				super.initializePin(pinSource, binding);
			}
		}
		// For TAUD0/TAUD1: paired channel on the other unit
		if (binding.getId().contains("pinsleTAUD") && !"2".equals(channelNo0)) {
			if ((channelNOint % 2) == 0) {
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
			// Initialize pin
			super.initializePin(pinSource, binding);
		}
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {

		// Each recognised binding id has its value set first; the base initializeTag at the end
		// then runs for every binding.
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);

		if (binding.getId().equals("TAUDCDRValue")) {
			// The cast requires the IntervalValue selection to be an IDynamicItem. The value is
			// printed as upper-case hex padded to four digits: 1000 gives "03E8". Values above
			// 0xFFFF give more digits, and Locale.ENGLISH keeps the digits ASCII.
			IOption optionvalue = options.getOption("IntervalValue");
			IDynamicItem dynmicitem = (IDynamicItem) optionvalue.getSelection();
			long actual = dynmicitem.getValue();
			String regValue = String.format(Locale.ENGLISH, "%04X", actual);
			binding.setValue(regValue);
		}
		if (binding.getId().equals("Channelnused")) {
			String channelNo = getChannel(ChannelLevel.Level1);
			binding.setValue(channelNo);
		}

		if (binding.getId().equals("taudtagint")) {
			// Worked values with integer division: unit 0 even channel 4 gives 10 + 2 = 12, and
			// even channel 10 gives 23 + 1 = 24. Unit 0 odd channel 5 gives 376 + 2 = 378. Unit 1
			// channel 3 gives 387. Any other unit, such as unit 2 channel 3, gives 403.
			int tagintchannel;
			String unitNo = getChannel(ChannelLevel.Level0);
			if ("0".equals(unitNo)) {
				if ((Integer.parseInt(getChannel(ChannelLevel.Level1)) % 2) == 0) {
					if (Integer.parseInt(getChannel(ChannelLevel.Level1)) >= 8) {
						tagintchannel = 23 + ((Integer.parseInt(getChannel(ChannelLevel.Level1)) - 8) / 2);
					} else {
						tagintchannel = 10 + (Integer.parseInt(getChannel(ChannelLevel.Level1)) / 2);
					}
				} else {
					tagintchannel = 376 + (Integer.parseInt(getChannel(ChannelLevel.Level1)) / 2);
				}
			} else if ("1".equals(unitNo)) {
				tagintchannel = 384 + Integer.parseInt(getChannel(ChannelLevel.Level1));
			} else {
				tagintchannel = 400 + Integer.parseInt(getChannel(ChannelLevel.Level1));
			}
			binding.setValue(Integer.toString(tagintchannel));
		}
		super.initializeTag(tagSource, binding);

	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base setup runs before anything below reads or changes the options. Replaceinput and
		// taudinputsel must then be present, or the calls that follow throw NullPointerException.
		super.initializeOptionSource(optionSource);
		Option oprepla = optionSource.getOption("Replaceinput");
		Option optaudinpus = optionSource.getOption("taudinputsel");
		String channelNo = getChannel(ChannelLevel.Level1);
		String unitNo = getChannel(ChannelLevel.Level0);
		int channelNOint = Integer.parseInt(channelNo);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;
		// To add function at optaudinpus
		// For TAUD0/TAUD1
		String opitem1name = optaudinpus.getItem("TAUD0I1sel").getName();
		String opitem2name = optaudinpus.getItem("TAUD1I0sel").getName();
		String opitem3name = optaudinpus.getItem("TAUD1I1sel").getName();
		// Units 0 and 1 show the input selection and hide the replace option; every other unit
		// does the reverse.
		if ("0".equals(unitNo) || "1".equals(unitNo)) {
			oprepla.setMasked(true);
			optaudinpus.setMasked(false);
		} else {
			oprepla.setMasked(false);
			optaudinpus.setMasked(true);
		}
		// TAUDxlz Input Replace
		String cbinputtext = oprepla.getName();
		// Example: unit 2 channel 3 fills #n = "2", #q = "2" and #p = "3"; channel 4 would give #q
		// = "5".
		if ("2".equals(unitNo)) {
			if ((channelNOint % 2) == 0) {
				oprepla.setName(
						cbinputtext.replace("#n", unitNo).replace("#q", Integer.toString(channelNOintm)).replace("#p", channelNo));
			} else {
				oprepla.setName(
						cbinputtext.replace("#n", unitNo).replace("#q", Integer.toString(channelNOintn)).replace("#p", channelNo));
			}
		} else if ("0".equals(unitNo)) {
			// Example for unit 0 channel 2: TAUD0I1sel gets #m = "3", TAUD1I0sel gets #m = "2" and
			// #n = "1", and TAUD1I1sel gets #m = "3" and #n = "1".
			if ((channelNOint % 2) == 0) {
				// For channel NO is even number
				optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
				optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", "1"));
				optaudinpus.getItem("TAUD1I1sel")
						.setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#n", "1"));
			} else {
				// For channel NO is odd number
				optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
				optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", "1"));
				optaudinpus.getItem("TAUD1I1sel")
						.setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#n", "1"));
			}
		} else if ("1".equals(unitNo)) {
			// Follows the same pattern as unit 0, except that #n becomes "0", the other unit.
			if ((channelNOint % 2) == 0) {
				// for channel NO is even number
				optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
				optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", "0"));
				optaudinpus.getItem("TAUD1I1sel")
						.setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#n", "0"));
			} else {
				// for channel NO is odd number
				optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
				optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", "0"));
				optaudinpus.getItem("TAUD1I1sel")
						.setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#n", "0"));
			}
		}
		// From tAUDxIyx input does exist within the package or not.
		IPlatform platform = this.getPlatform();
		// Platform-based masking applies only to the RH850U2A6 group; on any other group, the item
		// masks set above stay unchanged.
		if (U2AExternaleventcountConstants.RH850U2A6.equals(platform.getGroup())) {
			U2ATAUOptionPinTools u2AOPT = new U2ATAUOptionPinTools();
			List<String> taudPinsId = u2AOPT.taudOptionIdList(String.valueOf(platform.getPinCount()), unitNo, channelNo);
			// Each returned id must name an existing taudinputsel item, because getItem's result
			// is used without a check.
			if (taudPinsId != null && !taudPinsId.isEmpty()) {
				for (String string : taudPinsId) {
					optaudinpus.getItem(string).setMasked(true);
				}
				// When TAUD0I0sel is among the masked items, the selection moves to the id that
				// getNewOptionId returns for the same list.
				if (taudPinsId.contains("TAUD0I0sel")) {
					optaudinpus.setSelection(u2AOPT.getNewOptionId(taudPinsId));
				}
			}
			String taud2Input = u2AOPT.taud2OptionIdList(String.valueOf(platform.getPinCount()), unitNo, channelNo);
			// Any result other than "empty" hides the replace option, overriding the unmask set
			// above for unit 2.
			if (!taud2Input.equals("empty")) {
				oprepla.setMasked(true);
			}
		}
		// These steps run for every unit and platform: enabledne is masked, and numos and sampling
		// have their condition set to null.
		optionSource.getAnyOption("enabledne").setMasked(true);
		Option numosoption = optionSource.getAnyOption("numos");
		numosoption.setCondition(null);
		Option samplingoption = optionSource.getAnyOption("sampling");
		samplingoption.setCondition(null);
	}

	@Override
	protected String getSettingId() {
		// Returns the ip2 setting id rather than a u2a one, so settings are looked up under that
		// id.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2";
	}

	/**
	 * get Platform
	 * 
	 * @return IPlatform
	 */
	private IPlatform getPlatform() {
		// Read latest platform from project
		final ISMCProject smcProject = getAllocator().getProject();
		// Performs the same lookup as Taud2FixedCalculator, but takes the project from
		// getAllocator().getProject(). Both initializePin (for unit 2) and initializeOptionSource
		// call it, and each call runs a fresh reader.
		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
				IPlatform platFormInfo = platformServiceEntry.getPlatform();
				return platFormInfo;
			}
		};
		IPlatform platFormInfo = platFormReader.run();
		return platFormInfo;
	}
}
