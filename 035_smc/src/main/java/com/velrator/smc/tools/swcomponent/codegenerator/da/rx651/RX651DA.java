/*
 * Extends RX64MDA with its own settings panel, wait-time values written into tags before code
 * generation, and rules for the DA0 options and pin when pinCount is "100" or "64". On those
 * packages the DA0 options in maskListDA0 are masked and the PinDA0 binding is not added. The ASW
 * enable options for both channels are masked on every package.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.da.rx64m.RX64MDA;
import com.velrator.smc.tools.swcomponent.codegenerator.da.rx651.ui.RX651DACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX651DA extends RX64MDA
{

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		 return new RX651DACompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		IAllocatableTagSource tags
			= getAdapter(IAllocatableTagSource.class);
		// The wait time comes from getWaitTimeValue(3), formatted as four uppercase hex digits, so
		// 26 becomes "001A". The same string is reused for both amplifier tags below.
		TagBinding tagWaitTime = (TagBinding)tags.getTag("DA1_WAIT");
		
		String strTamp = String.format("%04X", getWaitTimeValue(3).intValue());
		tagWaitTime.setValue(strTamp);
		
		/* set default wait time tag*/
		TagBinding tTamp0 = (TagBinding)tags.getTag("DA0AmpUsed");
		// On packages other than "100" and "64", DA0AmpUsed is overwritten only when it already
		// holds a value, so a tag with a null value stays null.
		if(!("100".equals(pinCount) || "64".equals(pinCount)))
		{
			if(null!=tTamp0.getValue())
			{
				tTamp0.setValue(strTamp);
			}
		}
		TagBinding tTamp1 = (TagBinding)tags.getTag("DA1AmpUsed");
		if(null!=tTamp1.getValue())
		{
			tTamp1.setValue(strTamp);
		}
		
		// Runs after the tag updates above, so any use of those tags during generation sees the
		// new values.
		generateCode(codeSource);
	}
	
	/**
	 * Option ids masked by initializeOption when pinCount is "100" or "64"; they are matched by
	 * exact id.
	 */
	protected String[] maskListDA0 = {"DAConverControl", "EnableDA0","EnableDA0Amp"};
	
	@Override
	protected void initializeOption(Option option)
	{
		// Both ASW enable options are masked regardless of package.
		if (option.getId().equals("EnableDA0ASW") ||
		    option.getId().equals("EnableDA1ASW")) {
			option.setMasked(true);
		}
		
		if(("100".equals(pinCount())||"64".equals(pinCount())))
		{
			for(String opt: maskListDA0)
			{
				if (option.getId().equals(opt)) {
					option.setMasked(true);
				}
			}
		}
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
	{
		// On "100" and "64" packages no PinDA0 binding is added; every other pin id is always
		// added.
		if("PinDA0".equals(binding.getId()))
		{
			if(!("100".equals(pinCount())||"64".equals(pinCount())))
			{
				pinSource.addBinding(binding);
			}
		}else
		{
			pinSource.addBinding(binding);
		}
	}
}
