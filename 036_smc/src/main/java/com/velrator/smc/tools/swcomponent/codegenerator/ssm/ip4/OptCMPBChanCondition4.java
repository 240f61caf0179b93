/*
 * Takes its channel name from initialize, which must run before attachTo, because attachTo builds
 * the option names "CMPAChk", the channel name and the channel name plus "_CMPA" from it. attachTo
 * subscribes one listener to those options and, only when the allocatable's Level0 channel is "2",
 * to the other AN channels collected from the AbstractSSM channel info. On a selection change the
 * listener first records the changed option's name as activeOptionID, then fires effective and
 * check listeners. The true/false operations report that name as the option behind the result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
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

/*
 * CMPBchan condition:
 * effective when the channel is used and either CMPAChk is unused or
 * the channel's CMPA option is unused; for Temperature/Internal on unit 2
 * no other AN channel may be used as well.
 */
public class OptCMPBChanCondition4 implements IComplexCondition
{
	private IOption optWDFAChk;
	private IOption optANChan;
	private IOption optCMPAChan;
	private IOption activeOption;
	/**
	 * Default message until a selection change replaces it with the changed option's name; that
	 * happens only once an effective listener exists.
	 */
	private String activeOptionID = Messages.CMPBchanCombox;	
	private String anChan ;

	private List<ADinformation> s12adChaninfor;
	/**
	 * Stays empty unless the unit is "2", so the extra Temperature/Internal check has no effect on
	 * other units.
	 */
	private List<IOption> optANChanList = new ArrayList<IOption>();

	public boolean getEffective()
	{
		boolean result = false;
		// A missing channel option leaves the result false.
		if(optANChan != null)
		{
			result = optANChan.isActive("Use") && cmpaChanEnable();
		}
			// The short-circuit skips anChan entirely when result is false; otherwise the first AN
			// channel with selection id "Use" vetoes.
			if (result &&  (anChan.equals("Temperature")||anChan.equals("Internal")))
			{
				for(IOption option :optANChanList)
				{
					if(option.getSelection().getId().equals("Use"))
					{
						result = false;
						break;
					}
				}
			}
		return result;
		
	}
	
	protected boolean cmpaChanEnable(){
		// True when CMPAChk is "Unuse", or when it is "Use" and this channel's CMPA option is
		// "Unuse"; e.g. both "Use" gives false. optCMPAChan is only read in the second case.
		if(optWDFAChk.isActive("Unuse") || (optWDFAChk.isActive("Use") && optCMPAChan.isActive("Unuse"))){
			return true;
		}
		return false;
		
	}




	public void attachTo(Allocatable allocatable) 
	{
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);	
		// CMPAChk is used without a null check, while the channel and "_CMPA" options may be
		// absent; e.g. parameter "AN000" looks up "AN000_CMPA".
		optWDFAChk = options.getOption("CMPAChk");
		optANChan = options.getOption(anChan);
		optCMPAChan = options.getOption(anChan+"_CMPA");
		optWDFAChk.addSelectionListener(optionSelectionListener);
		if( optANChan != null )
		{
			optANChan.addSelectionListener(optionSelectionListener);
		}
		if( optCMPAChan != null )
		{
			optCMPAChan.addSelectionListener(optionSelectionListener);
		}
		// Unit "2" is read from the allocatable's Level0 channel.
		if("2".equals(options.getAllocatable().getChannel(ChannelLevel.Level0)))
		{

		// The channel loop below needs s12adChaninfor, which is only set for an AbstractSSM.
		if (options.getAllocatable() instanceof AbstractSSM)
		{
			AbstractSSM ssm = (AbstractSSM)options.getAllocatable();
			s12adChaninfor = ssm.getS12ADChanInfor();
		}


			for (int i = 0; i < s12adChaninfor.size(); i++)
			{
				String adChan = s12adChaninfor.get(i).getChanID();
				if(!("-".equals(adChan)) && !(adChan.equals("Temperature")) && !(adChan.equals("Internal")))
				{			
					IOption optChan = options.getOption(adChan);
					optANChanList.add(optChan);
						// Each remaining channel id must have an option, since the result is used
						// without a null check.
						optChan.addSelectionListener(optionSelectionListener);
				}
			}
		}
		
	}
	private OptListener optionSelectionListener = new OptListener();
	private class OptListener implements IOptionSelectionListener
	{
		public void selectionChanged(OptionSelectionEvent evt)
		{
			if(effectiveListeners!=null){
				// Stored before notifying, so operations requested by listeners report the option
				// that just changed.
				OptCMPBChanCondition4.this.activeOption = evt.getOption();
				OptCMPBChanCondition4.this.activeOptionID = OptCMPBChanCondition4.this.activeOption.getName();
            	ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(OptCMPBChanCondition4.this);
            	for (IConditionEffectiveListener listener : effectiveListeners)
            	{
            		listener.effectiveChanged(enanbleEvent);
            	}
            	
                OptCMPBChanCondition4.this.notifyChecked();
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
		anChan = parameter;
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
			// Name of the most recently changed option, or the default message if none has changed
			// yet.
			return activeOptionID;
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
			return activeOptionID;
		}

		public String getSelectionName()
		{	
			return null;
		}
	}

	public IFalseOperation getFalseOperation() 
	{
		  // Non-null only while effective; getTrueOperation returns the reverse, so exactly one of
		  // the two is non-null.
		  if(!getEffective())
		 {
			return null;
		}
		else
		{
			return new FalseOperation();
		}
		 
	}
	
	public ITrueOperation getTrueOperation()
	{
		  if(!getEffective())
		 {			
			return new TrueOperation();
		}
		else
		{
			return null;
		}
		
	}
	
	/**
	 * Created lazily on first add; duplicate registrations collapse in the HashSet.
	 */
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
