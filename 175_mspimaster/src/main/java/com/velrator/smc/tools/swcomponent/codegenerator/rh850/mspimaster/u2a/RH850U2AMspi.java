/*
 * Configures one MSPI master channel for code generation: it registers header, body and user-code
 * templates, then adjusts options, interrupts and tags according to the allocated unit (Level0)
 * and channel (Level1) numbers. initializeOptionSource parses those numbers into the unit and
 * channel fields, and the trigger-name helpers read those fields, so the helpers give meaningful
 * names only after that parse has run. Chip-select items are masked by unit and by the platform's
 * pin count. Interrupt priorities are masked by interrupt availability and the selected filter
 * mode. Alternative DMA/DTS trigger items and tags are switched off unless getDMATrigger or
 * getDTSTrigger allows them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.MSPIMasterUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.AbstractMspiAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a.ui.RH850U2ACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

public class RH850U2AMspi extends AbstractMspiAllcatable{

	/**
	 * Level0 channel as an int, set in initializeOptionSource; it stays 0 until then, and the
	 * trigger helpers read it.
	 */
	private int unit;
	/**
	 * Level1 channel as an int, set alongside unit and read by the trigger helpers.
	 */
	private int channel;
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RH850U2ACompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a";
	}
	
	/**
	 * Adds three codes after the superclass ones, in the order header, body, user file, each bound
	 * to a template entry from the component bundle.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		super.initializeCode(codeSource);
	
		ICode code = new MSPIConfigCHeadCode(this);
		code.setTempleate(MSPIMasterUtility.getBundle().getEntry("resource/template/RH850U2A/mspi.h"));
		codeSource.addCode(code);
		
		code = new MSPIConfigCBodyCode(this);
		code.setTempleate(MSPIMasterUtility.getBundle().getEntry("resource/template/RH850U2A/mspi.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(MSPIMasterUtility.getBundle().getEntry("resource/template/RH850U2A/mspi_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		
		super.initializeOptionSource(optionSource);
		
		// Integer.parseInt throws NumberFormatException if a channel level is not numeric; both
		// fields must be set here before the trigger labels and pin-count masking below use them.
		unit = Integer.parseInt(this.getChannel(ChannelLevel.Level0));
		channel = Integer.parseInt(this.getChannel(ChannelLevel.Level1));
		/**
		 * Interval Delay(clock)
		 */
		optionSource.getOption("delaytime").getItem("delay").setInput("1");
		// The default value and default input repeat the input of 1, so restoring defaults gives
		// the same delay.
		optionSource.getOption("delaytime").getItem("delay").setDefaultValue(1L);
		optionSource.getOption("delaytime").getItem("delay").setDefaultInput("1");
		
		
		// Without interrupt support both priorities are hidden; otherwise only the priority for
		// the unused direction is hidden, and in "both" mode neither is masked.
		if(!this.getInterrupt()){
			optionSource.getOption("txnpriority").setMasked(true);
			optionSource.getOption("rxnpriority").setMasked(true);
		}else{
			if(this.getFilterMode().equalsIgnoreCase("receive")){
				optionSource.getOption("txnpriority").setMasked(true);
			}else if (this.getFilterMode().equalsIgnoreCase("transmit")){
				optionSource.getOption("rxnpriority").setMasked(true);
			}
		}
		/**
		 * 1. if unit > 4, then the MSPIxCS4 - MSPIxCS7 are NOT available
		 */
		if(unit > 4){
			optionSource.getOption("CS4Item").setMasked(true);
			optionSource.getOption("CS5Item").setMasked(true);
			optionSource.getOption("CS6Item").setMasked(true);
			optionSource.getOption("CS7Item").setMasked(true);
			optionSource.getOption("CS4use").setMasked(true);
			optionSource.getOption("CS5use").setMasked(true);
			optionSource.getOption("CS6use").setMasked(true);
			optionSource.getOption("CS7use").setMasked(true);
		}
		
		// Builds the item label from the computed trigger names; for example unit 1, channel 3
		// gives 3%4*2+8 = 14, so the label is "Trigger1(DMAMSPI14)/Trigger2(DMAMSPI15)".
		optionSource.getOption("triggerdmaselect").
		getItem("dmaselectenable").setName("Trigger1(" + getDMAActualTrigger1() + ")/Trigger2(" + getDMAActualTrigger2() + ")");
		// For units other than 0 and 1 the alternative names are "xxxx", but the item is then
		// masked by the check below anyway, since getDMATrigger is false for those units.
		optionSource.getOption("triggerdmaselect").
		getItem("dmaalterenable").setName("Trigger1(Alternative)" + "(" + 
				getDMAActualTrigger1Alter()+ ")/Trigger2(Alternative)"+
				"(" + getDMAActualTrigger2Alter() + ")");
		
		optionSource.getOption("triggerdtsselect").
		getItem("dtsselectenable").setName("Trigger1(" + getDTSActualTrigger1() + ")/Trigger2(" + getDTSActualTrigger2() + ")");
		optionSource.getOption("triggerdtsselect").
		getItem("dtsalterenable").setName("Trigger1(Alternative)" + "(" + 
				getDTSActualTrigger1Alter() + ")/Trigger2(Alternative)" + "(" + getDTSActualTrigger2Alter()+ ")");
		
		// The alternative DMA item stays visible only for units 0/1 with channel 2, 3, 6 or 7.
		optionSource.getOption("triggerdmaselect").
		getItem("dmaalterenable").setMasked(!this.getDMATrigger());
		// The alternative DTS item stays visible only for the unit/channel pairs accepted by
		// getDTSTrigger.
		optionSource.getOption("triggerdtsselect").
		getItem("dtsalterenable").setMasked(!this.getDTSTrigger());
		
		// The pin count adds masking on top of the unit > 4 rule above; for example unit 5 on 156
		// pins loses CS3 as well as CS4–CS7. Pin counts other than 156, 144 and 176 add no masking
		// here.
		int pinNumber = PlatformUtility.getPlatform(this.getProject()).getPinCount();
		if(pinNumber == 156){
			if(unit == 0){
				optionSource.getOption("CS1Item").setMasked(true);
			    optionSource.getOption("CS1use").setMasked(true);
			}else if(unit == 1){
				optionSource.getOption("CS2Item").setMasked(true);
			    optionSource.getOption("CS2use").setMasked(true);
			}else if(unit == 2){
				optionSource.getOption("CS1Item").setMasked(true);
			    optionSource.getOption("CS1use").setMasked(true);
			    optionSource.getOption("CS2Item").setMasked(true);
			    optionSource.getOption("CS2use").setMasked(true);
			    optionSource.getOption("CS4Item").setMasked(true);
			    optionSource.getOption("CS4use").setMasked(true);
			    optionSource.getOption("CS5Item").setMasked(true);
			    optionSource.getOption("CS5use").setMasked(true);
			    optionSource.getOption("CS6Item").setMasked(true);
			    optionSource.getOption("CS6use").setMasked(true);
			}else if(unit == 3){
				optionSource.getOption("CS0Item").setMasked(true);
			    optionSource.getOption("CS0use").setMasked(true);
				optionSource.getOption("CS1Item").setMasked(true);
			    optionSource.getOption("CS1use").setMasked(true);
			    optionSource.getOption("CS3Item").setMasked(true);
			    optionSource.getOption("CS3use").setMasked(true);
			    optionSource.getOption("CS4Item").setMasked(true);
			    optionSource.getOption("CS4use").setMasked(true);
			    optionSource.getOption("CS5Item").setMasked(true);
			    optionSource.getOption("CS5use").setMasked(true);
			    optionSource.getOption("CS6Item").setMasked(true);
			    optionSource.getOption("CS6use").setMasked(true);
			    optionSource.getOption("CS7Item").setMasked(true);
			    optionSource.getOption("CS7use").setMasked(true);
			}else if(unit == 5){
				optionSource.getOption("CS3Item").setMasked(true);
			    optionSource.getOption("CS3use").setMasked(true);
			}
		}else if(pinNumber == 144){
			if(unit == 2){
				optionSource.getOption("CS3Item").setMasked(true);
			    optionSource.getOption("CS3use").setMasked(true);
			}else if(unit == 3){
				optionSource.getOption("CS3Item").setMasked(true);
			    optionSource.getOption("CS3use").setMasked(true);
			    optionSource.getOption("CS4Item").setMasked(true);
			    optionSource.getOption("CS4use").setMasked(true);
			    optionSource.getOption("CS5Item").setMasked(true);
			    optionSource.getOption("CS5use").setMasked(true);
			    optionSource.getOption("CS6Item").setMasked(true);
			    optionSource.getOption("CS6use").setMasked(true);
			    optionSource.getOption("CS7Item").setMasked(true);
			    optionSource.getOption("CS7use").setMasked(true);
			}
		}else if(pinNumber == 176){
			if(unit == 3){
				optionSource.getOption("CS4Item").setMasked(true);
			    optionSource.getOption("CS4use").setMasked(true);
			    optionSource.getOption("CS5Item").setMasked(true);
			    optionSource.getOption("CS5use").setMasked(true);
			    optionSource.getOption("CS6Item").setMasked(true);
			    optionSource.getOption("CS6use").setMasked(true);
			    optionSource.getOption("CS7Item").setMasked(true);
			    optionSource.getOption("CS7use").setMasked(true);
			}
		}
		// Derived values come from calculators; the three stage-size items each get their own
		// instance of the same calculator class.
		optionSource.getOption("framecount").getItem("frame").setValueCalculator(new U2AMSPIFrameCountCalculator());
		optionSource.getOption("length").getItem("frame").setValueCalculator(new U2AMSPIFrameLengthCalculator());
		optionSource.getOption("startaddress").getItem("address").setValueCalculator(new U2AMSPIStartAddressCalculator());
		optionSource.getOption("stagesize").getItem("size8").setValueCalculator(new U2AMSPIStageSizeCalculator());
		optionSource.getOption("stagesize").getItem("size16").setValueCalculator(new U2AMSPIStageSizeCalculator());
		optionSource.getOption("stagesize").getItem("size32").setValueCalculator(new U2AMSPIStageSizeCalculator());
	}
	
	/**
	 * The SC drive strength is always unmasked, and the SO drive strength is hidden only in
	 * receive mode.
	 */
	@Override
	protected void initDriveStrengthOptions(AllocatableOptionSource optionSource)
	{
			//disable not used option
			optionSource.getAnyOption("MSPInSCDriveStrength").setMasked(false);
			if(this.getFilterMode().equalsIgnoreCase("receive")){
				optionSource.getAnyOption("MSPInSODriveStrength").setMasked(true);
			}else{
				optionSource.getAnyOption("MSPInSODriveStrength").setMasked(false);
			}
	}
	/**
	 * Bindings whose id does not end in "n" always get an MSPIInterruptHandler built with the unit
	 * string and are always initialized; ids ending in "n" are initialized only when the channel
	 * supports interrupts and the binding fits the transfer direction.
	 */
	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource,InterruptBinding binding){
		String id = binding.getId();
		// These TX and RX names are compared with the binding's function id to pick out the
		// transmit and receive interrupts of this unit and channel.
		String idTxName = this.parseChannel("MSPI_MSPI[#n0]TX[#n1]");
		String idRxName = this.parseChannel("MSPI_MSPI[#n0]RX[#n1]");
		if(!id.endsWith("n")){
			binding.setInterruptHanlder(new MSPIInterruptHandler(id,this.getChannel(ChannelLevel.Level0)));
			super.initializeInt(interruptSource, binding);
		}else{
			if(this.getInterrupt()){
				// Skips the RX binding in transmit mode and the TX binding in receive mode; in
				// "both" mode every such binding passes, as does any function id matching neither
				// name.
				if((!this.getFilterMode().equalsIgnoreCase("transmit") || !idRxName.equals(binding.getFunctionId())) 
						&& (!this.getFilterMode().equalsIgnoreCase("receive") 
						|| !idTxName.equals(binding.getFunctionId()))){
					super.initializeInt(interruptSource, binding);
				}
			}
		}
	}
	
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		
		
		// Parses Level0 again instead of reading the unit field, so this check does not depend on
		// initializeOptionSource having run; units above 4 force all CS4–CS7 tags false, matching
		// the masked options.
		if(Integer.parseInt(this.getChannel(ChannelLevel.Level0)) > 4){
			tagSource.getTag("CS4_activelow").setCondition(new FalseCondition());
			tagSource.getTag("CS5_activelow").setCondition(new FalseCondition());
			tagSource.getTag("CS6_activelow").setCondition(new FalseCondition());
			tagSource.getTag("CS7_activelow").setCondition(new FalseCondition());
			tagSource.getTag("CS4_activehigh").setCondition(new FalseCondition());
			tagSource.getTag("CS5_activehigh").setCondition(new FalseCondition());
			tagSource.getTag("CS6_activehigh").setCondition(new FalseCondition());
			tagSource.getTag("CS7_activehigh").setCondition(new FalseCondition());
			tagSource.getTag("CS4_Ena").setCondition(new FalseCondition());
			tagSource.getTag("CS5_Ena").setCondition(new FalseCondition());
			tagSource.getTag("CS6_Ena").setCondition(new FalseCondition());
			tagSource.getTag("CS7_Ena").setCondition(new FalseCondition());
			tagSource.getTag("CS4_Dis").setCondition(new FalseCondition());
			tagSource.getTag("CS5_Dis").setCondition(new FalseCondition());
			tagSource.getTag("CS6_Dis").setCondition(new FalseCondition());
			tagSource.getTag("CS7_Dis").setCondition(new FalseCondition());
		}
		
		
		
		// Turns the alternative-trigger tags off under the same condition that masks the
		// alternative DMA item.
		if(!this.getDMATrigger()){
			tagSource.getTag("DMAtriggerAlternative_dis").setCondition(new FalseCondition());
			tagSource.getTag("DMAtriggerAlternative_ena").setCondition(new FalseCondition());
		}
		
		if(!this.getDTSTrigger()){
			tagSource.getTag("DTStriggerAlternative_dis").setCondition(new FalseCondition());
			tagSource.getTag("DTStriggerAlternative_ena").setCondition(new FalseCondition());
		}
		
		// Receive mode turns both data-consistency tags off.
		if(this.getFilterMode().equalsIgnoreCase("receive")){
			tagSource.getTag("DataConsistency_Dis").setCondition(new FalseCondition());
			tagSource.getTag("DataConsistency_Ena").setCondition(new FalseCondition());
		}
	}
	
	/**
	 * True only when the unit string is "0" or "1" and the channel string is "0", "1" or "2"; the
	 * comparison is on exact strings.
	 */
	private boolean getInterrupt(){
		boolean result = false;
		if(("0".equals(this.getChannel(ChannelLevel.Level0)) || "1".equals(this.getChannel(ChannelLevel.Level0))) &&
				("0".equals(this.getChannel(ChannelLevel.Level1)) || "1".equals(this.getChannel(ChannelLevel.Level1))
                	|| "2".equals(this.getChannel(ChannelLevel.Level1)))){
			result = true;
		}
		return result;
	}
	
	/**
	 * True only for unit "0" or "1" with channel "2", "3", "6" or "7".
	 */
	private boolean getDMATrigger(){
		boolean result = false;
		if(("0".equals(this.getChannel(ChannelLevel.Level0)) || "1".equals(this.getChannel(ChannelLevel.Level0))) &&
				("2".equals(this.getChannel(ChannelLevel.Level1)) || "3".equals(this.getChannel(ChannelLevel.Level1)) ||
                 "6".equals(this.getChannel(ChannelLevel.Level1)) || "7".equals(this.getChannel(ChannelLevel.Level1)))){
			result = true;
		}
		return result;
	}
	
	/**
	 * Unit 0 qualifies with channel 6 or 7; any other unit must be 1–3 with channel 4–7, for
	 * example unit 2, channel 5 returns true.
	 */
	private boolean getDTSTrigger(){
		boolean result = false;
		if("0".equals(this.getChannel(ChannelLevel.Level0))){
			if("6".equals(this.getChannel(ChannelLevel.Level1)) ||
					"7".equals(this.getChannel(ChannelLevel.Level1))){
				result = true;
			}
		}else{
			if((this.getDTSChannelLevel1()) && this.getDTSChannelLevel2()){
				result = true;
			}
		}
		return result;
	}
	
	private boolean getDTSChannelLevel1(){
		boolean result = false;
		if("1".equals(this.getChannel(ChannelLevel.Level0)) ||
				"2".equals(this.getChannel(ChannelLevel.Level0)) ||
				"3".equals(this.getChannel(ChannelLevel.Level0))){
			result = true;
		}
		return result;
	}
	
	private boolean getDTSChannelLevel2(){
		boolean result = false;
		if("4".equals(this.getChannel(ChannelLevel.Level1)) ||
				"5".equals(this.getChannel(ChannelLevel.Level1)) ||
				"6".equals(this.getChannel(ChannelLevel.Level1)) ||
				"7".equals(this.getChannel(ChannelLevel.Level1))){
			result = true;
		}
		return result;
	}
	
	/**
	 * Appends a trigger number to "DMAMSPI": units 0–4 derive it from the channel, and units 5–9
	 * use fixed numbers. For example unit 0, channel 5 gives (5*2)%8 = 2, so the result is
	 * "DMAMSPI2". Units outside 0–9 return the bare prefix.
	 */
	private String getDMAActualTrigger1(){
		String result = "DMAMSPI";
		if(unit == 0){
			result = result + (channel*2%8);
		}else if(1 == unit){
			result = result + (channel%4*2+8);
		}else if(2 == unit){
			result = result + (channel%2*2+16);
		}else if(3 == unit){
			result = result + (channel%2*2+20);
		}else if(4 == unit){
			result = result + (channel%2*2+24);
		}else if(5 == unit){
			result = result + "28";
		}else if(6 == unit){
			result = result + "14";
		}else if(7 == unit){
			result = result + "12";
		}else if(8 == unit){
			result = result + "6";
		}else if(9 == unit){
			result = result + "4";
		}
		return result;
	}
	
	/**
	 * For every unit 0–9 the result is one more than getDMAActualTrigger1 for the same unit and
	 * channel; for example unit 0, channel 5 gives "DMAMSPI3".
	 */
	private String getDMAActualTrigger2(){
		String result = "DMAMSPI";
		if(unit == 0){
			result = result + (channel*2%8 + 1);
		}else if(1 == unit){
			result = result + (channel%4*2+9);
		}else if(2 == unit){
			result = result + (channel%2*2+17);
		}else if(3 == unit){
			result = result + (channel%2*2+21);
		}else if(4 == unit){
			result = result + (channel%2*2+25);
		}else if(5 == unit){
			result = result + "29";
		}else if(6 == unit){
			result = result + "15";
		}else if(7 == unit){
			result = result + "13";
		}else if(8 == unit){
			result = result + "7";
		}else if(9 == unit){
			result = result + "5";
		}
		return result;
	}
	
	/**
	 * Units 0–3 use unit*16+channel*2; for example unit 2, channel 3 gives 38. Unit 4 uses base 60
	 * for channels below 4 and base 44 otherwise, and units 5–9 use fixed bases plus channel%2*2.
	 */
	private String getDTSActualTrigger1(){
		String result = "DTSMSPI";
		if (4 > unit) {
			result = result + (unit*16+channel*2);
		} else if (4 == unit) {
			  if (4 > channel) {
				  result = result + (channel%2*2+60);
			  }else {
				  result = result + (channel%2*2+44);
			  }
		} else if (5 == unit) {
			  result = result + (channel%2*2+28);
		} else if (6 == unit) {
			  result = result + (channel%2*2+12);
		} else if (7 == unit) {
			  result = result + (channel%2*2+56);
		} else if (8 == unit) {
			  result = result + (channel%2*2+40);
		} else if (9 == unit) {
			  result = result + (channel%2*2+24);
		}
		return result;
	}
	
	/**
	 * For every unit 0–9 the result is one more than getDTSActualTrigger1, so unit 2, channel 3
	 * gives "DTSMSPI39".
	 */
	private String getDTSActualTrigger2(){
		String result = "DTSMSPI";
		if (4 > unit) {
			result = result + (unit*16+channel*2+1);
		} else if(4 == unit) {
			  if (4 > channel) {
				  result = result + (channel%2*2+61);
			  } else {
				  result = result + (channel%2*2+45);
			  }
		} else if (5 == unit) {
			  result = result + (channel%2*2+29);
		} else if (6 == unit) {
			  result = result + (channel%2*2+13);
		} else if (7 == unit) {
			  result = result + (channel%2*2+57);
		} else if (8 == unit) {
			  result = result + (channel%2*2+41);
		} else if (9 == unit) {
			  result = result + (channel%2*2+25);
		}
		return result;
	}
	
	/**
	 * Only units 0 and 1 have a number here (0/2 or 8/10 by channel parity); any other unit
	 * replaces the whole string with "xxxx", prefix included.
	 */
	private String getDMAActualTrigger1Alter(){
		String result = "DMAMSPI";
		if(unit == 0){
			result = result + (channel%2*2);
		}else if(1 == unit){
			result = result + (channel%2*2+8);
		}else{
			result = "xxxx";
		}
		return result;
	}
	
	/**
	 * One more than getDMAActualTrigger1Alter for units 0 and 1, and "xxxx" for every other unit.
	 */
	private String getDMAActualTrigger2Alter(){
		String result = "DMAMSPI";
		if(unit == 0){
			result = result + (channel%2*2+1);
		}else if(1 == unit){
			result = result + (channel%2*2+9);
		}else{
			result = "xxxx";
		}
		return result;
	}
	
	/**
	 * Unit 0 uses channel%2*2+8; units 1–3 use channel%4*2 plus 16, 32 or 48. For example unit 3,
	 * channel 6 gives 6%4*2+48 = 52. Other units give "xxxx".
	 */
	private String getDTSActualTrigger1Alter(){
		String result = "DTSMSPI";
		if (unit == 0) {
			result = result + (channel%2*2+8);
		} else if(1 == unit) {
			result = result + (channel%4*2+16);
		}  else if (2 == unit) {
			result = result + (channel%4*2+32);
		}  else if (3 == unit) {
			result = result + (channel%4*2+48);
		} else {
			result = "xxxx";
		}
		return result;
	}
	
	/**
	 * One more than getDTSActualTrigger1Alter for units 0–3, so unit 3, channel 6 gives
	 * "DTSMSPI53"; other units give "xxxx".
	 */
	private String getDTSActualTrigger2Alter(){
		String result = "DTSMSPI";
		if (unit == 0) {
			result = result + (channel%2*2+9);
		} else if(1 == unit) {
			result = result + (channel%4*2+17);
		}  else if (2 == unit) {
			result = result + (channel%4*2+33);
		}  else if (3 == unit) {
			result = result + (channel%4*2+49);
		} else {
			result = "xxxx";
		}
		return result;
	}
}
