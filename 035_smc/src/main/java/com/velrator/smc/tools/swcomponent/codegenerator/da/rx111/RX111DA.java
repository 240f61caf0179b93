/*
 * Configures the DA code-generator component for this device. It supplies its own settings-panel
 * source and registers three generated files (header, body and user code) built from
 * device-specific templates. It also masks a fixed list of options in the option set made by
 * super.initializeOptions, so the base must create the options before they can be hidden.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.da.DAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.AbstractDA1B;
import com.velrator.smc.tools.swcomponent.codegenerator.da.rx111.ui.RX111DACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX111DA extends AbstractDA1B
{
	/**
	 * Ids hidden on this device. initializeOptions looks up each one and masks it if found.
	 */
	protected String[] disOpts={"EnableDA0ASW","EnableDA1ASW","DAConverControl", "EnableDA0Amp", "EnableDA1Amp" ,"VRefSelect","EnableS12AD1"};
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX111DACompositeSource(this);
	}
	protected String getBindingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.da.rx111";
	}
	
	/**
	 * The order of the addCode calls sets the order of the entries: header, then body, then user
	 * file. Each entry is bound to this component and has its own template.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		
		
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(DAPlugin.getEntry("resource/template/RX111/da.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(DAPlugin.getEntry("resource/template/RX111/da.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(DAPlugin.getEntry("resource/template/RX111/da_user.c"));
		codeSource.addCode(code);
		
	}
	@Override
	protected AllocatableOptionSource initializeOptions()
	{
		AllocatableOptionSource optionSource=super.initializeOptions();
		for(String optId:disOpts){
			Option  disOption= optionSource.getOption(optId);
			// An id with no matching option comes back null and is skipped instead of failing.
			if(disOption!=null){
				disOption.setMasked(true);
			}
		}
		return optionSource;
	}
}
