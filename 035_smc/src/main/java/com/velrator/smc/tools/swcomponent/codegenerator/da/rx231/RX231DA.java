/*
 * Configures the D/A converter component for RX231. It supplies the settings panel, registers
 * three code templates (header, body and user file), hides the options the part lacks, and filters
 * pin bindings. initializeCode fills the two wait-count tags before it adds the templates.
 * initializeOption hands each option to disableOption along with the disOpts list.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.da.DAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.AbstractDA1B;
import com.velrator.smc.tools.swcomponent.codegenerator.da.rx231.ui.RX231DACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX231DA extends AbstractDA1B 
{
	/**
	 * Option ids passed to disableOption for every option; a subclass that overrides
	 * initializeOption can supply its own list instead.
	 */
	protected String disOpts[]= {
			"EnableDA0ASW", 
			"EnableDA1ASW", 
			"DAConverControl",
			"EnableDA0Amp", 
			"EnableDA1Amp"
	};

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX231DACompositeSource(this);
	}
	
	protected String getBindingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.da.rx231";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		// Sets the wait-count tags first, so they already hold their values when the templates
		// below are added.
		getWaitTimeTag();
		{
			// Each block pairs one code kind with its RX231 template and adds it to codeSource;
			// the order is head, body, user.
			ICode code = new ConfigurationCHeadCode(this);	
			code.setTempleate(DAPlugin.getEntry("resource/template/RX231/r12da.h"));
			codeSource.addCode(code);
		}
		{
			ICode code = new ConfigurationCBodyCode(this);	
			code.setTempleate(DAPlugin.getEntry("resource/template/RX231/r12da.c"));
			codeSource.addCode(code);
		}
		{
			ICode code = new ConfigurationCUserCode(this);	
			code.setTempleate(DAPlugin.getEntry("resource/template/RX231/r12da_user.c"));
			codeSource.addCode(code);
		}
		
	}
	protected void initializeOption(Option option) {
		disableOption(option, disOpts);
		
	}

	/*
	 * Initialize wait time tag
	 */
	protected void getWaitTimeTag() {
		IAllocatableTagSource tags = this
				.getAdapter(IAllocatableTagSource.class);
		TagBinding tagWaitTime = (TagBinding) tags.getTag("Wait_Count_5");
		// Tag values are zero-padded four-digit uppercase hex, so a wait value of 300 becomes
		// "012C"; the cast assumes the tag exists as a TagBinding.
		tagWaitTime.setValue(String.format("%04X", getWaitTimeValue(5).intValue()));

		// Same conversion for the argument 10, written to the second wait-count tag.
		tagWaitTime = (TagBinding) tags.getTag("Wait_Count_10");
		tagWaitTime.setValue(String.format("%04X", getWaitTimeValue(10).intValue()));
	}

	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) 
	{
		String id = binding.getId();
			
		// The match ignores case, so PinVREFH and PinVREFL are never added and every other binding
		// is.
		if(!(id.equalsIgnoreCase("PinVREFH") || id.equalsIgnoreCase("PinVREFL")))	
		{
			pinSource.addBinding(binding);
		}
	}
}
