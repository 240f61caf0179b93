/*
 * Configures an RSCI channel in smart card mode for RX261 code generation, on top of the RX660
 * RSCI behavior. Once getMode has run, the isTrans, isRecep and isTransandRecep flags decide which
 * options are masked, how labels read, which priority each interrupt binding takes, and which
 * bindings are dropped. If the pin manager has no SCK00 function for the channel, the SCK pin
 * binding and the clock-related tags are skipped. Code comes from three RX261 RSCI templates:
 * header, body and user file.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx261;

import com.velrator.smc.swc.cg.rx.scismartcard.rx261.ui.RX261RSCICompositeSource;
import com.velrator.smc.swc.cg.rx.scismartcard.rx660.RX660RSCI;
import com.velrator.smc.swc.cg.rx.scismartcard.rx660.RX660RSCIConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.IPConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.SCIPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX261RSCI extends RX660RSCI {
	/**
	 * These are the tag ids that cutTags drops when the channel's SCK00 function is missing from
	 * the pin manager.
	 */
	protected String[] sckCutTags = {"GSMMode", "clockOutput", "outputFixedLow", "outputFixedHigh"};

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX261RSCICompositeSource(this);
	}

	@Override
	protected void initializeOptionSource(
			AllocatableOptionSource optionSource) {		
		// Modulate is masked in every mode.
		optionSource.getOption("Modulate").setMasked(true);
		// getMode is called before any of the mode flags below are read.
		getMode();
    IPConstants.handleSCKRSCILost(optionSource, getProject(), chanNo); 
		// Transmit-only mode: receive data, receive and error interrupt, and receive callback
		// options are hidden.
		if(isTrans) {
			optionSource.getOption("DataRx").setMasked(true);
			optionSource.getOption("PriRx").setMasked(true);      
			optionSource.getOption("PriExSci").setMasked(true);    
			optionSource.getOption("EriSci").setMasked(true);    
			optionSource.getOption("CbRx").setMasked(true);     
			optionSource.getOption("CbErSci").setMasked(true);      
			optionSource.getOption("MultiIntRXIEnable").setMasked(true);
			optionSource.getOption("MultiIntERIEnable").setMasked(true);
		}  
		// Receive-only mode: transmit options are hidden, and so is PriRx, because in
		// initializeInt RXI takes its priority from PriExSci.
		if(isRecep) {
			optionSource.getOption("DataTx").setMasked(true);
			optionSource.getOption("PriTx").setMasked(true);      
			optionSource.getOption("CbTx").setMasked(true);        
			optionSource.getOption("PriRx").setMasked(true);
			optionSource.getOption("MultiIntTXIEnable").setMasked(true);
		}
		// Full duplex: both single-direction priorities are hidden, because TXI and RXI use
		// PriExSci instead.
		if(isTransandRecep) { 
			optionSource.getOption("PriTx").setMasked(true);
			optionSource.getOption("PriRx").setMasked(true);
		}
		// PriExSci, when it exists, gets a TrueCondition that replaces any condition it had
		// before.
		if(optionSource.getOption("PriExSci") != null)
			optionSource.getOption("PriExSci").setCondition(new TrueCondition());
		changeLabelMessage(optionSource);
	}
	
	@Override
	protected void changeLabelMessage(AllocatableOptionSource optionSource) {
		String newLable = "";
		// The pin function label gets the channel with a 00 prefix, so chanNo "3" turns #n into
		// "003". chanNo must be a decimal string, because it is parsed next and a non-numeric
		// value throws NumberFormatException.
		newLable = Messages.textlblSCKFunction.replace("#n", "00" + chanNo);
    // Change the label only when the channel is less than 10
    if (Integer.parseInt(chanNo) < 10)
      optionSource.getOption("PinFunction").setName(newLable);
		// In each mode the #n marker is removed from the priority, error and multiple-interrupt
		// labels, so those labels show no channel number.
		if(isTrans) {
			newLable = Messages.textlblPriTx.replace("#n", "");
			optionSource.getOption("PriTx").setName(newLable);
			String newLableMulString = Messages.txtMulIntTXI.replace("#n", "");
			optionSource.getOption("MultiIntTXIEnable").setName(newLableMulString);
		}
		if(isRecep) {			
			newLable = Messages.textchkEri.replace("#n", "");
			optionSource.getOption("EriSci").setName(newLable);
			newLable = Messages.textlblPriExforRecep.replace("#n", "");
			optionSource.getOption("PriExSci").setName(newLable);
			String newLableMulString = Messages.txtMulIntRXI.replace("#n", "");
			optionSource.getOption("MultiIntRXIEnable").setName(newLableMulString);
			newLableMulString = Messages.txtMulIntERI.replace("#n", "");
			optionSource.getOption("MultiIntERIEnable").setName(newLableMulString);
		} 
		// Full duplex renames the same labels as receive-only, but uses the combined priority text
		// and also covers TXI.
		if(isTransandRecep) { 			
			newLable = Messages.textchkEri.replace("#n", "");
			optionSource.getOption("EriSci").setName(newLable);
			newLable = Messages.textlblPriExforTransRecep.replace("#n", "");
			optionSource.getOption("PriExSci").setName(newLable);
			String newLableMulString = Messages.txtMulIntTXI.replace("#n", "");
			optionSource.getOption("MultiIntTXIEnable").setName(newLableMulString);
			newLableMulString = Messages.txtMulIntRXI.replace("#n", "");
			optionSource.getOption("MultiIntRXIEnable").setName(newLableMulString);
			newLableMulString = Messages.txtMulIntERI.replace("#n", "");
			optionSource.getOption("MultiIntERIEnable").setName(newLableMulString);
		}
	}
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		String id = binding.getId();
		// This is parsed as an int just below, so a non-numeric channel throws, and returning
		// early also skips super.initializePin.
		String chNo = getChannel(ChannelLevel.Level0); 
    // Pins are only initialized for channels below 10
    if (Integer.parseInt(chNo) >= 10)
      return;
		// RXD, SCK and TXD are all handled the same way: name and function id become id + "00" +
		// channel, so TXD on channel 5 becomes TXD005. Any other id keeps its name.
		switch (id) {
			case "RXD": {
				binding.setName(id + "00" + chNo);
				binding.setFunctionId(id + "00" + chNo);
				break;
			}
			case "SCK": {
				binding.setName(id + "00" + chNo);
				binding.setFunctionId(id + "00" + chNo);
				break;
			}
			case "TXD": {
				binding.setName(id + "00" + chNo);
				binding.setFunctionId(id + "00" + chNo);
				break;
			}
			default:
				break;
		}
    // We don't initialize SCK pin only when SCK pin is lost from pin manager.
    // In such a situation, the selected function will be SCK00X, which still not
    // comply with pin manager's function code.
    if (!(isLostSCK() && "SCK".equals(binding.getId()))) {
      super.initializePin(pinSource, binding);
    }
	}
	
	/**
	 * Assigns interrupt priorities by mode, then adds the binding to the interrupt source unless
	 * the cut test below matches.
	 */
	protected void initializeInt(AllocatableInterruptSource interruptSource,
			InterruptBinding binding) {
		String id = binding.getId();
		
		// Transmit-only mode: RXI and ERI take their priority from the PriTx option.
		if(isTrans && 
			(binding.getId().equals("RXI") || binding.getId().equals("ERI") )) {
			binding.setInterruptPriority(new InterruptPriority("PriTx"));
		}

		// Receive-only mode: RXI takes its priority from PriExSci.
		if(isRecep && binding.getId().equals(("RXI"))){
			binding.setInterruptPriority(new InterruptPriority("PriExSci"));
		}
		// Full duplex: TXI and RXI share the PriExSci priority.
		if(isTransandRecep && 
				(binding.getId().equals("TXI") || binding.getId().equals("RXI")) ) {
			binding.setInterruptPriority(new InterruptPriority("PriExSci"));
		}
		
		// Transmit-only cuts ids PriRx, EriSci and PriExSci; receive-only cuts PriTx; full duplex
		// cuts PriTx and PriRx. Because this is an else-if chain, only the first mode whose flag
		// is set is tested.
		boolean cut = false;
		if (isTrans && (id.equals("PriRx") || id.equals("EriSci") || id.equals("PriExSci"))) {
			cut = isTrans;
		}
		else if (isRecep && id.equals("PriTx")) {
			cut = isRecep;
		}
		else if (isTransandRecep && (id.equals("PriTx") || id.equals("PriRx"))) {
			cut = isTransandRecep;
		}
		if (!cut) {
			interruptSource.addBinding(binding);
		}
	}	
	
	@Override
	protected void initializeInputBinding(
			AllocatableDependenceSource dependenceSource,
			RequirementBinding binding) {
		// Every input requirement is keyed to pclkb before it is added.
		binding.setDependenceKey("pclkb");
		dependenceSource.addRequirement(binding);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// tags is refreshed from the adapter and the bitrate tags are updated before any code
		// object is created.
		tags = getAdapter(IAllocatableTagSource.class);
		updateBitrateTags();
		// Three code objects are added in order (header, body, user file), each from an RX261
		// rscismartcard template; the body reuses RX660's RSCI body generator.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCIPlugin
				.getEntry("resource/template/RX261/rscismartcard.h"));
		codeSource.addCode(code);

	    code = new RX660RSCIConfigCBodyCode(this);
	    code.setTempleate(SCIPlugin
		        .getEntry("resource/template/RX261/rscismartcard.c"));
	    codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCIPlugin
				.getEntry("resource/template/RX261/rscismartcard_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		// When SCK is lost, tags listed in sckCutTags are dropped; every other tag goes through
		// the RX660 handling.
		if(!cutTags(binding)) {
			super.initializeTag(tagSource, binding);
		}
	}
	
	/**
	 * Returns true only when SCK is lost and the binding id equals one entry of sckCutTags; the
	 * loop stops at the first match.
	 */
	protected boolean cutTags(TagBinding binding) {
		boolean cut = false;
		if(isLostSCK()) {
			for(String cutTag:sckCutTags) {
				if(binding.getId().equals(cutTag)) {
					cut = true;
					break;
				}
			}
		}
		return cut;
	}
	
  /**
   * Looks up "SCK00" + chanNo in the project's pin info on every call, so channel 3 checks SCK003,
   * and a null function counts as lost.
   */
  private boolean isLostSCK() {
    if(IPConstants.getPinInfoEntry(getProject()).getFun("SCK00" + chanNo) == null)
      return true;
    else
      return false;
  }
}
