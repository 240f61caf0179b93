/*
 * Configures an MSPI master software component for the code generator. It registers three
 * templated output files and then adjusts the option UI and the template tags to fit the selected
 * unit (channel level 0) and channel (channel level 1). initializeOptionSource parses the unit and
 * channel into the two fields. The private trigger-name helpers later read those fields to build
 * the DMA and DTS labels, so they only give meaningful names after that parse. The same unit and
 * channel strings decide which priorities, chip selects, hardware triggers, tags and interrupt
 * bindings are hidden or skipped.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b.ui.RH850U2BCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

public class RH850U2BMspi extends AbstractMspiAllcatable
{	
	/**
	 * Unit number parsed from channel level 0 in initializeOptionSource. It holds 0 until then,
	 * and every DMA/DTS trigger-name helper reads it, so those helpers must run only after the
	 * parse.
	 */
	private int unit;
	/**
	 * Channel number within the unit, parsed from channel level 1 at the same point as unit and
	 * read by the same label helpers.
	 */
	private int channel;
	
	/*
	 * create UI for this SW
	 */
	protected AbstractCompositeSource initializeComposite()
	{
		return new RH850U2BCompositeSource(this);
	}
	
	/*
	 * create code for this SW
	 */
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		// Base setup runs first. The three entries below are then added in header, body and
		// user-file order, each with a template fetched from the component bundle.
		super.initializeCode(codeSource);
		        
		//h file
		ICode code = new MSPIConfigCHeadCode(this);
		code.setTempleate(MSPIMasterUtility.getBundle().getEntry("resource/template/RH850U2B/mspi.h"));
		codeSource.addCode(code);
        //h file end
        
        //c file
		code = new MSPIConfigCBodyCode(this);		
		code.setTempleate(MSPIMasterUtility.getBundle().getEntry("resource/template/RH850U2B/mspi.c"));		
		codeSource.addCode(code);
		//c file end
		
		//user c file
		code = new ConfigurationCUserCode(this);
	    // The user C file uses the generic ConfigurationCUserCode generator with this component's
	    // own template rather than a component-specific code class.
	    code.setTempleate(MSPIMasterUtility.getBundle().getEntry("resource/template/RH850U2B/mspi_user.c"));
        codeSource.addCode(code);
		//user c file end
	}    

	/*
     * controller UI between code and ui
     */
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		super.initializeOptionSource(optionSource);
        
		// These two lines are the only place unit and channel are set. Integer.parseInt throws
		// NumberFormatException if either level is not a decimal string, which stops the rest of
		// the option setup.
		unit = Integer.parseInt(getChannel(ChannelLevel.Level0));
        channel = Integer.parseInt(getChannel(ChannelLevel.Level1));
        
        // Priorities only apply when getInterrupt is true (unit 0 or 1 with channel 0 to 2), so
        // otherwise both are hidden.
        if (!getInterrupt())
        {
        	optionSource.getOption("txnpriority").setMasked(true);
        	optionSource.getOption("rxnpriority").setMasked(true);        	
        }
        else
        {
        	// With interrupts available, the filter mode hides the priority of the unused
        	// direction. Any mode other than receive or transmit leaves both priorities untouched
        	// here.
        	if (getFilterMode().equalsIgnoreCase("receive"))
        	{
        		optionSource.getOption("txnpriority").setMasked(true);
        	}
        	else if (getFilterMode().equalsIgnoreCase("transmit"))
        	{
        		optionSource.getOption("rxnpriority").setMasked(true);
        	}
        }
        
        //show or hide chip select options by unit number
        if(Integer.parseInt(getChannel(ChannelLevel.Level0))<=2){
    		optionSource.getAnyOption("CS8Item").setMasked(false);
    		optionSource.getAnyOption("CS9Item").setMasked(false);
    		optionSource.getAnyOption("CS10Item").setMasked(false);
    		optionSource.getAnyOption("CS11Item").setMasked(false);

    		optionSource.getAnyOption("CS8use").setMasked(false);
    		optionSource.getAnyOption("CS9use").setMasked(false);
    		optionSource.getAnyOption("CS10use").setMasked(false);
    		optionSource.getAnyOption("CS11use").setMasked(false);    		
    	} else if((2 < Integer.parseInt(getChannel(ChannelLevel.Level0)) && Integer.parseInt(getChannel(ChannelLevel.Level0)) < 6) ||
    			   Integer.parseInt(getChannel(ChannelLevel.Level0)) == 7 || 
    			   Integer.parseInt(getChannel(ChannelLevel.Level0)) == 8){
    		optionSource.getOption("CS4Item").setMasked(true);
    		optionSource.getOption("CS5Item").setMasked(true);
    		optionSource.getOption("CS6Item").setMasked(true);
    		optionSource.getOption("CS7Item").setMasked(true);

    		optionSource.getOption("CS4use").setMasked(true);
    		optionSource.getOption("CS5use").setMasked(true);
    		optionSource.getOption("CS6use").setMasked(true);
    		optionSource.getOption("CS7use").setMasked(true);    		
    	} else if(Integer.parseInt(getChannel(ChannelLevel.Level0)) == 6 || 
    			  Integer.parseInt(getChannel(ChannelLevel.Level0)) == 9){
    		optionSource.getOption("CS1Item").setMasked(true);
    		optionSource.getOption("CS2Item").setMasked(true);
    		optionSource.getOption("CS3Item").setMasked(true);
    		optionSource.getOption("CS4Item").setMasked(true);
    		optionSource.getOption("CS5Item").setMasked(true);
    		optionSource.getOption("CS6Item").setMasked(true);
    		optionSource.getOption("CS7Item").setMasked(true);

    		optionSource.getOption("CS1use").setMasked(true);
    		optionSource.getOption("CS2use").setMasked(true);
    		optionSource.getOption("CS3use").setMasked(true);
    		optionSource.getOption("CS4use").setMasked(true);
    		optionSource.getOption("CS5use").setMasked(true);
    		optionSource.getOption("CS6use").setMasked(true);
    		optionSource.getOption("CS7use").setMasked(true); 
    	}

    	//hw Trigger mask
    	String hwTrigerMaskTrueItem[] = new String[]{"INTP00","INTP10","INTP20","INTP30",
 										  "MCS0_IRQ0","MCS0_IRQ1","MCS0_IRQ2","MCS0_IRQ3",
 										  "MCS0_IRQ4","MCS0_IRQ5","MCS0_IRQ6","MCS0_IRQ7",
 										  "MCS2_IRQ0","MCS2_IRQ1","MCS2_IRQ2","MCS2_IRQ3"};
    	// These sixteen trigger sources are hidden for every unit and channel.
    	for(String item:hwTrigerMaskTrueItem){
    		optionSource.getOption("hwTrigger").getItem(item).setMasked(true);
    	}
    	
        String hwTrigerMaskFalseItem0[] = new String[]{"IRQ0","IRQ1","IRQ2","IRQ3",
        		"GTMMSPICFG00","GTMMSPICFG01","GTMMSPICFG02",
        		"GTMMSPICFG10","GTMMSPICFG11","GTMMSPICFG12",
        		"GTMMSPICFG20","GTMMSPICFG21","GTMMSPICFG22",
        		"GTMMSPICFG30","GTMMSPICFG31","GTMMSPICFG32",
        		"GTMMSPICFG40","GTMMSPICFG41","GTMMSPICFG42",
        		"GTMMSPICFG50","GTMMSPICFG51","GTMMSPICFG52",
        		"GTMMSPICFG60","GTMMSPICFG61","GTMMSPICFG62",
        		"GTMMSPICFG70","GTMMSPICFG71","GTMMSPICFG72",
        		"GTMMSPICFG80","GTMMSPICFG81","GTMMSPICFG82",
        		"GTMMSPICFG90","GTMMSPICFG91","GTMMSPICFG92"
        };
        // Each source in this list is revealed and given input "1", while the next list uses "2".
        // Every item gets its own MspiTriggerValueCalculator instance.
        for(String item:hwTrigerMaskFalseItem0){
    		optionSource.getOption("hwTrigger").getAnyItem(item).setMasked(false);
    		optionSource.getOption("hwTrigger").getItem(item).setInput("1");
    		optionSource.getOption("hwTrigger").getItem(item).setValueCalculator(new MspiTriggerValueCalculator());
        }
        
        String hwTrigerMaskFalseItem1[] = new String[]{"AtuInterruptTriggerChannel0","AtuInterruptTriggerChannel1",
        		"AtuInterruptTriggerChannel2","AtuInterruptTriggerChannel3",
        		"AtuInterruptTriggerChannel4","AtuInterruptTriggerChannel5",
        		"AtuInterruptTriggerChannel6","AtuInterruptTriggerChannel7",
        		"AtuInterruptTriggerChannel8","AtuInterruptTriggerChannel9",
        		"AtuInterruptTriggerChannel10","AtuInterruptTriggerChannel11",
        		"AtuInterruptTriggerChannel12","AtuInterruptTriggerChannel13",
        		"AtuInterruptTriggerChannel14","AtuInterruptTriggerChannel15",
        		"AtuInterruptTriggerChannel16","AtuInterruptTriggerChannel17",
        		"AtuInterruptTriggerChannel18","AtuInterruptTriggerChannel19",
        		"AtuInterruptTriggerChannel20","AtuInterruptTriggerChannel21",
        		"AtuInterruptTriggerChannel22","AtuInterruptTriggerChannel23",
        		"AtuInterruptTriggerChannel24","AtuInterruptTriggerChannel25",
        		"AtuInterruptTriggerChannel26","AtuInterruptTriggerChannel27",
        		"AtuInterruptTriggerChannel28","AtuInterruptTriggerChannel29",
        		"AtuInterruptTriggerChannel30","AtuInterruptTriggerChannel31",
        		"INTTAUDX1","INTTAUDX2","INTTAUDX3","INTTAUDX4","INTTAUDX5","INTTAUDX6","INTTAUDX7"};
        // This list includes INTTAUDX1 to INTTAUDX7, whose display names
        // ChangeTriggerSourceItemByUnitNumber rewrites afterwards.
        for(String item:hwTrigerMaskFalseItem1){
    		optionSource.getOption("hwTrigger").getAnyItem(item).setMasked(false);
    		optionSource.getOption("hwTrigger").getItem(item).setInput("2");
    		optionSource.getOption("hwTrigger").getItem(item).setValueCalculator(new MspiTriggerValueCalculator());
        }    
        
        String ipHwTrigerItem[] = new String[]{"INTTPTMU00","INTTPTMU01","INTTPTMU02","INTTPTMU03",
 										"INTTPTMU10","INTTPTMU11","INTTPTMU12","INTTPTMU13",
 										"INTTPTMU20","INTTPTMU21","INTTPTMU22","INTTPTMU23",
 										"INTTPTMU30","INTTPTMU31","INTTPTMU32","INTTPTMU33",
 										"INTTSG30IVLY","INTTSG30IPEK","INTTSG30I12","INTTSG30I11",
 										"INTTSG31IVLY","INTTSG31IPEK","INTTSG31I12","INTTSG31I11","Disable"
        								};
    	// These items, including Disable, only receive the calculator. Their masked state and
    	// input stay as they were.
    	for(String item:ipHwTrigerItem)
    	{
    		optionSource.getOption("hwTrigger").getItem(item).setValueCalculator(new MspiTriggerValueCalculator());
    	}
    	
        // Runs after the INTTAUDX items were revealed and only changes their names, so their item
        // ids remain INTTAUDX1 to INTTAUDX7 for later lookups.
        ChangeTriggerSourceItemByUnitNumber(optionSource);
		
    	//baudrate
		optionSource.getOption("baudrate").getItem("baudrate").setDefaultInput("1000");
		// Default and current input both start at 1000 before the calculator is attached.
		optionSource.getOption("baudrate").getItem("baudrate").setInput("1000");
		optionSource.getOption("baudrate").getItem("baudrate").setValueCalculator(new U2BMspiBaudrateValueCalculator());
		
		//DMA Transfer Trigger 
		optionSource.getOption("triggerdmaselect").getItem("dmaselectenable").setName("Trigger1(" + getDMAActualTrigger1() + ")/Trigger2(" + getDMAActualTrigger2() + ")");
		// The names come from the unit and channel fields set above. Unit 0 channel 3, for
		// instance, gives Trigger1(DMAMSPI6)/Trigger2(DMAMSPI7) on the previous item and
		// DMAMSPI2/DMAMSPI3 as its alternative.
		optionSource.getOption("triggerdmaselect").getItem("dmaalterenable").setName("Trigger1(Alternative)(" + getDMAActualTrigger1Alter() + ")/Trigger2(Alternative)(" + getDMAActualTrigger2Alter() + ")");
		//DTS Transfer Trigger
		optionSource.getOption("triggerdtsselect").getItem("dtsselectenable").setName("Trigger1(" + getDTSActualTrigger1() + ")/Trigger2(" + getDTSActualTrigger2() + ")");
		optionSource.getOption("triggerdtsselect").getItem("dtsalterenable").setName("Trigger1(Alternative)(" + getDTSActualTrigger1Alter() + ")/Trigger2(Alternative)(" + getDTSActualTrigger2Alter() + ")");
				
		//mask the alternative trigger where the unit/channel has none
		optionSource.getOption("triggerdmaselect").getItem("dmaalterenable").setMasked(!getDMATrigger());
		// Units outside 0 to 2 (DMA) or 0 to 1 (DTS) always fail these checks. The "xxxx"
		// alternative names built for them therefore only sit on masked items.
		optionSource.getOption("triggerdtsselect").getItem("dtsalterenable").setMasked(!getDTSTrigger());
		
		optionSource.getOption("framecount").getItem("frame").setValueCalculator(new U2BMSPIFrameCountCalculator());  
		optionSource.getOption("length").getItem("frame").setValueCalculator(new U2BMSPIFrameLengthCalculator());
		optionSource.getOption("startaddress").getItem("address").setValueCalculator(new U2BMSPIStartAddressCalculator());    
      
		//calculate stage size
		optionSource.getOption("stagesize").getItem("size8").setValueCalculator(new U2BMSPIStageSizeCalculator());
		// Each size item gets a separate calculator instance rather than a shared one.
		optionSource.getOption("stagesize").getItem("size16").setValueCalculator(new U2BMSPIStageSizeCalculator());
		optionSource.getOption("stagesize").getItem("size32").setValueCalculator(new U2BMSPIStageSizeCalculator());
	}

	/**
	 * Maps the unit to a digit 0 to 3 and passes it to the odd or even renaming helper. Odd units
	 * map 1 or 9 to 0, 3 to 1, 5 to 2 and any other odd unit to 3. Even units map 0 or 8 to 0, 2
	 * to 1, 4 to 2 and any other even unit to 3. For example, unit 7 is odd and matches none of 1,
	 * 9, 3 or 5, so the odd helper gets "3".
	 */
	protected void ChangeTriggerSourceItemByUnitNumber(AllocatableOptionSource optionSource)
	{
		//choose trigger source function and change attribute by unit number
		String UartChannel[]={"0","1","2","3","4","5","6","7"};
 	   	
 	   	// Integer.valueOf throws NumberFormatException on a non-numeric unit. For numeric input,
 	   	// one of the two parity branches is always taken, because the remainder is either zero or
 	   	// not.
 	   	if((Integer.valueOf(getChannel(ChannelLevel.Level0)).intValue())%2!=0)
 	   	{
 	   		//odd unit
 	   		if("1".equals(getChannel(ChannelLevel.Level0)) || "9".equals(getChannel(ChannelLevel.Level0)))
 	   		{
 	   			calculateTriggerSourceItemByUnitOdd(optionSource,UartChannel[0]);
 	   		}
 	   		else if("3".equals(getChannel(ChannelLevel.Level0)))
 	   		{
 	   			calculateTriggerSourceItemByUnitOdd(optionSource,UartChannel[1]);
 	   		}
 	   		else if("5".equals(getChannel(ChannelLevel.Level0)))
 	   		{
 	   			calculateTriggerSourceItemByUnitOdd(optionSource,UartChannel[2]);
 	   		}
 	   		else
 	   		{
 	   			calculateTriggerSourceItemByUnitOdd(optionSource,UartChannel[3]);
 	   		}
 	   	}
 	   	else if((Integer.valueOf(getChannel(ChannelLevel.Level0)).intValue())%2==0)
 	   	{
 	   		//even unit
 	   		if("0".equals(getChannel(ChannelLevel.Level0)) || "8".equals(getChannel(ChannelLevel.Level0)))
 	   		{
 	   			calculateTriggerSourceItemByUnitEven(optionSource,UartChannel[0]);
 	   		}
 	   		else if("2".equals(getChannel(ChannelLevel.Level0)))
 	   		{
 	   			calculateTriggerSourceItemByUnitEven(optionSource,UartChannel[1]);
 	   		}
 	   		else if("4".equals(getChannel(ChannelLevel.Level0)))
 	   		{
 	   			calculateTriggerSourceItemByUnitEven(optionSource,UartChannel[2]);
 	   		}
 	   		else
 	   		{
 	   			calculateTriggerSourceItemByUnitEven(optionSource,UartChannel[3]);
 	   		}
 	   	}
	}
	
	/**
	 * Odd units label the seven INTTAUDX items with suffixes I8 to I14. The X in each template is
	 * replaced by the digit, so digit "1" (unit 3) names INTTAUDX1 as INTTAUD1I8.
	 */
	protected void calculateTriggerSourceItemByUnitOdd(AllocatableOptionSource optionSource,String unitNumber)
	{			
		//choose trigger source function and change attribute by unit number
		//change name
		optionSource.getOption("hwTrigger").getItem("INTTAUDX1").setName("INTTAUDXI8".replace("X", unitNumber));
		optionSource.getOption("hwTrigger").getItem("INTTAUDX2").setName("INTTAUDXI9".replace("X", unitNumber));
		optionSource.getOption("hwTrigger").getItem("INTTAUDX3").setName("INTTAUDXI10".replace("X", unitNumber));
		optionSource.getOption("hwTrigger").getItem("INTTAUDX4").setName("INTTAUDXI11".replace("X", unitNumber));
		optionSource.getOption("hwTrigger").getItem("INTTAUDX5").setName("INTTAUDXI12".replace("X", unitNumber));
		optionSource.getOption("hwTrigger").getItem("INTTAUDX6").setName("INTTAUDXI13".replace("X", unitNumber));
		optionSource.getOption("hwTrigger").getItem("INTTAUDX7").setName("INTTAUDXI14".replace("X", unitNumber));		
	}
	
	/**
	 * Even units use suffixes I0 to I6 instead. Digit "2" (unit 4) names INTTAUDX7 as INTTAUD2I6.
	 */
	protected void calculateTriggerSourceItemByUnitEven(AllocatableOptionSource optionSource,String unitNumber)
	{			
		//choose trigger source function and change attribute by unit number
		//change name
		optionSource.getOption("hwTrigger").getItem("INTTAUDX1").setName("INTTAUDXI0".replace("X", unitNumber));
		optionSource.getOption("hwTrigger").getItem("INTTAUDX2").setName("INTTAUDXI1".replace("X", unitNumber));
		optionSource.getOption("hwTrigger").getItem("INTTAUDX3").setName("INTTAUDXI2".replace("X", unitNumber));
		optionSource.getOption("hwTrigger").getItem("INTTAUDX4").setName("INTTAUDXI3".replace("X", unitNumber));
		optionSource.getOption("hwTrigger").getItem("INTTAUDX5").setName("INTTAUDXI4".replace("X", unitNumber));
		optionSource.getOption("hwTrigger").getItem("INTTAUDX6").setName("INTTAUDXI5".replace("X", unitNumber));
		optionSource.getOption("hwTrigger").getItem("INTTAUDX7").setName("INTTAUDXI6".replace("X", unitNumber));				
	}	
	
	protected void initializeInt(AllocatableInterruptSource interruptSource,InterruptBinding binding)
	{
		//skip interrupts that are not available or filtered out by the transfer mode
		String id = binding.getId();
		// Both names come from parseChannel applied to the patterns and are compared below with
		// binding.getFunctionId(). A transmit filter drops the RX binding, and a receive filter
		// drops the TX binding.
		String idTxName=parseChannel("MSPI_MSPI[#n0]TX[#n1]");
		String idRxName=parseChannel("MSPI_MSPI[#n0]RX[#n1]");

		// Bindings whose id does not end in "n" always get an MSPIInterruptHandler for the unit
		// string and then continue to the base setup.
		if(!id.endsWith("n")){
			binding.setInterruptHanlder(new MSPIInterruptHandler(id,getChannel(ChannelLevel.Level0)));
		}else{
			// Returning here skips the base initializeInt entirely, so the binding gets no base
			// setup for units and channels without interrupt support.
			if (!getInterrupt())
	        {
				return;
	        }
			else
			{
        		if ((getFilterMode().equalsIgnoreCase("transmit") && idRxName.equals(binding.getFunctionId())) ||
        			(getFilterMode().equalsIgnoreCase("receive") && idTxName.equals(binding.getFunctionId())))
        		{
        			return;
        		}				
			}
		}
		
		// Reached for handler bindings and for "n" bindings that passed both the availability
		// check and the direction filter.
		super.initializeInt(interruptSource, binding);	
	}
	protected void initializeTagSource(AllocatableTagSource tagSource)
	{
		super.initializeTagSource(tagSource);
        
        // Units above 4 have all CS4 to CS7 polarity and enable/disable tags forced false with
        // FalseCondition.
        if(Integer.parseInt(getChannel(ChannelLevel.Level0)) > 4)
        {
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
        // The alternative trigger tags follow the same checks that mask the alternative option
        // items, so the tags and the options stay consistent.
        if(!(getDMATrigger()))
        {
			tagSource.getTag("DMAtriggerAlternative_dis").setCondition(new FalseCondition());
			tagSource.getTag("DMAtriggerAlternative_ena").setCondition(new FalseCondition());
		}
		
		if(!(getDTSTrigger()))
		{
			tagSource.getTag("DTStriggerAlternative_dis").setCondition(new FalseCondition());
			tagSource.getTag("DTStriggerAlternative_ena").setCondition(new FalseCondition());
		}
		
		// Only receive mode forces both data consistency tags false. Transmit and other modes
		// leave them as set by the base class.
		if (getFilterMode().equalsIgnoreCase("receive"))
		{
			tagSource.getTag("DataConsistency_Dis").setCondition(new FalseCondition());
			tagSource.getTag("DataConsistency_Ena").setCondition(new FalseCondition());
		}
	}
    
    /**
     * Returns true only when the unit string is exactly "0" or "1" and the channel string is "0",
     * "1" or "2". The checks are string comparisons, so nothing is parsed and "00" would fail.
     */
    private boolean getInterrupt()
    {
        boolean result = false;

        if (!"0".equals(getChannel(ChannelLevel.Level0)) && !"1".equals(getChannel(ChannelLevel.Level0)))
            return false;
        
        if (!"0".equals(getChannel(ChannelLevel.Level1)) && !"1".equals(getChannel(ChannelLevel.Level1)) 
            && !"2".equals(getChannel(ChannelLevel.Level1)))
            return false;
        
        result = true;
        
        return result;
    }
    
    /**
     * Returns true only for unit "0", "1" or "2" with channel "2", "3", "6", "7", "10" or "11".
     * For example, unit 1 channel 7 passes and unit 1 channel 5 does not.
     */
    private boolean getDMATrigger()
    {
        boolean result = false;

        if (!"0".equals(getChannel(ChannelLevel.Level0)) && !"1".equals(getChannel(ChannelLevel.Level0)) && !"2".equals(getChannel(ChannelLevel.Level0)))
            return false;
        
        if (!"2".equals(getChannel(ChannelLevel.Level1)) && !"3".equals(getChannel(ChannelLevel.Level1)) 
        	  && !"6".equals(getChannel(ChannelLevel.Level1)) && !"7".equals(getChannel(ChannelLevel.Level1)) 
        	  && !"10".equals(getChannel(ChannelLevel.Level1)) && !"11".equals(getChannel(ChannelLevel.Level1)))
            return false;
        
        result = true;
        
        return result; 
    }

    /**
     * Unit 0 passes for channels 6 to 11 and unit 1 for channels 8 to 11. Every other unit returns
     * false without reading the channel.
     */
    private boolean getDTSTrigger()
    {
        boolean result = false;

        if("0".equals(getChannel(ChannelLevel.Level0)))
        {
        	// The channel is parsed only for units 0 and 1, where a non-numeric channel throws
        	// NumberFormatException. Both bounds are exclusive, so 5 < c < 12 means 6 to 11.
        	if(5 < Integer.parseInt(getChannel(ChannelLevel.Level1)) && Integer.parseInt(getChannel(ChannelLevel.Level1)) < 12)
        	{
        		result = true;
        	}
        }
        else if("1".equals(getChannel(ChannelLevel.Level0)))
        {
        	if(7 < Integer.parseInt(getChannel(ChannelLevel.Level1)) && Integer.parseInt(getChannel(ChannelLevel.Level1)) < 12)
        	{
        		result = true;
        	}
        }
        else
        {
            return result;
        }
        
        return result; 
    }
    
    /**
     * Returns this component's package name as its binding id.
     */
    protected String getBindingId()
    {
      return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b";
    }
    
    /**
     * Units 0 to 4 compute the index from the channel, units 5 to 9 use fixed numbers, and any
     * other unit leaves just the DMAMSPI prefix. Unit 0 wraps every four channels: channel 5 gives
     * (5*2)%8 = 2, so DMAMSPI2. Unit 1 channel 5 gives (5%4)*2+8 = 10, so DMAMSPI10.
     */
    private String getDMAActualTrigger1()
    {
        String result = "DMAMSPI";
   	   
         if (unit == 0) {
             result = result + String.valueOf((channel*2)%8 + 0);
         } else if (1 == unit) {
             result = result + String.valueOf((channel%4)*2 + 8);
         } else if (2 == unit) {
             result = result + String.valueOf((channel%4)*2 + 16);
         } else if (3 == unit) {
             result = result + String.valueOf((channel%2)*2 + 24);
         } else if (4 == unit) {
             result = result + String.valueOf((channel%2)*2 + 4);
         } else if (5 == unit) {
        	 result = result + "12";
         } else if (6 == unit) {
        	 result = result + "14";
         } else if (7 == unit) {
        	 result = result + "20";
         } else if (8 == unit) {
        	 result = result + "22";
         } else if (9 == unit) {
        	 result = result + "28";
         }
        return result;
    }
    
    /**
     * Mirrors getDMAActualTrigger1 with every branch one higher, so the two labels form adjacent
     * pairs such as DMAMSPI2/DMAMSPI3. An unmatched unit again yields just the prefix.
     */
    private String getDMAActualTrigger2()
    {
        String result = "DMAMSPI";
        
	     if (unit == 0) {
	         result = result + String.valueOf((channel*2)%8 + 1);
	     } else if (1 == unit) {
	         result = result + String.valueOf((channel%4)*2 + 9);
	     } else if (2 == unit) {
	         result = result + String.valueOf((channel%4)*2 + 17);
	     } else if (3 == unit) {
	         result = result + String.valueOf((channel%2)*2 + 25);
	     } else if (4 == unit) {
	         result = result + String.valueOf((channel%2)*2 + 5);
	     } else if (5 == unit) {
	    	 result = result + "13";
	     } else if (6 == unit) {
	    	 result = result + "15";
	     } else if (7 == unit) {
	    	 result = result + "21";
	     } else if (8 == unit) {
	    	 result = result + "23";
	     } else if (9 == unit) {
	    	 result = result + "29";
	     }
        return result;
    }
 
    /**
     * Any unit below 2 uses unit*24 + channel*2, so unit 1 channel 3 gives 24+6 = 30 (DTSMSPI30).
     * Unit 2 wraps every six channels from 48. Units 7 and 8 alternate on channel parity from 40
     * and 44. Units 6 and 9 are fixed, and unmatched units keep just the prefix.
     */
    private String getDTSActualTrigger1()
    {
 	  String result = "DTSMSPI";
 	  
		  if(unit<2){
			  result = result + String.valueOf(unit*24 + channel*2 + 0) ;
		  }else if(unit==2){
			  result = result + String.valueOf((channel%6)*2 + 48);
		  }else if( (3<=unit) && (unit<=5) ){
			  // The % and * operators share precedence and associate left to right, so this is
			  // unit*4 + (channel%2)*2. Unit 4 channel 1 gives 16+2 = 18.
			  result = result + String.valueOf( unit*4+ channel%2 *2 + 0) ;		  
		  }else if(unit == 6){
			  result = result + "60";
		  }else if(unit == 7){
			  result = result + String.valueOf( (channel%2)*2 + 40);
		  }else if(unit == 8){
			  result = result + String.valueOf( (channel%2)*2 + 44);		  
		  }else if(unit == 9){
			  result = result + "62";		  
		  }

     return result;
    }
    
    /**
     * Same mapping as getDTSActualTrigger1 plus one in every branch, giving pairs such as
     * DTSMSPI30/DTSMSPI31.
     */
    private String getDTSActualTrigger2()
    {
    	String result = "DTSMSPI";
    	
 		  if(unit<2){
 			  result = result + String.valueOf(unit*24 + channel*2 + 1) ;
 		  }else if(unit==2){
 			  result = result + String.valueOf((channel%6)*2 + 49);
 		  }else if( (3<=unit) && (unit<=5) ){
 			  result = result + String.valueOf( unit*4+ channel%2 *2 + 1) ;		  
 		  }else if(unit == 6){
 			  result = result + "61";
 		  }else if(unit == 7){
 			  result = result + String.valueOf( (channel%2)*2 + 41);
 		  }else if(unit == 8){
 			  result = result + String.valueOf( (channel%2)*2 + 45);		  
 		  }else if(unit == 9){
 			  result = result + "63";		  
 		  }
     return result;
    }
     
    /**
     * Alternative DMA label, defined for units 0 to 2 only. It alternates on channel parity from
     * 0, 8 or 16: unit 1 channel 7 gives 1*2+8 = 10, so DMAMSPI10. Other units get the literal
     * "xxxx" with no prefix.
     */
    private String getDMAActualTrigger1Alter()
    {
  	   String result = "DMAMSPI";
  	   
		   if (unit == 0) {
              result = result + String.valueOf(channel%2*2 + 0);
           } else if (1 == unit) {
              result = result + String.valueOf(channel%2*2 + 8);
           } else if (2 == unit) {
              result = result + String.valueOf(channel%2*2 + 16);
           } else{
 		      result = "xxxx";
           }

       return result;
    }
    
    /**
     * One above getDMAActualTrigger1Alter in every branch, with the same "xxxx" for units outside
     * 0 to 2.
     */
    private String getDMAActualTrigger2Alter()
    {
    	   String result = "DMAMSPI";
     	   
    	   if (unit == 0) {
               result = result + String.valueOf(channel%2*2 + 1);
            } else if (1 == unit) {
               result = result + String.valueOf(channel%2*2 + 9);
            } else if (2 == unit) {
               result = result + String.valueOf(channel%2*2 + 17);
            } else{
    		   result = "xxxx";
            }
    	   
        return result;
    }
    
    /**
     * Offsets the channel by the first channel with a DTS alternative. Unit 0 channel 7 gives
     * (7-6)*2 = 2, so DTSMSPI2; unit 1 channel 9 gives (9-8)*2+24 = 26, so DTSMSPI26. Below those
     * starting channels the number turns negative, which happens only where getDTSTrigger is false
     * and the item is masked.
     */
    private String getDTSActualTrigger1Alter()
    {
    	String result = "DTSMSPI";
    	
    	if (unit == 0) {
             result = result + String.valueOf( (channel-6)*2 + 0);
    	} else if (1 == unit) {
             result = result + String.valueOf((channel-8)*2 + 24);
    	} else{
 		     result = "xxxx";
    	}
    	
    	return result;
    }
    
    /**
     * One above getDTSActualTrigger1Alter in every branch. Units other than 0 and 1 again get
     * "xxxx".
     */
    private String getDTSActualTrigger2Alter()
    {
     	String result = "DTSMSPI";
     	
     	if (unit == 0) {
              result = result + String.valueOf( (channel-6)*2 + 1);
     	} else if (1 == unit) {
                  result = result + String.valueOf( (channel-8)*2 + 25);
     	} else{
 		      result = "xxxx";
     	}
     	
     	return result;
    }
}
