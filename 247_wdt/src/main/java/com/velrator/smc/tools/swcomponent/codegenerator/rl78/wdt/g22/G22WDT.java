/*
 * Defines the G22 watchdog timer component on top of the shared WDT base, supplying its settings
 * panel, binding id, setting id and generated code. initializeCodes creates a
 * G22WDTAllocateableCodeSource, which adds the WDT option-byte globals. It then fills that source
 * through initializeCode with header, body and user templates loaded from the plugin bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.WDTUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g22.ui.G22WDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.AbstractWDT;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class G22WDT extends AbstractWDT {

	@Override
	protected ICompositeSource initializeComposite() {
		// The panel source is given this component as its allocatable.
		return new G22WDTCompositeSource(this);
	}

	protected String getBindingId() {
		return G22WDTConstants.G22BINGDING;
	}
	
	/**
	 * Override to return the setting id.
	 */
	@Override
	protected String getSettingId() {
		// The G22 component reuses the ip1 setting id instead of one based on G22WDTConstants.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1";
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		super.initializeTag(tagSource, binding);
	}

	/**
	 * Registers the header, body and user code templates.
	 * 
	 * @param codeSource
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = null;
		
		code = new ConfigurationCHeadCode(this);
		// Templates are bundle entries under resource/template/RL78G22, added in head, body, user
		// order, with the single ICode variable reassigned for each.
		code.setTempleate(WDTUtility.getBundle().getEntry("resource/template/RL78G22/wdt.h"));
		codeSource.addCode(code);
		
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(WDTUtility.getBundle().getEntry("resource/template/RL78G22/wdt.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(WDTUtility.getBundle().getEntry("resource/template/RL78G22/wdt_user.c"));
		codeSource.addCode(code);
	}


	@Override
	protected AllocatableCodeSource initializeCodes() {
		AllocatableCodeSource codeSource =new G22WDTAllocateableCodeSource(this);
		initializeCode(codeSource);
		return codeSource;
	}
}
