/*
 * Configures one RSCI channel for RX26T code generation by adjusting the RX660 RSCI behaviour
 * according to the channel number and work mode. Channels 8 and 9 lose their FIFO options and
 * tags, take their input clock from the "pclkb" dependence and have the group in their error
 * interrupt option name changed. Channel 11 keeps only the FIFO tags that match its work mode, and
 * channels below 10 get zero-padded pin function and item names. Outside transmit mode, channels
 * 8, 9 and 11 gain an RXDSEL tag driven by the RxdSigSel option. initializeTagSource must run
 * before initializeCode, because initializeCode sets RXDSEL through the tag source that
 * initializeTagSource stored, after the three code templates are registered.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx26t;

import com.velrator.smc.swc.cg.rx.scisync.rx26t.ui.RX26TRSCISyncCompositeSource;
import com.velrator.smc.swc.cg.rx.scisync.rx660.RX660RSCISync;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCISyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class RX26TRSCISync extends RX660RSCISync{
	/**
	 * Tag source kept from initializeTagSource so that initializeCode can update RXDSEL later.
	 */
	protected AllocatableTagSource tags;
	/**
	 * Folder prefix joined with "rsci.h", "rsci.c" and "rsci_user.c" to locate the three templates
	 * in initializeCode.
	 */
	protected String directoryTemplate = "resource/template/RX26T/";
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX26TRSCISyncCompositeSource(this);
	}
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.swc.cg.rx.scisync.rsci.ip1.rx26t";
	}
	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		// The parent sets the binding first, and the function id is then overwritten for the
		// listed pins only.
		super.initializePin(pinSource,binding);
		String id = binding.getId();
		// Only single-digit channels are renamed, with the channel number padded by "00": channel
		// "8" yields TXD008, RXD008, CTS008#, RTS008# and SCK008. parseInt throws
		// NumberFormatException if chanNo is not a decimal number, and any other pin id keeps the
		// parent's function id.
		if(Integer.parseInt(chanNo) < 10){
			switch(id){
			case "TXD":
				binding.setFunctionId("TXD" + "00" + chanNo);
				break;
			case "RXD":
				binding.setFunctionId("RXD" + "00" +  chanNo);
				break;
			case "CTS":
				binding.setFunctionId("CTS" + "00" + chanNo + "#");
				break;
			case "RTS":
				binding.setFunctionId("RTS" + "00" + chanNo + "#");
				break;
			case "SCK":
				binding.setFunctionId("SCK" + "00" +  chanNo);
				break;
			}
		}
	}
	@Override
	protected void initializeOptionSource(
			AllocatableOptionSource optionSource) {
		// The parent builds the options first, and the steps below only rename or mask options it
		// created, so they must come after it.
		super.initializeOptionSource(optionSource);
		updateGroupInterruptName(optionSource);
		updateOptItmNaming(optionSource);
		maskFIFOSetting(optionSource);
		maskRXDSigSelOpt(optionSource);
	}
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		// This override does not call the parent, so the only binding added here is the RXDSEL
		// tag.
		tags = tagSource;
		addRXDSigSelTag(tagSource);
	}
	
	protected void initializePinSource(AllocatablePinSource pinSource) {
		updateRXDpin(pinSource);
	}
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Tag values are refreshed before the code objects are built, while RXDSEL is set only
		// after all three are registered.
		super.refreshTagValues();
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCISyncPlugin.getEntry(directoryTemplate + "rsci.h"));
		codeSource.addCode(code);
		// The body code is the RX26T subclass so that its group interrupt key is used.
		code = new RX26TRSCIConfigurationCBodyCode(this);
		code.setTempleate(SCISyncPlugin.getEntry(directoryTemplate + "rsci.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCISyncPlugin.getEntry(directoryTemplate + "rsci_user.c"));
		codeSource.addCode(code);
		// Sets RXDSEL from the current RxdSigSel choice, using the tag source stored by
		// initializeTagSource.
		updateRXDSigSelTag(tags);
	}

	protected void maskFIFOSetting(
			AllocatableOptionSource optionSource){
		// Channels 8 and 9 hide the FIFO mode option, both of its items and the three FIFO-related
		// counts; other channels are left untouched.
		if("8".equals(chanNo) || "9".equals(chanNo)){
			Option optFIFO = optionSource.getAnyOption("FIFOMode");
			optFIFO.setMasked(true);
			optFIFO.getAnyItem("NonFIFO").setMasked(true);
			optFIFO.getAnyItem("FIFO").setMasked(true);
			optionSource.getAnyOption("OutActiveNum").setMasked(true);
			optionSource.getAnyOption("TransFIFONum").setMasked(true);
			optionSource.getAnyOption("RecvFIFONum").setMasked(true);
		}
	}
	@Override
	protected void addItemDataTrigFIFO(
			AllocatableOptionSource optionSource){
		// Only channel 11 gets the parent's FIFO data-trigger item; for every other channel this
		// does nothing.
		if("11".equals(chanNo)){
			super.addItemDataTrigFIFO(optionSource);
		}
	}
	@Override
	protected void refreshTriggerNum(IAllocatableTagSource tags){
		// The parent's trigger-number refresh runs only for channel 11.
		if("11".equals(chanNo)){
			super.refreshTriggerNum(tags);
		}
	}
	
	protected void updateOptItmNaming(AllocatableOptionSource optionSource){
		// Each "0" in these item names becomes "00", so a name such as "X0" turns into "X00";
		// String.replace changes every occurrence. Only channels below 10 are affected.
		if(Integer.parseInt(chanNo) < 10){
			Option halfDuplexOpt = optionSource.getAnyOption("HalfDuplexSel");
			Item hdDisItm = halfDuplexOpt.getAnyItem("HalfDuplexDis");
			Item hdEnItm  = halfDuplexOpt.getAnyItem("HalfDuplexEn");
			hdDisItm.setName(hdDisItm.getName().replace("0", "00"));
			hdEnItm.setName(hdEnItm.getName().replace("0", "00"));
			
			Option flowControlOpt = optionSource.getAnyOption("FlowControl");
			Item ctsControlItm = flowControlOpt.getAnyItem("CTS");
			Item rtsControlItm = flowControlOpt.getAnyItem("RTS");
			ctsControlItm.setName(ctsControlItm.getName().replace("0", "00"));
			rtsControlItm.setName(rtsControlItm.getName().replace("0", "00"));
			
			Option rxdSigSelOpt = optionSource.getAnyOption("RxdSigSel");
			Item rxdnItem = rxdSigSelOpt.getAnyItem("RXDn");
			rxdnItem.setName(rxdnItem.getName().replace("0", "00"));
		}
	}
	
	protected void initializeInputBinding(
			AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		// Channels 8 and 9 switch the requirement to the "pclkb" dependence key, and the binding
		// is added for every channel, changed or not.
		if("8".equals(chanNo) || "9".equals(chanNo)){
			binding.setDependenceKey("pclkb");
		}
		dependenceSource.addRequirement(binding);
	}
	protected void updateGroupInterruptName(AllocatableOptionSource optionSource){
		// For channels 8 and 9, every "AL0" in this option's name becomes "BL1".
		Option optBL1 = optionSource.getOption("IntERIPriority");
		if("8".equals(chanNo) || "9".equals(chanNo)){
			optBL1.setName(optBL1.getName().replace("AL0", "BL1"));
		}
	}
	protected void maskRXDSigSelOpt(AllocatableOptionSource optionSource){
		// RxdSigSel is hidden in transmit mode, which addRXDSigSelTag and updateRXDpin also skip.
		if("TransMode".equals(getWorkMode())){
			optionSource.getAnyOption("RxdSigSel").setMasked(true);
		}
	}
	protected void addRXDSigSelTag(AllocatableTagSource tagSource){
		boolean isTx = "TransMode".equals(getWorkMode());
		// The tag exists only on channels 8, 9 and 11 outside transmit mode. It starts at "0" and
		// applies when RxdSigSel is RXDn, COMP3 or COMP4, and its value is set later by
		// updateRXDSigSelTag.
		if(("8".equals(chanNo) ||"9".equals(chanNo) || "11".equals(chanNo)) && !isTx){
			TagBinding tagRXDSigSel = new TagBinding();
			tagRXDSigSel.setId("RXDSEL");
			tagRXDSigSel.setKey("RXDSEL");
			tagRXDSigSel.setValue("0");
			tagRXDSigSel.setCondition(new OrCondition("RxdSigSel","RXDn",
					"RxdSigSel","COMP3",
					"RxdSigSel","COMP4"));
			tagSource.addBinding(tagRXDSigSel);
		}
	}
	
	protected void updateRXDSigSelTag(AllocatableTagSource tagSource){
		TagBinding tagRXDSigSel = tagSource.getTag("RXDSEL");	
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		IOption optRXDSigSel = options.getOption("RxdSigSel");
		// Maps the selection to a number: COMP3 gives "1", COMP4 gives "2", and anything else,
		// including RXDn, gives "0". The tag is left as it is when the option is absent.
		if(optRXDSigSel != null){
			if(optRXDSigSel.isActive("COMP3")){
				tagRXDSigSel.setValue("1");
			}else if(optRXDSigSel.isActive("COMP4")){
				tagRXDSigSel.setValue("2");
			}else{
				tagRXDSigSel.setValue("0");
			}
		}
	}
	
	@Override
	protected void initializeTag(
			AllocatableTagSource tagSource, TagBinding binding) {
		// A binding is kept only if neither check cuts it, and the internal-clock check is skipped
		// once the FIFO check has already cut it.
		if(!cutFIFOtags(binding) && !cutInternalClockTags(binding)){
			tagSource.addBinding(binding);
		}
	}
	
	protected boolean cutFIFOtags(TagBinding binding){
		String bindingId = binding.getId();
		boolean cut = false;
		// Channels 8 and 9 drop every listed FIFO tag, channel 11 drops only those of the unused
		// direction, and all other channels drop none.
		if("8".equals(chanNo) || "9".equals(chanNo)){
			cut = isCutNoFIFO(bindingId);
		}else if("11".equals(chanNo)){
			cut = isCutFIFOByWorkMode(bindingId);
		}
		return cut;
	}
	protected boolean isCutNoFIFO(String bindingId){
		// The list is rebuilt on every call, and a match must be exact and case-sensitive.
		List<String> fifoCutTags = new LinkedList<String>
		(Arrays.asList("FIFOMode","NonFIFOMode","TTDataNum",
				"FIFOTXReset","RTDataNum","FIFORXReset","RTDataHexNum","RSTDataNum"));
		return fifoCutTags.contains(bindingId);
	}

	protected boolean isCutFIFOByWorkMode(String bindingId) {
		// Transmit-side FIFO tags are cut in receive mode and receive-side ones in transmit mode,
		// so "TTDataNum" in "RecvMode" returns true. Any other id, including "FIFOMode", is kept.
		if(bindingId.equals("FIFOTXReset") || bindingId.equals("TTDataNum")){
			return "RecvMode".equals(getWorkMode());
		}
		if(bindingId.equals("FIFORXReset") || bindingId.equals("RTDataNum") || bindingId.equals("RTDataHexNum")){
			return "TransMode".equals(getWorkMode());
		}	
		return false;
	}
	
	protected void updateRXDpin(AllocatablePinSource pinSource){
		boolean isTx = "TransMode".equals(getWorkMode());
		// Outside transmit mode, the RXD pin applies only while half duplex is disabled and
		// RxdSigSel is RXDn; COMP3, COMP4 or half duplex enabled makes the condition fail.
		// setFailOnChildMasked(false) keeps a masked child option from failing the whole
		// condition.
		if(!isTx){
			AndCondition isRXDSig = new AndCondition("HalfDuplexSel","HalfDuplexDis",
					"RxdSigSel","RXDn");
			isRXDSig.setFailOnChildMasked(false);
			pinSource.getBinding("RXD").setCondition(isRXDSig);
		}
	}
}
