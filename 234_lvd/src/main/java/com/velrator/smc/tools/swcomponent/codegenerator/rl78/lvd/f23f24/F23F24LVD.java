/*
 * Defines the F23/F24 LVD component. It reports "LVD" as its id, name and type, builds its
 * settings panel through F23F24LVDCompositeSource, and builds its generated code through
 * LVDAllocatableCodeSource. initializeCodes creates the code source and then has initializeCode
 * add header, body and user-code templates, but only when operationMode selects an interrupt. In
 * reset-only mode no templates are added, yet the code source still supplies the option-byte
 * global.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.LVDUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f23f24.ui.F23F24LVDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip2.AbstractLVD;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class F23F24LVD extends AbstractLVD {

	public String getId() {
		return "LVD";
	}

	public String getName() {
		return "LVD";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F23F24LVDCompositeSource(this);
	}


	protected String getBindingId(){
		return F23F24Constants.F23F24_LVD_BINDING_ID;
	}

	public String getType() {
		return "LVD";
	}
	
	@Override
	protected AllocatableCodeSource initializeCodes(){		
		AllocatableCodeSource codeSource = new LVDAllocatableCodeSource(this);
		initializeCode(codeSource);
		
		return codeSource;
	}
	
	/**
	 * The operationMode selection is read when this runs, so the template list reflects the option
	 * values at the moment initializeCodes is called; the option source and the operationMode
	 * option must both exist.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource){
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		IOption optMode = options.getOption("operationMode");
		
		// The ids are matched exactly; any other selection, such as "resetMode", leaves both flags
		// false, and no template is added.
		boolean isIntMode = optMode.getSelection().getId().equals("interruptMode");
		boolean isIntAndMode = optMode.getSelection().getId().equals("interruptAndResetMode");
		
		// Source files are generated only when an interrupt is used
		if (isIntMode || isIntAndMode) {
			ICode code = new ConfigurationCHeadCode(this);
			// Each template is a bundle entry under resource/template/RL78F23F24, attached to a
			// head, body or user-code generator in that order.
			code.setTempleate(LVDUtility.getBundle().getEntry("resource/template/RL78F23F24/lvd.h"));
			codeSource.addCode(code);
			
			code = new ConfigurationCBodyCode(this);
			code.setTempleate(LVDUtility.getBundle().getEntry("resource/template/RL78F23F24/lvd.c"));
			codeSource.addCode(code);
			
			code = new ConfigurationCUserCode(this);
			code.setTempleate(LVDUtility.getBundle().getEntry("resource/template/RL78F23F24/lvd_user.c"));
			codeSource.addCode(code);
		}
	}
}
