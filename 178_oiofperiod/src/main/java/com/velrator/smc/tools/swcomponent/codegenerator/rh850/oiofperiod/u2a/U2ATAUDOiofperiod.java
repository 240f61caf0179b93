/*
 * Configures one TAUD channel of the RH850U2A for the period-measurement component. It supplies
 * the composite UI source, the deserializer, the binding id, the identifiers and three code
 * templates, then rewrites the inherited option, pin and tag settings for the unit (Level0) and
 * channel (Level1). Option and pin names carry placeholders (#p, #q, #m, #x), which are filled
 * from those numbers, and each channel is paired with its even/odd neighbour. On the RH850U2A6
 * group, platform data read through the platform service decides which selection items and pins
 * stay visible. Every method that parses the channel strings as integers throws
 * NumberFormatException on non-numeric channels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2a;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.OiofperiodPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip2.AbstractOiofperiod;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2a.ui.U2ATAUDOiofperiodCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.List;

public class U2ATAUDOiofperiod extends AbstractOiofperiod {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return  new U2ATAUDOiofperiodCompositeSource(this);	
	}
	
	@SuppressWarnings("rawtypes")
	protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer(){
		// Supplies the U2A deserializer, built around this allocatable.
		return new U2AAllocatableFullDeserializer(this);
	}
	@Override
	protected String getBindingId() {
		// Key under which the TAUD settings are bound; the TAUJ class uses the same prefix ending
		// in .tauj.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850"
				+".oiofperiod.u2a.taud";
		
	}
	
	@Override
	public String getId() {
		// The type followed by unit and channel, e.g. unit 1, channel 3 gives TAUD13; getName
		// builds the same string.
		return "TAUD"+getChannel(ChannelLevel.Level0) 
				+ getChannel(ChannelLevel.Level1);
	}
	
	public String getName(){
		return "TAUD"+getChannel(ChannelLevel.Level0) 
		+ getChannel(ChannelLevel.Level1);
	}
	
	public String getType() {
		return "TAUD";
	}
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Registers the header, body and user templates in that order, each built around this
		// allocatable; one local variable is reused for all three.
		ICode code = null;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(OiofperiodPlugin.
					getEntry("resource/template/RH850U2A/taud.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(OiofperiodPlugin.
					getEntry("resource/template/RH850U2A/taud.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(OiofperiodPlugin.
					getEntry("resource/template/RH850U2A/taud_user.c"));
		codeSource.addCode(code);
	}

	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Base options are set up first, so each lookup below finds an existing option to rename
		// or mask.
		super.initializeOptionSource(optionSource);
		
		// The TAUJ input selection does not apply to a TAUD channel.
		Option selectOption = optionSource.getOption("taujInputSelection");
		selectOption.setMasked(true);
		
		// The inherited label names TAUB and is renamed to TAUD here; its #p and #q placeholders
		// are filled further down.
		Option option = optionSource.getOption("inputSelection");
		String taudOption = option.getName();
		taudOption=taudOption.replace("TAUB", "TAUD");
		option.setName(taudOption);
		Option Taudselectionoptions=optionSource.getOption("Taudselection");
		Item taudOne=Taudselectionoptions.getItem("taudone");
		Item taudTwo=Taudselectionoptions.getItem("taudtwo");
		Item taudThree=Taudselectionoptions.getItem("taudthree");
		String channel =getChannel(ChannelLevel.Level1);
		String channel0 =getChannel(ChannelLevel.Level0);
		// Partner channel: an even channel n pairs with n+1 and an odd one with n-1, e.g. channel
		// 4 gives im=5 and channel 7 gives in=6; both are computed, but each branch uses only one.
		int imn= Integer.parseInt(channel);
		int im=imn+1;
		int in=imn-1;
		// Even channel: #p takes the channel and #q the next one, so channel 4 labels 4 and 5;
		// items one and three get the partner number for #m.
		if(Integer.parseInt(channel)%2==0){
		    taudOption=taudOption.replace("#p", channel);
		    taudOption=taudOption.replace("#q",String.valueOf(Integer.parseInt(channel)+1));
		    option.setName(taudOption);
			String oneName=taudOne.getName();
			oneName=oneName.replace("#m", Integer.toString(im));
			taudOne.setName(oneName);
			
			String threeName=taudThree.getName();
			threeName=threeName.replace("#m", Integer.toString(im));
			taudThree.setName(threeName);
		}else{
		    // Odd channel: #q takes the previous channel, so channel 7 labels 7 and 6, and #m of
		    // items one and three becomes 6.
		    taudOption=taudOption.replace("#p", channel);
		    taudOption=taudOption.replace("#q",String.valueOf(Integer.parseInt(channel)-1));
		    option.setName(taudOption);
			String oneName=taudOne.getName();
			oneName=oneName.replace("#m", Integer.toString(in));
			taudOne.setName(oneName);
			String threeName=taudThree.getName();
			threeName=threeName.replace("#m", Integer.toString(in));
			taudThree.setName(threeName);
		}
		//unit 2 uses the input selection option, the other units the TAUD selection
		if(!("2".equals(channel0))){
			option.setMasked(true);
		}else{
			Taudselectionoptions.setMasked(true);
		}
	
		// Unit 0 fills #p of items two and three with 1 and unit 1 fills it with 0, so each points
		// at the other unit; other units leave #p unreplaced.
		if("0".equals(channel0)){
			String twoName=taudTwo.getName();
			twoName=twoName.replace("#p", "1");
			taudTwo.setName(twoName);
			
			String threeName=taudThree.getName();
			threeName=threeName.replace("#p", "1");
			taudThree.setName(threeName);
		}
		if("1".equals(channel0)){
			String twoName=taudTwo.getName();
			twoName=twoName.replace("#p", "0");
			taudTwo.setName(twoName);
			
			String threeName=taudThree.getName();
			threeName=threeName.replace("#p", "0");
			taudThree.setName(threeName);
		}		
		// The interrupt-enable label gets the same TAUB-to-TAUD renaming.
		Option intEnable = optionSource.getOption("intEnable");
		String  intmax = intEnable.getName();
	    intmax = intmax.replace("TAUB", "TAUD");
	    intEnable.setName(intmax);
	    
		IPlatform platform = getPlatform();
		String groupcode=platform.getGroup();

		// Only the RH850U2A6 group restricts items by pin count, unit and channel.
		if(("RH850U2A6".equals(groupcode))){

			U2ATAUOptionPinTools u2aTauTools = new U2ATAUOptionPinTools();

			List<String> idList = u2aTauTools.taudOptionIdList(String.valueOf(platform.getPinCount()),channel0,channel);
			// A null or empty list leaves all selection items visible; when the list contains
			// taudself, a new selection is set first, since taudself itself is masked in the loop.
			if(( null != idList) && !(idList.isEmpty()))
			{	
				if(idList.contains("taudself"))
							Taudselectionoptions.setSelection(u2aTauTools.getNewOptionId(idList));
				for(String id : idList)
				{
					// Each listed id must name an existing item, because the result is used
					// without a null check.
					Item tauSignalItem = Taudselectionoptions.getItem(id);
					tauSignalItem.setMasked(true);
				}
			}
			String taud2idList ="";
			taud2idList = u2aTauTools.taud2OptionIdList(String.valueOf(platform.getPinCount()),channel0,channel);
			// The string empty is the sentinel for no unit-2 input id; any other value hides the
			// input-selection option, which matches the pin choice made in initializePin.
			if(!(taud2idList.equals("empty")))
			{
				option.setMasked(true);
			}
		}
		// Noise filtering is hidden and the conditions of the sample count and sample frequency
		// are set to null; these three are fetched with getAnyOption rather than getOption.
		Option Noisefilter=optionSource.getAnyOption("Noisefilter");
		Noisefilter.setMasked(true);	
		Option SampleNum=optionSource.getAnyOption("SampleNum");
		SampleNum.setCondition(null);
		Option SampleFrequency=optionSource.getAnyOption("SampleFrequency");
		SampleFrequency.setCondition(null);
	}
	
	private  IPlatform getPlatform() {
		 // Reads the platform of the allocator's project: operation looks up the service entry for
		 // that project, and run returns whatever operation yields.
		 ISMCProject smcProject = this.getAllocator().getProject();
		 ServiceReader<IPlatformService,IPlatform>  platFormReader = 
				 new  ServiceReader<IPlatformService,IPlatform>(IPlatformService.class) {

				@Override
				protected IPlatform operation(IPlatformService service) {
					IPlatformServiceEntry platformServiceEntry = 
							service.getServiceEntry(smcProject);
					
					return platformServiceEntry.getPlatform();
				}
			};
		return platFormReader.run();
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		
		String channel0 = getChannel(ChannelLevel.Level0);

		String channelm = getChannel(ChannelLevel.Level1);
		// ID_Input stays an empty string for units other than 2, so the unit-2 tests below cannot
		// pass for them.
		String ID_Input="";
		if("2".equals(channel0))
		{
			IPlatform platform = getPlatform();
			U2ATAUOptionPinTools u2aTauTools = new U2ATAUOptionPinTools();
			ID_Input = u2aTauTools.taud2OptionIdList(String.valueOf(platform.getPinCount()),channel0, channelm);
		}
		
		
		// Unit 2 with the sentinel empty initialises only the two fixed taud0 input pins.
		if("2".equals(channel0)&&("taud0I1Pin".equals(binding.getId())
				||"taud0I0Pin".equals(binding.getId()))
				&&ID_Input.equals("empty"))
     		super.initializePin(pinSource, binding);
		// Unit 2 with a real input id first puts that id in place of #x in the generic pin's
		// function id, then initialises that pin.
		if(("pinTAUD2Ix".equals(binding.getId()))&&"2".equals(channel0)&&(!(ID_Input.equals("empty"))))
		{
		    binding.setFunctionId(binding.getFunctionId().replace("#x", ID_Input));
			super.initializePin(pinSource, binding);
		}
		// Other units initialise only pins whose id contains pinsleTAUD; a binding that matches
		// none of the three tests is never passed to the superclass.
		if(!("2".equals(channel0))&&((binding.getId().contains("pinsleTAUD"))))
	    super.initializePin(pinSource, binding);
	}
	@Override
	protected void initializePinSource(AllocatablePinSource pinSource) {
		// If the taud0I1Pin binding exists, only its #m is filled; otherwise each pinsle binding
		// that exists gets both #m and #p.
		PinBinding signalBinding = pinSource.getBinding("taud0I1Pin");
		PinBinding slePinBinding00 = pinSource.getBinding("pinsleTAUD0I1");
		PinBinding slePinBinding01 = pinSource.getBinding("pinsleTAUD1I0");
		PinBinding slePinBinding10 = pinSource.getBinding("pinsleTAUD1I1");
		int im= Integer.parseInt(getChannel(ChannelLevel.Level1));
		
		if(signalBinding != null){
			String functionID = signalBinding.getFunctionId();
			// Partner channel as in initializeOptionSource, e.g. channel 2 gives 3 and channel 3
			// gives 2.
			if(im%2==0){			
				functionID=functionID.replace("#m", String.valueOf(im+1));
			}else{
				functionID=functionID.replace("#m", String.valueOf(im-1));
			}		
			signalBinding.setFunctionId(functionID);
		}else{
			if(im%2==0){			
				if(slePinBinding00!=null){
					
					slePinBinding00.setFunctionId(slePinBinding00.getFunctionId().
							replace("#m", String.valueOf(im+1)));
				}
				if(slePinBinding01!=null){
					
					slePinBinding01.setFunctionId(slePinBinding01.getFunctionId().
							replace("#m", String.valueOf(im+1)));
				}
				if(slePinBinding10!=null){
				
					slePinBinding10.setFunctionId(slePinBinding10.getFunctionId().
							replace("#m", String.valueOf(im+1)));
				}
			}else{
				if(slePinBinding00!=null){
					
					slePinBinding00.setFunctionId(slePinBinding00.getFunctionId().
							replace("#m", String.valueOf(im-1)));
				}
				if(slePinBinding01!=null){
				
					slePinBinding01.setFunctionId(slePinBinding01.getFunctionId().
							replace("#m", String.valueOf(im-1)));
				}
				if(slePinBinding10!=null){
					slePinBinding10.setFunctionId(slePinBinding10.getFunctionId().
							replace("#m", String.valueOf(im-1)));
				}
			}		
			// Unit 0 points #p at unit 1; every other unit gets 0.
			if("0".equals(getChannel(ChannelLevel.Level0))){
				if(slePinBinding00!=null){
					slePinBinding00.setFunctionId(slePinBinding00.getFunctionId().
							replace("#p", "1"));
				}
				if(slePinBinding01!=null){
					slePinBinding01.setFunctionId(slePinBinding01.getFunctionId().
							replace("#p", "1"));
				}
				if(slePinBinding10!=null){
					slePinBinding10.setFunctionId(slePinBinding10.getFunctionId().
							replace("#p", "1"));
				}
			}else{
				if(slePinBinding00!=null){
					slePinBinding00.setFunctionId(slePinBinding00.getFunctionId().
							replace("#p", "0"));
				}
				if(slePinBinding01!=null){
					slePinBinding01.setFunctionId(slePinBinding01.getFunctionId().
							replace("#p", "0"));
				}
				if(slePinBinding10!=null){
					slePinBinding10.setFunctionId(slePinBinding10.getFunctionId().
							replace("#p", "0"));
				}
			}		
		}
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		TagBinding tagBinding = tagSource.getTag("interruptChannel");
		// Units above 0 use 384+(unit-1)*16+channel, e.g. unit 2, channel 5 gives 405. Unit 0
		// splits by parity: even channels below 8 map to 10+n/2 (channel 4 gives 12), even
		// channels from 8 up map to 23+(n-8)/2 (channel 10 gives 24), and odd channels map to
		// 376+(n-1)/2 (channel 3 gives 377). U2ATAUDTagNumberCalculator repeats this formula.
		int m= Integer.parseInt(getChannel(ChannelLevel.Level0));
		int n= Integer.parseInt(getChannel(ChannelLevel.Level1));
		int tagintchannel = 0;
		if(m != 0){
			tagintchannel  = 384+(m-1)*16+n;
		}else{
			if(n%2==0){
				if(n>=8)
					tagintchannel = 23+(n-8)/2;
				else{
					tagintchannel = 10+n/2;
				}
			}else{
				tagintchannel = 376+(n-1)/2;
			}
		}
		tagBinding.setValue(Integer.toString(tagintchannel));
	}
}
