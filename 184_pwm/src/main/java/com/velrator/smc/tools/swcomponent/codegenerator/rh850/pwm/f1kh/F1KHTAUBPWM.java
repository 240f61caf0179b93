/*
 * TAUB unit of the F1KH PWM. It creates its master and slave children, names itself from the
 * allocator's Level0 channel, and registers three code outputs from the RH850F1KH templates: a
 * header, a body and a user file. It also fills the masterValue tag in hex from the IntervalValue
 * option. The static helpers let other classes add children in the same way the default hooks do.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.PWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kh.ui.F1KHPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.AbstractPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class F1KHTAUBPWM extends AbstractPWM {

	

	/**
	 * Narrows the return type to F1KHPWMCompositeSource, which is built around this unit.
	 */
	@Override
	protected F1KHPWMCompositeSource initializeComposite() {
		return new F1KHPWMCompositeSource(this);
	}

	/**
	 * Routes default master creation to the static helper, so both paths build children the same
	 * way.
	 */
	@Override
	protected void addDefaultChild(Allocatable parentAllocatable, String childChannel) {
		addChildRH850F1KH(parentAllocatable, childChannel);
	}
	
	/**
	 * Routes default slave creation to the static helper addslaveildRH850F1KH.
	 */
	@Override
	protected void addDefaultslaveChild(Allocatable parentAllocatable, String childChannel) {
		addslaveildRH850F1KH(parentAllocatable,childChannel);
	}
	
	
	
	/**
	 * Sets the channel on the new F1KHTAUBMaster before adding it. This matters because its
	 * initialize parses that Level1 channel as an integer.
	 */
	public static void addChildRH850F1KH(Allocatable parentAllocatable, String childChannel){
		F1KHTAUBMaster cmd = new F1KHTAUBMaster();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}

	
	
	
	
	/**
	 * Same order as the master helper: the Level1 channel is set on the new F1KHTAUBSlave first,
	 * then the slave is attached to the parent.
	 */
	public static void addslaveildRH850F1KH(Allocatable parentAllocatable, String childChannel){
		F1KHTAUBSlave cmd = new F1KHTAUBSlave();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}

	
	
	
	
	
	/**
	 * Returns the TAUB unit binding identifier, which is different from the master and slave
	 * identifiers.
	 */
	protected String getBindingId() {
		return F1KHPWMConstants.BINDINGTAUBID;
	}
	
	/**
	 * Built from the allocator's Level0 channel rather than from this object's own channel; for
	 * example, Level0 "0" gives "TAUB0".
	 */
	@Override
	public String getId() {
		
		return "TAUB"+getAllocator().getChannelLevel0();
	}


	/**
	 * Returns the same text as getId, so the identifier and the display name always match.
	 */
	public String getName() {
		
		return "TAUB" + getAllocator().getChannelLevel0();
	}
	
	
	
	/**
	 * The type is the fixed string TAUB, without the channel number that getId appends.
	 */
	@Override
	public String getType() {
		
		return "TAUB";
	}

	/**
	 * Three code entries are registered in order: header, body and user source. Each is linked to
	 * its template through PWMPlugin.getEntry before it is added.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;
	
		// The variable is declared as ICode, so a cast is needed to reach setTempleate.
		code = new ConfigurationCHeadCode(this);
		((ConfigurationCHeadCode) code).setTempleate(PWMPlugin.getEntry("resource/template/RH850F1KH/taub.h"));
		codeSource.addCode(code);
		
		// The body code is added second, after the header.
		code = new ConfigurationCBodyCode(this);
		((ConfigurationCBodyCode) code).setTempleate(PWMPlugin.getEntry("resource/template/RH850F1KH/taub.c"));
		codeSource.addCode(code);
		
		// The user code template taub_user.c is registered last.
		code = new ConfigurationCUserCode(this);
		((ConfigurationCUserCode) code).setTempleate(PWMPlugin.getEntry("resource/template/RH850F1KH/taub_user.c"));
		codeSource.addCode(code);
	}
	
	/**
	 * Same masterValue handling as in F1KHTAUBMaster, but at the unit level; other bindings pass
	 * straight to the superclass.
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		
		// The cast below assumes the IntervalValue selection is an IDynamicItem.
		if(binding.getId().equals("masterValue")){
			IDynamicItem item = (IDynamicItem) options.getOption("IntervalValue").getSelection();
			
			long value = item.getValue();
			
			// For example, 255 becomes "00FF". Values wider than four hex digits keep all of their
			// digits.
			String regValue = String.format(Locale.ENGLISH, "%04X", value);
			binding.setValue(regValue);
		}
		super.initializeTag(tagSource, binding);
	}
	
}
