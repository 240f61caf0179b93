/*
 * Configures a TAUJ input pulse interval allocatable for the U2A family by overriding the base
 * class's setup hooks. The level-0 (unit) and level-1 (channel) strings drive each step: they form
 * the id and name, select which clock requirement is bound, give the interrupt tag number and
 * decide how options are named and masked. Option and pin setup also fetch the project's platform
 * through the platform service, so a 156-pin RH850U2A6 part at unit 2 channel 3 loses its
 * TAUJTTINselection option and its pinTAUJ0I0 binding. Code setup adds header, body and user C
 * files from the plugin's TAUJ templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2a;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2.AbstractInputPulseInterval;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2a.ui.U2ATAUJInputPulseIntervalCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class U2ATAUJInputPulseIntervalMeasurement extends AbstractInputPulseInterval {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2ATAUJInputPulseIntervalCompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpim.u2a.tauj";
	}

	@Override
	public String getId() {
		// Unit and channel are joined with no separator, so unit 2 channel 3 gives "TAUJ23"; the
		// later contains checks for TAUJ22, 23, 32 and 33 match against this string.
		return "TAUJ" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	/**
	 * Returns the same string as getId.
	 */
	public String getName() {
		return "TAUJ" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}
	public String getType() {
		return "TAUJ";
	}
	@Override
	protected void initializeOption(Option option) {
		String unitNo = getChannel(ChannelLevel.Level0);
		// Only the TAUJTTINselection option gets its taujout item's "#n" placeholder filled: unit
		// 2 puts in 1 and every other unit puts in 0.
		if(isOptionOrDirectory(option)){
			String taujinput = option.getItem("taujout").getName();
			if("2".equals(unitNo)){
				option.getItem("taujout").setName(taujinput.replace("#n", "1"));
			}else{
				option.getItem("taujout").setName(taujinput.replace("#n", "0"));
			}
		}
		// Runs after the placeholder replacement, for every option, including ones the block above
		// skipped.
		initializeOptionTAUJ(option);
	}
	private void initializeOptionTAUJ(Option option){
		if("Replaceinput".equals(option.getId())){
			option.setMasked(true);
		}
		if("Taudselection".equals(option.getId())){
			option.setMasked(true);
		}
		// Each of the three items gets its own calculator instance.
		if("TAUJTTINselection".equals(option.getId())){
			option.getItem("taujout").setValueCalculator(new TaujSignalInputCalculater());
			option.getItem("taujrtc").setValueCalculator(new TaujSignalInputCalculater());
			option.getItem("taujport").setValueCalculator(new TaujSignalInputCalculater());
		}
		// For ids containing TAUJ22 or TAUJ23, only the taujrtc item of the selection option is
		// hidden.
		if((getId().contains("TAUJ22")||getId().contains("TAUJ23"))&&isOptionOrDirectory(option))
		{
			option.getItem("taujrtc").setMasked(true);
		}
		// The whole selection option is hidden unless the id contains TAUJ22, TAUJ23, TAUJ32 or
		// TAUJ33, so only those four units and channels show it.
		if(isOptionOrDirectoryTAUJ()&&isOptionOrDirectory(option))
		{
			option.setMasked(true);
		}
		String optionName = option.getName();
		// Applies to every option, not just the TTIN selection, so any "TAUD" in an option name is
		// shown as "TAUJ".
		option.setName(optionName.replace("TAUD", "TAUJ"));
	}
	/**
	 * True when the id contains none of the four strings, e.g. "TAUJ10" gives true and "TAUJ33"
	 * gives false.
	 */
	private boolean isOptionOrDirectoryTAUJ(){
		String tauname = getId();
		return !tauname.contains("TAUJ32") && !tauname.contains("TAUJ33")
				&& !tauname.contains("TAUJ22") && !tauname.contains("TAUJ23");
	}
	private static boolean isOptionOrDirectory(Option option){
		// The && short-circuits, so getItem is only called on the TTIN selection option.
		if("TAUJTTINselection".equals(option.getId())&&"taujout".equals(option.getItem("taujout").getId()))
			return true;
		return false;
	}
	protected void initializeInputBinding(
			AllocatableDependenceSource dependenceSource,
			RequirementBinding binding) {
		// Units 2 and 3 take only CKtaujinput and units 0 and 1 take only CountingCKSCLKIPERI1;
		// every other binding, or any other unit, is not added.
		if(("2".equals(getChannel(ChannelLevel.Level0))||"3".equals(getChannel(ChannelLevel.Level0)))&&"CKtaujinput".equals(binding.getId())){
			dependenceSource.addRequirement(binding);
		}
		if(("0".equals(getChannel(ChannelLevel.Level0))||"1".equals(getChannel(ChannelLevel.Level0)))&&"CountingCKSCLKIPERI1".equals(binding.getId())){
			dependenceSource.addRequirement(binding);
		}
	}
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		//set the tagint for allocatable
		TagBinding tagBinding = tagSource.getTag("taujtagint");
		// Integer.parseInt throws NumberFormatException if either channel string is not a decimal
		// integer.
		int channelm = Integer.parseInt(getChannel(ChannelLevel.Level0));
		int channeln = Integer.parseInt(getChannel(ChannelLevel.Level1));
		// Unit 2 channel 3 gives 360 + 2 * 4 + 3 = 371; the same value is written to both tags.
		int tagintchannel = 360 + channelm * 4 + channeln;
		tagBinding.setValue(Integer.toString(tagintchannel));
		TagBinding intTagBinding = tagSource.getTag("taujtagintnum");
		intTagBinding.setValue(Integer.toString(tagintchannel));
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Head, body and user code are added in this order, each with its own template.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850U2A/tauj.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850U2A/tauj.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850U2A/tauj_user.c"));
		codeSource.addCode(code);
	}
	
	private IPlatform getPlatform(){
		// Kept final so the anonymous reader below can capture it.
		final ISMCProject smcProject = getAllocator().getProject();
		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service
						.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}
		};
		// The platform is looked up again on each call, so option and pin setup each do their own
		// lookup.
		return platFormReader.run();
	}
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base options must exist before they are masked or renamed below.
		super.initializeOptionSource(optionSource);
		IPlatform platform = getPlatform();
		String channelm = getChannel(ChannelLevel.Level0);
		String channeln = getChannel(ChannelLevel.Level1);
		if("RH850U2A6".equals(platform.getGroup()) && platform.getPinCount()==156){
			if("2".equals(channelm) && "3".equals(channeln)){
				optionSource.getOption("TAUJTTINselection").setMasked(true);
			}
		}
		//设置common选项的名字。
		Option option = optionSource.getOption("TAUJTTINselection");
		// The option lookup is null-checked here before it is renamed.
		if(option != null){
			// The message template's "#m" and "#n" take the unit and channel, e.g. unit 2 channel
			// 3.
			option.setName(U2AMessages.textu2ataujselection.replace("#m", channelm).replace("#n", channeln));
			// Only units 3 and 2 rename the taujout item here, to 0 and 1; other units keep the
			// name set earlier.
			if("3".equals(channelm)){
				option.getItem("taujout").setName(U2AMessages.textu2albltaujtaujout.replace("#n", "0"));
			}
			if("2".equals(channelm)){
				option.getItem("taujout").setName(U2AMessages.textu2albltaujtaujout.replace("#n", "1"));
			}
		}
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {

		IPlatform platform = getPlatform();
		String channelm = getChannel(ChannelLevel.Level0);
		String channeln = getChannel(ChannelLevel.Level1);
		// On that platform and unit/channel, pinTAUJ0I0 is skipped entirely; every other binding
		// goes through the base class.
		if("pinTAUJ0I0".equals(binding.getId()) && "RH850U2A6".equals(platform.getGroup()) && platform.getPinCount()==156){
			if("2".equals(channelm) && "3".equals(channeln)){
				return;
			}
		}
		super.initializePin(pinSource, binding);
	}
}
