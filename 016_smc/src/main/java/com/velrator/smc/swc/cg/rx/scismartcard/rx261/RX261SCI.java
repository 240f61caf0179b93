/*
 * Configures an SCI channel in smart card mode for RX261 code generation, on top of the RX71M SCI
 * behavior. Each option is masked and relabeled one at a time based on the mode flags read after
 * getMode, and the same flags set interrupt priorities and decide which interrupt bindings are
 * dropped. A missing SCK function in the pin manager skips the SCK pin and the clock-related tags.
 * Channels other than 12 get an SPTR tag, and three RX261 SCI templates produce the code, with the
 * body going through RX651's generator.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx261;

import com.velrator.smc.swc.cg.rx.scismartcard.rx261.ui.RX261SCICompositeSource;
import com.velrator.smc.swc.cg.rx.scismartcard.rx651.RX651SCIConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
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
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx71m.RX71MSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX261SCI extends RX71MSCI {
	/**
	 * These are the tag ids that cutTags drops when the channel's SCK function is missing from the
	 * pin manager.
	 */
	protected String[] sckCutTags = {"GSMMode", "clockOutput", "outputFixedLow", "outputFixedHigh"};

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX261SCICompositeSource(this);
	}

	@Override
	protected void initializeOption(Option option) {
		// getMode runs for every option, before masking and relabeling read the mode flags.
		getMode();
		maskGenOption(option);
		changeLabelMsg(option);
	}

	/**
	 * Masks options by id. Transmit-only hides receive and error items; receive-only hides
	 * transmit items and PriRx; full duplex hides PriTx and PriRx. Ids not listed are left as they
	 * are.
	 */
	protected void maskGenOption(Option option) {
		if (isTrans) {
			if (option.getId().equals("DataRx") || option.getId().equals("PriExSci") || option.getId().equals("EriSci")
					|| option.getId().equals("PriRx") || option.getId().equals("CbErSci")
					|| option.getId().equals("CbRx") || option.getId().equals("MultiIntRXIEnable")
					|| option.getId().equals("MultiIntERIEnable")) {
				option.setMasked(true);
			}
		}
		if (isRecep) {
			if (option.getId().equals("DataTx") || option.getId().equals("PriRx") || option.getId().equals("CbTx")
					|| option.getId().equals("PriTx") || option.getId().equals("MultiIntTXIEnable")) {
				option.setMasked(true);
			}
		}
		if (isTransandRecep) {
			if (option.getId().equals("PriTx") || option.getId().equals("PriRx")) {
				option.setMasked(true);
			}
		}
	}

	protected void changeLabelMsg(Option option) {
		if (isRecep) {
			if (option.getId().equals("PriExSci")) {
				String newLable = "";
				// The #n marker gets the bare channel number, so channel 5 gives "5", not the
				// "005" used by the RSCI labels.
				newLable = Messages.textlblPriExforRecep.replace("#n", chanNo);
				option.setName(newLable);
			}
		}
		if (isTransandRecep) {
			if (option.getId().equals("PriExSci")) {
				String newLable = "";
				newLable = Messages.textlblPriExforTransRecep.replace("#n", chanNo);
				option.setName(newLable);
			}
		}
	}

	@Override
	protected void initializeOptionSource(
			AllocatableOptionSource optionSource) {
    // The inherited RX71M option setup runs first, then IPConstants handles a lost SCK for this
    // channel.
    super.initializeOptionSource(optionSource);
    IPConstants.handleSCKLost(optionSource, getProject(), chanNo);    
	}  

	@Override
	protected void updateBCP2ByteTag(BitrateValueCalculator calculator) {
		// Sets regSS2_bit from the calculator's ress value. 32, 64, 256 or 372 give 1U; 93, 128,
		// 186 or 512 give 0U; any other value leaves the tag as it was.
		TagBinding ress2BCPTag = (TagBinding) tags.getTag("regSS2_bit");
		int resS2 = calculator.getRessValue();
		if (resS2 == 32 || resS2 == 64 || resS2 == 256 || resS2 == 372) {
			ress2BCPTag.setValue("1U");
		}
		else if (resS2 == 93 || resS2 == 128 || resS2 == 186 || resS2 == 512) {
			ress2BCPTag.setValue("0U");
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// tags must be fetched before updateBitrateTags, which runs before any code object is
		// created.
		tags = getAdapter(IAllocatableTagSource.class);
		updateBitrateTags();
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCIPlugin.getEntry("resource/template/RX261/scismartcard.h"));
		codeSource.addCode(code);

		// The body code reuses RX651's SCI body generator with the RX261 template.
		code = new RX651SCIConfigCBodyCode(this);
		code.setTempleate(SCIPlugin.getEntry("resource/template/RX261/scismartcard.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCIPlugin.getEntry("resource/template/RX261/scismartcard_user.c"));
		codeSource.addCode(code);
	}
	
	protected void initializeTagSource(
			AllocatableTagSource tagSource) {
		// Tag source setup here consists only of the SPTR tag.
		addSPTRTag(tagSource);
	}
	
	protected void addSPTRTag(AllocatableTagSource tagSource) {
		// Channel 12 gets no SPTR tag. Every other channel gets regSPTR, keyed SPTR, with value 00
		// and a TrueCondition.
		if (!"12".equals(chanNo)) {
			TagBinding tagSPTR = new TagBinding();
			tagSPTR.setId("regSPTR");
			tagSPTR.setKey("SPTR");
			tagSPTR.setValue("00");
			tagSPTR.setCondition(new TrueCondition());
			tagSource.addBinding(tagSPTR);
		}
	}
	
	/**
	 * Uses the same priority assignment and mode-based cut as the RSCI variant: TXI/RXI/ERI get
	 * PriTx or PriExSci, and a binding is added only if its id is not cut for the active mode.
	 */
	protected void initializeInt(AllocatableInterruptSource interruptSource,
			InterruptBinding binding) {
		String id = binding.getId();
		
		if(isTrans && 
			(binding.getId().equals("RXI") || binding.getId().equals("ERI") )) {
			binding.setInterruptPriority(new InterruptPriority("PriTx"));
		}

		if(isRecep && binding.getId().equals(("RXI"))){
			binding.setInterruptPriority(new InterruptPriority("PriExSci"));
		}
		if(isTransandRecep && 
				(binding.getId().equals("TXI") || binding.getId().equals("RXI")) ) {
			binding.setInterruptPriority(new InterruptPriority("PriExSci"));
		}
		
		// The cut chain is else-if, so only the first mode whose flag is set decides whether the
		// id is dropped.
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
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
    // The SCK pin is not initialized when its function is missing from the pin manager.
		if (!(isLostSCK() && "SCK".equals(binding.getId()))) {
		  super.initializePin(pinSource, binding);
		}
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		// When SCK is lost, tags in sckCutTags are skipped; all other tags go through the
		// inherited handling.
		if(!cutTags(binding)) {
			super.initializeTag(tagSource, binding);
		}
	}
	
	/**
	 * Returns true only when SCK is lost and the binding id equals one of sckCutTags; the loop
	 * stops at the first match.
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
   * Looks up "SCK" + chanNo with no 00 prefix, so channel 5 checks SCK5; a null function counts as
   * lost. The lookup is repeated on every call.
   */
  private boolean isLostSCK() {
    if(IPConstants.getPinInfoEntry(getProject()).getFun("SCK" + chanNo) == null)
      return true;
    else
      return false;  
  }
}
