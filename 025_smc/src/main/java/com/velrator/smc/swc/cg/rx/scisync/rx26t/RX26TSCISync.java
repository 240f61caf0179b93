/*
 * Configures one SCI channel for RX26T code generation on top of the RX671 SCI behaviour. Option
 * setup masks flow control when the project's pin data has neither a CTS nor an RTS function for
 * the channel, masks the signal options on channel 12 and masks the inherited FIFO option list. It
 * also records in isTx whether the work mode is transmit. Only channel 5 outside transmit mode
 * keeps the RxdSigSel option, gains an RXDSEL tag and ties its RXD pin to that selection. The
 * tag's value is recomputed on every tag refresh, which initializeCode does before registering the
 * three RX26T templates.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx26t;

import com.velrator.smc.swc.cg.rx.scisync.rx26t.ui.RX26TSCISyncCompositeSource;
import com.velrator.smc.swc.cg.rx.scisync.rx671.RX671SCISync;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCISyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.SCIConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX26TSCISync extends RX671SCISync{
	/**
	 * Set by checkMode during initializeOptionSource and false until then, so the tag and pin
	 * steps that read it must run after option setup.
	 */
	boolean isTx;
	
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.swc.cg.rx.scisync.ip1b.extend.rx26t";
	}
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX26TSCISyncCompositeSource(this);
	}
	@Override
	protected void modifyOptionSource(AllocatableOptionSource options) {
		// For chanNo "5" the lookups are "CTS5#" and "RTS5#", and flow control stays visible if
		// either exists.
		if(IP1Constants.getPinInfoEntry(getProject()).getFun("CTS"+chanNo+"#") == null
				&& IP1Constants.getPinInfoEntry(getProject()).getFun("RTS"+chanNo+"#") == null){
			options.getOption("FlowControl").setMasked(true);
		}
		if("12".equals(chanNo)){
			options.getAnyOption("TransSignal").setMasked(true);
			options.getAnyOption("RecvSignal").setMasked(true);
		}
		maskingOptions(options,fifoMaskOptList);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		refreshTagValues();
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX26T/sci.h"));
		codeSource.addCode(code);
		code = new SCIConfigurationCBodyCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX26T/sci.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX26T/sci_user.c"));
		codeSource.addCode(code);
	}
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		checkMode();
		maskRXDSigSelOpt(optionSource);
	}
	protected void checkMode(){
		// The comparison ignores case, so "transmode" also counts as transmit.
		isTx = mode.equalsIgnoreCase("TransMode");
	}
	
	protected void maskRXDSigSelOpt(AllocatableOptionSource optionSource){
		// RxdSigSel is kept only on channel 5 outside transmit mode; every other channel, and
		// channel 5 in transmit mode, has it hidden.
		if(!"5".equals(chanNo) || isTx){
			optionSource.getAnyOption("RxdSigSel").setMasked(true);
		}
	}
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		addRXDSigSelTag(tagSource);
	}
	protected void addRXDSigSelTag(AllocatableTagSource tagSource){
		if("5".equals(chanNo) && !isTx){
			TagBinding tagRXDSigSel = new TagBinding();
			tagRXDSigSel.setId("RXDSEL");
			tagRXDSigSel.setKey("RXDSEL");
			tagRXDSigSel.setValue("0");
			tagRXDSigSel.setCondition(new OrCondition("RxdSigSel","RXD5",
					"RxdSigSel","COMP3",
					"RxdSigSel","COMP4"));
			tagSource.addBinding(tagRXDSigSel);
		}
	}
	@Override
	protected void refreshTagValues() {
		// The parent refresh runs first and RXDSEL is then recalculated from RxdSigSel, so every
		// refresh, including the one in initializeCode, keeps the tag current.
		super.refreshTagValues();
		IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
		updateRXDSigSelTag(tags);
	}
	
	protected void updateRXDSigSelTag(IAllocatableTagSource tags){
		TagBinding tagRXDSigSel = ((TagBinding)tags.getTag("RXDSEL")); 
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		IOption optRXDSigSel = options.getOption("RxdSigSel");
		// COMP4 is tested before COMP3, giving "2" or "1"; RXD5 or any other choice gives "0", and
		// an absent option leaves the tag unchanged.
		if(optRXDSigSel != null){
			if(optRXDSigSel.isActive("COMP4")){
				tagRXDSigSel.setValue("2");
			}else if(optRXDSigSel.isActive("COMP3")){
				tagRXDSigSel.setValue("1");
			}else{
				tagRXDSigSel.setValue("0");
			}
		}
	}
	
	protected void initializePinSource(AllocatablePinSource pinSource) {
		updateRXDpin(pinSource);
	}
	
	
	protected void updateRXDpin(AllocatablePinSource pinSource){
		// On channel 5 outside transmit mode, the RXD pin applies only while RxdSigSel is RXD5.
		if("5".equals(chanNo) && !isTx){
			SelectionCondition isRXDsig = new SelectionCondition("RxdSigSel","RXD5");
			pinSource.getBinding("RXD").setCondition(isRXDsig);
		}
	}
	
}
