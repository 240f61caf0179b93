/*
 * Decides whether the AN channel extension is allowed: it holds only while option
 * "DoubleTriggermode" is active at "Unuse" and no collected AN channel option has selection id
 * "Use". attachTo looks up the double trigger option and, when the allocatable is an AbstractSSM,
 * its channel info list, and hooks one shared listener onto every option it keeps. A selection
 * change notifies effective listeners and then check listeners, but only once an effective
 * listener has been added. otherChan names the option that settled the last evaluation and goes
 * into the conflict message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionCheckEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ADinformation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OptANExtendCondition4  implements IComplexCondition
{
	/**
	 * Filled only by attachTo, in channel info order, so the first "Use" channel found follows
	 * that order.
	 */
	protected List<IOption> optANChanList = new ArrayList<IOption>();
	/**
	 * Rewritten on every evaluation: first set to the double trigger option's name, then replaced
	 * by the first AN channel found at "Use"; e.g. double mode "Unuse" and a channel at "Use"
	 * gives that channel's name and a false result.
	 */
	private String otherChan = ""; 
	
	/**
	 * Effective only while the double trigger mode is "Unuse" and none of
	 * the AN channels is set to "Use".
	 */
	
	public boolean getEffective(){
		// Each call also updates otherChan, so messages built afterwards name the option from this
		// evaluation.
		return s12adExtend();
		
	}
	private IOption optDoublemode;
	private List<ADinformation> s12adChaninfor;
	
	/**
	 * Starts true and ANDs in the double trigger check; when that fails the channel loop is
	 * skipped and otherChan keeps the double trigger name.
	 */
	private boolean s12adExtend() {
		boolean enable = true;
		enable &=optDoublemode.isActive("Unuse");
		otherChan = this.optDoublemode.getName();
		if (enable){
			for(IOption option :optANChanList){
				// Compares the selection id directly, so each channel option needs a non-null
				// selection; the loop stops at the first match.
				if(option.getSelection().getId().equals("Use")){
					enable = false;
					otherChan = option.getName();
					break;
				}
			}
		}
		return enable;
	}
	/**
	 * Must run before getEffective, which dereferences optDoublemode; the channel loop needs
	 * s12adChaninfor, which is only set when the allocatable is an AbstractSSM.
	 */
	public void attachTo(Allocatable allocatable) 
	{
		
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);	
		optDoublemode = options.getOption("DoubleTriggermode");
		optDoublemode.addSelectionListener(optionSelectionListener);
		
		if (options.getAllocatable() instanceof AbstractSSM)
		{
			AbstractSSM ssm = (AbstractSSM)options.getAllocatable();
			s12adChaninfor = ssm.getS12ADChanInfor();
		}
		
		for (int i = 0; i < s12adChaninfor.size(); i++)
		{
			String adChan = s12adChaninfor.get(i).getChanID();
			// Entries "-", "Temperature" and "Internal" get no option; every other channel id
			// needs an option here, since the result is used without a null check.
			if(!("-".equals(adChan)) && !(adChan.equals("Temperature")) && !(adChan.equals("Internal"))){			
				IOption optChan = options.getOption(adChan);
				optANChanList.add(optChan);
				optChan.addSelectionListener(optionSelectionListener);
			}
		}

	
	}
	
	
	
	/**
	 * One listener instance is shared by the double trigger option and every channel option.
	 */
	private OptListener optionSelectionListener = new OptListener();
	private class OptListener implements IOptionSelectionListener
	{
		public void selectionChanged(OptionSelectionEvent evt)
		{
			// No events go out until addEffectiveListener has created the set; check listeners are
			// also skipped in that case.
			if(effectiveListeners!=null){
            	ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(OptANExtendCondition4.this);
            	for (IConditionEffectiveListener listener : effectiveListeners)
            	{
            		listener.effectiveChanged(enanbleEvent);
            	}
            	
                // Check listeners run after every effective listener has seen the change.
                OptANExtendCondition4.this.notifyChecked();
            }
		}
	}
	protected void notifyChecked()
	{
		if( this.checkListeners != null )
		{
			ConditionCheckEvent event = new ConditionCheckEvent(this);
			for( IConditionCheckListener listener : checkListeners )
			{
				listener.checked(event);
			}
		}
	}
	
	/**
	 * Created lazily on first add; the HashSet ignores duplicate registrations.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;

	public void addEffectiveListener( IConditionEffectiveListener listener )
	{
		if(effectiveListeners==null){
			effectiveListeners=new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	public void removeEffectiveListener( IConditionEffectiveListener listener )
	{
		if(effectiveListeners==null){
			return;
		}
		effectiveListeners.remove(listener);
	}

	public void initialize( String parameter )
	{
		// nothing to do
	}

	public void setParent( ICondition parent )
	{
		// nothing to do
		
	}

	public boolean getMasked()
	{
		return false;
	}

	public <T> T getAdapter( Class<T> adapter )
	{
		return null;
	}
	
	private class FalseOperation implements IFalseOperation
	{
		public void run()
		{
			
		}
		
		public String getOptionName()
		{	
			// Replaces each "xxx" in the conflict message with otherChan, as set by the latest
			// evaluation.
			return Messages.AnchanConflict.replace(new String("xxx"), otherChan);
		}

		public String getSelectionName()
		{
			return null;
		}
	}
	
	private class TrueOperation implements ITrueOperation
	{
		public void run()
		{
			
		}
		
		public String getOptionName()
		{
			return Messages.AnchanConflict.replace(new String("xxx"), otherChan);
		}

		public String getSelectionName()
		{	
			return null;
		}
	}

	/**
	 * Non-null only while effective; getTrueOperation is the reverse, so exactly one of the two is
	 * non-null per state.
	 */
	public IFalseOperation getFalseOperation() {
		if(!getEffective()){
			return null;
		}	
		return new FalseOperation();
	}
	
	public ITrueOperation getTrueOperation() {
		if(getEffective()){
			return null;
		} else{
			return new TrueOperation();
		}
	}
	
	private Set<IConditionCheckListener> checkListeners;
	public void addCheckListener( IConditionCheckListener listener )
	{
		if( this.checkListeners == null )
		{
			this.checkListeners = new HashSet<IConditionCheckListener>();
		}
		
		this.checkListeners.add(listener);
	}

	public void removeCheckListener( IConditionCheckListener listener )
	{
		if( this.checkListeners == null )
		{
			return;
		}
		
		this.checkListeners.remove(listener);
	}


}
