/*
 * Configures the D/A converter for RX23T as a single-channel setup. It registers header, body and
 * user templates from the RX23T folder and adds no pin bindings. Unlike RX231, it hides options
 * once in initializeOptions, masking each option by id after the base class has built them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.da.DAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.AbstractDA1B;
import com.velrator.smc.tools.swcomponent.codegenerator.da.rx23t.ui.RX23TDACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX23TDA extends AbstractDA1B
{
	/*Disable Option of RX23T*/
	protected String disOpts[]= {
			"EnableDA1",
			"EnableDA0ASW", 
			"EnableDA1ASW", 
			"DAConverControl",
			"EnableDA0Amp", 
			"EnableDA1Amp",
			"VRefSelect",
			"EnableS12AD1"
	};
	
	/**
	 * Left empty, so this device never adds a pin binding.
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) 
	{	
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX23TDACompositeSource(this);
	}

	@Override
	protected String getBindingId()
	{
		// Uses the rx111 binding id.
		return "com.velrator.smc.tools.swcomponent.codegenerator.da.rx111";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		{
			// Three templates are added in head, body, user order, and each is read from the RX23T
			// template folder.
			ICode code = new ConfigurationCHeadCode(this);	
			code.setTempleate(DAPlugin.getEntry("resource/template/RX23T/da.h"));
			codeSource.addCode(code);
		}
		{
			ICode code = new ConfigurationCBodyCode(this);	
			code.setTempleate(DAPlugin.getEntry("resource/template/RX23T/da.c"));
			codeSource.addCode(code);
		}
		{
			ICode code = new ConfigurationCUserCode(this);	
			code.setTempleate(DAPlugin.getEntry("resource/template/RX23T/da_user.c"));
			codeSource.addCode(code);
		}
		
	}
	
	@Override
	protected AllocatableOptionSource initializeOptions() 
	{
		AllocatableOptionSource optSrc = super.initializeOptions();	
		// Ids with no matching option are skipped. Each option that is found is masked as a whole,
		// which hides channel 1, the switches, the amplifiers, the reference selection and S12AD1.
		for (String optId : disOpts)
		{
			Option disOption = optSrc.getOption(optId);
			if (disOption != null)
			{
				disOption.setMasked(true);
			}
		}
		
		return optSrc;
	}
}
