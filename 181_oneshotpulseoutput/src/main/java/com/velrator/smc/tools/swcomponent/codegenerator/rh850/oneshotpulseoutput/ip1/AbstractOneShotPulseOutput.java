/*
 * Defines the one-shot pulse output unit allocatable, which owns the master and slave channel
 * children. Initialization builds those children channel by channel. Option setup masks TAUB
 * choices that the project's pins cannot back, and appends 16 single-item "oneshotpulseoutput"
 * options after the base options. A tag customizer is created on first adaptation and then reused,
 * and the settings id depends on whether this unit's id names TAUD.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.OneShotPulseOutputPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.ui.OneShotPulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

/**
 * The abstract RH850 allocatable implementation
 * 
 */
public abstract class AbstractOneShotPulseOutput extends EditorGeneratedAllcatable
{
	private OneShotConfiguraitonTagCustomize tagCustomize;
	/**
	 * Channel numbers as decimal strings in ascending order. Initialize walks them in this order,
	 * so children are added from channel 0 upward.
	 */
	protected final static String[] CHILD_CHANNELNUM = new String[]{"0","1","2","3","4","5","6","7","8" ,"9","10","11","12","13","14","15"};
	
	/**
	 * Every IConfiguraitonTagCustomize request gets this instance's single customizer, made on
	 * first use. All other adapter types go to the base class.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapterType)
	{
		if(adapterType == IConfiguraitonTagCustomize.class)
		{	
			if(tagCustomize == null)
			{
				tagCustomize = new OneShotConfiguraitonTagCustomize(this);
			}
				return (T) tagCustomize;
		}
			
		return super.getAdapter(adapterType);
	}
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator)
	{
		super.initialize(parent, allocator);
	
		// Channel 0 gets a master only, each even channel from 2 to 14 gets a master and a slave,
		// and each odd channel gets a slave only. That gives 8 master and 15 slave children.
		for(String child:CHILD_CHANNELNUM)
		{
			if("0".equals(child))
			{
				addDefaultChild(this, child);
			}
			else if(Integer.parseInt(child)% 2==0 && Integer.parseInt(child)>0)
			{
				addDefaultChild(this, child);
				addDefaultslaveChild(this, child);
			}
			else
			addDefaultslaveChild(this, child);
		}
	}
	
	protected abstract void addDefaultChild(Allocatable parent, String channelNum);
	protected abstract void addDefaultslaveChild(Allocatable parent, String channelNum);
	
	/**
	 * For TAUB units, this masks the "schannel9" or "schannel11" item of slave selection options
	 * when the project's pins lack "TAUB0I9" or "TAUB0I11". It also hides any option whose id
	 * contains "Bauevalue", whatever the pins are.
	 */
	protected void initializeOption(Option option)
	{
			
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPinInformationService iPinInformationService = OneShotPulseOutputPlugin
				.getService(IPinInformationService.class);
		IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService
				.getServiceEntry(smcProject);
		
		if (getId().contains("TAUB")
				&& !pinInfoServiceEntry.containsFun("TAUB0I9")
				&& option.getId().contains("slavechannelsel"))
		{
			option.getItem("schannel9").setMasked(true);
		}
		if (getId().contains("TAUB")
				&& !pinInfoServiceEntry.containsFun("TAUB0I11")
				&& option.getId().contains("slavechannelsel"))
		{
			option.getItem("schannel11").setMasked(true);
		}
		
		if (getId().contains("TAUB")&& option.getId().contains("Bauevalue"))
		{
			option.setMasked(true);
		}
	}

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new OneShotPulseOutputCompositeSource(this);
	}

	/**
	 * The base options come first, and the 16 command options are appended after them.
	 */
	@Override
	protected AllocatableOptionSource initializeOptions()
	{
		AllocatableOptionSource optSrc = super.initializeOptions();		
		addCMDOptions(optSrc);
		return optSrc;
	
	}


	/**
	 * Each option, "oneshotpulseoutput0" to "oneshotpulseoutput15", gets its own item with id
	 * "oneshotpulseoutput" and name "-", selected as both default and current. The option is
	 * enabled yet masked, since the i >= 0 test holds for every index.
	 */
	protected void addCMDOptions(AllocatableOptionSource optSrc)
	{
		String cmdItemName = "-";
		String cmdItemId = "oneshotpulseoutput";
			
		
			for (int i = 0; i < 16; i++)		{
				Option opt = new Option();
	
				opt.setId("oneshotpulseoutput" + i);
				opt.setDefaultSelection(cmdItemId);
				opt.setSelection(cmdItemId);
				opt.setEnabled(true);
				
				StaticItem itm = new StaticItem();
				itm.setId(cmdItemId);
				itm.setName(cmdItemName);
				itm.setEnabled(true);
					
				opt.addValue(itm);
				if (i >=0)
				{
						opt.setMasked(true);
				}
				optSrc.addOption(opt);
		
			}
	}
	
	
	
	/**
	 * Ids containing "TAUD" get the taud settings id, and all others get the ip1 id. An id naming
	 * both TAUB and TAUD gets ip1, because TAUB is tested first.
	 */
	protected String getSettingId()
	{
		String ip = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1";
		
		if (getId().contains("TAUB"))
		{
			ip =  "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1";
		}
		else if(getId().contains("TAUD"))
		{
			ip = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.taud.ip1";
		}
		return ip;
	}
}
