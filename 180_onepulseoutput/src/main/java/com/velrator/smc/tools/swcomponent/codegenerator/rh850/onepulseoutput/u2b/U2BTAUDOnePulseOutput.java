/*
 * Sets up one one-pulse output on a TAUD timer channel, identified by a unit number (channel level
 * 0) and a channel number (channel level 1). It builds the instance id and name from those two
 * levels and registers the header, body and user C templates. It filters and rewrites pin, tag and
 * interrupt bindings by their ids, and adjusts the option set after the base class has built it.
 * Option setup first forces some options visible or hidden, then fills placeholders such as "#n",
 * "#m" and "#num1" with numbers worked out from unit and channel. It also masks items by unit,
 * channel and the platform group read from the platform service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2b;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.OnePulseOutputPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2.AbstractOnePulseOutput;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2b.ui.U2BOnePulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Locale;

public class U2BTAUDOnePulseOutput extends AbstractOnePulseOutput
{
	/**
	 * Option ids forced visible after the base class builds the options; an id the option source
	 * does not know is skipped.
	 */
	private String[] unMaskedOptions = new String[] { "inputSignal",
			"inputSource", "interruptNumber" };
	
	/**
	 * Option ids forced hidden; this runs after the visible loop, so an id in both arrays would
	 * end up masked.
	 */
	private String[] maskedOptions = new String[] { "Replaceinput",
			"taudinputsel"};
	
	/**
	 * Set by modifyInputSource during option setup and null before it; item names and masks on it
	 * are rewritten there.
	 */
	protected Option opInputSignal;
	
	protected Option opInputSource;

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new U2BOnePulseOutputCompositeSource(this);
	}

	protected String getBindingId()
	{
		
		// A fixed id, the same for every unit and channel.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2b.taud";
	}

	@Override
	public String getId()
	{
		// Unit and channel digits are joined with no separator, e.g. unit 1 channel 4 gives
		// "TAUD14".
		return "TAUD" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}
	
	public String getName()
	{
		return "TAUD" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	public String getType()
	{
		return "TAUD";
	}

	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		// Header, body and user code are added in this order, each with its own template from the
		// plugin resources.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(OnePulseOutputPlugin.getEntry(
				"resource/template/RH850U2B/taud.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(
				OnePulseOutputPlugin.getEntry("resource/template/RH850U2B/taud.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(OnePulseOutputPlugin.getEntry(
				"resource/template/RH850U2B/taud_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializePin( AllocatablePinSource pinSource,
			PinBinding binding)
	{
		// Unit and channel must be decimal strings; Integer.parseInt throws NumberFormatException
		// otherwise.
		int unitNO = Integer.parseInt(getChannel(ChannelLevel.Level0));
		String channelNO1 = getChannel(ChannelLevel.Level1);
		int channelNOint = Integer.parseInt(channelNO1);
		int channelNOintm = channelNOint+1;
		int channelNOintn = channelNOint-1;
		// "#x" becomes the partner channel of an even/odd pair and "#y" the partner unit, e.g.
		// unit 2 channel 6 gives "#x"=7 and "#y"=3, unit 3 channel 7 gives "#x"=6 and "#y"=2.
		// Bindings whose id contains neither checked substring are never added to the pin source.
		if (binding.getId().contains("pinsleTAUD")) {
			if (channelNOint%2 == 0) {
				binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintm)));
			}
			else {
				binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintn)));
			}
			if (unitNO%2 == 0) {
				binding.setFunctionId(binding.getFunctionId().replace("#y", Integer.toString(unitNO+1)));
			}
			else {
				binding.setFunctionId(binding.getFunctionId().replace("#y", Integer.toString(unitNO-1)));
			}
			pinSource.addBinding(binding);
		}
		if (binding.getId().contains("pinTAUD0O0")) {
			pinSource.addBinding(binding);
		}
	}

	@Override
	protected void initializeTag(
			 AllocatableTagSource tagSource, TagBinding binding)
	{
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		
		if (binding.getId().equals("TAUDCDRValue")) {
			// The selection of "IntervalValue" is cast to IDynamicItem, so that option's selection
			// must be a dynamic item or a ClassCastException follows.
			IDynamicItem item = (IDynamicItem)options.getOption("IntervalValue").getSelection();
			long value = item.getValue();
			// Uppercase hex padded to at least four digits: 1000 gives "03E8". A value above
			// 0xFFFF prints more digits.
			String regValue = String.format(Locale.ENGLISH, "%04X", value );   
			binding.setValue(regValue);
		}
		if (binding.getId().equals("Channelnused")) {
			// The raw channel number string, such as "5", is written into the tag.
			binding.setValue(getChannel(ChannelLevel.Level1));
		}
		
		// The base class runs after the two ids above have their values set.
		super.initializeTag(tagSource, binding);
	}

	@Override
	protected void initializeOptionSource(
			AllocatableOptionSource optionSource)
	{
		// The base class must create the options first; the masking and renaming below work on
		// what it produced.
		super.initializeOptionSource(optionSource);

		for (String unMaskedOption : unMaskedOptions)
		{
			Option option = optionSource.getAnyOption(unMaskedOption);
			
			if (option != null)
			{
				option.setMasked(false);
			}
		}
		for (String maskedOption : maskedOptions)
		{
			Option option = optionSource.getAnyOption(maskedOption);
			
			if (option != null)
			{
				option.setMasked(true);
			}
		}
			
		Option opgenerates = optionSource.getOption("Generates");
		Option opintenable = optionSource.getOption("IntEnable");
		if(opgenerates != null)
		{
			// The "#n" placeholder in these two option names becomes "TAUD"; either option may be
			// missing, which the null checks allow.
			opgenerates.setName(opgenerates.getName().replace("#n", "TAUD"));
		}
		
		if(opintenable != null)
		{
			opintenable.setName(opintenable.getName().replace("#n", "TAUD"));
		}
		// Only unit "3" renames the interrupt number items. They are named in order with interrupt
		// indexes 0, 1, 2 for this channel, and an item at index 3 or later gets "0".
		if ("3".equals(getChannel(ChannelLevel.Level0))) {
			Option IntNumSelect = optionSource.getOption("interruptNumber");
			int i = 0;
			for (IItem  item :IntNumSelect.getItems()) {
				item.setName(getInterruptChannel(Integer.parseInt(getChannel(ChannelLevel.Level1)), i++));	
			}
		}
		// Runs last, so its masking wins over the generic unmasking above for "interruptNumber" on
		// units other than 3.
		modifyInputSource(optionSource);
	}
	
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker()
	{
		return new U2BTAUDProblemChecker(this);
	}
	
	// Interrupt number of the given channel for interrupt index 0, 1 or 2
	private String getInterruptChannel(int num , int ids) { 
		// Worked values: channel 5 gives 384 for index 0, 510 for index 1 and 798 for index 2.
		// Channel 12 with index 2 takes the second branch and gives 817. Any other index leaves
		// intnum at 0.
		int intnum = 0;
		if (ids == 0) {
			intnum = num + 379;
		}
		else if (ids == 1) {
			intnum = num + 505;
		}
		else if (ids == 2){
			if (num < 12) {
				intnum = num + 793;
			}
			else {
				intnum = num + 805;
			}
		}
		return String.valueOf(intnum);
		
	}
	
	/**
	 * Every item looked up here is dereferenced directly, so the option source must contain all of
	 * these option and item ids or a NullPointerException follows.
	 */
	private void modifyInputSource(AllocatableOptionSource optionSource)
	{
		opInputSignal = optionSource.getOption("inputSignal");
	    opInputSource = optionSource.getOption("inputSource");
	    
		String channelNo = getChannel(ChannelLevel.Level1);
		int unitNo = Integer.parseInt(getChannel(ChannelLevel.Level0));
		int channelNOint = Integer.parseInt(channelNo);
		int channelNOintn = channelNOint-1;
		int channelNOintm = channelNOint+1;
		
		// The template names are read once before any setName, so each replace works on the name
		// that still holds its placeholders.
		String opitem1name = opInputSource.getItem("TAUD0I1sel2").getName();
		String opitem2name = opInputSource.getItem("TAUD1I0sel2").getName();
		String opitem3name = opInputSource.getItem("TAUD1I1sel2").getName();
		// "#m" gets the partner channel (even +1, odd −1) or the channel itself, and "#n" gets the
		// partner unit. Example: unit 0 channel 3 makes TAUD0I1sel2 "#m"=2, TAUD1I0sel2 "#m"=3
		// "#n"=1, and TAUD1I1sel2 "#m"=2 "#n"=1.
		if (unitNo%2 == 0) {
			if (channelNOint%2 == 0) {
				opInputSource.getItem("TAUD0I1sel2").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
				opInputSource.getItem("TAUD1I0sel2").setName(opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo+1)));
				opInputSource.getItem("TAUD1I1sel2").setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#n", Integer.toString(unitNo+1)));
			}
			else {
				opInputSource.getItem("TAUD0I1sel2").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
				opInputSource.getItem("TAUD1I0sel2").setName(opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo+1)));
				opInputSource.getItem("TAUD1I1sel2").setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#n", Integer.toString(unitNo+1)));
			}
		}
		else {
			if (channelNOint%2 == 0) {
				opInputSource.getItem("TAUD0I1sel2").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
				opInputSource.getItem("TAUD1I0sel2").setName(opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo-1)));
				opInputSource.getItem("TAUD1I1sel2").setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#n", Integer.toString(unitNo-1)));
			}
			else {
				opInputSource.getItem("TAUD0I1sel2").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
				opInputSource.getItem("TAUD1I0sel2").setName(opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo-1)));
				opInputSource.getItem("TAUD1I1sel2").setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#n", Integer.toString(unitNo-1)));
			}
		}
		// Unit 2 keeps all port and TAUD sources and hides only TSG30ch1 on channels 12 to 15.
		// Every other unit hides the port selection and the listed TAUD and TSG30 sources.
		if (unitNo == 2) {
			if ("12".equals(channelNo) || "13".equals(channelNo) || "14".equals(channelNo) ||  "15".equals(channelNo))
			{
				opInputSource.getItem("TSG30ch1").setMasked(true);
			}
		}
		else {
			opInputSignal.getItem("selByPort").setMasked(true);
			opInputSource.getItem("PortTAUD").setMasked(true);
			opInputSource.getItem("TAUD0ch1").setMasked(true);
			opInputSource.getItem("TAUD0ch0").setMasked(true);
			opInputSource.getItem("TAUD1ch0").setMasked(true);
			opInputSource.getItem("TSG30ch1").setMasked(true);
		}
		
		String TimerCCH0ofsubblock0 = opInputSource.getItem("TimerCCH0ofsubblock0").getName();
		String TimerCCH0ofsubblock4 = opInputSource.getItem("TimerCCH0ofsubblock4").getName();
		String TimerCCH0ofsubblock8 = opInputSource.getItem("TimerCCH0ofsubblock8").getName();
		String TimerCCH0ofsubblock12 = opInputSource.getItem("TimerCCH0ofsubblock12").getName();
		String TimerDCH0ofsubblock0= opInputSource.getItem("TimerDCH0ofsubblock0").getName();
		String TimerDCH0ofsubblock1= opInputSource.getItem("TimerDCH0ofsubblock1").getName();
		
		// These six items all take the channel number modulo 4, e.g. channel 13 gives "1".
		opInputSource.getItem("TimerCCH0ofsubblock0").setName(TimerCCH0ofsubblock0.replace("#m", Integer.toString(Integer.parseInt(channelNo)%4)));
		opInputSource.getItem("TimerCCH0ofsubblock4").setName(TimerCCH0ofsubblock4.replace("#m", Integer.toString(Integer.parseInt(channelNo)%4)));
		opInputSource.getItem("TimerCCH0ofsubblock8").setName(TimerCCH0ofsubblock8.replace("#m", Integer.toString(Integer.parseInt(channelNo)%4)));
		opInputSource.getItem("TimerCCH0ofsubblock12").setName(TimerCCH0ofsubblock12.replace("#m", Integer.toString(Integer.parseInt(channelNo)%4)));
		opInputSource.getItem("TimerDCH0ofsubblock0").setName(TimerDCH0ofsubblock0.replace("#m", Integer.toString(Integer.parseInt(channelNo)%4)));
		opInputSource.getItem("TimerDCH0ofsubblock1").setName(TimerDCH0ofsubblock1.replace("#m", Integer.toString(Integer.parseInt(channelNo)%4)));
		
		
		// Read before the platform check because the names are only rewritten for some unit and
		// channel pairs and masked for the rest.
		String BoostMOSFETcontrolforchannel0 = opInputSource.getItem("BoostMOSFETcontrolforchannel0").getName();
		String HighSideMOSFETcontrolforchannel0 = opInputSource.getItem("HighSideMOSFETcontrolforchannel0").getName();
		String LowSideMOSFETcontrolforchannel0 = opInputSource.getItem("LowSideMOSFETcontrolforchannel0").getName();
		
		// Units other than 3 hide the whole interrupt number option. Unit 3 fills "#num1" to
		// "#num3" with the same offsets used by getInterruptChannel for indexes 0 to 2.
		if (unitNo != 3) {
			optionSource.getAnyOption("interruptNumber").setMasked(true);
		}
		else {
			String num1 = optionSource.getAnyOption("interruptNumber").getItem("num1").getName();
			String num2= optionSource.getAnyOption("interruptNumber").getItem("num2").getName();
			String num3= optionSource.getAnyOption("interruptNumber").getItem("num3").getName();
			optionSource.getAnyOption("interruptNumber").getItem("num1").setName(num1.replace("#num1", Integer.toString(379+Integer.parseInt(channelNo))));
			optionSource.getAnyOption("interruptNumber").getItem("num2").setName(num2.replace("#num2", Integer.toString(505+Integer.parseInt(channelNo))));
			if(Integer.parseInt(channelNo) < 12) {
				optionSource.getAnyOption("interruptNumber").getItem("num3").setName(num3.replace("#num3", Integer.toString(793+Integer.parseInt(channelNo))));
			}
			else {
				optionSource.getAnyOption("interruptNumber").getItem("num3").setName(num3.replace("#num3", Integer.toString(805+Integer.parseInt(channelNo))));
			}
		}
		
		
		// Only the two group strings below change the FCMP and RSENT items; any other platform
		// group leaves them as set above.
		IPlatform platform = getPlatform();
		if ("RH850U2B10".equals(platform.getGroup()))
		{
			// FCMP sources (boost, high side, low side) stay visible only for unit 0 channels 0 to
			// 3, with "#m" set to the channel; otherwise the signal and its three sources are
			// hidden.
			if (unitNo == 0 && Integer.parseInt(channelNo) < 4) {
				opInputSource.getItem("BoostMOSFETcontrolforchannel0").setName(BoostMOSFETcontrolforchannel0.replace("#m", channelNo));
				opInputSource.getItem("HighSideMOSFETcontrolforchannel0").setName(HighSideMOSFETcontrolforchannel0.replace("#m", channelNo));
				opInputSource.getItem("LowSideMOSFETcontrolforchannel0").setName(LowSideMOSFETcontrolforchannel0.replace("#m", channelNo));
			}
			else {
				opInputSignal.getItem("selByFCMP").setMasked(true);
				opInputSource.getItem("BoostMOSFETcontrolforchannel0").setMasked(true);
				opInputSource.getItem("HighSideMOSFETcontrolforchannel0").setMasked(true);
				opInputSource.getItem("LowSideMOSFETcontrolforchannel0").setMasked(true);
			}
			// RSENT is hidden for unit 3 channels 12 and up. Otherwise an even channel uses the
			// port text and an odd one the interrupt text, both with index unit*8 + channel/2,
			// e.g. unit 1 channel 5 gives 8+2 = 10.
			if ((unitNo == 3 && Integer.parseInt(channelNo) >= 12)) {
				opInputSignal.getItem("selByRSENT").setMasked(true);
				opInputSource.getItem("PortRSENT0RX").setMasked(true);
			}
			else {
				if (Integer.parseInt(channelNo)%2 == 0) {
					opInputSource.getItem("PortRSENT0RX").setName(Messages.itemPortRSENT0RX.replace("#m", Integer.toString((unitNo*8)+(Integer.parseInt(channelNo)/2))));
				}
				else {
					opInputSource.getItem("PortRSENT0RX").setName(Messages.itemINTRSENT0RI.replace("#m", Integer.toString((unitNo*8)+(Integer.parseInt(channelNo)/2))));
				}
			}
		}
		else if ("RH850U2B6".equals(platform.getGroup()))
		{
			if (unitNo == 0 && Integer.parseInt(channelNo) < 4) {
				opInputSource.getItem("BoostMOSFETcontrolforchannel0").setName(BoostMOSFETcontrolforchannel0.replace("#m", channelNo));
				opInputSource.getItem("HighSideMOSFETcontrolforchannel0").setName(HighSideMOSFETcontrolforchannel0.replace("#m", channelNo));
				opInputSource.getItem("LowSideMOSFETcontrolforchannel0").setName(LowSideMOSFETcontrolforchannel0.replace("#m", channelNo));
			}
			else {
				opInputSignal.getItem("selByFCMP").setMasked(true);
				opInputSource.getItem("BoostMOSFETcontrolforchannel0").setMasked(true);
				opInputSource.getItem("HighSideMOSFETcontrolforchannel0").setMasked(true);
				opInputSource.getItem("LowSideMOSFETcontrolforchannel0").setMasked(true);
			}
			// Here RSENT stays available only for unit 0 and for unit 1 channels 0 to 3, using the
			// same index rule. Unit 1 channel 4 and up, and every unit above 1, hide it.
			if (!(unitNo > 1 || (unitNo == 1 && Integer.parseInt(channelNo) > 3))) {
				if (Integer.parseInt(channelNo)%2 == 0) {
					opInputSource.getItem("PortRSENT0RX").setName(Messages.itemPortRSENT0RX.replace("#m", Integer.toString((unitNo*8)+(Integer.parseInt(channelNo)/2))));
				}
				else {
					opInputSource.getItem("PortRSENT0RX").setName(Messages.itemINTRSENT0RI.replace("#m", Integer.toString((unitNo*8)+(Integer.parseInt(channelNo)/2))));
				}				
			}
			else {
				opInputSignal.getItem("selByRSENT").setMasked(true);
				opInputSource.getItem("PortRSENT0RX").setMasked(true);
			}
		}
	}
	
	private IPlatform getPlatform()
	{
		// Final so the anonymous reader below can capture it.
		final ISMCProject smcProject = getAllocator().getProject();
		
		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class)
		{
			@Override
			protected IPlatform operation(IPlatformService service)
			{
				// The platform comes from the service entry kept for this project; the reader's
				// run returns what operation returns.
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
				
				return platformServiceEntry.getPlatform();
			}
		};
		
		return platFormReader.run();
	}
	
	/**
	 * Only ids that match the unit's case are added; every other interrupt binding is dropped.
	 */
	protected void initializeInt(AllocatableInterruptSource interruptSource,
			InterruptBinding binding)
	{
		String unit = getChannel(ChannelLevel.Level0);
		String channel = getChannel(ChannelLevel.Level1);
		if (unit.equals("3")) {
			if (binding.getId().equals("TAUD3_Int1"))
			{
				// replaceAll treats "x" as a regex and replaces every lowercase x in the function
				// id. Channel 5 makes Int1, Int2 and Int3 use 384, 510 and 798.
				binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(Integer.parseInt(channel),0)));
				interruptSource.addBinding(binding);
			}
			else if (binding.getId().equals("TAUD3_Int2"))
					{
					binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(Integer.parseInt(channel), 1)));
					interruptSource.addBinding(binding);
					}
			else if (binding.getId().equals("TAUD3_Int3"))
					{
					binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(Integer.parseInt(channel), 2)));
					interruptSource.addBinding(binding);
					}
		}
		else {
			// Units other than "3" add only the binding with id "TAUD0_Int", unchanged.
			if (binding.getId().equals("TAUD0_Int"))
			{
				interruptSource.addBinding(binding);
			}
		}
	}
}
