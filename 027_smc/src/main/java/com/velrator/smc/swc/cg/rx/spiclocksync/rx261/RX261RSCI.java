/*
 * Adapts the RX660 RSCI code generator to RX261. It uses the RX261 template folder and masks the
 * FIFO options. In transmit-only mode (isTx) it also drops the receive and error interrupts and
 * tags. Interrupt priority is reduced to the single PriTx option, and its label follows isTx.
 * Channels below 10 get zero-padded names for pins and clock item labels. Option set-up calls
 * super first and then masks, so the masking acts on options the parent has already built.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx261;

import com.velrator.smc.swc.cg.rx.spiclocksync.rx660.RX660RSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX261RSCI extends RX660RSCI {

	public RX261RSCI() {
		super();
		// This is assigned after super(), so it takes precedence over any folder value set during
		// parent construction.
		this.templateFolder = "resource/template/RX261/";
	}
 
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
	   super.initializeOptionSource(optionSource);
	   // Both steps work on options created by the parent call. updateOptRSCI also reads the Clock
	   // option's ClkIn and ClkEx items.
	   maskFIFOsetting(optionSource);
	   updateOptRSCI(optionSource);
	}

	protected void maskFIFOsetting(AllocatableOptionSource optionSource){
		// Masks the three FIFO options and the listed items within each, so the FIFO settings
		// built by the parent are not offered on RX261.
		Constants.maskOptions(optionSource, "FIFOMode", "TxFIFONum", "RvFIFONum");
		Constants.maskItems(optionSource, "FIFOMode", "NonFIFO", "FIFO");
		Constants.maskItems(optionSource, "TxFIFONum", "NonFIFO", "Num0");
		Constants.maskItems(optionSource, "RvFIFONum", "NonFIFO", "Num1");
	}
	
	/**
	 * Empty override: no FIFO trigger item data is added for RX261.
	 */
	@Override
	protected void addItemDataTrigFIFO() {
	}
	
	@Override
    protected void initializeOption(Option option) {
        super.initializeOption(option);
        updatedInt(option);
    }	
	
	
	@Override
	protected void initPriOpts(){		
		// optsPriAll keeps all three priority ids, but optsPri holds only PriTx, because RXI, ERI
		// and TEI are all bound to that one option in initializeInt.
		optsPriAll.add("PriTx");
		optsPriAll.add("PriRx");
		optsPriAll.add("PriExSci");
		
		optsPri.add("PriTx");
	}
	
	protected void updatedInt(Option option){
		if(option.getId().equals("PriTx")){
			// The full-duplex label is set first and then replaced by the transmit label when
			// isTx. The #n placeholder is removed from either text.
			option.setName(Messages.textSciPriFull.replaceAll("#n", ""));
			if (isTx)
			{
				option.setName(Messages.textSciPriTx.replaceAll("#n", ""));
			}
		}
	}
	
	@Override
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		String id = binding.getId();
		// In transmit-only mode, RXI and ERI return before super runs, so they are never
		// registered.
		boolean cut = isTx && ( id.equals("RXI") || id.equals("ERI") );
		if (cut) return;
        super.initializeInt(interruptSource, binding);
		// Receive, error and transmit-end interrupts all share the PriTx priority option. Other
		// interrupts keep what the parent assigned.
		if(id.equals("RXI")||id.equals("ERI")||id.equals("TEI")){
			binding.setInterruptPriority(new InterruptPriority("PriTx"));
		}
    }

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		String id = binding.getId();
		boolean cut = false;
		// Transmit-only mode drops the receive and error callbacks and the ERI_EN tag, matching
		// the interrupts skipped in initializeInt.
		if(isTx){
			cut = cut || id.equals("CbRx") || id.equals("CbErSci") || id.equals("ERI_EN");
		}
		if (cut) return;
		super.initializeTag(tagSource, binding);
	}
	
	private void updateOptRSCI(AllocatableOptionSource optionSource) {
		
		Item itemInTransClk = optionSource.getAnyOption("Clock").getAnyItem("ClkIn");
		Item itemExTransClk = optionSource.getAnyOption("Clock").getAnyItem("ClkEx");
		
		// Masks PriRx and PriExSci on the inherited options field rather than on the optionSource
		// argument; these are the two ids initPriOpts left out of optsPri.
		Constants.maskOptions(options, "PriRx", "PriExSci");
		
		// chanNo must parse as an integer. For channels below 10, every SCK0 in the clock item
		// names gains an extra 0, to match the padded pin names.
		if(Integer.parseInt(chanNo) < 10){
			itemInTransClk.setName(itemInTransClk.getName().replace("SCK0", "SCK00"));
			itemExTransClk.setName(itemExTransClk.getName().replace("SCK0", "SCK00"));
		}
	}

	/**
	 * Empty override: no FIFO trigger tag item data is added for RX261.
	 */
	@Override
	protected void addTagItemDataTrigFIFO(){
	}
	
	 /**
	  * Channels 0, 8 and 9 take pclkb instead of PCLKA. The binding is always added afterwards,
	  * and the parent's version is not called.
	  */
	 protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding){
		 if(("8".equalsIgnoreCase(chanNo) || "9".equalsIgnoreCase(chanNo) || "0".equalsIgnoreCase(chanNo))
				 && "PCLKA".equals(binding.getId())){
			 binding.setDependenceKey("pclkb");
			}
		 dependenceSource.addRequirement(binding);
	 }
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		super.initializePin(pinSource, binding);
		
		String id = binding.getId();	
		// Runs after super has set the default function ids. Channel 5, for example, gives SCK005,
		// SMISO005, SMOSI005 and SS005#. Other pin ids, and channels 10 and up, keep what super
		// set.
		if(Integer.parseInt(chanNo) < 10){
			switch(id){
			case "SCK":
				binding.setFunctionId("SCK00"+chanNo);
				break;
			case "SMISO":
				binding.setFunctionId("SMISO00"+chanNo);
				break;
			case "SMOSI":
				binding.setFunctionId("SMOSI00"+chanNo);
				break;
			case "SS#":
				binding.setFunctionId("SS00"+chanNo+"#");
				break;			
			}
		}
	}
}
