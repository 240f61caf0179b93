/*
 * Configures one master channel of the one-shot pulse output for timer units on the U2B device
 * family. Its identity, name and activation condition come from the Level1 channel number, and pin
 * function ids get their "#x"/"#y" placeholders filled with the paired channel and unit.
 * initializeOptionSource first lets the superclass build the options, then masks, unmasks and
 * renames items. Those choices depend on the Level0 unit number, the Level1 channel number and the
 * platform group, which is read through the platform service for the allocator's project. The two
 * option fields are filled there and read only within that method.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2b;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.AbstractMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ParentAllocatableMasterCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2b.ui.U2BMasterComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Master for one timer channel; the unit comes from ChannelLevel.Level0 and the channel from
 * ChannelLevel.Level1, both parsed as decimal integers.
 */
public class U2BTAUDMaster extends AbstractMaster {
	/**
	 * Option ids masked for every master; ids the option source does not contain are skipped.
	 */
	private String[] maskedOptions = new String[] {
			// Masked options
			"taudinputsel",
			"Replaceinput",
	};

	/**
	 * Assigned in initializeOptionSource and null before it runs.
	 */
	protected Option opInputSignal;
	protected Option opInputSource;
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2BMasterComositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.taud.master.u2b.ip2";
	}

	@Override
	public String getId() {
		// For example, a Level1 channel of "5" gives "MASTER5"; the unit is not part of the id.
		return "MASTER" + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		// The "#n" placeholder in the localized tab title is replaced by the Level1 channel.
		return Messages.tabmaster.replace("#n", getChannel(ChannelLevel.Level1));
	}

	@Override
	public String getType() {
		return "MASTER";
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Integer.parseInt throws NumberFormatException if the Level1 channel is not a decimal
		// string.
		setCondition(new ParentAllocatableMasterCondition(Integer
				.parseInt(getChannel(ChannelLevel.Level1))));
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// Replace the place holding
		String channelNo0 = getChannel(ChannelLevel.Level0);
		String channelNo1 = getChannel(ChannelLevel.Level1);
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint+1;
		int channelNOintn = channelNOint-1;
		int channel0NOInt = Integer.parseInt(channelNo0);
		// Only bindings whose id contains "pinsleTAUD" are edited and passed to
		// super.initializePin; all other bindings are left untouched.
		if (binding.getId().contains("pinsleTAUD")){
			// Pairs each channel with its neighbour: an even channel n uses n+1 and an odd one
			// uses n-1, so channel 6 fills "#x" with 7 and channel 7 fills it with 6.
			if (channelNOint%2 == 0){
				binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintm)));	
			}else{
				binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintn)));	
			}
			// Same pairing for the unit: unit 2 fills "#y" with 3 and unit 3 fills it with 2.
			if (channel0NOInt%2 == 0){
				binding.setFunctionId(binding.getFunctionId().replace("#y", Integer.toString(channel0NOInt+1)));	
			}else{
				binding.setFunctionId(binding.getFunctionId().replace("#y", Integer.toString(channel0NOInt-1)));	
			}
			super.initializePin(pinSource, binding);
		}
	}

	@Override
	protected boolean getcontainsPeripheral(IAllocatablePeripheralSource peripheralSource, String channelnum) {
		boolean containsperipheral = false;
		// Names are built by plain concatenation, so channelnum "12" checks "TAUD012" through
		// "TAUD312".
		String TAUD0name = "TAUD0"+channelnum;
		String TAUD1name = "TAUD1"+channelnum;
		String TAUD2name = "TAUD2"+channelnum;
		String TAUD3name = "TAUD3"+channelnum;
		// True if any of the four unit-prefixed names is present.
		if (peripheralSource.containsPeripheral(TAUD0name)||peripheralSource.containsPeripheral(TAUD1name)||peripheralSource.containsPeripheral(TAUD2name)||peripheralSource.containsPeripheral(TAUD3name)){
			containsperipheral = true;
		}
		return containsperipheral;
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Runs first so the options exist before they are masked and renamed below.
		super.initializeOptionSource(optionSource);
		
		
		for(String maskedOption: maskedOptions) {
			Option option = optionSource.getAnyOption(maskedOption);
			if (option != null) {
				option.setMasked(true);
			}
		}
		
		opInputSignal =  optionSource.getAnyOption("inputSignal");
		opInputSource =  optionSource.getAnyOption("inputSource");

		// Both options are unmasked here, whatever state they had before.
		opInputSignal.setMasked(false);
		opInputSource.setMasked(false);
		
		String channelNo = getChannel(ChannelLevel.Level1);
		int unitNo = Integer.parseInt(getChannel(ChannelLevel.Level0));
		int channelNOint = Integer.parseInt(channelNo);
		int channelNOintm = channelNOint+1;
		int channelNOintn = channelNOint-1;
		
		// Template names are read once before renaming, so each replace works on the original
		// placeholders.
		String opitem1name = opInputSource.getItem("TAUD0I1sel").getName();
		String opitem2name = opInputSource.getItem("TAUD1I0sel").getName();
		String opitem3name = opInputSource.getItem("TAUD1I1sel").getName();
		
		// Unit parity chooses the neighbour unit for "#n" and channel parity chooses the neighbour
		// channel for "#m". Example: unit 0, channel 4 gives "#m"=5 in TAUD0I1sel; "#m"=4, "#n"=1
		// in TAUD1I0sel; and "#m"=5, "#n"=1 in TAUD1I1sel.
		if (unitNo%2 == 0){
			if (channelNOint%2 == 0){
				opInputSource.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
				opInputSource.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo+1)));
				opInputSource.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#n", Integer.toString(unitNo+1)));
			}else{
				opInputSource.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
				opInputSource.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo+1)));
				opInputSource.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#n", Integer.toString(unitNo+1)));
			}		
		}else{
			if (channelNOint%2 == 0){
				opInputSource.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
				opInputSource.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo-1)));
				opInputSource.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#n", Integer.toString(unitNo-1)));
			}else{
				opInputSource.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
				opInputSource.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo-1)));
				opInputSource.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#n", Integer.toString(unitNo-1)));
			}		
		}
		// In unit 2, only channels 12 to 15 lose the TSG30ch1 item. Every other unit loses the
		// port-based input signal and five input source items.
		if (unitNo==2){
			if (("12".equals(channelNo))|(("13").equals(channelNo))|(("14").equals(channelNo))|(("15").equals(channelNo))){
				opInputSource.getItem("TSG30ch1").setMasked(true);
			} 
		}else{
			opInputSignal.getItem("selByPort").setMasked(true);
			opInputSource.getItem("PortTAUD").setMasked(true);
			opInputSource.getItem("TAUD0ch1").setMasked(true);
			opInputSource.getItem("TAUD0ch0").setMasked(true);
			opInputSource.getItem("TAUD1ch0").setMasked(true);;
			opInputSource.getItem("TSG30ch1").setMasked(true);
		}
		
		String TimerCCH0ofsubblock0 = opInputSource.getItem("TimerCCH0ofsubblock0").getName();
		String TimerCCH0ofsubblock4 = opInputSource.getItem("TimerCCH0ofsubblock4").getName();
		String TimerCCH0ofsubblock8 = opInputSource.getItem("TimerCCH0ofsubblock8").getName();
		String TimerCCH0ofsubblock12 = opInputSource.getItem("TimerCCH0ofsubblock12").getName();
		String TimerDCH0ofsubblock0 = opInputSource.getItem("TimerDCH0ofsubblock0").getName();
		String TimerDCH0ofsubblock1 = opInputSource.getItem("TimerDCH0ofsubblock1").getName();
		
		// "#m" becomes the channel modulo 4, so channel 13 puts 1 into all six sub-block names.
		opInputSource.getItem("TimerCCH0ofsubblock0").setName(TimerCCH0ofsubblock0.replace("#m", Integer.toString(Integer.parseInt(channelNo)%4)));
		opInputSource.getItem("TimerCCH0ofsubblock4").setName(TimerCCH0ofsubblock4.replace("#m", Integer.toString(Integer.parseInt(channelNo)%4)));
		opInputSource.getItem("TimerCCH0ofsubblock8").setName(TimerCCH0ofsubblock8.replace("#m", Integer.toString(Integer.parseInt(channelNo)%4)));
		opInputSource.getItem("TimerCCH0ofsubblock12").setName(TimerCCH0ofsubblock12.replace("#m", Integer.toString(Integer.parseInt(channelNo)%4)));
		opInputSource.getItem("TimerDCH0ofsubblock0").setName(TimerDCH0ofsubblock0.replace("#m", Integer.toString(Integer.parseInt(channelNo)%4)));
		opInputSource.getItem("TimerDCH0ofsubblock1").setName(TimerDCH0ofsubblock1.replace("#m", Integer.toString(Integer.parseInt(channelNo)%4)));
		
		

		// MOSFET item names are captured here and used only by the platform-group branches below.
		String BoostMOSFETcontrolforchannel0 = opInputSource.getItem("BoostMOSFETcontrolforchannel0").getName();
		String HighSideMOSFETcontrolforchannel0 = opInputSource.getItem("HighSideMOSFETcontrolforchannel0").getName();
		String LowSideMOSFETcontrolforchannel0 = opInputSource.getItem("LowSideMOSFETcontrolforchannel0").getName();

		// The interrupt number option is shown only for unit "3". Each item is renamed in
		// iteration order, with its position passed as the index to getInterruptChannel.
		if ("3".equals(getChannel(ChannelLevel.Level0))){
			Option IntNumSelect = optionSource.getAnyOption("interruptNumber");
			IntNumSelect.setMasked(false);
			int i = 0;
			for (IItem item : IntNumSelect.getItems()) {
				item.setName(getInterruptChannel(Integer.parseInt(getChannel(ChannelLevel.Level1)), i));
				i++;
			}
		}else{
			optionSource.getAnyOption("interruptNumber").setMasked(true);
		}


		// Only the two named groups change the MOSFET and RSENT items; any other group leaves them
		// as the superclass set them.
		IPlatform platform = getPlatform();
		if ("RH850U2B10".equals(platform.getGroup())) {
			// Only unit 0 channels 0 to 3 keep the MOSFET items, with "#m" set to the channel
			// text. Every other channel masks them along with the selByFCMP signal.
			if (unitNo == 0 & Integer.parseInt(channelNo) < 4){
				opInputSource.getItem("BoostMOSFETcontrolforchannel0").setName(BoostMOSFETcontrolforchannel0.replace("#m", channelNo));
				opInputSource.getItem("HighSideMOSFETcontrolforchannel0").setName(HighSideMOSFETcontrolforchannel0.replace("#m", channelNo));
				opInputSource.getItem("LowSideMOSFETcontrolforchannel0").setName(LowSideMOSFETcontrolforchannel0.replace("#m", channelNo));				
			}else{
				opInputSignal.getItem("selByFCMP").setMasked(true);
				opInputSource.getItem("BoostMOSFETcontrolforchannel0").setMasked(true);
				opInputSource.getItem("HighSideMOSFETcontrolforchannel0").setMasked(true);
				opInputSource.getItem("LowSideMOSFETcontrolforchannel0").setMasked(true);
			}
			
			String PortRSENT0RX = opInputSource.getItem("PortRSENT0RX").getName();
			String INTRSENT0RI = opInputSource.getItem("INTRSENT0RI").getName();
			// Unit 3 channels 12 and above lose all RSENT choices. Otherwise an even channel keeps
			// the port item and an odd channel keeps the interrupt item, numbered unit*8 +
			// channel/2. For example, unit 1 channel 5 gives 8+2=10 in INTRSENT0RI and masks
			// PortRSENT0RX.
			if (unitNo == 3 & Integer.parseInt(channelNo) >= 12){
				opInputSignal.getItem("selByRSENT").setMasked(true);
				opInputSource.getItem("PortRSENT0RX").setMasked(true);
				opInputSource.getItem("INTRSENT0RI").setMasked(true);
			}else if (Integer.parseInt(channelNo)%2 == 0){
				opInputSource.getItem("PortRSENT0RX").setName(PortRSENT0RX.replace("#m", Integer.toString(unitNo * 8 + Integer.parseInt(channelNo)/2)));
				opInputSource.getItem("INTRSENT0RI").setMasked(true);
			}else{
				opInputSource.getItem("INTRSENT0RI").setName(INTRSENT0RI.replace("#m", Integer.toString(unitNo * 8 + Integer.parseInt(channelNo)/2)));
				opInputSource.getItem("PortRSENT0RX").setMasked(true);
			}

		}else if ("RH850U2B6".equals(platform.getGroup())) {
			// Same MOSFET rule as the other platform group.
			if (unitNo == 0 & Integer.parseInt(channelNo) < 4){
				opInputSource.getItem("BoostMOSFETcontrolforchannel0").setName(BoostMOSFETcontrolforchannel0.replace("#m", channelNo));
				opInputSource.getItem("HighSideMOSFETcontrolforchannel0").setName(HighSideMOSFETcontrolforchannel0.replace("#m", channelNo));
				opInputSource.getItem("LowSideMOSFETcontrolforchannel0").setName(LowSideMOSFETcontrolforchannel0.replace("#m", channelNo));				
			}else{
				opInputSignal.getItem("selByFCMP").setMasked(true);
				opInputSource.getItem("BoostMOSFETcontrolforchannel0").setMasked(true);
				opInputSource.getItem("HighSideMOSFETcontrolforchannel0").setMasked(true);
				opInputSource.getItem("LowSideMOSFETcontrolforchannel0").setMasked(true);
			}
			
			String PortRSENT0RX = opInputSource.getItem("PortRSENT0RX").getName();
			String INTRSENT0RI = opInputSource.getItem("INTRSENT0RI").getName();
			// Because | binds tighter than &&, this reads unitNo <= 1 && (unitNo != 1 | channel <=
			// 3). That keeps RSENT for unit 0 on any channel and for unit 1 on channels 0 to 3;
			// units 2 and 3 take the else branch.
			if (unitNo <= 1 && unitNo != 1 | Integer.parseInt(channelNo) <= 3){
				if (Integer.parseInt(channelNo)%2 == 0){
					// Same numbering as the other group: unit 0 channel 6 gives unit*8 + channel/2
					// = 0+3 = 3.
					opInputSource.getItem("PortRSENT0RX").setName(PortRSENT0RX.replace("#m", Integer.toString(unitNo * 8 + Integer.parseInt(channelNo)/2)));
					opInputSource.getItem("INTRSENT0RI").setMasked(true);
				}else{
					opInputSource.getItem("INTRSENT0RI").setName(INTRSENT0RI.replace("#m", Integer.toString(unitNo * 8 + Integer.parseInt(channelNo)/2)));
					opInputSource.getItem("PortRSENT0RX").setMasked(true);
				}				
			}else{
				// Reaches the same inputSignal option through the option source rather than
				// through opInputSignal.
				optionSource.getAnyOption("inputSignal").getItem("selByRSENT").setMasked(true);
				opInputSource.getItem("PortRSENT0RX").setMasked(true);
				opInputSource.getItem("INTRSENT0RI").setMasked(true);
			}

		}
	}
	
	private IPlatform getPlatform() {
		// The project comes from the allocator, so this is usable only after initialize has
		// supplied one.
		ISMCProject smcProject = getAllocator().getProject();
		// The anonymous reader's operation looks up the platform service entry for the project,
		// and the platform it returns is the result of run.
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
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		// The problem checker receives this master, so it can inspect the channel configured
		// above.
		return new U2BTAUDProblemChecker(this);
	}	

	
	private String getInterruptChannel(int channel, int index) {
		// Maps the channel and the item index to an interrupt number.
		int intChannel = 0;
		// Index 0 adds 379 and index 1 adds 505. Index 2 adds 793 below channel 12 and 805 from 12
		// up, so channel 11 gives 804 and channel 12 gives 817. Any other index leaves the result
		// at "0".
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
}
