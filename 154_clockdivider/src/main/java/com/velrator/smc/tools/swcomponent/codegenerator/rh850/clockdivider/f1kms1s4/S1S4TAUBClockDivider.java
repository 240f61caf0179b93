/*
 * Configures a clock divider component for one TAUB channel, identified by the Level0 and Level1
 * channel strings. The overridden init hooks attach the S1S4 panel, the TAUB binding id and three
 * code templates from the RH850F1KMS1S4 resource folder. They then patch each option, pin and tag
 * binding before passing it on to the base class. Channels are handled in even/odd pairs, so
 * placeholders are filled with the channel and its partner. Pin and tag bindings also consult the
 * project's pin information service, forcing conditions true on TAUB08 and TAUB010 when the device
 * lacks a given input function.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.f1kms1s4;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ClockDividerPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.f1kms1s4.ui.S1S4ClockDividerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip1.AbstractClockDivider;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * S1S4TAUBClockDivider component class.
 */
public class S1S4TAUBClockDivider extends AbstractClockDivider
{
	/**
	 * initializeComposite Method.
	 *
	 * @return S1S4ClockDividerCompositeSource
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new S1S4ClockDividerCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return S1S4ClockDividerConstants.BINDINGID;
	}

	@Override
	public String getId() {
		// Concatenates with no separator, so unit 0 channel 8 gives "TAUB08" and channel 10 gives
		// "TAUB010"; the pin and tag checks below compare against these exact strings.
		return "TAUB"+getChannel(ChannelLevel.Level0)+getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAUB"+getChannel(ChannelLevel.Level0)+getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "TAUB";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Adds a header, a body and a user code item, in that order, each bound to its TAUB
		// template resolved through ClockDividerPlugin.getEntry.
		ICode code;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(ClockDividerPlugin.getEntry("resource/template/RH850F1KMS1S4/taub.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(ClockDividerPlugin.getEntry("resource/template/RH850F1KMS1S4/taub.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(ClockDividerPlugin.getEntry("resource/template/RH850F1KMS1S4/taub_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		String channelm = getChannel(ChannelLevel.Level1);
		Option option = optionSource.getOption("Replaceinput");
		// Without a "Replaceinput" option there is nothing to rename.
		if(option == null) { return; }
		// Fills #p with the channel and #q with its pair partner: channel 8 gives #p=8, #q=9, and
		// channel 11 gives #p=11, #q=10. A non-numeric Level1 value makes parseInt throw
		// NumberFormatException.
		if(Integer.parseInt(channelm)%2 == 0) {
			option.setName(option.getName().replace("#p", channelm));
			option.setName(option.getName().replace("#q",String.valueOf(Integer.parseInt(channelm)+1)));
		}
		else {
			option.setName(option.getName().replace("#p", channelm));
			option.setName(option.getName().replace("#q",String.valueOf(Integer.parseInt(channelm)-1)));
		}
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// Fetches the pin information entry for the current project so that the checks below can
		// ask whether the device offers a given function.
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPinInformationService iPinInformationService = ClockDividerPlugin.getService(IPinInformationService.class);
		IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService.getServiceEntry(smcProject);

		// On TAUB08, when the device has no TAUB0I9 function, the pinTAUB0I0 binding's condition
		// is replaced with TrueCondition; the binding id match ignores case.
		if("TAUB08".equals(getId()) && !pinInfoServiceEntry.containsFun("TAUB0I9") && "pinTAUB0I0".equalsIgnoreCase(binding.getId())){
			binding.setCondition(new TrueCondition());
		}

		// Same rule for TAUB010 when TAUB0I11 is absent.
		if("TAUB010".equals(getId()) && !pinInfoServiceEntry.containsFun("TAUB0I11") && "pinTAUB0I0".equalsIgnoreCase(binding.getId())){
			binding.setCondition(new TrueCondition());
		}
		String channelNo0 = getChannel(ChannelLevel.Level0);
		String channelNo1 = getChannel(ChannelLevel.Level1);
		// Level1 is parsed for every binding, not only pinTAUB0I1, so a non-numeric channel throws
		// here whatever the pin.
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint+1;
		int channelNOintn = channelNOint-1;
		// For pinTAUB0I1, #y becomes the Level0 value and #x the partner channel: unit 0 channel 4
		// fills them with 0 and 5, channel 5 with 0 and 4.
		if(binding.getId().equalsIgnoreCase("pinTAUB0I1")){
			if(Integer.parseInt(channelNo1)%2 == 0){
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintm)));
			}
			else{
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintn)));
			}
		}
		// Called last, so the base class receives the binding with its condition and function id
		// already adjusted.
		super.initializePin(pinSource, binding);
	}
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPinInformationService iPinInformationService = ClockDividerPlugin.getService(IPinInformationService.class);
		IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService.getServiceEntry(smcProject);

		// Mirrors the pin rule: on TAUB08 and TAUB010 the "Replaceinputunused" tag gets a
		// TrueCondition when the matching input function is missing.
		if("TAUB08".equals(getId()) && !pinInfoServiceEntry.containsFun("TAUB0I9") && "Replaceinputunused".equalsIgnoreCase(binding.getId())){
			binding.setCondition(new TrueCondition());
		}

		if("TAUB010".equals(getId()) && !pinInfoServiceEntry.containsFun("TAUB0I11") && "Replaceinputunused".equalsIgnoreCase(binding.getId())){
			binding.setCondition(new TrueCondition());
		}

		// Level0 "0" gives 142 plus the channel and "1" gives 256 plus the channel; any other
		// Level0 keeps 142. Unit 0 channel 3 yields 145, unit 1 channel 3 yields 259. This id is
		// matched case-sensitively, unlike the checks above.
		if("taubtagint".equals(binding.getId())){
			int tagintchannel = 142;
			if("0".equals(getChannel(ChannelLevel.Level0))){
				tagintchannel = 142 + Integer.parseInt(getChannel(ChannelLevel.Level1));
			}else if("1".equals(getChannel(ChannelLevel.Level0))){
				tagintchannel = 256 + Integer.parseInt(getChannel(ChannelLevel.Level1));
			}
			binding.setValue(Integer.toString(tagintchannel));
		}

		// Receives the raw Level1 string, not a parsed number.
		if(binding.getId().equals("Channelnused")){
			binding.setValue(getChannel(ChannelLevel.Level1));
		}

		// Base handling runs after the value and condition have been set on the binding.
		super.initializeTag(tagSource, binding);

	}
}
