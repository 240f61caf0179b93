/*
 * Configures one TAUD unit/channel for the RH850 U2B code generator. The unit number
 * (ChannelLevel.Level0) and channel number (ChannelLevel.Level1) are parsed as integers in several
 * methods and drive every choice here. Those choices include which options and items are masked,
 * which neighbouring channel and unit fill the "#m", "#n" and "#p" placeholders in option names
 * and pin function ids, which interrupt bindings are added, and the interrupt-channel tag value.
 * initializeOptionSource also caches the inputSignal and inputSource options in fields for later
 * use. Header, body and user code come from three fixed U2B templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.u2b;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.OiofwidthPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.ip2.AbstractOiofwidth;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.u2b.ui.U2BTAUDOiofwidthCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Both unit and channel strings must be decimal integers, because Integer.parseInt is applied to
 * them throughout and a non-numeric value throws NumberFormatException.
 */
public class U2BTAUDOiofwidth extends AbstractOiofwidth 
{

	/**
	 * Option ids that modifyOptions unmasks after the superclass has built the option set.
	 */
	private String [] unMaskedOptions;
	
	/**
	 * Option ids that maskOptions hides; kept separate from unMaskedOptions so each list is
	 * applied with its own mask value.
	 */
	private String [] maskedOptions;

	/**
	 * Set by initializeOptionSource and null until that method has run.
	 */
	protected Option opInputSignal;
	
	protected Option opInputSource;

	public U2BTAUDOiofwidth()
	{
		unMaskedOptions = new String [] { "inputSignal", "inputSource",
				"interruptNumber" };		
		
		maskedOptions = new String [] { "Taudselection"};		
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2BTAUDOiofwidthCompositeSource(this);
	}

	protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
		return new U2BAllocatableFullDeserializer(this);
	}

	/**
	 * Clears the mask on each listed option. Ids that the option source does not know are skipped,
	 * because getAnyOption returning null is checked here, unlike the lookups in
	 * initializeOptionSource.
	 */
	private void modifyOptions(AllocatableOptionSource optionSource) {

		for (String maskedOption : unMaskedOptions) 
		{
			Option option = optionSource.getAnyOption(maskedOption);			
			if (option != null)
			{
				option.setMasked(false);
			}
		}
	}
	
	/**
	 * Same null-tolerant loop as modifyOptions, but sets the mask instead of clearing it.
	 */
	private void maskOptions(AllocatableOptionSource optionSource) {

		for (String maskedOption : maskedOptions) 
		{
			Option option = optionSource.getAnyOption(maskedOption);			
			if (option != null)
			{
				option.setMasked(true);
			}
		}
	}
	
	protected String getBindingId() 
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.u2b.taud";
	}	

	@Override
	public String getId() {
		// Unit and channel are concatenated with no separator, so unit "1" and channel "12" give
		// "TAUD112"; getName returns the identical string.
		return "TAUD" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAUD" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
	}

	public String getType() {
		return "TAUD";
	}	

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        return new U2BTAUDProblemChecker(this);
	}

	/**
	 * Registers header, body and user code in that order, each with its own template loaded from
	 * the plugin's resources.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code;

        code = new ConfigurationCHeadCode(this);
        code.setTempleate(OiofwidthPlugin.getEntry("resource/template/RH850U2B/taud.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(OiofwidthPlugin.getEntry("resource/template/RH850U2B/taud.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(OiofwidthPlugin.getEntry("resource/template/RH850U2B/taud_user.c"));
        codeSource.addCode(code);    
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The superclass must populate the option source first, since every lookup below assumes
		// the options already exist.
		super.initializeOptionSource(optionSource);
		maskOptions(optionSource);
		modifyOptions(optionSource);		
		
		// This lookup and those below are dereferenced without a null check, so these option and
		// item ids must be present in the option source.
		optionSource.getAnyOption("taujInputSelection").setMasked(true);

				Option option = optionSource.getAnyOption("inputSelection");
				// Only the display name changes: each "TAUB" in the inherited label becomes
				// "TAUD".
				option.setName(option.getName().replace("TAUB", "TAUD"));
				
				option = optionSource.getAnyOption("intEnable");
				option.setName(option.getName().replace("TAUB", "TAUD"));

		opInputSignal = optionSource.getAnyOption("inputSignal");
		opInputSource = optionSource.getAnyOption("inputSource");
		
		// Fill in the paired channel (#m) and paired unit (#n) in the input source names
		String channelNo = this.getChannel(ChannelLevel.Level1);
		// Partner channel is channel+1 for an even channel and channel-1 for an odd one, so
		// channels 4 and 5 point at each other.
		int unitNo = Integer.parseInt(this.getChannel(ChannelLevel.Level0));
		int channelNOint = Integer.parseInt(channelNo);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;

		// Names are read before any setName so that each replacement starts from the text that
		// still holds the placeholders.
		String opitem1name = opInputSource.getAnyItem("TAUD0I1sel").getName();
		String opitem2name = opInputSource.getAnyItem("TAUD1I0sel").getName();
		String opitem3name = opInputSource.getAnyItem("TAUD1I1sel").getName();

		// Partner unit is unit+1 for an even unit and unit-1 for an odd one. TAUD1I0sel keeps the
		// channel's own number for "#m". Example with unit 2 and channel 5: TAUD0I1sel gets 4,
		// TAUD1I0sel gets 5 and 3, and TAUD1I1sel gets 4 and 3.
		if (0 == unitNo % 2) {
			if (0 == channelNOint % 2) {
				opInputSource.getAnyItem("TAUD0I1sel")
						.setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
				opInputSource.getAnyItem("TAUD1I0sel").setName(
						opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo + 1)));
				opInputSource.getAnyItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintm))
						.replace("#n", Integer.toString(unitNo + 1)));
			} else {
				opInputSource.getAnyItem("TAUD0I1sel")
						.setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
				opInputSource.getAnyItem("TAUD1I0sel").setName(
						opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo + 1)));
				opInputSource.getAnyItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintn))
						.replace("#n", Integer.toString(unitNo + 1)));
			}
		} else {
			if (0 == channelNOint % 2) {
				opInputSource.getAnyItem("TAUD0I1sel")
						.setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
				opInputSource.getAnyItem("TAUD1I0sel").setName(
						opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo - 1)));
				opInputSource.getAnyItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintm))
						.replace("#n", Integer.toString(unitNo - 1)));
			} else {
				opInputSource.getAnyItem("TAUD0I1sel")
						.setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
				opInputSource.getAnyItem("TAUD1I0sel").setName(
						opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo - 1)));
				opInputSource.getAnyItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintn))
						.replace("#n", Integer.toString(unitNo - 1)));
			}
		}

		// Unit 2 keeps the port and TAUD sources and hides TSG30ch1 only for channels 12 to 15.
		// Every other unit hides the selByPort signal and all five of these sources.
		if (2 == unitNo) {
			if ("12".equals(channelNo) || "13".equals(channelNo) || "14".equals(channelNo) || "15".equals(channelNo)) {
				opInputSource.getAnyItem("TSG30ch1").setMasked(true);
			}
		} else {
			opInputSignal.getAnyItem("selByPort").setMasked(true);
			opInputSource.getAnyItem("PortTAUD").setMasked(true);
			opInputSource.getAnyItem("TAUD0ch1").setMasked(true);
			opInputSource.getAnyItem("TAUD0ch0").setMasked(true);
			opInputSource.getAnyItem("TAUD1ch0").setMasked(true);
			opInputSource.getAnyItem("TSG30ch1").setMasked(true);
		}

		String TimerCCH0ofsubblock0 = opInputSource.getAnyItem("TimerCCH0ofsubblock0").getName();
		String TimerCCH0ofsubblock4 = opInputSource.getAnyItem("TimerCCH0ofsubblock4").getName();
		String TimerCCH0ofsubblock8 = opInputSource.getAnyItem("TimerCCH0ofsubblock8").getName();
		String TimerCCH0ofsubblock12 = opInputSource.getAnyItem("TimerCCH0ofsubblock12").getName();
		String TimerDCH0ofsubblock0 = opInputSource.getAnyItem("TimerDCH0ofsubblock0").getName();
		String TimerDCH0ofsubblock1 = opInputSource.getAnyItem("TimerDCH0ofsubblock1").getName();

		// Every one of these six items gets the channel modulo 4 in place of "#m", so channel 13
		// shows 1.
		opInputSource.getAnyItem("TimerCCH0ofsubblock0")
				.setName(TimerCCH0ofsubblock0.replace("#m", Integer.toString(Integer.parseInt(channelNo) % 4)));
		opInputSource.getAnyItem("TimerCCH0ofsubblock4")
				.setName(TimerCCH0ofsubblock4.replace("#m", Integer.toString(Integer.parseInt(channelNo) % 4)));
		opInputSource.getAnyItem("TimerCCH0ofsubblock8")
				.setName(TimerCCH0ofsubblock8.replace("#m", Integer.toString(Integer.parseInt(channelNo) % 4)));
		opInputSource.getAnyItem("TimerCCH0ofsubblock12")
				.setName(TimerCCH0ofsubblock12.replace("#m", Integer.toString(Integer.parseInt(channelNo) % 4)));
		opInputSource.getAnyItem("TimerDCH0ofsubblock0")
				.setName(TimerDCH0ofsubblock0.replace("#m", Integer.toString(Integer.parseInt(channelNo) % 4)));
		opInputSource.getAnyItem("TimerDCH0ofsubblock1")
				.setName(TimerDCH0ofsubblock1.replace("#m", Integer.toString(Integer.parseInt(channelNo) % 4)));

		// These three names are captured now but rewritten only in the platform-specific branches
		// below.
		String BoostMOSFETcontrolforchannel0 = opInputSource.getAnyItem("BoostMOSFETcontrolforchannel0").getName();
		String HighSideMOSFETcontrolforchannel0 = opInputSource.getAnyItem("HighSideMOSFETcontrolforchannel0")
				.getName();
		String LowSideMOSFETcontrolforchannel0 = opInputSource.getAnyItem("LowSideMOSFETcontrolforchannel0").getName();

		//interruptNumber set
		if (3 != unitNo) {
			optionSource.getAnyOption("interruptNumber").setMasked(true);
		}else{
			String num1 = optionSource.getAnyOption("interruptNumber").getAnyItem("num1").getName();
			String num2 = optionSource.getAnyOption("interruptNumber").getAnyItem("num2").getName();			
			String num3 = optionSource.getAnyOption("interruptNumber").getAnyItem("num3").getName();

			optionSource.getAnyOption("interruptNumber").getAnyItem("num1")
			.setName(num1.replace("#num1", Integer.toString(379 + Integer.parseInt(channelNo))));
			optionSource.getAnyOption("interruptNumber").getAnyItem("num2")
			.setName(num2.replace("#num2", Integer.toString(505 + Integer.parseInt(channelNo))));
			if(Integer.parseInt(channelNo)<12){
				optionSource.getAnyOption("interruptNumber").getAnyItem("num3")
				.setName(num3.replace("#num3", Integer.toString(793 + Integer.parseInt(channelNo))));
			}else{
				optionSource.getAnyOption("interruptNumber").getAnyItem("num3")
				.setName(num3.replace("#num3", Integer.toString(805 + Integer.parseInt(channelNo))));
			}
		}

		// Only the RH850U2B10 and RH850U2B6 groups are handled. For any other group, the MOSFET
		// and RSENT items keep their unsubstituted names and stay unmasked.
		IPlatform platform = this.getPlatform();
		if("RH850U2B10".equals(platform.getGroup()))
		{
			// The MOSFET control sources exist only for unit 0, channels 0 to 3. Everywhere else
			// they are hidden together with the selByFCMP signal.
			if (0 == unitNo && 4 > Integer.parseInt(channelNo)) {
				opInputSource.getItem("BoostMOSFETcontrolforchannel0").setName(BoostMOSFETcontrolforchannel0.replace("#m", channelNo));
				opInputSource.getItem("HighSideMOSFETcontrolforchannel0")
						.setName(HighSideMOSFETcontrolforchannel0.replace("#m", channelNo));
				opInputSource.getItem("LowSideMOSFETcontrolforchannel0").setName(LowSideMOSFETcontrolforchannel0.replace("#m", channelNo));
			} else {
				opInputSignal.getItem("selByFCMP").setMasked(true);
				opInputSource.getItem("BoostMOSFETcontrolforchannel0").setMasked(true);
				opInputSource.getItem("HighSideMOSFETcontrolforchannel0").setMasked(true);
				opInputSource.getItem("LowSideMOSFETcontrolforchannel0").setMasked(true);
			}

		// RSENT is offered except for unit 3 channels 12 and up. The name comes from a Messages
		// text, the port text for even channels and the interrupt text for odd ones, with "#m" =
		// unit*8 + channel/2. For example, unit 1 channel 5 gives 8 + 2 = 10.
		if (unitNo != 3 || Integer.parseInt(channelNo) < 12) {
				if (0 == Integer.parseInt(channelNo) % 2)
				opInputSource.getItem("PortRSENT0RX").setName(
						Messages.itemPortRSENT0RX.replace("#m", Integer.toString(unitNo * 8 + Integer.parseInt(channelNo) / 2)));
			else
				opInputSource.getItem("PortRSENT0RX").setName(
						Messages.itemINTRSENT0RI.replace("#m", Integer.toString(unitNo * 8 + Integer.parseInt(channelNo) / 2)));
		} else {
			opInputSignal.getItem("selByRSENT").setMasked(true);	
			opInputSource.getItem("PortRSENT0RX").setMasked(true);
		}
		}else if("RH850U2B6".equals(platform.getGroup()))
		{
				if (0 == unitNo && 4 > Integer.parseInt(channelNo)) {
					opInputSource.getItem("BoostMOSFETcontrolforchannel0").setName(BoostMOSFETcontrolforchannel0.replace("#m", channelNo));
					opInputSource.getItem("HighSideMOSFETcontrolforchannel0")
							.setName(HighSideMOSFETcontrolforchannel0.replace("#m", channelNo));
					opInputSource.getItem("LowSideMOSFETcontrolforchannel0").setName(LowSideMOSFETcontrolforchannel0.replace("#m", channelNo));
				} else {
					opInputSignal.getItem("selByFCMP").setMasked(true);
					opInputSource.getItem("BoostMOSFETcontrolforchannel0").setMasked(true);
					opInputSource.getItem("HighSideMOSFETcontrolforchannel0").setMasked(true);
					opInputSource.getItem("LowSideMOSFETcontrolforchannel0").setMasked(true);
				}
				
			// On RH850U2B6 RSENT is kept only for unit 0 and for unit 1 channels 0 to 3, with the
			// same "#m" formula as above.
			if (unitNo > 1 || (unitNo == 1 && Integer.parseInt(channelNo) > 3)) {
							opInputSignal.getItem("selByRSENT").setMasked(true);
							opInputSource.getItem("PortRSENT0RX").setMasked(true);
			} else {
			if (0 == Integer.parseInt(channelNo) % 2)
				opInputSource.getItem("PortRSENT0RX").setName(
							Messages.itemPortRSENT0RX.replace("#m", Integer.toString(unitNo * 8 + Integer.parseInt(channelNo) / 2)));
						else
				opInputSource.getItem("PortRSENT0RX").setName(
							Messages.itemINTRSENT0RI.replace("#m", Integer.toString(unitNo * 8 + Integer.parseInt(channelNo) / 2)));
			}
		}	
	}
	
	/**
	 * Asks IPlatformService, through a ServiceReader, for the platform entry of the allocator's
	 * project. The lookup is repeated on every call, not cached.
	 */
	private IPlatform getPlatform() 
	{
		ISMCProject smcProject = getAllocator().getProject();
		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}
		};

		return platFormReader.run();
	}

	/**
	 * Only bindings whose id contains "pinsleTAUD" are rewritten and added; any other binding
	 * passed in is not added. "#m" uses the partner-channel rule and "#p" the partner-unit rule,
	 * so unit 3 channel 6 gives 7 and 2.
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		int unitNo = Integer.parseInt(this.getChannel(ChannelLevel.Level0));
		String channelNo1 = this.getChannel(ChannelLevel.Level1);
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;

		if (binding.getId().contains("pinsleTAUD")) {

			if (0 == channelNOint % 2) {
				binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintm)));
			} else {
				binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintn)));
			}

			if (0 == unitNo % 2) {
				binding.setFunctionId(binding.getFunctionId().replace("#p", Integer.toString(unitNo + 1)));
			} else {
				binding.setFunctionId(binding.getFunctionId().replace("#p", Integer.toString(unitNo - 1)));
			}
			pinSource.addBinding(binding);
		}
	}	
	
	/**
	 * Units other than 0 use 384 + (unit-1)*16 + channel, so unit 2 channel 5 gives 405. Unit 0
	 * uses a separate piecewise mapping below.
	 */
	protected void initializeTagSource(AllocatableTagSource tagSource) {

		TagBinding tagBinding = tagSource.getTag("interruptChannel");
		int channelm = Integer.parseInt(this.getChannel(ChannelLevel.Level0));
		int channeln = Integer.parseInt(this.getChannel(ChannelLevel.Level1));
		int tagintchannel = 0;
		if(channelm!=0){
			tagintchannel = 384+(channelm-1)*16+channeln;
		}else{
			// Unit 0, even channel below 8: 10 + channel/2, so channel 6 gives 13. Even channel 8
			// or above: 23 + (channel-8)/2, so channel 10 gives 24. Odd channel: 376 +
			// (channel-1)/2, so channel 7 gives 379.
			if(channeln%2 == 0){
				if(channeln>=8){
					tagintchannel = 23+(channeln-8)/2;
				}else{
					tagintchannel = 10+channeln/2;
				}	
			}else{
				tagintchannel = 376+(channeln-1)/2;
			}
		}
		tagBinding.setValue(Integer.toString(tagintchannel));
	}
	
	/**
	 * Unlike initializePin, "#p" here is "1" only when the unit string is exactly "0" and "0" for
	 * any other unit. All three bindings, including TAUD1I0, get the partner channel for "#m".
	 */
	protected void initializePinSource(AllocatablePinSource pinSource) {

		PinBinding picPinOne = pinSource.getBinding("pinsleTAUD0I1");
		PinBinding picPinTwo = pinSource.getBinding("pinsleTAUD1I0");
		PinBinding picPinThree = pinSource.getBinding("pinsleTAUD1I1");

		int channelm = Integer.parseInt(this.getChannel(ChannelLevel.Level1));

		if (channelm % 2 == 0) {
			picPinOne.setFunctionId(picPinOne.getFunctionId().replace("#m", String.valueOf(channelm + 1)));
			picPinTwo.setFunctionId(picPinTwo.getFunctionId().replace("#m", String.valueOf(channelm + 1)));
			picPinThree.setFunctionId(picPinThree.getFunctionId().replace("#m", String.valueOf(channelm + 1)));
		} else {
			picPinOne.setFunctionId(picPinOne.getFunctionId().replace("#m", String.valueOf(channelm - 1)));
			picPinTwo.setFunctionId(picPinTwo.getFunctionId().replace("#m", String.valueOf(channelm - 1)));
			picPinThree.setFunctionId(picPinThree.getFunctionId().replace("#m", String.valueOf(channelm - 1)));
		}

		if ("0".equals(this.getChannel(ChannelLevel.Level0))) {
			picPinOne.setFunctionId(picPinOne.getFunctionId().replace("#p", "1"));
			picPinTwo.setFunctionId(picPinTwo.getFunctionId().replace("#p", "1"));
			picPinThree.setFunctionId(picPinThree.getFunctionId().replace("#p", "1"));

		} else {
			picPinOne.setFunctionId(picPinOne.getFunctionId().replace("#p", "0"));
			picPinTwo.setFunctionId(picPinTwo.getFunctionId().replace("#p", "0"));
			picPinThree.setFunctionId(picPinThree.getFunctionId().replace("#p", "0"));
		}
	}
	
	/**
	 * Unit "3" adds up to three bindings, TAUD3_Int1 to Int3, each numbered by
	 * getInterruptChannel. Any other unit adds only TAUD0_Int. Binding ids outside these cases are
	 * not added.
	 */
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) 
	{	
		String unit = this.getChannel(ChannelLevel.Level0);
		String channel = this.getChannel(ChannelLevel.Level1);
		
		if (unit.equals("3"))
		{
			if (binding.getId().equals("TAUD3_Int1"))
			{				
				// replaceAll treats "x" as a regular expression matching every lowercase x in the
				// function id. Each one becomes the computed number, so channel 2 with index 0
				// gives "381".
				binding.setFunctionId(binding.getFunctionId().replaceAll(
						"x",
						getInterruptChannel(Integer.parseInt(channel), 0)));
				interruptSource.addBinding(binding);
			}
			else if (binding.getId().equals("TAUD3_Int2"))
			{				
				binding.setFunctionId(binding.getFunctionId().replaceAll(
						"x",
						getInterruptChannel(Integer.parseInt(channel), 1)));				
				interruptSource.addBinding(binding);

			}		
			else if (binding.getId().equals("TAUD3_Int3"))
			{				
				binding.setFunctionId(binding.getFunctionId().replaceAll(
						"x",
						getInterruptChannel(Integer.parseInt(channel), 2)));				
				interruptSource.addBinding(binding);
			}
		}
		else
		{
			if (binding.getId().equals("TAUD0_Int"))
			{
				interruptSource.addBinding(binding);
			}
		}
	}

	/**
	 * Index 0, 1 and 2 select the three offset rules. Any other index leaves intChannel at 0 and
	 * returns "0".
	 */
	private String getInterruptChannel(int channel, int index) 
	{
		// Interrupt number offsets: 379 + channel, 505 + channel,
		// 793 + channel (channel < 12) or 805 + channel
		int intChannel = 0;
		
		if(index == 0)
		{
			intChannel = channel + 379;
		}
		else if(index == 1)
		{
			intChannel = channel + 505;
		}
		else if(index == 2)
		{
			// Channel 11 maps to 804 while channel 12 maps to 817, so the third number jumps by 13
			// at the boundary.
			if(channel < 12)
			{
				intChannel = channel + 793;
			}
			else
			{
				intChannel = channel + 805;
			}
		}
		
		return String.valueOf(intChannel);
	}
	

}
