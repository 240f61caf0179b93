/*
 * Configures code generation for an SCI channel, with every decision driven by the work mode
 * selected in the allocator filter's "Mode" option. That mode controls which pins, interrupts and
 * tags are bound, and which options are masked: transmit-only drops the receive side and
 * receive-only drops the transmit side. Any other mode keeps both. Before the header, body and
 * user templates are registered, refreshTagValues fills template tags from the current options:
 * work mode, clock divider, BRR and MDDR derived from the bitrate, priorities, group vector
 * numbers and FIFO trigger counts. The bitrate fields and target are instance state that
 * refreshBitrateTag rewrites on each refresh.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCISyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.AbstractSCISync;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.SCIConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.BitrateCalculation;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.BitrateInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx651.ui.RX651SCIFSyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public  class RX651SCIFSync extends AbstractSCISync
{
	/**
	 * Allowed bitrate range for the current clock and duty setting, rounded to three decimals; set
	 * by calculateBitrateRange and read by isValidBitrateInput.
	 */
	private double bitrateMin;
	private double bitrateMax;
	/**
	 * Bitrate passed to BitrateCalculation; it keeps the last parsed or selected value between
	 * refreshes, even when a typed value fails the range check.
	 */
	private Double target  = 0.0;
	
	/**
	 * Work mode ids as returned by getWorkMode; every comparison against them ignores case.
	 */
	private static String recvMode = "RecvMode";
	private static String tranMode = "TransMode";
	
	/**
	 * Built from the level-0 channel, so channel "10" gives "SCI10"; getName returns the same
	 * string.
	 */
	public String getId(){
		return "SCI" + this.getChannel(ChannelLevel.Level0);
	}
	
	protected AbstractCompositeSource initializeComposite(){
		return new RX651SCIFSyncCompositeSource(this);
	}
	
	protected String getBindingId(){
		return RX651Constants.SCISYNCBINDINGID;
	}
	
	public String getType(){
		return "SCI";
	}

	public String getName(){
		return "SCI" + this.getChannel(ChannelLevel.Level0);
	}

	protected void initializeCode(AllocatableCodeSource codeSource){

		// Runs first so that every tag already holds its current value before any template is
		// attached.
		this.refreshTagValues();

		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX651/sci.h"));
		codeSource.addCode(code);

		code = new SCIConfigurationCBodyCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX651/sci.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX651/sci_user.c"));
		codeSource.addCode(code);
	}
	
	/**
	 * TXD is skipped only in receive mode and RXD only in transmit mode; all other pins, and all
	 * pins in any other mode, are bound.
	 */
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding){
		if (binding.getId().equalsIgnoreCase("TXD")) {
			String activeMode = getWorkMode();
			if (!recvMode.equalsIgnoreCase(activeMode)) {
				pinSource.addBinding(binding);
			}
		} else if (binding.getId().equalsIgnoreCase("RXD")) {
			String activeMode = getWorkMode();
			if (!tranMode.equalsIgnoreCase(activeMode)) {
				pinSource.addBinding(binding);
			}
		} else {
			pinSource.addBinding(binding);
		}
	}
	
	protected void initializeOption(Option option){
		// Both helpers run on every option, but at most one can mask anything because each checks
		// for a different mode.
		maskUnsupportedOptionsOfTransMode(option);	
		maskUnsupportedOptionsOfRecvMode(option);	
		
		 // Flow control and its output-active count stay visible unless isSupportHWFlowControl
		 // reports no support.
		 if ((option.getId().equalsIgnoreCase("FlowControl")) || (option.getId().equalsIgnoreCase("OutActiveNum"))) {
			if (!this.isSupportHWFlowControl()) {
				option.setMasked(true);
			}
		}
	}
	
	/**
	 * Masks the interrupt enables of the unused direction here, at option-source level, so they
	 * are hidden as a group rather than one option at a time.
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		
		if ("TransMode".equals(this.getWorkMode())) {
			optionSource.getAnyOption("MultiIntRXIEnable").setMasked(true);
			optionSource.getAnyOption("MultiIntERIEnable").setMasked(true);
		} else if ("RecvMode".equals(this.getWorkMode())) {
			optionSource.getAnyOption("MultiIntTXIEnable").setMasked(true);
			optionSource.getAnyOption("MultiIntTEIEnable").setMasked(true);
		}
	}

	/**
	 * Returns false only when pinCount is 64 and chanNo is "11"; every other combination supports
	 * hardware flow control.
	 */
	protected boolean isSupportHWFlowControl(){
		if((64 == this.pinCount) && ("11".equals(this.chanNo))){
			return false;
		}else{
			return true;
		}
	}
	
	private void maskUnsupportedOptionsOfTransMode(Option option)
	{
		String activeMode = getWorkMode();
	    // In transmit mode this hides the receive handling, receive callbacks, error interrupt
	    // enable and RXI priority.
	    if (tranMode.equalsIgnoreCase(activeMode)) {
	      if ((option.getId().equalsIgnoreCase("RecvDataHandle")) || 
	        (option.getId().equalsIgnoreCase("RecvConfig")) || 
	        (option.getId().equalsIgnoreCase("IntRXIPriority"))) {
	        option.setMasked(true);
	      }
	      if ((option.getId().equalsIgnoreCase("RecvEnd")) || 
	        (option.getId().equalsIgnoreCase("RecvError")) || 
	        (option.getId().equalsIgnoreCase("ERIEnable"))) {
	        option.setMasked(true);
	      }
	    } 


	}
	  
	private void maskUnsupportedOptionsOfRecvMode(Option option)
	{
		String activeMode = getWorkMode();
	    // In receive mode this hides the transmit handling, transmit-end callback and TXI
	    // priority.
	    if (recvMode.equalsIgnoreCase(activeMode)) {
	      if ((option.getId().equalsIgnoreCase("TransDataHandle")) || 
	        (option.getId().equalsIgnoreCase("TransConfig"))) {
	        option.setMasked(true);
	      }
	      if ((option.getId().equalsIgnoreCase("IntTXIPriority")) || 
	        (option.getId().equalsIgnoreCase("TransEnd"))) {
	        option.setMasked(true);
	      }
	    }
	}
	
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding)
	{
		// Mirrors initializePin: TXI and TEI are dropped in receive mode, RXI and ERI in transmit
		// mode, and any other interrupt is always bound.
		if ((binding.getId().equalsIgnoreCase("TXI")) || (binding.getId().equalsIgnoreCase("TEI"))) {
			String activeMode = getWorkMode();
			if (!recvMode.equalsIgnoreCase(activeMode)) {
				interruptSource.addBinding(binding);
			}
		} else if ((binding.getId().equalsIgnoreCase("RXI")) || (binding.getId().equalsIgnoreCase("ERI")))
		{
			String activeMode = getWorkMode();
			if (!tranMode.equalsIgnoreCase(activeMode)) {
				interruptSource.addBinding(binding);
			}
		} else {
			interruptSource.addBinding(binding);
		}
	}


	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding){
		 // Tags are bound on the same mode rules as pins, so a tag filled by refreshTriggerNum
		 // exists only when its direction is in use.
		 if ((binding.getId().equalsIgnoreCase("FIFOTXReset")) || (binding.getId().equalsIgnoreCase("TTDataNum")))
		    {
		      String activeMode = getWorkMode();
		      if (!recvMode.equalsIgnoreCase(activeMode)) {
		        tagSource.addBinding(binding);
		      }
		    }
		    else if ((binding.getId().equalsIgnoreCase("FIFORXReset")) || (binding.getId().equalsIgnoreCase("RTDataNum")) || (binding.getId().equalsIgnoreCase("RTDataHexNum")))
		    {
		      String activeMode = getWorkMode();
		      if (!tranMode.equalsIgnoreCase(activeMode)) {
		        tagSource.addBinding(binding);
		      }
		    }
		    else if ((binding.getId().equalsIgnoreCase("RSTDataNum")))
		    {
		      // RSTDataNum goes with hardware flow control rather than the work mode.
		      if (isSupportHWFlowControl()) {
		        tagSource.addBinding(binding);
		      }
		    } 
		    else
		    {
		      tagSource.addBinding(binding);
		    }
	}
	
	/**
	 * Fetches the tag source once and hands it to each refresh step; the order matters little,
	 * since each step writes its own tags.
	 */
	protected void refreshTagValues(){
		
		IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
		
		refreshWorkModeTag(tags);
		refreshBitrateTag(tags);
		refreshPriorityTag(tags);
		refreshGroupVectNo(tags);
		refreshTriggerNum(tags);
	}

	/**
	 * Each trigger tag is filled only when it was bound by initializeTag, which is why each step
	 * checks the lookup for null first.
	 */
	protected void refreshTriggerNum(IAllocatableTagSource tags)
	{
	    IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
	    TagBinding triggerNumTag = (TagBinding)tags.getTag("TTDataNum");
	    String strValue;
	    if (triggerNumTag != null)
	    {
	      IOption optNum = options.getOption("TransFIFONum");
	      String strID = optNum.getSelection().getId();
	      // The count is the part of the selected item id after its first three characters; an id
	      // ending in "8" yields 8.
	      String strNum = strID.substring(3);
	      int num = Integer.parseInt(strNum);
	      // The count is written twice, in hex inside the constant name and in decimal as its
	      // suffix: 8 gives "_0080_SCI_TX_TRIGGER_NUM_8" and 15 gives
	      // "_00F0_SCI_TX_TRIGGER_NUM_15".
	      strValue = String.format("_00%X0_SCI_TX_TRIGGER_NUM_%d", 
	        new Object[] { Integer.valueOf(num), Integer.valueOf(num) });
	      triggerNumTag.setValue(strValue);
	    }
	    triggerNumTag = (TagBinding)tags.getTag("RTDataNum");
	    if (triggerNumTag != null)
	    {
	      IOption optNum = options.getOption("RecvFIFONum");
	      String strID = optNum.getSelection().getId();
	      String strNum = strID.substring(3);
	      int num = Integer.parseInt(strNum);
	      // The receive count gets a decimal form with a "U" suffix, and RTDataHexNum gets a
	      // two-digit hex form, so 12 yields "12U" and "0C".
	      strValue = String.format("%dU", new Object[] { Integer.valueOf(num) });
	      triggerNumTag.setValue(strValue);
	      
	      triggerNumTag = (TagBinding)tags.getTag("RTDataHexNum");
	      strValue = String.format("%02X", new Object[] { Integer.valueOf(num) });
	      triggerNumTag.setValue(strValue);
	    }
	    triggerNumTag = (TagBinding)tags.getTag("RSTDataNum");
	    if (triggerNumTag != null)
	    {
	      // The same digits-after-three-characters rule applies to the OutActiveNum selection,
	      // written as decimal with a "U" suffix.
	      IOption optNum = options.getOption("OutActiveNum");
	      String strID = optNum.getSelection().getId();
	      String strNum = strID.substring(3);
	      int num = Integer.parseInt(strNum);
	      strValue = String.format("%dU", new Object[] { Integer.valueOf(num) });
	      triggerNumTag.setValue(strValue);
	    }
	}

  protected void refreshGroupVectNo(IAllocatableTagSource tags)
  {
    TagBinding teiVectTag = (TagBinding)tags.getTag("TEIGroupVect");
    TagBinding eriVectTag = (TagBinding)tags.getTag("ERIGroupVect");
    String channelNo = this.getChannel(ChannelLevel.Level0);
    // Only channels "10" and "11" have vector numbers here (TEI 8 and ERI 9, or TEI 12 and ERI
    // 13); for any other channel both tags keep their previous values.
    switch (channelNo) {
	case "10":
		teiVectTag.setValue("8");
		eriVectTag.setValue("9");
		break;	
    case "11":
    	teiVectTag.setValue("12");
    	eriVectTag.setValue("13");
    	break;
    }
  }
	
	private void refreshWorkModeTag(IAllocatableTagSource tags){
		TagBinding workModeTag = (TagBinding)tags.getTag("WorkMode");
		String activeMode = this.getWorkMode();
		  // Any mode other than the two named ids, including the empty string returned when no
		  // "Mode" filter exists, becomes TRANSRECV.
		  switch (activeMode) {
		    case "TransMode": 
		      workModeTag.setValue("TRANSMIT");
		      break;
		    case "RecvMode": 
		    	workModeTag.setValue("RECEIVE");
		      break;
		    default:
		      workModeTag.setValue("TRANSRECV");
		   
		  }
	}
	
	protected String getWorkMode(){
		String activeMode = "";
		String filterName = "Mode";
		// Takes the first filter option whose id matches "Mode" ignoring case; if none matches,
		// the result stays empty and both directions are treated as active.
		for (FilterOption item : this.getAllocator().getContext().getFilter().getOptions()) {
			if (filterName.equalsIgnoreCase(item.getId())) {
				activeMode = item.getSelection().getId();
				break;
			}
		}
		return activeMode;
	}
	
	/**
	 * Each priority tag is written from its matching option through setPriorityTagValue.
	 */
	protected void refreshPriorityTag(IAllocatableTagSource tags)
	{
	    TagBinding priorityTag = (TagBinding)tags.getTag("TXIPriority");
	    setPriorityTagValue(priorityTag, "TXIPriority", "IntTXIPriority");
	 
	    priorityTag = (TagBinding)tags.getTag("RXIPriority");
	    setPriorityTagValue(priorityTag, "RXIPriority", "IntRXIPriority");
	}
	
	protected void refreshBitrateTag(IAllocatableTagSource tags)
	{
	    IAllocatableOptionSource options = 

	      getAdapter(IAllocatableOptionSource.class);
	    IInputSocket clockB = options.getInputSocket("CountingClockB");
	    // The range has to be recomputed before isValidBitrateInput runs, because that check reads
	    // bitrateMin and bitrateMax.
	    calculateBitrateRange(((Double) clockB.getValue()).doubleValue());
	    IOption optDuty = options.getOption("DutyCorrection");
	    IOption optBitrate = options.getOption("Bitrate");
	    IItem val = optBitrate.getSelection();
	    BitrateInfo info = new BitrateInfo();
	    // For a typed value, the tags are updated only if the input parses and lies in range;
	    // otherwise the CKS, BRR and MDDR tags keep their previous values.
	    if (val.getId().equalsIgnoreCase("FreeValue"))
	    {
	      String inputStr = ((IDynamicItem)val).getInput();
	      if (isValidBitrateInput(inputStr)) {
	        if (optDuty.isActive("Enable"))
	        {
	          // The minimum error starts at Double.MAX_VALUE, so the first candidate the
	          // calculation tries is always smaller.
	          BitrateCalculation.initMinError(1.7976931348623157E308D);
	          BitrateCalculation.calculateValueWithDuty(this.target, info, (Double)clockB.getValue());
	        }
	        else
	        {
	          BitrateCalculation.initMinError(1.7976931348623157E308D);
	          BitrateCalculation.calculateWithoutDuty(this.target, info, (Double)clockB.getValue());
	        }
	        updateBitrateTag(tags, info);
	      }
	    }
	    else
	    {
	      // A preset item's id is the bitrate itself in decimal, so an id "9600" sets target to
	      // 9600.0.
	      this.target = Long.valueOf(val.getId()).doubleValue();
	      if (optDuty.isActive("Enable")) {
	        BitrateCalculation.calculateValueWithDuty(this.target, info, (Double)clockB.getValue());
	      } else {
	        BitrateCalculation.calculateWithoutDuty(this.target, info, (Double)clockB.getValue());
	      }
	      updateBitrateTag(tags, info);
	    }
	}
	private void updateBitrateTag(IAllocatableTagSource tags, BitrateInfo info)
	{
	    TagBinding cksTag = (TagBinding)tags.getTag("CKSValue");
	    // CKS 0 to 3 select PCLK divided by 1, 4, 16 or 64; any other value leaves the tag
	    // unchanged.
	    if (info.getCksValue().intValue() == 0) {
	      cksTag.setValue("_00_SCI_CLOCK_PCLK");
	    } else if (info.getCksValue().intValue() == 1) {
	      cksTag.setValue("_01_SCI_CLOCK_PCLK_4");
	    } else if (info.getCksValue().intValue() == 2) {
	      cksTag.setValue("_02_SCI_CLOCK_PCLK_16");
	    } else if (info.getCksValue().intValue() == 3) {
	      cksTag.setValue("_03_SCI_CLOCK_PCLK_64");
	    }
	    TagBinding brrTag = (TagBinding)tags.getTag("BrrValue");
	    // BRR and MDDR are written as two-digit hex literals, so a BRR of 25 becomes "0x19".
	    String strValue = String.format("0x%02X", new Object[] { info.getBrrValue() });
	    brrTag.setValue(strValue);
	    TagBinding mddrTag = (TagBinding)tags.getTag("MddrValue");
	    strValue = String.format("0x%02X", new Object[] { info.getMddrValue() });
	    mddrTag.setValue(strValue);
	}
	
	protected void setPriorityTagValue(TagBinding binding, String bindingID, String optionID)
	{
	    IAllocatableOptionSource options = 

	      getAdapter(IAllocatableOptionSource.class);
	    String levelVal = null;
	    // The tag is written only when its id matches bindingID and the option exists; otherwise
	    // it keeps its current value.
	    if ((binding.getId().equals(bindingID)) && 
	      (options.getOption(optionID) != null))
	    {
	      String strID = options.getOption(optionID).getSelection().getId();
	      // The level is the part of the option id after its first five characters; it appears as
	      // two hex digits and also as its original text, so 15 gives "_0F_SCI_PRIORITY_LEVEL15".
	      int level = Integer.parseInt(strID.substring(5));
	      levelVal = "_" + String.format("%02X", new Object[] {Integer.valueOf(level) }) + 
	        "_SCI_PRIORITY_LEVEL" + strID.substring(5);
	      binding.setValue(levelVal);
	    }
	}
	
	private void calculateBitrateRange(double frequency)
	{
	    IAllocatableOptionSource options = 

	      getAdapter(IAllocatableOptionSource.class);
	    IOption optDuty = options.getOption("DutyCorrection");
	    if (optDuty.isActive("Enable"))
	    {
	      // With duty correction on, a 60 MHz clock gives a minimum of 457.764 and a maximum of
	      // 7470703.125 after rounding.
	      this.bitrateMin = (frequency / 131072.0D);
	      this.bitrateMax = (frequency * 255.0D / 2048.0D);
	    }
	    else
	    {
	      // With duty correction off, the same 60 MHz clock gives a minimum of 915.527 and a
	      // maximum of 15000000.
	      this.bitrateMin = (frequency / 65536.0D);
	      this.bitrateMax = (frequency / 4.0D);
	    }
	    // Rounds to three decimals; a typed value is compared against these rounded limits, not
	    // the exact ones.
	    this.bitrateMin = (Math.round(this.bitrateMin * 1000.0D) / 1000.0D);
	    this.bitrateMax = (Math.round(this.bitrateMax * 1000.0D) / 1000.0D);
	}
	
	private boolean isValidBitrateInput(String strValue)
	{
	    try
	    {
	      // Hex input goes through Long.decode, so "0x2580" becomes 9600.0; anything else is
	      // parsed as a double, so "9600.5" is accepted.
	      if ((strValue.startsWith("0x")) || (strValue.startsWith("0X"))) {
	        // The target is assigned before the range check, so an out-of-range value still
	        // replaces target even though this method returns false.
	        this.target = Long.decode(strValue).doubleValue();
	      } else {
	        this.target = Double.parseDouble(strValue);
	      }
	      if ((this.bitrateMin <= this.target) && (this.target <= this.bitrateMax)) {
	        return true;
	      }
	    }
	    catch (NumberFormatException e)
	    {
	      // Text that is not a number returns false here, and target keeps its previous value.
	      return false;
	    }
	    return false;
	}
}
