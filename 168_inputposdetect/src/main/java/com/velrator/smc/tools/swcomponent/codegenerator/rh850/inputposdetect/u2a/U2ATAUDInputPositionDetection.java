/*
 * Sets up one TAUD channel of an RH850 U2A for input position detection, keyed by a unit number
 * (Level0) and a channel number (Level1). Option labels, selection items and pin function ids get
 * placeholders filled with this channel, its even/odd partner channel and the other unit among 0
 * and 1. The platform group and pin count, read through the platform service, choose which
 * selection items and inputs are masked. Three C templates and an interrupt-number tag finish the
 * setup.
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
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.InputPositionDetectionPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2.AbstractInputPositionDetection;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2a.ui.U2ATAUDInputPDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c.U2CAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2a.U2ATAUOptionPinTools;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.List;

public class  U2ATAUDInputPositionDetection extends AbstractInputPositionDetection {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2ATAUDInputPDCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetection.u2a.taud";
	}

	@Override
	protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
		// Reads saved settings with the U2C full deserializer.
		return new U2CAllocatableFullDeserializer(this);
	}

	@Override
	public String getId() {
		// Unit and channel strings are concatenated as they are, e.g. unit "1", channel "5" gives
		// "TAUD15".
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "TAUD";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		// The TAUJ input selection does not apply to TAUD, so it is hidden.
		optionSource.getOption("TAUJTTINselection").setMasked(true);		
		
		Option option = optionSource.getOption("Replaceinput");
		
		Option taudPic = optionSource.getOption("Taudselection");
		Item taudone = taudPic.getItem("taudone");
		Item taudtwo = taudPic.getItem("taudtwo");
		Item taudthree = taudPic.getItem("taudthree");
		
		String channelm = getChannel(ChannelLevel.Level1);
		String channelLevel0 = getChannel(ChannelLevel.Level0);
		
		// The channel must be a decimal string; otherwise parseInt throws NumberFormatException.
		int channelNOint = Integer.parseInt(channelm);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;
		
		String cbinputtext = option.getName();
		// Channels pair as even/odd: channel 4 fills "#n"=4 and "#m"=5, and channel 5 also fills
		// "#n"=4 and "#m"=5, so the label always names the even channel first. The taudone and
		// taudthree items receive the partner channel.
		if(channelNOint%2 == 0){
			option.setName(cbinputtext.replace("#n", channelm).replace("#m", Integer.toString(channelNOintm)));
			taudone.setName(taudone.getName().replace("#m", Integer.toString(channelNOintm)));
			taudthree.setName(taudthree.getName().replace("#m", Integer.toString(channelNOintm)));
			
		}else{
			option.setName(cbinputtext.replace("#n", Integer.toString(channelNOintn)).replace("#m", channelm));
			taudone.setName(taudone.getName().replace("#m", Integer.toString(channelNOintn)));
			taudthree.setName(taudthree.getName().replace("#m", Integer.toString(channelNOintn)));
			
		}
		
		// Only unit 2 keeps the "Replaceinput" option visible, and only units other than 2 keep
		// "Taudselection" visible.
		if(!"2".equals(channelLevel0)){
			option.setMasked(true);
		}
		
		else{
			taudPic.setMasked(true);
		}

		// "#p" becomes the other of units 0 and 1: unit 0 shows unit 1 and unit 1 shows unit 0.
		// For unit 2 the "#p" in these items is left as it is.
		if("0".equals(channelLevel0)){
			taudtwo.setName(taudtwo.getName().replace("#p", "1"));
			taudthree.setName(taudthree.getName().replace("#p", "1"));
		}
		
		if("1".equals(channelLevel0)){
			taudtwo.setName(taudtwo.getName().replace("#p", "0"));
			taudthree.setName(taudthree.getName().replace("#p", "0"));		
		}
				
		// fill in this channel and its even/odd partner channel
		if(Integer.parseInt(channelm)%2==0){
			// Lines above have already replaced "#n" and "#m", so this only fills any "#p"/"#q"
			// left in the label. "#p" is this channel and "#q" its partner, e.g. channel 7 gives
			// "#q"=6.
			option.setName(option.getName().replace("#p", channelm));
			option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm)+1)));
		}else{
			option.setName(option.getName().replace("#p", channelm));
			option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm)-1)));
		}
		
		//taudselection 
		IPlatform platform = getPlatform();
		// Only the RH850U2A6 group is checked. Each id in the returned list is masked as an item.
		// If the list contains "taudself", the selection first moves to the id from
		// getNewOptionId. A null or empty list leaves every item visible.
		if("RH850U2A6".equals(platform.getGroup())) {
			U2ATAUOptionPinTools u2AOPT = new U2ATAUOptionPinTools();
			List<String> taudPinsId = u2AOPT.taudOptionIdList(String.valueOf(platform.getPinCount()), channelLevel0, channelm);
			if(taudPinsId != null && !taudPinsId.isEmpty()) {
				if(taudPinsId.contains("taudself")){
					taudPic.setSelection(u2AOPT.getNewOptionId(taudPinsId));
				}
				for (String string : taudPinsId) {
					taudPic.getItem(string).setMasked(true);
				}
			}
			String taud2Input = u2AOPT.taud2OptionIdList(String.valueOf(platform.getPinCount()), channelLevel0, channelm);
			// Any result other than "empty" means a TAUD2 input exists, so the replace-input
			// option is hidden.
			if(!taud2Input.equals("empty")) {
				option.setMasked(true);
			}
		}		
		// The noise filter is hidden, and the sample options lose their display conditions.
		optionSource.getAnyOption("Noisefilter").setMasked(true);
		optionSource.getAnyOption("SampleNum").setCondition(null);
		optionSource.getAnyOption("SampleFrequency").setCondition(null);
	}

	/**
	 * A new ServiceReader is built on each call; its operation gets the platform entry for this
	 * allocator's project, and run() returns that platform.
	 */
	private IPlatform getPlatform(){
		final ISMCProject smcProject = getAllocator().getProject();
		
		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}
		};
		return platFormReader.run();
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The header, body and user-code templates are added in that order.
		ICode iCode = new ConfigurationCHeadCode(this);
		iCode.setTempleate(InputPositionDetectionPlugin.getEntry("resource/template/RH850U2A/taud.h"));
		codeSource.addCode(iCode);

		iCode = new ConfigurationCBodyCode(this);
		iCode.setTempleate(InputPositionDetectionPlugin.getEntry("resource/template/RH850U2A/taud.c"));
		codeSource.addCode(iCode);

		iCode = new ConfigurationCUserCode(this);
		iCode.setTempleate(InputPositionDetectionPlugin.getEntry("resource/template/RH850U2A/taud_user.c"));
		codeSource.addCode(iCode);
	}

	
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding ){
		String channelNo0 = getChannel(ChannelLevel.Level0);
		String channelNo1 = getChannel(ChannelLevel.Level1);
		
		int channelNOint = Integer.parseInt(channelNo1);
		
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;  
		String taud2Input ="";
		if("2".equals(channelNo0)) {
			IPlatform platform = getPlatform();
			U2ATAUOptionPinTools u2AOPT = new U2ATAUOptionPinTools();
			taud2Input = u2AOPT.taud2OptionIdList(String.valueOf(platform.getPinCount()), channelNo0, channelNo1);		
		}
		//unit 2 without a TAUD2 input: bind the partner channel input pins
		if(("pinTAUD0I1".equalsIgnoreCase(binding.getId()) || "pinTAUD0I0".equalsIgnoreCase(binding.getId())) && "2".equals(channelNo0) && taud2Input .equals("empty")){

			// "#y" becomes the unit and "#x" the partner channel, e.g. unit 2 channel 6 gives
			// "#x"=7 and channel 7 gives "#x"=6.
			if(Integer.parseInt(channelNo1)%2==0){
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintm)));
			}else{
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintn)));
			}
			super.initializePin(pinSource, binding );		
		}
		
		//TAUD2Ix可能出现
		if("pinTAUD2Ix".equalsIgnoreCase(binding.getId()) && "2".equals(channelNo0) && !taud2Input .equals("empty")){

			// "#x" takes the TAUD2 input id returned for this platform pin count, unit and
			// channel.
			binding.setFunctionId(binding.getFunctionId().replace("#x", taud2Input));
			super.initializePin(pinSource, binding );		
		}

	
		//taud selection pins for units other than 2
		if(binding.getId().contains("pinsleTAUD") && !"2".equals(channelNo0) ){

			// Same partner and other-unit rules as the option labels. "#m" is the partner channel,
			// and "#p" is 1 for unit 0 and 0 for unit 1.
			if(channelNOint%2==0){
				binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintm)));

			}else{
				binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintn)));

			}
			if("0".equals(channelNo0)){
				binding.setFunctionId(binding.getFunctionId().replace("#p", "1"));
			
			}
			
			if("1".equals(channelNo0)){
				binding.setFunctionId(binding.getFunctionId().replace("#p", "0"));
			}
			super.initializePin(pinSource, binding);
		}

	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		TagBinding tagBinding = tagSource.getTag("taudtagint");
		int channelm = Integer.parseInt(getChannel(ChannelLevel.Level0));
		int channeln = Integer.parseInt(getChannel(ChannelLevel.Level1));
		// Each branch below overwrites this initial value.
		final int DEFAULT = 0;
		int tagintchannel = DEFAULT;
		// interrupt channel number of this unit and channel
		if(channelm != 0){
			// For units above 0: 384 + (unit-1)*16 + channel, e.g. unit 2 channel 3 gives 384+16+3
			// = 403.
			tagintchannel = 384 + (channelm-1)*16 + channeln;
		}else{
			// Unit 0 splits by parity. Even channels below 8 give 10 + ch/2 (ch 6 gives 13), and
			// even channels from 8 give 23 + (ch-8)/2 (ch 10 gives 24). Odd channels give 376 +
			// (ch-1)/2 (ch 5 gives 378).
			if(channeln%2 == 0){
				if(channeln >= 8){
					tagintchannel = 23 + (channeln - 8)/2;
				}
				else{
					tagintchannel = 10 + channeln/2;
				}
			}else{
				tagintchannel = 376 + (channeln-1)/2;
			}
		}
		tagBinding.setValue(Integer.toString(tagintchannel));
		TagBinding binding = tagSource.getTag("Channelnused");
		// The channel number is written only when the returned tag's id is exactly "Channelnused".
		if(binding.getId().equals("Channelnused")){
			binding.setValue(getChannel(ChannelLevel.Level1));
		}

	}

}
