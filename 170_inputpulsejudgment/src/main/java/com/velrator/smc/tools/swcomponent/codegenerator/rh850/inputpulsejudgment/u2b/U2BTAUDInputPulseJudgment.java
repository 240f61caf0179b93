/*
 * Configures one TAUD timer channel of the input-pulse-judgment code generator for U2B-group
 * platforms. The unit (Level0) and channel (Level1) numbers decide the id, which templates are
 * registered, which options and items are shown or masked, how the "#m", "#p", "#n" and "xxx"
 * tokens in names and function ids are filled, and which pin and interrupt bindings are passed on.
 * initializeOptionSource first runs the inherited setup, then applies the fixed mask lists, then
 * calls modifyOptionSourceForU2B, which stores opInputSignal and opInputSource. That method also
 * looks up the project's platform group to choose how RSENT and MOSFET-control items are named or
 * masked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2b;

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
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.InputPulseJudgmentMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.InputPulseJudgmentPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2.AbstractInputPulseJudgment;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2.CDR16BitTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2.IntervalvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2b.ui.U2BTAUDInputPluseJudgCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class U2BTAUDInputPulseJudgment extends AbstractInputPulseJudgment {
	
	/**
	 * Assigned only in modifyOptionSourceForU2B, so both stay null until initializeOptionSource
	 * has run.
	 */
	protected Option opInputSignal;
	protected Option opInputSource;
	/**
	 * Option ids forced visible, and below them ids forced hidden, in initializeOptionSource; ids
	 * that getAnyOption does not find are skipped without error.
	 */
	private String[] unMaskedOptions = {"inputSignal","inputSource","interruptNumber"};
	private String[] maskedOptions   = {"Replaceinput","TAUJTTINselection","Taudselection"};
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Supplies this channel's composite source; the channel instance is passed in so the
		// composite can read its state.
		return new U2BTAUDInputPluseJudgCompositeSource(this);
	}

	protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer(){
		// Deserializer specific to U2B, built around this channel instance.
		return new U2BAllocatableFullDeserializer(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputplusejudg.u2b.taud";
	}
	
	@Override
	public String getId() {
		// Unit and channel are joined with no separator, so unit 1 channel 5 gives "TAUD15" and
		// unit 0 channel 12 gives "TAUD012".
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);

	}

	public String getName() {
		// Returns the same string as getId.
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}
	

	public String getType() {
		return "TAUD";
	}
	
	protected void initializeCode(AllocatableCodeSource codeSource) {
		//define the configuration head code
		ICode code = new ConfigurationCHeadCode(this);
		// Three separate ICode objects are registered in turn (header, body, user file), each
		// bound to this channel and given its own template.
		code.setTempleate(InputPulseJudgmentPlugin.getEntry("resource/template/RH850U2B/taud.h"));
		codeSource.addCode(code);
		
		//define the configuration body code
		code = new ConfigurationCBodyCode(this);

		code.setTempleate(InputPulseJudgmentPlugin.getEntry("resource/template/RH850U2B/taud.c"));
		codeSource.addCode(code);
		
		//define the configuration user code
		code = new ConfigurationCUserCode(this);

		code.setTempleate(InputPulseJudgmentPlugin.getEntry("resource/template/RH850U2B/taud_user.c"));
		codeSource.addCode(code);
		
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		
		// Runs first so the inherited options exist before the mask flags and renames below are
		// applied on top of them.
		super.initializeOptionSource(optionSource);

		for (String unMaskedOption:unMaskedOptions) {
			Option option = optionSource.getAnyOption(unMaskedOption);
			if (option != null) {
				option.setMasked(false);
			}
		}
		for (String maskedOption:maskedOptions) {
			Option option = optionSource.getAnyOption(maskedOption);
			if (option != null) {
				option.setMasked(true);
			}
		}
		// IntervalValue is used with no null check, so the option and its IntervalValue item must
		// exist or the two calls after the name fixes throw NullPointerException.
		Option opintvalue = optionSource.getOption("IntervalValue");
		Option opgenerates = optionSource.getOption("Generates");
		Option opintenable = optionSource.getOption("IntEnable");
		if(opgenerates != null)
		{
			// Replaces the "#n" token in the display name with "TAUD"; a missing Generates or
			// IntEnable option is skipped.
			opgenerates.setName(opgenerates.getName().replace("#n", "TAUD"));
		}
		if(opintenable != null)
		{
			opintenable.setName(opintenable.getName().replace("#n", "TAUD"));
		}
		(opintvalue.getAnyItem("IntervalValue")).setDefaultValue(0L);
		(opintvalue.getAnyItem("IntervalValue")).setValueCalculator(new IntervalvalueCalculator());
		
		// Must come after the base setup because it reads items the base options supply; it also
		// sets opInputSignal and opInputSource.
		modifyOptionSourceForU2B(optionSource);

	}
	
	protected void initializeTagSource(AllocatableTagSource tagSource) {

		// The Channelnused tag carries the Level1 channel number as given; it is set again with
		// the same value after the CDR calculator is attached.
		TagBinding channelUsedBinding = tagSource.getTag("Channelnused");
		channelUsedBinding.setValue(this.getChannel(ChannelLevel.Level1));
		
		TagBinding taudCDRValueBinding = tagSource.getTag("TAUDCDRValue");
		// The TAUDCDRValue tag is computed by the 16-bit CDR calculator rather than set as a fixed
		// value.
		taudCDRValueBinding.setValueCalculator(new CDR16BitTagValueCalculator());
		
		TagBinding channelnusedBinding = tagSource.getTag("Channelnused");
		channelnusedBinding.setValue(this.getChannel(ChannelLevel.Level1));
		
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		// Integer.parseInt throws NumberFormatException if the channel string is not numeric.
		String channelNo0 = this.getChannel(ChannelLevel.Level0); //unit
		String channelNo1 = this.getChannel(ChannelLevel.Level1);
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;
		
		// Only bindings whose id contains "pinsleTAUD" reach super.initializePin; every other
		// binding is not passed on at all.
		if(binding.getId().contains("pinsleTAUD"))
		{
			// Even channels pair with the next channel and odd ones with the previous, e.g.
			// channel 4 fills "#m" with 5 and channel 5 fills it with 4.
			if( channelNOint % 2 ==0)
			{
				binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintm)));
			}
			else
			{
				binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintn)));
			}
			// "#p" becomes the partner unit, 0 and 1 swapped and 2 and 3 swapped; any other unit
			// leaves "#p" unreplaced.
			if( "0".equals(channelNo0) )
			{
				binding.setFunctionId(binding.getFunctionId().replace("#p", "1"));
			}
			if("1".equals(channelNo0))
			{
				binding.setFunctionId(binding.getFunctionId().replace("#p", "0"));
			}
			if("2".equals(channelNo0))
			{
				binding.setFunctionId(binding.getFunctionId().replace("#p", "3"));
			}
			if("3".equals(channelNo0))
			{
				binding.setFunctionId(binding.getFunctionId().replace("#p", "2"));
			}
			
			super.initializePin(pinSource, binding);
		}
	}
	
	protected void initializeInt(
			AllocatableInterruptSource interruptSource,
			InterruptBinding binding) {

		// Unit 3 keeps only the three TAUD3 bindings, filling "xxx" with base plus channel; every
		// other unit keeps all bindings except those three.
		int unitNo = Integer.parseInt(this.getChannel(ChannelLevel.Level0));
		String channelNo = this.getChannel(ChannelLevel.Level1);
		
		if (unitNo == 3) {
			if ("TAUD3_Int379".equals(binding.getId())) {
				binding.setFunctionId(binding.getFunctionId()
						.replace("xxx",Integer.toString(379+Integer.parseInt(channelNo))));
				interruptSource.addBinding(binding);
			} else if ("TAUD3_Int505".equals(binding.getId())) {
				binding.setFunctionId(binding.getFunctionId()
						.replace("xxx",Integer.toString(505+Integer.parseInt(channelNo))));
				interruptSource.addBinding(binding);
			} else if ("TAUD3_Int793805".equals(binding.getId())) {
				// Channels 0–11 add to 793 and channels 12 and up add to 805, e.g. channel 5 gives
				// 798 and channel 13 gives 818.
				if(Integer.parseInt(channelNo) < 12)
				{
					binding.setFunctionId(binding.getFunctionId()
							.replace("xxx",Integer.toString(793+Integer.parseInt(channelNo))));
				}
				else
				{
					binding.setFunctionId(binding.getFunctionId()
							.replace("xxx",Integer.toString(805+Integer.parseInt(channelNo))));
				}
				interruptSource.addBinding(binding);
			}
		} else {
			if (!(("TAUD3_Int379".equals(binding.getId()))||
					("TAUD3_Int505".equals(binding.getId()))||
					("TAUD3_Int793805".equals(binding.getId())))) {
				interruptSource.addBinding(binding);
			}
		}
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new U2BTAUDProblemChecker(this);
	}
	/**
	 * Same base numbers as initializeInt, chosen by item position: index 0 adds 379, 1 adds 505, 2
	 * adds 793 or 805; any other index returns "0".
	 */
	private String getInterruptChannel(int channel, int index) {
		int intChannel = 0;
		
		if (index == 0) {
			intChannel = channel + 379;
		} else if (index == 1) {
			intChannel = channel + 505;
		} else if (index == 2) {
			if (channel < 12) {
				intChannel = channel + 793;
			} else {
				intChannel = channel + 805;
			}
		}
		
		return String.valueOf(intChannel);
	}

	/**
	 * Rewrites input-source and input-signal item names and masks for this unit and channel; every
	 * getItem id used here must exist, or the chained call throws NullPointerException.
	 */
	private void modifyOptionSourceForU2B(AllocatableOptionSource optionSource) {
		opInputSignal=optionSource.getOption("inputSignal");
		opInputSource=optionSource.getOption("inputSource");
		String channelNo = this.getChannel(ChannelLevel.Level1);
		int unitNo = Integer.parseInt(this.getChannel(ChannelLevel.Level0));
		int channelNOint = Integer.parseInt(channelNo);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;
		// Original names are read once before renaming so each replace works on the text that
		// still holds its tokens.
		String opitem1name = opInputSource.getItem("TAUD0I1sel").getName();
		String opitem2name = opInputSource.getItem("TAUD1I0sel").getName();
		String opitem3name = opInputSource.getItem("TAUD1I1sel").getName();
		// An even unit pairs with unit+1 and an odd unit with unit-1; channel parity picks the
		// partner channel as in initializePin. Example, unit 2 channel 7: TAUD0I1sel gets #m=6,
		// TAUD1I0sel gets #m=7 and #p=3, TAUD1I1sel gets #m=6 and #p=3.
		if(unitNo % 2 == 0)
		{	
			if(channelNOint % 2 == 0)
			{
				opInputSource.getItem("TAUD0I1sel")
								.setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
				opInputSource.getItem("TAUD1I0sel").
								setName(opitem2name.replace("#m", channelNo).
								replace("#p", Integer.toString(unitNo+1)));
				opInputSource.getItem("TAUD1I1sel").
								setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).
								replace("#p", Integer.toString(unitNo+1)));
			}
			else
			{
				opInputSource.getItem("TAUD0I1sel")
								.setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
				opInputSource.getItem("TAUD1I0sel").
								setName(opitem2name.replace("#m", channelNo).
								replace("#p", Integer.toString(unitNo+1)));
				opInputSource.getItem("TAUD1I1sel").
								setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).
								replace("#p", Integer.toString(unitNo+1)));
			}
		}
		else 
		{	
			if(channelNOint % 2 == 0)
			{
				opInputSource.getItem("TAUD0I1sel")
								.setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
				opInputSource.getItem("TAUD1I0sel")
								.setName(opitem2name.replace("#m", channelNo)
								.replace("#p", Integer.toString(unitNo-1)));
				opInputSource.getItem("TAUD1I1sel").
								setName(opitem3name.replace("#m", Integer.toString(channelNOintm))
								.replace("#p", Integer.toString(unitNo-1)));
			}
			else
			{
				opInputSource.getItem("TAUD0I1sel").
							setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
				opInputSource.getItem("TAUD1I0sel").
							setName(opitem2name.replace("#m", channelNo).
							replace("#p", Integer.toString(unitNo-1)));
				opInputSource.getItem("TAUD1I1sel").
							setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).
							replace("#p", Integer.toString(unitNo-1)));
			}
		}
		// Unit 2 keeps the port and TAUD-channel sources, masking only TSG30ch1 for channels
		// 12–15; every other unit masks selByPort and all six listed source items.
		if(unitNo == 2)
		{
			if("12".equals(channelNo) || "13".equals(channelNo) || "14".equals(channelNo) || "15".equals(channelNo))
			{
				opInputSource.getItem("TSG30ch1").setMasked(true);
			}
		}else {
			opInputSignal.getItem("selByPort").setMasked(true);
			opInputSource.getItem("PortTAUD").setMasked(true);
			opInputSource.getItem("TAUD0ch1").setMasked(true);
			opInputSource.getItem("TAUD0ch0").setMasked(true);
			opInputSource.getItem("TAUD1ch0").setMasked(true);
			opInputSource.getItem("TSG30ch1").setMasked(true);
		}
		//for inputpulsegeneration
		String TimerCCH0ofsubblock0 = opInputSource.getItem("TimerCCH0ofsubblock0").getName();
		String TimerCCH0ofsubblock4 = opInputSource.getItem("TimerCCH0ofsubblock4").getName();
		String TimerCCH0ofsubblock8 = opInputSource.getItem("TimerCCH0ofsubblock8").getName();
		String TimerCCH0ofsubblock12 = opInputSource.getItem("TimerCCH0ofsubblock12").getName();
		String TimerDCH0ofsubblock0 = opInputSource.getItem("TimerDCH0ofsubblock0").getName();
		String TimerDCH0ofsubblock1 = opInputSource.getItem("TimerDCH0ofsubblock1").getName();
		opInputSource.getItem("TimerCCH0ofsubblock0")
							.setName(TimerCCH0ofsubblock0.replace("#m",
							Integer.toString((Integer.parseInt(channelNo)) % 4)));
		opInputSource.getItem("TimerCCH0ofsubblock4")
							.setName(TimerCCH0ofsubblock4.replace("#m", 
							Integer.toString((Integer.parseInt(channelNo)) % 4)));	
		opInputSource.getItem("TimerCCH0ofsubblock8")
							.setName(TimerCCH0ofsubblock8.replace("#m", 
							Integer.toString((Integer.parseInt(channelNo)) % 4)));	
		opInputSource.getItem("TimerCCH0ofsubblock12")
							.setName(TimerCCH0ofsubblock12.replace("#m", 
							Integer.toString((Integer.parseInt(channelNo)) % 4)));	
		opInputSource.getItem("TimerDCH0ofsubblock0")
							.setName(TimerDCH0ofsubblock0.replace("#m", 
							Integer.toString((Integer.parseInt(channelNo)) % 4)));	
		opInputSource.getItem("TimerDCH0ofsubblock1")
							.setName(TimerDCH0ofsubblock1.replace("#m", 
							Integer.toString((Integer.parseInt(channelNo)) % 4)));	
		//for comparechannel
		String BoostMOSFETcontrolforchannel0 = opInputSource.getItem("BoostMOSFETcontrolforchannel0").getName();
		String HighSideMOSFETcontrolforchannel0 = 
						opInputSource.getItem("HighSideMOSFETcontrolforchannel0").getName();
		String LowSideMOSFETcontrolforchannel0 = 
						opInputSource.getItem("LowSideMOSFETcontrolforchannel0").getName();
		//for Interrupt
		if (unitNo == 3) {
			Option IntNumSelect = optionSource.getAnyOption("interruptNumber");
			int i = 0;
			
			for (IItem item : IntNumSelect.getItems()) {
				item.setName(
						getInterruptChannel(Integer.parseInt(this.getChannel(ChannelLevel.Level1)), i));
				i++;
			}
		} else {
			optionSource.getAnyOption("interruptNumber").setMasked(true);
		}


		// Only the two groups named below change the MOSFET and RSENT items; any other group
		// leaves them as they were.
		IPlatform platform = getPlatform();
		if ("RH850U2B10".equals(platform.getGroup())) {
			//for BoostMOSFETcontrolforchannel
			if (unitNo == 0 && Integer.parseInt(channelNo) < 4) {
				opInputSource.getItem("BoostMOSFETcontrolforchannel0")
					.setName(BoostMOSFETcontrolforchannel0.replace
						("#m", channelNo));
				opInputSource.getItem("HighSideMOSFETcontrolforchannel0")
					.setName(HighSideMOSFETcontrolforchannel0.replace
							("#m", channelNo));
				opInputSource.getItem("LowSideMOSFETcontrolforchannel0")
					.setName(LowSideMOSFETcontrolforchannel0.replace
							("#m", channelNo));
			}else{
				opInputSignal.getItem("selByFCMP").setMasked(true);
				opInputSource.getItem("BoostMOSFETcontrolforchannel0")
									.setMasked(true);;
				opInputSource.getItem("HighSideMOSFETcontrolforchannel0")
									.setMasked(true);;
				opInputSource.getItem("LowSideMOSFETcontrolforchannel0")
									.setMasked(true);;
			}
			//for RSENT 	
			if (unitNo == 3 && Integer.parseInt(channelNo) >= 12) {
				opInputSignal.getItem("selByRSENT").setMasked(true);
				opInputSource.getItem("PortRSENT0RX").setMasked(true);
			}else {
				// Even channels take the port label and odd channels the interrupt label, so
				// channels 4 and 5 share one RSENT number.
				if(Integer.parseInt(channelNo) % 2 == 0)
				{
					opInputSource.getItem("PortRSENT0RX")
								.setName(InputPulseJudgmentMessages.itemPortRSENT0RX.replace("#m",
								Integer.toString(unitNo * 8 + Integer.parseInt(channelNo) / 2)));
				}else {
					opInputSource.getItem("PortRSENT0RX")
								.setName(InputPulseJudgmentMessages.itemINTRSENT0RI.replace("#m", 
								Integer.toString(unitNo * 8 + Integer.parseInt(channelNo) / 2)));
				}					
			}
		}else if ("RH850U2B6".equals(platform.getGroup())) {
			//for BoostMOSFETcontrolforchannel
			if (unitNo == 0 && Integer.parseInt(channelNo) < 4) {
				opInputSource.getItem("BoostMOSFETcontrolforchannel0")
					.setName(BoostMOSFETcontrolforchannel0.replace
						("#m", channelNo));
				opInputSource.getItem("HighSideMOSFETcontrolforchannel0")
					.setName(HighSideMOSFETcontrolforchannel0.replace
							("#m", channelNo));
				opInputSource.getItem("LowSideMOSFETcontrolforchannel0")
					.setName(LowSideMOSFETcontrolforchannel0.replace
							("#m", channelNo));
			}else{
				opInputSignal.getItem("selByFCMP").setMasked(true);
				opInputSource.getItem("BoostMOSFETcontrolforchannel0")
									.setMasked(true);;
				opInputSource.getItem("HighSideMOSFETcontrolforchannel0")
									.setMasked(true);;
				opInputSource.getItem("LowSideMOSFETcontrolforchannel0")
									.setMasked(true);;
			}
			//for RSENT
			if (unitNo > 1 || (unitNo == 1 && Integer.parseInt(channelNo) > 3)) {
				opInputSignal.getItem("selByRSENT").setMasked(true);
				opInputSource.getItem("PortRSENT0RX").setMasked(true);
			}else {
				if(Integer.parseInt(channelNo) % 2 == 0)
				{
					opInputSource.getItem("PortRSENT0RX")
								.setName(InputPulseJudgmentMessages.itemPortRSENT0RX.replace("#m",
								Integer.toString(unitNo * 8 + Integer.parseInt(channelNo) / 2)));
				}else {
					opInputSource.getItem("PortRSENT0RX")
								.setName(InputPulseJudgmentMessages.itemINTRSENT0RI.replace("#m", 
								Integer.toString(unitNo * 8 + Integer.parseInt(channelNo) / 2)));
				}					
			}
		}
		
	}
	
	
	private IPlatform getPlatform() {
		
		// The project comes from this channel's allocator; the anonymous reader asks the platform
		// service for that project's entry and returns its platform.
		ISMCProject smcProject=this.getAllocator().getProject();
		ServiceReader<IPlatformService,IPlatform> platFormReader=
				new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
				@Override
				protected IPlatform operation(IPlatformService service) {

					IPlatformServiceEntry platformServiceEntry=service.getServiceEntry(smcProject);
					
					return platformServiceEntry.getPlatform();
				}
			};
		return platFormReader.run();
	}
}
