/*
 * Configures one TAUD interval-timer channel for code generation by filling in the hooks of
 * AbstractInterval. It names itself from its unit and channel numbers and attaches a UI composite
 * source. It registers header, body and user C templates, sets an interrupt tag from those
 * numbers, and adapts the inherited options with TAUD names and an interval-value calculator. The
 * tag hook parses both channel levels, so they must hold decimal numbers by then.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.IntervaltimerPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.c1m.ui.C1MTAUDIntervaltimerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.AbstractInterval;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.TAUDIntervalvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class C1MTAUDIntervaltimer extends AbstractInterval
{
    protected AbstractCompositeSource initializeComposite()
    {
        return new C1MTAUDIntervaltimerCompositeSource(this);
    }
    
    public String getId()
    {
        // Level0 holds the unit and Level1 the channel, so unit "0" and channel "3" give "TAUD03";
        // getName builds the same string.
        return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }
    
	public String getName() 
	{
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	public String getType() 
	{
		return "TAUD";
	}
	
	protected void initializeCode(AllocatableCodeSource codeSource) 
	{
		// The header, body and user templates are read from this plug-in's bundle, each wrapped in
		// its own code object and added in that order.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850C1M/taud.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850C1M/taud.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850C1M/taud_user.c"));
		codeSource.addCode(code);
	}
	
	protected void initializeTagSource(AllocatableTagSource tagSource)
	{
		TagBinding tagChannelBinding = tagSource.getTag("taudtagint");
		String unitNO = getChannel(ChannelLevel.Level0);
		String channelno = getChannel(ChannelLevel.Level1);			
		int unitNoInt = Integer.parseInt(unitNO);
		int channelNoInt = Integer.parseInt(channelno);
		// Both parts must parse as decimal integers, or parseInt throws NumberFormatException;
		// unit 1 and channel 3 give 1*16+98+3 = 117, stored in the taudtagint tag as "117".
		int tagintchannel = unitNoInt*16+98+channelNoInt;
		tagChannelBinding.setValue(Integer.toString(tagintchannel));
	}
	
    protected String getBindingId()
    {
        return C1MIntervaltimerConstants.TAUDBINDINGID;
    }

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		
		Option opintvalue = optionSource.getOption("IntervalValue");
		Option opgenerates = optionSource.getOption("Generates");
		Option opintenable = optionSource.getOption("IntEnable");
		
		// Generates and IntEnable may be absent, so each is checked before the #n placeholder in
		// its name is replaced with TAUD.
		if(opgenerates != null)
		{
			opgenerates.setName(opgenerates.getName().replace("#n", "TAUD"));			
		}
        if(opintenable != null)
        {
        	opintenable.setName(opintenable.getName().replace("#n", "TAUD"));            
        }	
		
		// The interval value starts at 0 and is afterwards computed by the TAUD calculator
		// attached on the next line.
		opintvalue.getAnyItem("IntervalValue").setDefaultValue(0L);
		opintvalue.getAnyItem("IntervalValue").setValueCalculator(new TAUDIntervalvalueCalculator());
	}

}
