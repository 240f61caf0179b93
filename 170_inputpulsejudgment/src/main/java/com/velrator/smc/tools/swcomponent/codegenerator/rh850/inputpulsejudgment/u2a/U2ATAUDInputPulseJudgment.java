/*
 * Configures one TAUD input pulse judgment allocatable on RH850U2A, supplying its composite,
 * deserializer, binding id and C templates. Options, tags and pins are then adapted to the unit
 * (channel level 0) and the channel (level 1). Channels work in even/odd pairs. Placeholder tokens
 * such as #n, #m, #p, #q, #x and #y in option names, item names and pin function ids are replaced
 * by this channel, its partner or the other unit. Unit 2 is handled apart: for RH850U2A6,
 * U2ATAUOptionPinTools reports whether its input is fixed, which changes both the masked options
 * and the pins that are set up.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2a;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.InputPulseJudgmentPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2.AbstractInputPulseJudgment;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2.CDR16BitTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2a.ui.U2ATAUDInputPluseJudgCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.List;

public class U2ATAUDInputPulseJudgment extends AbstractInputPulseJudgment {
	
	/**
	 * These factory overrides supply the U2A composite source, binding id and deserializer, each
	 * built around this allocatable.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2ATAUDInputPluseJudgCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return U2AInputPluseJudgConstants.TAUDBINDINGID;
	}

	@Override
	protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
		return new U2AAllocatableFullDeserializer(this);
	}

	/**
	 * Joins the unit and channel after "TAUD", e.g. unit 1 and channel 12 give "TAUD112". getName
	 * returns the same string.
	 */
	@Override
	public String getId() {
		return "TAUD" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAUD" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);

	}

	@Override
	public String getType() {
		return "TAUD";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource code) {

		// Registers the header, body and user-code templates from the RH850U2A resource folder,
		// each bound to this allocatable.
		ICode hcode = new ConfigurationCHeadCode(this);
		hcode.setTempleate(InputPulseJudgmentPlugin.getEntry("resource/template/RH850U2A/taud.h"));
		code.addCode(hcode);
		ICode ccode = new ConfigurationCBodyCode(this);
		ccode.setTempleate(InputPulseJudgmentPlugin.getEntry("resource/template/RH850U2A/taud.c"));
		code.addCode(ccode);
		ICode cucode = new ConfigurationCUserCode(this);
		cucode.setTempleate(InputPulseJudgmentPlugin.getEntry("resource/template/RH850U2A/taud_user.c"));
		code.addCode(cucode);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The inherited option setup runs before the TAUD-specific masking and renaming below.
		super.initializeOptionSource(optionSource);
		optionSource.getOption("TAUJTTINselection").setMasked(true);
		Option option = optionSource.getOption("Replaceinput");
		Option taudPic = optionSource.getOption("Taudselection");
		Item taudone = taudPic.getItem("taudone");
		Item taudtwo = taudPic.getItem("taudtwo");
		Item taudthree = taudPic.getItem("taudthree");
		String channelm = this.getChannel(ChannelLevel.Level1);
		String channelLevel0 = this.getChannel(ChannelLevel.Level0);
		// The channel is level 1. channelNOintm is the next channel and channelNOintn the previous
		// one, so the pair partner is +1 for even channels and -1 for odd ones.
		int channelNOint = Integer.parseInt(channelm);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint -1;
		String cbinputtext = option.getName();
		// #n always becomes the even channel of the pair and #m the odd one, e.g. both channel 4
		// and channel 5 give #n=4 and #m=5. taudone and taudthree get the partner channel in #m.
		if (channelNOint%2 == 0){
		option.setName(cbinputtext.replace("#n",channelm).replace("#m",Integer.toString(channelNOintm)));
		taudone.setName(taudone.getName().replace("#m",Integer.toString(channelNOintm)));
		taudthree.setName(taudthree.getName().replace("#m",Integer.toString(channelNOintm)));
		} else {
			option.setName(cbinputtext.replace("#n",Integer.toString(channelNOintn)).replace("#m",channelm));
			taudone.setName(taudone.getName().replace("#m",Integer.toString(channelNOintn)));
			taudthree.setName(taudthree.getName().replace("#m",Integer.toString(channelNOintn)));
		}	

		// Units other than 2 hide Replaceinput and keep Taudselection. Unit 2 hides Taudselection,
		// and its Replaceinput may still be masked further below.
		if(!"2".equals(channelLevel0)) {
			option.setMasked(true);
		}	
		else {
			taudPic.setMasked(true);
		}
		
		//Replace #p in the item names with the other unit number
		if ("0".equals(channelLevel0)){
			taudtwo.setName(taudtwo.getName().replace("#p","1"));
			taudthree.setName(taudthree.getName().replace("#p","1"));
		}
		if ("1".equals(channelLevel0)){
			taudtwo.setName(taudtwo.getName().replace("#p","0"));
			taudthree.setName(taudthree.getName().replace("#p","0"));
		}
		//Replace #p with this channel and #q with its paired channel
		if(Integer.parseInt(channelm) %2 == 0) {
			// This runs after the #n/#m replacement above, e.g. channel 3 puts 3 in #p and 2 in
			// #q.
			option.setName(option.getName().replace("#p",channelm));	
			option.setName(option.getName().replace("#q",String.valueOf(Integer.parseInt(channelm)+1)));	
		}
		else {
			option.setName(option.getName().replace("#p",channelm));	
			option.setName(option.getName().replace("#q",String.valueOf(Integer.parseInt(channelm)-1)));	
		}
		// The platform's pin count decides which Taudselection items are hidden. Platform groups
		// other than RH850U2A6 skip this whole block.
		IPlatform platform = getPlatform();
		if ("RH850U2A6".equals(platform.getGroup())) {
			U2ATAUOptionPinTools u2AOPT = new U2ATAUOptionPinTools();
			List<String> taudPinsId = u2AOPT.taudOptionIdList(String.valueOf(platform.getPinCount()), channelLevel0, channelm);
			if(taudPinsId != null && !taudPinsId.isEmpty()) {
				// When taudself is among the ids to hide, the selection is first moved to the id
				// that getNewOptionId returns for the list, and only then are the listed items
				// masked.
				if (taudPinsId.contains("taudself")) {
					taudPic.setSelection(u2AOPT.getNewOptionId(taudPinsId));
				}
				for (String string : taudPinsId) {
					taudPic.getItem(string).setMasked(true);
				}
			}
			String taud2Input = u2AOPT.taud2OptionIdList(String.valueOf(platform.getPinCount()), channelLevel0, channelm);
		
			// A result other than "empty" means a fixed TAUD2 input, so the Replaceinput choice is
			// hidden.
			if(!taud2Input.equals("empty")) {
				option.setMasked(true);
			}
		}
		// Noisefilter is hidden, and the two sampling options have their conditions set to null.
		optionSource.getAnyOption("Noisefilter").setMasked(true);
		optionSource.getAnyOption("SampleNum").setCondition(null);
		optionSource.getAnyOption("SampleFrequency").setCondition(null);		
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		// The CDR tag value is delegated to the 16-bit calculator from the ip2 package.
		TagBinding bitTagBinding = tagSource.getTag("TAUDCDRValue");
		bitTagBinding.setValueCalculator(new CDR16BitTagValueCalculator());

		TagBinding tagChannelBinding = tagSource.getTag("taudtagint");
		int channelm = Integer.parseInt(this.getChannel(ChannelLevel.Level0));
		int channeln = Integer.parseInt(this.getChannel(ChannelLevel.Level1));
		int tagintchannel = 0;
			
		// This uses the same mapping as U2ATAUDTagNumberCalculator. Units 1 and up give
		// 384+(unit-1)*16+channel, e.g. unit 2 channel 3 gives 403. Unit 0 splits by channel
		// parity, e.g. channel 4 gives 12, channel 10 gives 24 and channel 7 gives 379.
		if (channelm != 0) {
			tagintchannel = 384 +(channelm-1)*16 + channeln;
		}	 
		else {
		if (channeln %2 == 0 )
			if (channeln >=8)
				tagintchannel = 23 + (channeln -8)/2;
			else
				tagintchannel = 10 + (channeln)/2;
		else
			tagintchannel = 376+ (channeln-1)/2;
		}
		tagChannelBinding.setValue(Integer.toString(tagintchannel));
		
		TagBinding channelUsedBinding = tagSource.getTag("Channelnused");
		// Channelnused carries the channel number string unchanged.
		channelUsedBinding.setValue(this.getChannel(ChannelLevel.Level1));
		

		
	}
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// A binding is passed to super.initializePin only in one of the three branches below, and
		// their conditions cannot all hold for the same binding. A binding matching none of them
		// is not passed on here.
		String channelNo0 = this.getChannel(ChannelLevel.Level0);
		String channelNo1 = this.getChannel(ChannelLevel.Level1);
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint -1;
		// Stays empty for units other than 2, so the "empty" comparisons below only matter for
		// unit 2, where taud2OptionIdList supplies the value.
		String taud2Input = "";
		if ("2".equals(channelNo0)) {
			IPlatform platform = getPlatform();
			U2ATAUOptionPinTools u2AOPT = new U2ATAUOptionPinTools();
			taud2Input = u2AOPT.taud2OptionIdList(String.valueOf(platform.getPinCount()), channelNo0, channelNo1);
		}	
		// Unit 2 without a fixed input: #y becomes the unit and #x the pair partner, e.g. channel
		// 6 gives #x=7.
		if (("pinTAUD0I1".equalsIgnoreCase(binding.getId()) || "pinTAUD0I0".equalsIgnoreCase(binding.getId()) 
				) && "2".equals(channelNo0) && taud2Input.equals("empty")) {
				if (Integer.parseInt(channelNo1) %2 == 0){
				binding.setFunctionId(binding.getFunctionId().replace("#y",channelNo0).replace("#x",Integer.toString(channelNOintm)));
			}	
				else {	
				binding.setFunctionId(binding.getFunctionId().replace("#y",channelNo0).replace("#x",Integer.toString(channelNOintn)));
			}
			super.initializePin(pinSource, binding);
		}
		// Unit 2 with a fixed input: #x takes the string returned by taud2OptionIdList.
		if ("pinTAUD2Ix".equalsIgnoreCase(binding.getId()) && "2".equals(channelNo0) && !taud2Input.equals("empty")) {
			binding.setFunctionId(binding.getFunctionId().replace("#x", taud2Input));
			super.initializePin(pinSource, binding);
		}
		// Units other than 2 use the select pins. #m becomes the pair partner and #p the other of
		// units 0 and 1, e.g. unit 0 channel 3 gives #m=2 and #p=1.
		if(binding.getId().contains("pinsleTAUD")&& !"2".equals(channelNo0)) {
			if (channelNOint%2 == 0){
			binding.setFunctionId(binding.getFunctionId().replace("#m",Integer.toString(channelNOintm)));
		} else {
			binding.setFunctionId(binding.getFunctionId().replace("#m",Integer.toString(channelNOintn)));
		}
			if ("0".equals(channelNo0)){
				binding.setFunctionId(binding.getFunctionId().replace("#p","1"));
			}
			if ("1".equals(channelNo0)){
				binding.setFunctionId(binding.getFunctionId().replace("#p","0"));
			}
			super.initializePin(pinSource, binding);
		}
	}
	
	/**
	 * Looks up the platform for this allocatable's project through a ServiceReader on
	 * IPlatformService. Callers read its group and pin count.
	 */
	private IPlatform getPlatform() {
		ISMCProject smcProject = this.getAllocator().getProject();
		ServiceReader<IPlatformService, IPlatform> platFormReader = 
		new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class){

				@SuppressWarnings("unused")
				@Override
				protected IPlatform operation(IPlatformService service) {
					IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
					IPlatform platform = platformServiceEntry.getPlatform();
					return platform;
		}
			
			
		};
		IPlatform obj = platFormReader.run();
		return obj;
	}

}
