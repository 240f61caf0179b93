/*
 * Supplies the parent PWM allocatable, which fills itself with master and slave children for
 * channels 0 to 15 during initialize. Subclasses supply the children through two abstract factory
 * methods. It also hands out a lazily built tag customizer through getAdapter, uses a
 * PWMCompositeSource for its UI and attaches a SLAVEItemIssueChecker to its options.
 * initializeOptions adds sixteen options "pwm0" to "pwm15" after the base options, and every one
 * of them is masked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ui.PWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

public abstract class AbstractPWM extends EditorGeneratedAllcatable 
{
	/**
	 * Created on the first IConfiguraitonTagCustomize request and then reused for later requests
	 * on this instance.
	 */
	private PWMConfiguraitonTagCustomize tagCustomize;

	/**
	 * Channel numbers are decimal strings, because initialize parses them with Integer.parseInt to
	 * decide parity.
	 */
	protected static final String[] CHILD_CHANNELNUM =
		{	"0",  "1",  "2",  "3",  "4",  "5",  "6",  "7",  "8",  "9", "10", "11",
		 "12", "13", "14", "15"};

	
	public AbstractPWM() 
	{
		
	}
	
	
	/**
	 * Only IConfiguraitonTagCustomize is answered here; any other adapter type is delegated to the
	 * base class.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) 
	{
		if( adapterType == IConfiguraitonTagCustomize.class )
		{
			if( tagCustomize == null )
			{
				tagCustomize = new PWMConfiguraitonTagCustomize(this);
			}
			return (T)tagCustomize;
		}
		return super.getAdapter(adapterType);
	}
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator)
	{
		// Children are added only after the base initialization has run with the given parent and
		// allocator.
		super.initialize(parent, allocator);
		
		// channel 0 is master only, other even channels get master and slave children, odd channels slave only
		for ( String child : CHILD_CHANNELNUM)
		{
			if("0".equals(child))
			{
				addDefaultChild(this,child);
			}
			else if ((Integer.parseInt(child) % 2 == 0) && (Integer.parseInt(child) > 0))
			{
				addDefaultChild(this,child);
				addDefaultslaveChild(this,child);
			}
			else
			{
				addDefaultslaveChild(this,child);
			}
		}
	}
	

	/**
	 * Called by initialize once for each channel that gets a master: 0, 2, 4 and so on up to 14.
	 */
	protected abstract void addDefaultChild(Allocatable parent,String channelNum);
	
	/**
	 * Called by initialize for every channel from 1 to 15; channel 0 is the only one that gets no
	 * slave.
	 */
	protected abstract void addDefaultslaveChild(Allocatable parent,String channelNum);
	
	@Override
	protected AbstractCompositeSource initializeComposite() 
	{
		return new PWMCompositeSource(this);
	}
	
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		// The checker is built from this allocatable and the option source, and no reference to it
		// is kept here.
		new SLAVEItemIssueChecker(this, optionSource);	
	}
	
	@Override
	protected AllocatableOptionSource initializeOptions()
	{
		AllocatableOptionSource optSrc = super.initializeOptions();
		
		// The fixed "pwm" options are appended after everything the base class created.
		addCMDOptions(optSrc);
		
		return optSrc;
	}
	
	/**
	 * Each option gets the id "pwm" plus the loop index and one static item with id "pwm" and name
	 * "-". That item is both the default and the current selection, so each of the sixteen options
	 * has exactly one possible value.
	 */
	protected void addCMDOptions(AllocatableOptionSource optSrc)
	{
		String cmdItemName="-";
		String cmdItemId="pwm";
		
		Option opt;
		StaticItem itm;		

		for(int i=0;i<16;i++)
		{
			opt = new Option();				
								
			opt.setId("pwm"+i);	
			opt.setDefaultSelection(cmdItemId);
			opt.setSelection(cmdItemId);
			opt.setEnabled(true);
			
			itm = new StaticItem();
			itm.setId(cmdItemId);
			itm.setName(cmdItemName);
			itm.setEnabled(true);
			
			opt.addValue(itm);
				
			if(i>=0)
				opt.setMasked(true);
			
			optSrc.addOption(opt);		
		}
	}
	
	protected String getSettingId() 
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2";
	}
	
}
