/*
 * Defines the PWMOPA allocatable for the RL78F23/F24 groups by overriding AbstractPWMOPA hooks for
 * the binding id, panel source, options, generated code and problem checking. On RL78F23 it masks
 * two cutoff-source items after the inherited option setup. Code setup registers a header, a
 * configuration body and a user file, each with a template entry taken from the plug-in bundle.
 * The device group comes from the platform, which is fetched once and cached.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f23f24;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.PWMOptionUnitAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f23f24.ui.F23F24PWMOPACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.ip1.AbstractPWMOPA;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F23F24PWMOPA extends AbstractPWMOPA{
     
 
	/**
	 * Stays null until the first isDevice call fills it.
	 */
	private IPlatform platform;
	 
	/**
	 * Item ids of the cutoffSource option that are masked on RL78F23; ids the option lacks are
	 * skipped.
	 */
	private String[] cutoffSourceMaskedId={"comparator0Output","eventELC"};
	
	@Override
	protected String getBindingId() {
		return F23F24PWMOPAConstants.BINDING_ID; 
	}

	@Override
	public String getId() {
		return "PWMOPA";
	}

	@Override
	public String getName() { 
		return "PWMOPA";
	}
	
	@Override
	protected ICompositeSource initializeComposite(){
		return new F23F24PWMOPACompositeSource(this);
	} 
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The inherited setup runs first, so masking acts on the options it sets up.
		super.initializeOptionSource(optionSource);
		// On RL78F24 every cutoff-source item stays unmasked.
		if (isDevice(F23F24PWMOPAConstants.RL78F23)) {
			maskCutoffSourceItems(optionSource);
		} 
	}
	
	private void maskCutoffSourceItems(AllocatableOptionSource optionSource) {
		Option optCutoffSource = optionSource.getAnyOption("cutoffSource");
		// With no cutoffSource option there is nothing to mask.
		if (optCutoffSource == null) {
			return;
		}
		for (String id : cutoffSourceMaskedId) { 
			Item item = optCutoffSource.getAnyItem(id);
			if (item != null) {
				item.setMasked(true); 
			}
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		
		// Codes are added in the order header, body, user file.
		ICode header = new F23F24PWMOPAHeadCode(this);
		header.setTempleate(PWMOptionUnitAUtility.getBundle().getEntry("resource/template/RL78F23F24/pwmopa.h"));
		codeSource.addCode(header);
		
		ICode body = new F23F24PWMOPAConfigCBody(this); 
		body.setTempleate(PWMOptionUnitAUtility.getBundle().getEntry("resource/template/RL78F23F24/pwmopa.c"));  
		codeSource.addCode(body);
		
		ICode user = new ConfigurationCUserCode(this);
		user.setTempleate(PWMOptionUnitAUtility.getBundle().getEntry("resource/template/RL78F23F24/pwmopa_user.c"));
		codeSource.addCode(user);
        
	}
  
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() { 
		return new PWMOPAAllocatableProblemChecker(this);
	} 
	
	public boolean isDevice(String deviceName) { 
		// A null name never matches, and it does not trigger the platform lookup.
		if (deviceName == null) {
			return false;
		}
		if (platform == null) {
			platform = PWMOptionUnitAUtility.getPlatform(this);
		}
		// Exact, case-sensitive comparison of the group with a name such as RL78F23.
		return platform.getGroup().equals(deviceName) ;
		
	}
 
}
