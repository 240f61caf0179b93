/*
 * Represents one TAUJ timer unit in the RH850F1KH PWM configuration, identified by the allocator's
 * level-0 channel. Its add-default overrides call static helpers that create an F1KHTAUJMaster or
 * F1KHTAUJSlave child with the given Level1 channel and attach it to the parent allocatable. Code
 * setup registers header, body and user source entries from the F1KH TAUJ templates. Tag setup
 * fills "masterValue" from this unit's IntervalValue option in four-digit hex and then defers to
 * the superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.PWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kh.ui.F1KHPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.AbstractPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class F1KHTAUJPWM extends AbstractPWM
{
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
	    return new F1KHPWMCompositeSource(this);
	}
	
	@Override
	protected void addDefaultChild(Allocatable parentAllocatable,String childChannel)
	{
		F1KHTAUJPWM.addChildRH850F1KH(parentAllocatable,childChannel);
	}
	
	@Override
	protected void addDefaultslaveChild(Allocatable parentAllocatable,String childChannel)
	{
		F1KHTAUJPWM.addslaveildRH850F1KH(parentAllocatable,childChannel);
	}

	/**
	 * The channel is set before the child is added, because the master's id, name and parsed
	 * condition all read its Level1 channel. That channel must therefore be a decimal string.
	 */
	public static void addChildRH850F1KH(Allocatable parentAllocatable,String childChannel)
	{
		F1KHTAUJMaster cmd=new F1KHTAUJMaster();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}
	
	/**
	 * This is the slave counterpart of the master helper. It creates the F1KHTAUJSlave with the
	 * same Level1 channel before attaching it to the parent.
	 */
	public static void addslaveildRH850F1KH(Allocatable parentAllocatable,String childChannel)
	{
		F1KHTAUJSlave cmd=new F1KHTAUJSlave();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}
	
	protected String getBindingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.tauj.f1kh";
	}

	@Override
	public String getId()
	{
		// The id comes from the allocator's level-0 channel, and getName returns the same string,
		// so level-0 channel "0" gives "TAUJ0" for both.
		return "TAUJ"+ getAllocator().getChannelLevel0();
	}
	
	public String getName()
	{
		return "TAUJ"+ getAllocator().getChannelLevel0();
	}
	
	@Override
	public String getType()
	{
		return "TAUJ";
	}

	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		// The header, body and user entries are added in that order, each pointing at its TAUJ
		// template under resource/template/RH850F1KH.
		ICode code=new ConfigurationCHeadCode(this);
		code.setTempleate(PWMPlugin.getEntry("resource/template/RH850F1KH/tauj.h"));		
		codeSource.addCode(code);
		
		code=new ConfigurationCBodyCode(this);
		code.setTempleate(PWMPlugin.getEntry("resource/template/RH850F1KH/tauj.c"));		
		codeSource.addCode(code);
		
		code=new ConfigurationCUserCode(this);
		code.setTempleate(PWMPlugin.getEntry("resource/template/RH850F1KH/tauj_user.c"));		
		codeSource.addCode(code);
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding)
	{
		IAllocatableOptionSource options = this
				.getAdapter(IAllocatableOptionSource.class);
		
		if (binding.getId().equals("masterValue")){
			// The unit's own IntervalValue selection must be an IDynamicItem, otherwise the cast
			// throws ClassCastException.
			IDynamicItem item = (IDynamicItem) options.getOption("IntervalValue").getSelection();
			long value=item.getValue();
            // The value becomes uppercase hex padded to at least four digits, so 1000 gives
            // "03E8".
            String regValue = String.format(Locale.ENGLISH,"%04X", value);
            binding.setValue(regValue);
		}
		
		// The superclass still receives every binding, including "masterValue" once its value is
		// set.
		super.initializeTag(tagSource, binding);
	}


	
}
