/*
 * Decides whether the interrupt priority setting applies: it is effective when at least one timer
 * interrupt is both enabled and usable. registerConditionTriggers fetches eleven options from the
 * allocatable and adds one shared listener to each that is non-null. Each selection change
 * recomputes calculateEffective and passes the result to setEffective. calculateEffective reads
 * every option, so it relies on registerConditionTriggers having run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class PriorityComplexCondition extends AbstractComplexCondition {
	private IOption optTRDGRCFunc;
	private IOption optTRDGRDFunc;
	private IOption optTRDGRAComp;
	private IOption optTRDGRBComp;
	private IOption optTRDGRCComp;
	private IOption optTRDGRDComp;
	private IOption optGRAInt;
	private IOption optGRBInt;
	private IOption optGRCInt;
	private IOption optGRDInt;
	private IOption optOverInt;
	/**
	 * One listener instance is shared by all watched options.
	 */
	private OptListener optionSelectionListener;
	
	public PriorityComplexCondition() {
		optionSelectionListener = new OptListener();
	}
	
	@Override
	protected boolean calculateEffective() {
		// A and B interrupts count only when both the compare and the interrupt are enabled.
		boolean useGRAInt = isChecked(optTRDGRAComp)&&isChecked(optGRAInt);
		boolean useGRBInt = isChecked(optTRDGRBComp)&&isChecked(optGRBInt);
		
		// The C interrupt is usable when GRC is a general register with its compare on, or when it
		// drives the TRDIOA output with both C and A compares on; any other function, such as the
		// buffer, leaves it off.
		boolean intGRCEnable = (optTRDGRCFunc.getSelection().getId().equals(IP1Constants.ITEM_GENERALC)&&isChecked(optTRDGRCComp))
		                       ||(optTRDGRCFunc.getSelection().getId().equals(IP1Constants.ITEM_IOAOUTPUT)&&isChecked(optTRDGRCComp)
		                    		   &&isChecked(optTRDGRAComp));
		boolean useGRCInt = intGRCEnable && isChecked(optGRCInt);
		
		// Same rule for D, paired with the TRDIOB output and the B compare.
		boolean intGRDEnable = (optTRDGRDFunc.getSelection().getId().equals(IP1Constants.ITEM_GENERALD)&&isChecked(optTRDGRDComp))
				||(optTRDGRDFunc.getSelection().getId().equals(IP1Constants.ITEM_IOBOUTPUT)&&isChecked(optTRDGRDComp)
						&&isChecked(optTRDGRBComp));
		boolean useGRDInt = intGRDEnable && isChecked(optGRDInt);
		
		// The overflow interrupt needs only its own option.
		boolean useOverInt = isChecked(optOverInt);
		
		// For example, with every compare off but overflow enabled, the result is true.
		if (useGRAInt || useGRBInt || useGRCInt || useGRDInt || useOverInt) {
			return true;
		}
		else {
			return false;
		}
	}
	
	private boolean isChecked(IOption option) {
		// Only the "enable" selection counts; any other id is unchecked.
		boolean isChecked = option.getSelection().getId().equals(IP1Constants.ITEM_CHECK);
		
		return isChecked;
	}
	
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		// Options come from the allocatable's adapter, not from item peers.
		IAllocatableOptionSource ops = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);	
		
		optTRDGRCFunc = ops.getOption(IP1Constants.OPT_TRDGRCFUNC);
		optTRDGRDFunc = ops.getOption(IP1Constants.OPT_TRDGRDFUNC);
		optTRDGRAComp = ops.getOption(IP1Constants.OPT_TRDGRACOMP);
		optTRDGRBComp = ops.getOption(IP1Constants.OPT_TRDGRBCOMP);
		optTRDGRCComp = ops.getOption(IP1Constants.OPT_TRDGRCCOMP);
		optTRDGRDComp = ops.getOption(IP1Constants.OPT_TRDGRDCOMP);
		optGRAInt = ops.getOption(IP1Constants.OPT_GRAINT);
		optGRAInt = ops.getOption(IP1Constants.OPT_GRAINT);
		optGRBInt = ops.getOption(IP1Constants.OPT_GRBINT);
		optGRCInt = ops.getOption(IP1Constants.OPT_GRCINT);
		optGRDInt = ops.getOption(IP1Constants.OPT_GRDINT);
		optOverInt = ops.getOption(IP1Constants.OPT_OVERINT);
		
		IOption[] OptionList = {optTRDGRCFunc, optTRDGRDFunc, optTRDGRAComp, optTRDGRBComp, optTRDGRCComp, optTRDGRDComp,
				optGRAInt, optGRBInt, optGRCInt, optGRDInt, optOverInt};
		
		// Null options are skipped and get no listener.
		for(IOption opt : OptionList) {
			if(opt != null) {
				opt.addSelectionListener(optionSelectionListener);
			}
		}
	}
	
	private class OptListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			PriorityComplexCondition.this.setEffective(PriorityComplexCondition.this.calculateEffective());
		}
	}
}
