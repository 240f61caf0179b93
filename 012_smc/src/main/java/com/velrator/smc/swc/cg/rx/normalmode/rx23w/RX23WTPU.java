/*
 * Configures one RX23W TPU channel for code generation by deciding which options, option items,
 * tags and pins exist for the current chanNo and pinCount, and by renaming inherited labels to TPU
 * forms. Option setup goes through initializeOption for each option and initializeOptionSource for
 * the whole source. Tags and pins pass filters before reaching the superclass. initializeCode adds
 * header, body and user templates. IOA-related entries are dropped on channels 0, 1, 2 and 5, and
 * IOC/IOD-related entries on channel 0 and on channel 3 when pinCount is 56.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx23w;

import com.velrator.smc.swc.cg.rx.normalmode.rx23w.ui.RX23WNMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.NMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3.AbstractIP3NM;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3.TPUIOANoiseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3.TPUIOCNoiseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class RX23WTPU extends AbstractIP3NM{

    /**
     * Holds the source returned by super.initializeTags, kept for later use by this component.
     */
    protected AllocatableTagSource tagSource;	
    /**
     * Maps a clock tag id to the channel numbers on which that tag may be created; initializeTag
     * skips the tag on any other channel.
     */
    protected Map<String, String[]> clkTagChans = new HashMap<String, String[]>();
    /**
     * Item ids passed to maskitem for IOC and IOD on channel 3 when pinCount is 56.
     */
    protected String[] maskPinItems = {"Out00", "Out01", "Out0t", "Out10", "Out11", "Out1t", "InR" , "InF", "InB"};
    protected String[] maskTIOCABitem = {"InAR", "InAF","InAB"};
	protected String[] maskTIOCCDitem = {"InCR", "InCF","InCB"};
	
    /**
     * Built from the level-0 channel, so channel 2 gives "TPU2"; getName returns the same string.
     */
    public String getId() {
        return "TPU" + getChannel(ChannelLevel.Level0);
    }
    
    public String getName() {
		return "TPU" + getChannel(ChannelLevel.Level0);
	}

    public String getType() {
        return "TPU";
    }
    
  
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.normalmode.tpu.rx23w";
    }

    protected AbstractCompositeSource initializeComposite() {
        return new RX23WNMCompositeSource(this);
    }

    /**
     * Runs the superclass setup first, then applies the clock, noise-condition, renaming, IO-item
     * and masking steps in turn; each step checks the option id itself and ignores options it does
     * not handle.
     */
    protected void initializeOption(Option option) {
    	super.initializeOption(option);
		initCntClk(option);
		setNoiseACCond(option);
		initOptName(option);
		initIOItem(option);
		maskOpt(option);
    }

    /**
     * Only NoiseA and NoiseC get a condition object here; other noise options keep whatever the
     * superclass set.
     */
    protected void setNoiseACCond(Option option) {
		if (option.getId().equals("NoiseA"))
		{
			option.setCondition(new TPUIOANoiseCondition());
		}
		if (option.getId().equals("NoiseC"))
		{
			option.setCondition(new TPUIOCNoiseCondition());
		}
	}
    
    protected void initOptName(Option option) {
		// Turns inherited "MTU" wording into "TPU" in the TRGAN option name.
		if (option.getId().equals("TRGAN")) {
			option.setName(option.getName().replace("MTU", "TPU"));
		}
		
		// Moves the channel number in front of the letter, so on channel 3 "TGIA3" becomes "TGI3A"
		// and "TCIV3" becomes "TCI3V".
		if (option.getId().contains("Tgi") || option.getId().equals("Tciv")) {
			option.setName(option.getName().replace("TGIA" + chanNo, "TGI" + chanNo + "A"));
			option.setName(option.getName().replace("TGIB" + chanNo, "TGI" + chanNo + "B"));
			option.setName(option.getName().replace("TGIC" + chanNo, "TGI" + chanNo + "C"));
			option.setName(option.getName().replace("TGID" + chanNo, "TGI" + chanNo + "D"));
			option.setName(option.getName().replace("TCIV" + chanNo, "TCI" + chanNo + "V"));
		}
	}

	protected void maskOpt(Option option) {
		// Masks priority options except those whose id contains PrioInt, so "PrioTgia" is hidden
		// while "PrioInt" stays visible.
		if ( option.getId().contains("Prio") && (!option.getId().contains("PrioInt")) ) {
			option.setMasked(true);
		}
		
		if ( option.getId().contains("ADSM") || option.getId().contains("AdSrc") ) {
			option.setMasked(true);
		}
		
	}
	
    /**
     * Masks the TIOC pin options first, then the TGR items.
     */
    protected void initializeOptionSource(
    		AllocatableOptionSource optionSource) {
    	maskTIOCpin(optionSource);
    	maskTGRItem(optionSource);
    }
    
    protected void maskTGRItem(AllocatableOptionSource optionSource) {
        // Channels 0, 1, 2 and 5 get the Tgra items masked; only channel 0 also gets Tgrc and Tgrd
        // masked.
        boolean noTIOCA = ("0".equals(chanNo)) 
        					|| ("1".equals(chanNo))
        					|| ("2".equals(chanNo))
        					|| ("5".equals(chanNo));
		
		Option opTGRA = optionSource.getOption("Tgra");
		if( (opTGRA != null) && (noTIOCA)) {
			maskTGRInitem(opTGRA);
       }
       
		Option opTGRC = optionSource.getOption("Tgrc");
		if( (opTGRC != null) && ("0".equals(chanNo)) ) {
			maskTGRInitem(opTGRC);
        }
		
		Option opTGRD = optionSource.getOption("Tgrd");
		if( (opTGRD != null) && ("0".equals(chanNo)) ) {
			maskTGRInitem(opTGRD);
        }
    }

	protected void maskTIOCpin(AllocatableOptionSource optionSource) {
    	maskIOA(optionSource);
    	maskIOCD(optionSource);
	}
	
	
    /**
     * On channels 0, 1, 2 and 5 the IOA and NoiseA options are masked whole, while IOB stays and
     * only has the InAR/InAF/InAB ids passed to maskitem.
     */
    protected void maskIOA(AllocatableOptionSource optionSource) {
		boolean noIOA = ("0".equals(chanNo)) 
							|| ("1".equals(chanNo))
							|| ("2".equals(chanNo))
							|| ("5".equals(chanNo));

		if (noIOA)
		{
			Option opIOA = optionSource.getOption("IOA");
			if(opIOA != null) {
				opIOA.setMasked(true);
			}
			Option opIOB = optionSource.getOption("IOB");
			if(opIOB != null) {
				maskitem(opIOB, maskTIOCABitem);
			}
			Option opNoiseA = optionSource.getOption("NoiseA");
			if(opNoiseA != null) {
				opNoiseA.setMasked(true);
			}
		}
    }
    
    protected void maskIOCD(AllocatableOptionSource optionSource) {
		Option opIOC = optionSource.getOption("IOC");
		if(opIOC != null) {
			// Channel 0 hides IOC completely.
			if ( "0".equals(chanNo) ){
				opIOC.setMasked(true);
			}
			// Channel 3 with 56 pins keeps IOC but passes the output and input pin item ids to
			// maskitem.
			if ( ("3".equals(chanNo) && (56 == pinCount) )){
				maskitem(opIOC, maskPinItems);
			}
		}
		
		Option opIOD = optionSource.getOption("IOD");
		if(opIOD != null) {
			if ( "0".equals(chanNo) ){
				opIOD.setMasked(true);
			}
			// IOD on the 56-pin channel 3 gets both the pin item ids and the InCR/InCF/InCB ids
			// passed to maskitem.
			if ( ("3".equals(chanNo) && (56 == pinCount)) ){
				maskitem(opIOD, maskPinItems);
				maskitem(opIOD, maskTIOCCDitem);
			}
		}
		
		// Same channel test as for IOC/IOD above; the noise filters for C and D are masked
		// whenever those options are.
		boolean noIOCD = ("0".equals(chanNo)) 
				|| ("3".equals(chanNo) && (56 == pinCount)) ;
		if (noIOCD)
		{
			Option opNoiseC = optionSource.getOption("NoiseC");
			if(opNoiseC != null) {
				opNoiseC.setMasked(true);
			}
			Option opNoiseD = optionSource.getOption("NoiseD");
			if(opNoiseD != null) {
				opNoiseD.setMasked(true);
			}
		}
		
    } 
    
    /**
     * Applies only to options whose id starts with "IO"; it renames items first and then decides
     * which items to mask.
     */
    protected void initIOItem(Option option)
    {
    	if ( ! (option.getId()).startsWith("IO")) {
    		return;
    	}
    	
    	for (IItem item : option.getItems()) {
    		String itemId = item.getId();
    		
    		// Rising, falling and both-edge input items carry an inherited "MTIOC<n>A" label; on
    		// channel 3 it becomes "TIOCA3", "TIOCB3", "TIOCC3" or "TIOCD3" depending on the
    		// option.
    		if (itemId.equals("InR")|| itemId.equals("InF") ||itemId.equals("InB")) {
	    		if (option.getId().equals("IOA"))
		    	{
		    		item.setName(item.getName().replace("MTIOC" + chanNo + "A","TIOCA" + chanNo));
		    	}
		    	else if (option.getId().equals("IOB"))
		    	{
		    		item.setName(item.getName().replace("MTIOC" + chanNo + "A","TIOCB" + chanNo));
		    	}
		    	else if (option.getId().equals("IOC"))
		    	{
		    		item.setName(item.getName().replace("MTIOC" + chanNo + "A","TIOCC" + chanNo));
		    	}
		    	else if (option.getId().equals("IOD"))
		    	{
		    		item.setName(item.getName().replace("MTIOC" + chanNo + "A","TIOCD" + chanNo));
		    	}
    		}
	    	
	    	if (itemId.equals("InMTU1")) {
		    	item.setName(item.getName().replace("MTU","TPU"));
		    	// Channel 3 points the cascade input at TPU4 instead of TPU1, giving "TPU4" after
		    	// the MTU-to-TPU replacement.
		    	if ("3".equals(chanNo))
		    	{
		    		item.setName(item.getName().replace("TPU1","TPU4"));
		    	}
		    }
		}
    	
    	
    	maskIOitems(option);
    }
    
    
    /**
     * An item stays visible if it is in commonIOitems, if it is InMTU1 on channel 0 or 3, or if
     * one of the three helper checks accepts it; all others are masked.
     */
    protected void maskIOitems(Option option) {
    	for (IItem item : option.getItems()) {
    		String itemId  = item.getId();
			boolean validItem = false;
			if (Arrays.asList(commonIOitems).contains(itemId)) {
				validItem = true;
			} else if (itemId.equals("InMTU1")) {
    			validItem = ("0".equals(chanNo)) || ("3".equals(chanNo));
    		}
			
			//IOA
			validItem = validItem || maskIOAitem(option,item);
			//IOB
			validItem = validItem || maskIOBitem(option,item);
			//IOD
			validItem = validItem || maskIODitem(option,item);
					
			if (!validItem) {
				((Item)item).setMasked(true);
			}
			
		}
    }
    
	
     /**
      * On IOA, InTINA1RA is kept only on channel 1 and InTINA4RA only on channel 4; any other item
      * returns false.
      */
     protected boolean maskIOAitem(Option option,IItem item ) {
    	 String itemId = item.getId();
    	 if(option.getId().equals("IOA")) {
    			if( itemId.equals("InTINA1RA")){
        			return "1".equals(chanNo);
        		} else if( itemId.equals("InTINA4RA")) {
        			return "4".equals(chanNo);
        		}
    		}
    	 return false;
    }
    
    /**
     * On IOB, the TINB items follow the same channel 1 and 4 rule, and the A-edge input items are
     * always kept after "B#n" is replaced, so on channel 4 it reads "A4".
     */
    protected boolean maskIOBitem(Option option,IItem item ) {
   	 String itemId = item.getId();
      	 if(option.getId().equals("IOB")) {
      			if( itemId.equals("InTINB1RC")){
          			return "1".equals(chanNo);
          		} else if( itemId.equals("InTINB4RC")) {
          			return "4".equals(chanNo);
          		} else {
          			if( itemId.equals("InAR") || itemId.equals("InAF") || itemId.equals("InAB")){
		    			 item.setName(item.getName().replace("B#n","A" + chanNo));
		    			 return true;
		    		} 
          		}
      		}
      	 return false;
  	}
    
      protected boolean maskIODitem(Option option,IItem item ) {
       	 String itemId = item.getId();
       	 
          	// On IOD the C-edge input items are always kept, with "D#n" replaced, so on channel 3
          	// it reads "C3".
          	if( option.getId().equals("IOD") && ( itemId.equals("InCR") || itemId.equals("InCF") || itemId.equals("InCB") ) ){
	    			 item.setName(item.getName().replace("D#n","C" + chanNo));
	    			 return true;
          	}
          	
          	return false;
      	}
    
    protected void initCntClk(Option option)
    {
    	
    	
    	// Only the count-clock option is handled; the channel table is refilled each time such an
    	// option is seen.
    	if (!option.getId().equals("CntClk")) {
    		return;
    	}

        
    	// Each clock item id maps to the channels that may use it; for example Div4096 exists only
    	// on channel 3 and CasTpu5 only on channel 4.
    	clkItemChans.put("Div1", new String[]{"0","1","2","3","4","5"});
    	clkItemChans.put("Div4", new String[]{"0","1","2","3","4","5"});
    	clkItemChans.put("Div16", new String[]{"0","1","2","3","4","5"});
    	clkItemChans.put("Div64", new String[]{"0","1","2","3","4","5"});
    	clkItemChans.put("Div256", new String[]{"1","3","5"});
    	clkItemChans.put("Div1024", new String[]{"2","3","4"});
    	clkItemChans.put("Div4096", new String[]{"3"});
    	clkItemChans.put("ExtA", new String[]{"0","1","2","3","4","5"});
    	clkItemChans.put("ExtB", new String[]{"0","1","2"});
    	clkItemChans.put("ExtC", new String[]{"0","2","4","5"});
    	clkItemChans.put("ExtD", new String[]{"0","5"});
    	clkItemChans.put("CasTpu2", new String[]{"1"});
    	clkItemChans.put("CasTpu5", new String[]{"4"});
    	
    	for (IItem item : option.getItems())
		{
			String itemId = item.getId();
			
			// Items absent from the table are masked on every channel.
			if (!(clkItemChans.keySet().contains(itemId)))
			{
				((Item)item).setMasked(true);
				continue;
			}
			String[] chanList = clkItemChans.get(itemId);
	
			// On channel 0, Div256, Div4096, CasTpu2 and CasTpu5 fail this test and are masked,
			// while Div1, ExtA and ExtD stay.
			if(! (Arrays.asList(chanList).contains(chanNo)) )
			{
				((Item)item).setMasked(true);
				continue;
			}
			
			((Item)item).setName(((Item)item).getName().replace("MTCLK", "TCLK"));
		}
    
    }
    
	protected AllocatableTagSource initializeTags() {
		
    	// clkTagChans is filled before the superclass builds the tags, so the table is ready when
    	// initializeTag reads it.
    	initClkTagChans();
    	
    	tagSource = super.initializeTags();
	
		return tagSource;
	}
	
	
	protected void initClkTagChans() {
    	// The same Div1024 clock is exposed through different tags per channel: channel 2 uses the
    	// _07 tag, channel 3 the _05 tag and channel 4 the _06 tag.
    	clkTagChans.put("CntClk_Div1024_07", new String[]{"2"});
    	clkTagChans.put("CntClk_Div1024_05", new String[]{"3"});
    	clkTagChans.put("CntClk_Div1024_06", new String[]{"4"});
    	
    	clkTagChans.put("CntClk_ExtC_05", new String[]{"4", "5"});
    	clkTagChans.put("CntClk_ExtC_06", new String[]{"0", "2"});
    }
    
	/**
	 * A tag is skipped if it is a channel-restricted clock tag for another channel, if is2Pin is
	 * set and it is a TGRC or TGRD value tag, or if cutUnusedTags rejects it; only tags that pass
	 * all three reach the superclass.
	 */
	protected void initializeTag(AllocatableTagSource tagSource,TagBinding binding) {
		String tagId = binding.getId();
		
		// Tags not listed in clkTagChans skip the channel check; for example CntClk_ExtC_06 is
		// created only on channels 0 and 2.
		if (clkTagChans.keySet().contains(tagId)){
			
			String[] chanList = clkTagChans.get(tagId);
			
			if (!(Arrays.asList(chanList).contains(chanNo))){
				return;
			}
		}
		
		if(is2Pin && (tagId.equals("TGRCValue") || tagId.equals("TGRDValue")) ) {
			return;
		}
		
		if(cutUnusedTags(binding)) {
			return;
		}
			
		super.initializeTag(tagSource, binding);
	}
	
	/**
	 * A tag is cut if any of the IOA, IOC or IOD checks matches; ids starting with other prefixes
	 * always pass.
	 */
	protected boolean cutUnusedTags(
    		TagBinding binding) {
    	boolean cuttag ;
    	String id = binding.getId();
    	
    	cuttag = cutIOAtag(id);
    	cuttag = cuttag || cutIOCtag(id);
    	cuttag = cuttag || cutIODtag(id);

       	return cuttag;
    }
	
	/**
	 * IOA tags are cut on channels 0, 1, 2 and 5, matching the option masking in maskIOA.
	 */
	protected boolean cutIOAtag(String id)
    {
    	if (id.startsWith("IOA")) {
    	
			boolean noIOA = ("0".equals(chanNo)) 
									|| ("1".equals(chanNo))
									|| ("2".equals(chanNo))
									|| ("5".equals(chanNo));
			return noIOA;
		}
    	
    	return false;
    	
    }
    
	protected boolean cutIOCtag(String id)
    {
    	if (id.startsWith("IOC")) {
    	
			if ( "0".equals(chanNo) ){
				return true;
			}
			// On the 56-pin channel 3, only IOC_Dis and IOC_MTU1IN survive among IOC tags.
			if ( ("3".equals(chanNo) && (56 == pinCount) )){
				if (!("IOC_Dis".equals(id) || "IOC_MTU1IN".equals(id))) {
					return true;
				}
			}
		}
    	
    	return false;
    	
    }
    
	protected boolean cutIODtag(String id)
    {
    	if (id.startsWith("IOD")) {
    		
			if ( "0".equals(chanNo) ){
				return true;
			}
			
			// On the 56-pin channel 3, only IOD_Dis and IOD_MTU1IN survive among IOD tags.
			if ( ("3".equals(chanNo) && (56 == pinCount)) ){
				if (!("IOD_Dis".equals(id) || "IOD_MTU1IN".equals(id))) {
					return true;
				}
			}
		}
    	
    	return false;
    	
    }
    
	/**
	 * setRegValue is applied to all four TGR value ids before any code object is added.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		String[] txtValueIds = new String[] {"TGRAValue","TGRBValue","TGRCValue","TGRDValue"};
		for (String valueId : txtValueIds) {
			setRegValue(valueId);
		}
		
		generateCode(codeSource);
	}
	
	/**
	 * Adds three code objects bound to this component, in order: header, body and user file, each
	 * from its RX23W template.
	 */
	protected void generateCode(AllocatableCodeSource codeSource) {
		
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(NMPlugin.getEntry("resource/template/RX23W/tpu.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(NMPlugin.getEntry("resource/template/RX23W/tpu.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(NMPlugin.getEntry("resource/template/RX23W/tpu_user.c"));
		codeSource.addCode(code);
		
	}
	
    protected void initializePin(
    		AllocatablePinSource pinSource,PinBinding binding) {
    	
    	// IOC and IOD pins are registered only on channels 0 and 3; for example channel 4 with
    	// binding IOC returns here.
    	if (!("0".equals(chanNo)) 
    			&& !("3".equals(chanNo)) 
    			&& ( "IOC".equals(binding.getId()) || "IOD".equals(binding.getId())) ) {
    		return;
    	}
    	
    	
    	boolean noIOA = ("0".equals(chanNo)) 
				|| ("1".equals(chanNo))
				|| ("2".equals(chanNo))
				|| ("5".equals(chanNo));
    	// Channel 3 with 56 pins, or channel 0, has no C/D pins; with the check above, IOC/IOD
    	// pins reach the superclass only on channel 3 when pinCount is not 56, such as 64.
    	boolean noIOCD = ("0".equals(chanNo)) 
					|| ("3".equals(chanNo) && (56 == pinCount) );
    	
    	boolean noCDPin = (( "IOC".equals(binding.getId()) || "IOD".equals(binding.getId()) ) && noIOCD);
    	boolean noAPin = ("IOA".equals(binding.getId()) && noIOA);
    	
    	// IOA pins are also dropped on channels 0, 1, 2 and 5; every other binding is passed to
    	// the superclass.
    	if (noAPin || noCDPin) {
    		return;
    	}
    	
    	super.initializePin(pinSource, binding);
	}
}
