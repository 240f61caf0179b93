/*
 * Sets up one TAUJ channel of an RH850 U2A for input position detection, keyed by a unit number
 * (Level0) and a channel number (Level1). Options inherited from the shared base have TAUD-only
 * choices hidden, "TAUD" renamed to "TAUJ", and TTIN-selection items given value calculators and
 * masked unless the id is TAUJ22, TAUJ23, TAUJ32 or TAUJ33. On a 156-pin U2A6, channel 2/3 loses
 * both its pinTAUJ0I0 pin and its TTIN selection. The unit picks the clock requirement, and the
 * interrupt tags get 360 + unit*4 + channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2a;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.InputPositionDetectionPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.c1m.TaujSignalInputCalculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2.AbstractInputPositionDetection;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2a.ui.U2ATAUJInputPDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class U2ATAUJInputPositionDetection extends AbstractInputPositionDetection {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2ATAUJInputPDCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetection.u2a.tauj";
	}

	@Override
	public String getId() {
		return "TAUJ" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAUJ" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "TAUJ";
	}

	@Override
	protected void initializeOption(Option option) {
		// In the "taujout" label, "#n" becomes 1 for unit 2 and 0 for any other unit.
		String unitNo = getChannel(ChannelLevel.Level0);

		//for common items
		if (isOptionOrDirectory(option)){
			String taujinput = option.getItem("taujout").getName();
			if("2".equals(unitNo)){
				option.getItem("taujout").setName(taujinput.replace("#n", "1"));
			}
			else{
				option.getItem("taujout").setName(taujinput.replace("#n", "0"));
			}
		}
		initializeOptionTAUJ(option);
	}
	
	
	private void initializeOptionTAUJ(Option option) {
		// Replace-input and TAUD selection are TAUD-only features, so TAUJ hides them.
		if ("Replaceinput".equals(option.getId())) {
			option.setMasked(true);
		}
		if ("Taudselection".equals(option.getId())) {
			option.setMasked(true);
		}
		if ("TAUJTTINselection".equals(option.getId())) {
			// Each of the three items gets its own TaujSignalInputCalculater instance.
			option.getItem("taujout").setValueCalculator(new TaujSignalInputCalculater());
			option.getItem("taujrtc").setValueCalculator(new TaujSignalInputCalculater());
			option.getItem("taujport").setValueCalculator(new TaujSignalInputCalculater());
		}
	
		// The TTIN selection stays visible only for ids containing TAUJ22, TAUJ23, TAUJ32 or
		// TAUJ33. For example, unit 3 channel 2 gives "TAUJ32" and keeps it.
		if(isOptionOrDirectoryTAUJ() && isOptionOrDirectory(option)){
			option.setMasked(true);		
		}
		
		// For unit 2 channels 2 and 3, the "taujrtc" item is hidden even though the option stays
		// visible.
		if(getId().contains("TAUJ22")||getId().contains("TAUJ23")){
			if(isOptionOrDirectory(option)){
				option.getItem("taujrtc").setMasked(true);
			}
		}
		String optionName = option.getName();
		// Each option passed in has every "TAUD" in its name replaced with "TAUJ".
		option.setName(optionName.replace("TAUD", "TAUJ"));
	}

	private boolean isOptionOrDirectoryTAUJ(){
		String tauname = getId();
		return !tauname.contains("TAUJ32") && !tauname.contains("TAUJ33") 
				&& !tauname.contains("TAUJ22") && !tauname.contains("TAUJ23");
	}
	
	/**
	 * Only the TAUJTTINselection option matches. The && short-circuits, so getItem("taujout") is
	 * never called on other options.
	 */
	private static boolean isOptionOrDirectory(Option option) {
		if ("TAUJTTINselection".equals(option.getId()) && 
				"taujout".equals(option.getItem("taujout").getId())){
			return true;
		}
		return false;
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode iCode = new ConfigurationCHeadCode(this);
		iCode.setTempleate(InputPositionDetectionPlugin.getEntry("resource/template/RH850U2A/tauj.h"));
		codeSource.addCode(iCode);

		iCode = new ConfigurationCBodyCode(this);
		iCode.setTempleate(InputPositionDetectionPlugin.getEntry("resource/template/RH850U2A/tauj.c"));
		codeSource.addCode(iCode);

		iCode = new ConfigurationCUserCode(this);
		iCode.setTempleate(InputPositionDetectionPlugin.getEntry("resource/template/RH850U2A/tauj_user.c"));
		codeSource.addCode(iCode);
	}
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding ) {
		IPlatform platform = getPlatform();
		
		final String channelm = getChannel(ChannelLevel.Level0);
		final String channeln = getChannel(ChannelLevel.Level1);
		// On the 156-pin U2A6, the pinTAUJ0I0 binding is dropped for unit 2 channel 3; it matches
		// the TTIN selection being hidden in initializeOptionSource.
		if ("pinTAUJ0I0".equals(binding.getId())
				&& "RH850U2A6".equals(platform.getGroup())
				&& platform.getPinCount() == 156) {
			if ("2".equals(channelm) && "3".equals(channeln))
				return;
		}
			
		super.initializePin(pinSource, binding);
	}
	
	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
			// Units 2 and 3 add only the CKtaujinput requirement, and units 0 and 1 add only
			// CountingCKSCLKIPERI1. Every other requirement binding is not added.
			if("2".equals(getChannel(ChannelLevel.Level0)) || "3".equals(getChannel(ChannelLevel.Level0))){
				if("CKtaujinput".equals(binding.getId())){
					dependenceSource.addRequirement(binding);
				}
			}
		if("0".equals(getChannel(ChannelLevel.Level0)) || "1".equals(getChannel(ChannelLevel.Level0))){
			if("CountingCKSCLKIPERI1".equals(binding.getId())){
				dependenceSource.addRequirement(binding);
			}
			
		}

	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		
		IPlatform platform = getPlatform();
		final String channelm = getChannel(ChannelLevel.Level0);
		final String channeln = getChannel(ChannelLevel.Level1);
		// Same platform test as initializePin: on the 156-pin U2A6, TAUJ channel 2/3 cannot take a
		// TTIN input.
		if("RH850U2A6".equals(platform.getGroup())
			  && platform.getPinCount() == 156) {
			if("2".equals(channelm) && "3".equals(channeln))
				optionSource.getOption("TAUJTTINselection").setMasked(true);
		}
		
		Option option = optionSource.getOption("TAUJTTINselection");
		// The label fills "#m" with the unit and "#n" with the channel. The "taujout" item shows 0
		// for unit 3 and 1 for unit 2; any other unit keeps its existing label.
		if(option != null){
			option.setName(U2AMessages.textu2ataujselection.replace("#m", channelm).replace("#n", channeln));
			if("3".equals(channelm)){
				option.getItem("taujout").setName(U2AMessages.textu2albltaujtaujout.replace("#n", "0"));
			}
			if("2".equals(channelm)){
				option.getItem("taujout").setName(U2AMessages.textu2albltaujtaujout.replace("#n", "1"));
			}
		}
	}
	

	
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		TagBinding tagBinding = tagSource.getTag("taujtagint");
		int channelm = Integer.parseInt(getChannel(ChannelLevel.Level0));
		int channeln = Integer.parseInt(getChannel(ChannelLevel.Level1));
		// For example, unit 1 channel 2 gives 360 + 4 + 2 = 366; both tags receive this value.
		int tagintchannel = 360 + channelm*4 + channeln;  //TAUJn is 360 + n*4+m
		tagBinding.setValue(Integer.toString(tagintchannel));
		
		TagBinding intTagBinding = tagSource.getTag("taujtagintnum");
		intTagBinding.setValue(Integer.toString(tagintchannel));
	}
	
	/**
	 * Builds a ServiceReader on each call and returns the platform registered for this allocator's
	 * project.
	 */
	private IPlatform getPlatform(){
		final ISMCProject smcProject = getAllocator().getProject();
		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}
		};
		return platFormReader.run();
	}
	
}
