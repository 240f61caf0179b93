/*
 * Configures the RL78/G24 variant of the phase-counting timer component: its settings composite,
 * pin bindings, generated C files, options and tag conditions. initializeOptionSource reads the
 * project's pin count into pinCount, and initializePin and initializeTagSource then read that
 * field. Those two only act on a 20-pin device when the option source has been initialized first,
 * because before that pinCount is still 0 and nothing is filtered. On a 20-pin device the
 * TRGIOA/TRGIOB bindings and options are dropped, and the TRGGRA/TRGGRB interrupt tags are tied to
 * the matching compare-match clear source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting.PhaseCountingUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting.g24.ui.G24PhaseCountingCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting.ip1.AbstractPhaseCounting;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

/**
 * class G24PhaseCounting
 * 
 *
 */
public class G24PhaseCounting extends AbstractPhaseCounting {

	/**
	 * Device pin count. It stays 0 until initializeOptionSource sets it, and only the value 20
	 * switches on the reduced pin, option and tag set.
	 */
	int pinCount;
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G24PhaseCountingCompositeSource(this);
	}
	/** 
	 * Get binding id for TRG
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable#getBindingId()
	 */
	@Override
	protected String getBindingId() {
		return G24Constants.IP1BINDING;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable#initializePin(com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource, com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding)
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		//if pin counts is equal to 20, skip the TRGIOA and TRGIOB bindings
		if(20 == pinCount && binding.getId().equals("TRGIOA")){
			return;
		}else if(20 == pinCount && binding.getId().equals("TRGIOB")){
			return;			
		}else{
			// Only TRGIOA and TRGIOB at 20 pins are skipped. For example, with pinCount 0 or any
			// count other than 20, "TRGIOA" is added, and every other id is added at any count.
			pinSource.addBinding(binding);
		}
	}

	/**
	 * Added all files to code source . 
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Registers the header, body and user C templates in that order, each resolved from the
		// plugin bundle's resource/template/RL78G24 folder. The code variable is reused, but each
		// object is handed to addCode before it is reassigned.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(PhaseCountingUtility.getBundle().getEntry("resource/template/RL78G24/trg.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(PhaseCountingUtility.getBundle().getEntry("resource/template/RL78G24/trg.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PhaseCountingUtility.getBundle().getEntry("resource/template/RL78G24/trg_user.c"));
		codeSource.addCode(code);
	}

	
	/**
	 * if pin count equals 20, then mask the TRGIOA/TRGIOB clear sources and the TRGIOAPin and TRGIOBPin options
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		
		// The count is stored so that initializePin and initializeTagSource can read pinCount
		// instead of querying the project again.
		pinCount = G24Constants.getPinCounts(getProject());
		
		if (20 == pinCount) {
			// These masks hide the two clear-by-input-signal choices and the TRGIOA/TRGIOB pin
			// options, which match the bindings that initializePin leaves out at 20 pins.
			optionSource.getOption("CounterClearSource").getItem("ClearByTRGIOA").setMasked(true);
			optionSource.getOption("CounterClearSource").getItem("ClearByTRGIOB").setMasked(true);		
			optionSource.getOption("TRGIOAPin").setMasked(true);
			optionSource.getOption("TRGIOBPin").setMasked(true);
		}
	}
	
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		
		// At 20 pins each A/B interrupt enable or disable tag gets an AndCondition that pairs the
		// counter clear source with that register's compare-match item, and the interrupt option
		// with enable or disable. For example, TRGGRBIntDisable pairs ClearByTRGGRB with
		// TRGGRBCompareMatchInt set to disable. At other pin counts the tags keep whatever
		// conditions they already had.
		if(20 == pinCount){
			tagSource.getTag("TRGGRAIntEnable").setCondition(
					new AndCondition(IP1Constants.OPT_COUNTERCLEARSOURCE,
							 IP1Constants.ITEM_CLEARBYTRGGRA, 
							IP1Constants.OPT_TRGGRAINT,
							IP1Constants.ITEM_CHECK));
			tagSource.getTag("TRGGRAIntDisable").setCondition(
					new AndCondition(IP1Constants.OPT_COUNTERCLEARSOURCE,
							 IP1Constants.ITEM_CLEARBYTRGGRA, 
							IP1Constants.OPT_TRGGRAINT,
							IP1Constants.ITEM_UNCHECK));
			tagSource.getTag("TRGGRBIntEnable").setCondition(
					new AndCondition(IP1Constants.OPT_COUNTERCLEARSOURCE, 
							IP1Constants.ITEM_CLEARBYTRGGRB, 
							IP1Constants.OPT_TRGGRBINT, 
							IP1Constants.ITEM_CHECK));
			tagSource.getTag("TRGGRBIntDisable").setCondition(
					new AndCondition(IP1Constants.OPT_COUNTERCLEARSOURCE, 
							IP1Constants.ITEM_CLEARBYTRGGRB, 
							IP1Constants.OPT_TRGGRBINT, 
							IP1Constants.ITEM_UNCHECK));
		}
	}
}
