/*
 * Configures one asynchronous SCIF channel for RX64M code generation. It reads the current work
 * mode from the allocator's "Mode" filter option on each call, and uses it to decide which pins,
 * interrupts, tags and options apply to transmit-only, receive-only or both-direction use. Before
 * adding the header, body and user C templates, it fills tag values from the bitrate calculator,
 * the priority and FIFO options, the group vector table and the counting clock. The two mask lists
 * built in the constructor are the only per-instance state.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciaync.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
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
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.SCIAsyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1.ui.BitrateInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip2.AbstractSCIFAsync;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip2.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip2.SCIFConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip2.ui.SCIFAsyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;

public class RX64MSCIFAsync extends AbstractSCIFAsync{


	/**
	 * Mode ids are matched case-insensitively against the filter selection id; any other value,
	 * including the empty string when no "Mode" filter exists, is handled as both directions.
	 */
	private static String recvMode = "RecvMode";
	private static String tranMode = "TransMode";

	/**
	 * Option ids masked while in receive mode. They are the transmit-side settings, checked by
	 * maskUnsupportedOptionsOfRecvMode.
	 */
	private ArrayList<String> recvMaskOptList = new ArrayList<String>();

	/**
	 * Option ids masked while in transmit mode. They are the receive-side, noise filter and
	 * RXI/ERI/BRI/DRI settings, checked by maskUnsupportedOptionsOfTransMode.
	 */
	private ArrayList<String> tranMaskOptList = new ArrayList<String>();

	public RX64MSCIFAsync(){
		recvMaskOptList.add("TransDataHandle");
		recvMaskOptList.add("TransConfig");
		recvMaskOptList.add("TransEnd");
		recvMaskOptList.add("TransFIFONum");
		recvMaskOptList.add("StopBit");
		recvMaskOptList.add("TXIPriority");
		recvMaskOptList.add("MultiIntTXIEnable");
		recvMaskOptList.add("MultiIntTEIEnable");

		tranMaskOptList.add("RecvConfig");
		tranMaskOptList.add("RecvDataHandle");
		tranMaskOptList.add("RecvError");
		tranMaskOptList.add("RecvEnd");
		tranMaskOptList.add("ERIEnable");
		tranMaskOptList.add("RecvFIFONum");
		tranMaskOptList.add("NoiseFilt");
		tranMaskOptList.add("FiltClk");
		tranMaskOptList.add("RXIPriority");
		tranMaskOptList.add("MultiIntRXIEnable");
		tranMaskOptList.add("MultiIntERIEnable");
		tranMaskOptList.add("MultiIntBRIEnable");
		tranMaskOptList.add("MultiIntDRIEnable");
	}

	/**
	 * Built from the level-0 channel, so channel "9" gives "SCIF9"; getName returns the same
	 * string.
	 */
	public String getId(){
		return "SCIF"+getChannel(ChannelLevel.Level0);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SCIFAsyncCompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip2.rx64m";
	}

	public String getType() {
		return "SCIF";
	}

	public String getName() {
		return "SCIF"+getChannel(ChannelLevel.Level0);
	}

	/**
	 * Tag values are refreshed first, so the tags hold the current bitrate, priority and mode
	 * values before the three code objects are added.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		refreshTagValues();

		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCIAsyncPlugin.getEntry("resource/template/RX64M/scif.h"));
		codeSource.addCode(code);

		code = new SCIFConfigCBodyCode(this);
		code.setTempleate(SCIAsyncPlugin.getEntry("resource/template/RX64M/scif.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCIAsyncPlugin.getEntry("resource/template/RX64M/scif_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * TXD is left unbound only in receive mode, and RXD only in transmit mode. Every other pin is
	 * always bound, and pin ids are compared ignoring case.
	 */
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		if(binding.getId().equalsIgnoreCase("TXD")){	//TXD  pin
			String activeMode = getWorkMode();

			if(!recvMode.equalsIgnoreCase(activeMode)){
				pinSource.addBinding(binding);
			}
		}else if(binding.getId().equalsIgnoreCase("RXD")){	//RXD  pin
			String activeMode = getWorkMode();

			if(!tranMode.equalsIgnoreCase(activeMode)){
				pinSource.addBinding(binding);
			}
		}else{
			pinSource.addBinding(binding);
		}
	}

	/**
	 * Both checks run on every option, but at most one can mask it, since each depends on a
	 * different single mode value.
	 */
	protected void initializeOption(Option option) {
		maskUnsupportedOptionsOfTransMode(option);

		maskUnsupportedOptionsOfRecvMode(option);
	}

	/**
	 * Renames the priority option before masking TransInstant; the two steps do not depend on each
	 * other.
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		updatePriOptName(optionSource);

		maskRvOptionInstantTrans(optionSource);
	}

	private void maskUnsupportedOptionsOfTransMode(Option option){
		String activeMode = getWorkMode();

		if(tranMode.equalsIgnoreCase(activeMode) && tranMaskOptList.contains(option.getId())){
			option.setMasked(true);
		}
	}

	private void maskUnsupportedOptionsOfRecvMode(Option option){
		String activeMode = getWorkMode();

		if(recvMode.equalsIgnoreCase(activeMode) && recvMaskOptList.contains(option.getId())){
			option.setMasked(true);
		}
	}

	/**
	 * The "#x" placeholder in the message text is replaced with the channel number, e.g. channel
	 * "10". The name is changed only in transmit or receive mode, so both-direction mode keeps the
	 * option's existing name.
	 */
	protected void updatePriOptName(AllocatableOptionSource options){
		String channelNo = getChannel(ChannelLevel.Level0);

		String activeMode = getWorkMode();

		Option optPri = options.getAnyOption("AL0Priority");
		if(optPri.getId().equals("AL0Priority")){
			if( tranMode.equalsIgnoreCase(activeMode) ){
				optPri.setName(Messages.SCIF_AL0PRIORITY_Tran.replace("#x", channelNo));
			}else if( recvMode.equalsIgnoreCase(activeMode) ){
				optPri.setName(Messages.SCIF_AL0PRIORITY_Rec.replace("#x", channelNo));
			}
		}
	}

	/**
	 * TXI and TEI are dropped in receive mode; RXI, ERI, BRIF and DRIF are dropped in transmit
	 * mode. Any other interrupt is always bound.
	 */
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		if(binding.getId().equalsIgnoreCase("TXI") || binding.getId().equalsIgnoreCase("TEI")){
			String activeMode = getWorkMode();

			if(!recvMode.equalsIgnoreCase(activeMode) ){
				interruptSource.addBinding(binding);
			}
		}else if(binding.getId().equalsIgnoreCase("RXI") || binding.getId().equalsIgnoreCase("ERI")
				|| binding.getId().equalsIgnoreCase("BRIF") || binding.getId().equalsIgnoreCase("DRIF")){
			String activeMode = getWorkMode();

			if(!tranMode.equalsIgnoreCase(activeMode) ){
				interruptSource.addBinding(binding);
			}
		}else{
			interruptSource.addBinding(binding);
		}
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		if(binding.getId().equalsIgnoreCase("TTDataNumValid") || binding.getId().equalsIgnoreCase("TTDataNum")){
			String activeMode = getWorkMode();

			if(!recvMode.equalsIgnoreCase(activeMode) ){
				tagSource.addBinding(binding);
			}
		}else if(binding.getId().equalsIgnoreCase("RTDataNumValid") || binding.getId().equalsIgnoreCase("RTDataNum") || binding.getId().equalsIgnoreCase("RTDataHexNum")){
			String activeMode = getWorkMode();

			if(!tranMode.equalsIgnoreCase(activeMode) ){
				tagSource.addBinding(binding);
			}
		}else{
			tagSource.addBinding(binding);
		}
	}


	/**
	 * The first filter option whose id equals "Mode" (ignoring case) wins. If none is found, the
	 * result is the empty string, which callers treat as both directions.
	 */
	private String getWorkMode(){
		String activeMode = "";
		String filterName = "Mode";
		for (FilterOption item : getAllocator().getContext().getFilter().getOptions()) {
			if(filterName.equalsIgnoreCase(item.getId())){
				activeMode = item.getSelection().getId();

				break;
			}
		}

		return activeMode;
	}

	/**
	 * The bitrate info is taken once from the calculator behind the Bitrate option's FreeValue
	 * item, and is shared by the bitrate and wait time refreshes below.
	 */
	private void refreshTagValues(){
		IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
		IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);

		DynamicItem brrItem = (DynamicItem) options.getOption("Bitrate").getItem("FreeValue");
		BitrateValueCalculator calculator = (BitrateValueCalculator)brrItem.getAdapter(IItemValueCalculator.class);

		BitrateInfo info = calculator.getBitrateInfo();

		//Set Work mode tag
		refreshWorkModeTag(tags);

		//Set Bitrate Tag
		refreshBitrateTag(tags, info);

		//Set Priority Tag
		refreshPriorityTag(tags);

		//Set group interrupt vector number tags
		refreshGroupVectNo(tags);

		//Refresh Trigger Num Tag
		refreshTriggerNum(tags);

		//Refresh Wait Time Tag
		refreshWaitTimeTag(tags, info);
	}


	private void refreshWorkModeTag(IAllocatableTagSource tags){
		TagBinding workModeTag = (TagBinding)tags.getTag("WorkMode");
		String activeMode = getWorkMode();

		// The switch matches the exact case of the selection id. Any other value, including the
		// empty string, yields TRANSRECV.
		switch (activeMode) {
			case "TransMode":
			{
				workModeTag.setValue("TRANSMIT");
				break;
			}
			case "RecvMode":
			{
				workModeTag.setValue("RECEIVE");
				break;
			}
			default:
			{
				workModeTag.setValue("TRANSRECV");
				break;
			}
		}
	}

	private void refreshPriorityTag(IAllocatableTagSource tags){
		//Refresh TX interrupt Priority
		TagBinding priorityTag = (TagBinding)tags.getTag("TXIPriority");
		setPriorityTagValue(priorityTag, "TXIPriority", "TXIPriority");

		//Refresh RX interrupt Priority
		priorityTag = (TagBinding)tags.getTag("RXIPriority");
		setPriorityTagValue(priorityTag, "RXIPriority", "RXIPriority");
	}

	/**
	 * The tag is set only when its id equals bindingID and the option exists. The first five
	 * characters of the selection id are skipped, and the rest is parsed as a decimal level. For
	 * example, a remainder of "12" gives "_0C_SCIF_PRIORITY_LEVEL12".
	 */
	private void setPriorityTagValue(TagBinding binding, String bindingID, String optionID){
		IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);

		if(binding.getId().equals(bindingID) && options.getOption(optionID) !=null){
			String strID = options.getOption(optionID).getSelection().getId();
			int level = Integer.parseInt(strID.substring(5));
			String levelVal = "_" + String.format("%02X", level) + "_SCIF_PRIORITY_LEVEL" + strID.substring(5);
			binding.setValue(levelVal);
		}
	}


	/**
	 * Each FIFO selection id has its first three characters dropped, and the remainder is parsed
	 * as decimal. The null checks cover the tags that initializeTag skips for the current mode.
	 */
	private void refreshTriggerNum(IAllocatableTagSource tags){
		IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);

		//Refresh TTDataNum
		TagBinding triggerNumTag =(TagBinding)tags.getTag("TTDataNum");
		if(triggerNumTag != null){
			IOption optNum = options.getOption("TransFIFONum");
			String strID = optNum.getSelection().getId();
			String strNum = strID.substring(3);

			int num = Integer.parseInt(strNum);
			// The count is written in hex inside a fixed "_000" prefix and in decimal in the
			// suffix. For example, 8 gives "_0008_SCIF_TX_FIFO_TRIGGER_NUM_8", and 12 gives
			// "_000C_SCIF_TX_FIFO_TRIGGER_NUM_12".
			String strValue = String.format("_000%X_SCIF_TX_FIFO_TRIGGER_NUM_%d", num, num);
			triggerNumTag.setValue(strValue);
		}

		//Refresh RTDataNum, RTDataHexNum
		triggerNumTag =(TagBinding)tags.getTag("RTDataNum");
		if(triggerNumTag != null){
			IOption optNum = options.getOption("RecvFIFONum");
			String strID = optNum.getSelection().getId();
			String strNum = strID.substring(3);

			int num = Integer.parseInt(strNum);
			// The hex digit is placed before "00", so 4 gives "_0400_SCIF_RX_FIFO_TRIGGER_NUM_4".
			// RTDataHexNum below gets the two-digit form "04".
			String strValue = String.format("_0%X00_SCIF_RX_FIFO_TRIGGER_NUM_%d", num, num);
			triggerNumTag.setValue(strValue);

			triggerNumTag =(TagBinding)tags.getTag("RTDataHexNum");
			strValue = String.format("%02X", num);
			triggerNumTag.setValue(strValue);
		}
	}

	/**
	 * Channels 8 to 11 each get four consecutive numbers starting at four times (channel minus 8).
	 * For example, channel 10 gives TEI 8, ERI 9, BRI 10 and DRI 11. Any other channel leaves the
	 * four tags unchanged.
	 */
	private void refreshGroupVectNo(IAllocatableTagSource tags){
		TagBinding teiVectTag = (TagBinding)tags.getTag("TEIGroupVect");
		TagBinding eriVectTag = (TagBinding)tags.getTag("ERIGroupVect");
		TagBinding briVectTag = (TagBinding)tags.getTag("BRIGroupVect");
		TagBinding driVectTag = (TagBinding)tags.getTag("DRIGroupVect");

		String channelNo = getChannel(ChannelLevel.Level0);
		switch(channelNo) {
			case "8":
			{
				teiVectTag.setValue("0");
				eriVectTag.setValue("1");
				briVectTag.setValue("2");
				driVectTag.setValue("3");
				break;
			}
			case "9":{

				teiVectTag.setValue("4");
				eriVectTag.setValue("5");
				briVectTag.setValue("6");
				driVectTag.setValue("7");
				break;
			}
			case "10":{
				teiVectTag.setValue("8");
				eriVectTag.setValue("9");
				briVectTag.setValue("10");
				driVectTag.setValue("11");
				break;
			}
			case "11":{
				teiVectTag.setValue("12");
				eriVectTag.setValue("13");
				briVectTag.setValue("14");
				driVectTag.setValue("15");
				break;
			}
		}
	}

	/**
	 * Nothing is written when the counting clock input has no value, or when the WaitTime tag is
	 * absent.
	 */
	private void refreshWaitTimeTag(IAllocatableTagSource tags, BitrateInfo info){
		IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);

		//Refresh WaitTime Tag
		IInputSocket  iClock = options.getInputSocket("CountingClockI");

		if(iClock.getValue() != null){
			// The clock is divided by the bitrate frequency, one is added, and the result is
			// divided by five. For example, 60000000.0 and 115200 give (520.83 + 1) / 5 = 104.37,
			// which is truncated to 104 and formatted as "00000068".
			double waitTime = ((((Double)iClock.getValue())/info.getFreqency()+1)/5);
			String strValue = String.format("%08X", (int)waitTime);
			TagBinding waitTag =  (TagBinding)tags.getTag("WaitTime");
			if(waitTag != null)
				waitTag.setValue(strValue);
		}
	}

	/**
	 * CKS values 0 to 3 select a fixed clock name. Any other value leaves the CKSValue tag as it
	 * was, and the same holds for ABCS and BGDM values other than 0 or 1.
	 */
	private void refreshBitrateTag(IAllocatableTagSource tags, BitrateInfo info){
		TagBinding cksTag = (TagBinding)tags.getTag("CKSValue");
		if(info.getCksValue() == 0){
			cksTag.setValue("_0000_SCIF_CLOCK_PCLK");
		}else if(info.getCksValue() == 1){
			cksTag.setValue("_0001_SCIF_CLOCK_PCLK_4");
		}else if(info.getCksValue() == 2){
			cksTag.setValue("_0002_SCIF_CLOCK_PCLK_16");
		}else if(info.getCksValue() == 3){
			cksTag.setValue("_0003_SCIF_CLOCK_PCLK_64");
		}

		TagBinding brrTag = (TagBinding)tags.getTag("BrrValue");
		// BRR and MDDR are written as at least two uppercase hex digits, so 25 becomes "0x19".
		String strValue = String.format("0x%02X", info.getBrrValue());
		brrTag.setValue(strValue);

		TagBinding mddrTag = (TagBinding)tags.getTag("MddrValue");
		strValue = String.format("0x%02X", info.getMddrValue());
		mddrTag.setValue(strValue);

		TagBinding abcsTag = (TagBinding)tags.getTag("ABCSINTERValue");
		int abcs = info.getAbcsValue();
		if(abcs == 0){
			abcsTag.setValue("_00_SCIF_16_BASE_CLOCK");
		}else if(abcs == 1){
			abcsTag.setValue("_01_SCIF_8_BASE_CLOCK");
		}

		TagBinding bgdmTag = (TagBinding)tags.getTag("BGDMValue");
		int bgdm = info.getBgdmValue();
		if(bgdm == 0){
			bgdmTag.setValue("_00_SCIF_BAUDRATE_SINGLE");
		}else if(bgdm == 1){
			bgdmTag.setValue("_80_SCIF_BAUDRATE_DOUBLE");
		}
	}

	/**
	 * In receive mode the TransInstant option is masked, which matches dropping its tags in
	 * addInstantTransNoWaitTimeTag.
	 */
	protected void maskRvOptionInstantTrans(AllocatableOptionSource optionSource){
		if(recvMode.equalsIgnoreCase(getWorkMode())){
			Option beInstantTransOpt= optionSource.getAnyOption("TransInstant");
			beInstantTransOpt.setMasked(true);
		}
	}

	protected void initializeTagSource(AllocatableTagSource tagSource){
		addInstantTransNoWaitTimeTag(tagSource);
	}

	/**
	 * Outside receive mode, two tags are created, one conditioned on TransInstant being Enable and
	 * one on it being Disable. Both go through initializeTag, whose fallback branch binds ids that
	 * are not mode-specific.
	 */
	protected void addInstantTransNoWaitTimeTag(AllocatableTagSource tagSource){
		if(!recvMode.equalsIgnoreCase(getWorkMode())){
			SelectionCondition condEnable= new SelectionCondition("TransInstant", "Enable");
			initializeTag(tagSource, Constants.createTag("TransInstantEn", "INSTRANS_EN", "Enable", condEnable));

			SelectionCondition condDisable= new SelectionCondition("TransInstant", "Disable");
			initializeTag(tagSource, Constants.createTag("TransInstantDis", "INSTRANS_EN", "Disable", condDisable));
		}
	}
}
