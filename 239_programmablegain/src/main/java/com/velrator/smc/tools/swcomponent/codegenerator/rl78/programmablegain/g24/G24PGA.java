package com.velrator.smc.tools.swcomponent.codegenerator.rl78.programmablegain.g24;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.programmablegain.PGAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.programmablegain.g24.ui.G24PGACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.programmablegain.ip1.AbstractPGA;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.programmablegain.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/** class PGA
 * The purpose of class PGA :
 * Base on Programmable Gain IP1
 */
public class G24PGA extends AbstractPGA{
	
	/**
	 * Replaces the IP1 default dialog source with the G24-specific one.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G24PGACompositeSource(this);
	}

	/**
	 * The id, name and type all return the same "PGA" string.
	 */
	public String getId() {
		return "PGA";
	}

	public String getName() {
		return "PGA";
	}	
	public String getType() {
		return "PGA";
	}	

	/** initializeOptionSource
	 * The purpose of method initializeOptionSource :
	 * Base on Programmable Gain IP1 but change to G24.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		
		// The parent must build the options first, because the analog input option is looked up
		// from it below.
		super.initializeOptionSource(optionSource);

		ISMCProject smcProject = this.getAllocator().getContext().getProject(); 
		// The returned Integer is unboxed here, so the pin count must not be null.
		int pinCount = PGAUtility.getPinCounts(smcProject);
		
		// PGAI3 is not available on the 20-pin device
		if(20 == pinCount ){
			// Only PGAI3 is masked; the other analog inputs keep the state the parent gave them.
			IOption option = optionSource.getOption(IP1Constants.OPTION_ANALOG_INPUT);
			option.getItem(IP1Constants.ITEM_ANALOG_INPUT_PGAI3).setMasked(true);
		}
	}
	

	/** initializeCode
	 * The purpose of method initializeCode :
	 * Base on Programmable Gain IP1 but change to G24.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		//Initial g24PGA Head template
		ICode code = new G24PGAConfigCHeadCode(this);
		// Templates are added in order: header, then body, then user code. Paths are relative to
		// the plugin bundle root, and getEntry gives null if a path does not exist.
		code.setTempleate(PGAUtility.getBundle().getEntry("resource/template/RL78G24/pga.h"));
		codeSource.addCode(code);
		//Initial g24PGA body template
		code = new G24PGAConfigCBodyCode(this);
		code.setTempleate(PGAUtility.getBundle().getEntry("resource/template/RL78G24/pga.c"));
		codeSource.addCode(code);
		//Initial g24PGA user template
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PGAUtility.getBundle().getEntry("resource/template/RL78G24/pga_user.c"));
		codeSource.addCode(code);		
	}
	
}
