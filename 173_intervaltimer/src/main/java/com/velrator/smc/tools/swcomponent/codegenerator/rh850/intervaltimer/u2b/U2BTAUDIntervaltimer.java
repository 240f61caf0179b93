/*
 * Describes a U2B TAUD interval timer channel: id and name come from unit (Level0) and channel
 * (Level1), three C templates are registered, options are adjusted after the base setup, and
 * interrupt bindings are filtered. Unit 3 is handled in two places sharing getInterruptChannel:
 * initializeOptionSource unmasks InterruptNumber and names its items, and initializeInt rewrites
 * the matching binding's function id. Other units keep only the INTTAUD00I0 binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.IntervaltimerPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.AbstractInterval;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.TAUDIntervalvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2b.ui.U2BTAUDIntervaltimerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class U2BTAUDIntervaltimer extends AbstractInterval {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2BTAUDIntervaltimerCompositeSource(this);
	}

	@Override
	public String getId() {
		
		// Unit and channel are joined with no separator, so unit 0 channel 3 gives "TAUD03";
		// getName returns the same string.
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}
	
	public String getType() {		
		return "TAUD";
	}
	
	/**
	 * Registers header, body and user templates in that order, each bound to this allocatable.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850U2B/taud.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850U2B/taud.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850U2B/taud_user.c"));
		codeSource.addCode(code);
	}

	protected String getBindingId() {
		return U2BIntervaltimerConstants.TAUDBINDINGID;
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		
		// set tau interrupt request
		if("3".equals(getChannel(ChannelLevel.Level0))){
			Option IntNumSelect = optionSource.getAnyOption("InterruptNumber");
			IntNumSelect.setMasked(false);
			
			// set interrupt name
			int i = 0;
			for(IItem item : IntNumSelect.getItems()) {
				item.setName(getInterruptChannel(Integer.parseInt(getChannel(ChannelLevel.Level1)), i++));
			}
		}

		// set interval value calculator
		Option opintvalue = optionSource.getOption("IntervalValue");
		Option opgenerates = optionSource.getOption("Generates");
		Option opintenable = optionSource.getOption("IntEnable");
		
		// Generates and IntEnable may be absent, so they are null-checked before "#n" becomes
		// "TAUD"; IntervalValue must exist.
		if ( opgenerates != null)
			opgenerates.setName(opgenerates.getName().replace("#n","TAUD"));
		if ( opintenable != null)
			opintenable.setName(opintenable.getName().replace("#n","TAUD"));
		
		// The interval value starts at 0 and is then derived by TAUDIntervalvalueCalculator.
		opintvalue.getAnyItem("IntervalValue").setDefaultValue(0L);
		opintvalue.getAnyItem("IntervalValue").setValueCalculator(new TAUDIntervalvalueCalculator());
	}

	/**
	 * Index 0 adds 379, 1 adds 505, 2 adds 793 below channel 12 and 805 from 12 up, so channel 13
	 * at index 2 gives 818; any other index gives "0".
	 */
	private String getInterruptChannel(int iTAUDChannel, int i){
		
		int iIntChannel = 0;
		
		if(i == 0)
		{
			iIntChannel = 379 + iTAUDChannel;
		}
		else if(i == 1)
		{
			iIntChannel = 505 + iTAUDChannel;
		}
		else if(i == 2)
		{
			if(iTAUDChannel < 12)
			{
				iIntChannel = 793 + iTAUDChannel;
			}
			else
			{
				iIntChannel = 805 + iTAUDChannel;
			}
		}
		return String.valueOf(iIntChannel);
	}
	
	/**
	 * Adds a binding only when its id fits the unit, so unmatched bindings are dropped; unit 3
	 * needs a numeric channel.
	 */
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding bind) {
		String tmu_id = null;
		String ch_id = null;
		tmu_id = getChannel(ChannelLevel.Level0);
		ch_id = getChannel(ChannelLevel.Level1);
		
		// Intervaltimer interrupt
		if(tmu_id.equals("3")){
			if(bind.getId().equals("INTTAUD30I0_1")){
				// replaceAll swaps every lowercase x in the function id for the number; channel 4
				// with the _2 binding gives 509.
				bind.setFunctionId(bind.getFunctionId().replaceAll("x", getInterruptChannel(Integer.parseInt(ch_id), 0)));
				interruptSource.addBinding(bind);
			}
			else if(bind.getId().equals("INTTAUD30I0_2")){
				bind.setFunctionId(bind.getFunctionId().replaceAll("x", getInterruptChannel(Integer.parseInt(ch_id), 1)));
				interruptSource.addBinding(bind);
			}
			else if(bind.getId().equals("INTTAUD30I0_3")){
				bind.setFunctionId(bind.getFunctionId().replaceAll("x", getInterruptChannel(Integer.parseInt(ch_id), 2)));
				interruptSource.addBinding(bind);
			}
		}
		else{
			if(bind.getId().equals("INTTAUD00I0")){
				interruptSource.addBinding(bind);
			}
		}	
	}
}
