/*
 * Records, for one block matched against a saved memento, the per-item results of a
 * deserialization test, keyed by id. Setting-group, option, table and nested block trackers are
 * stored in separate maps, and adding a setting-group, option or block tracker also makes this
 * tracker that child's parent. getSuccess combines the child results, and transferAll and
 * untransferAll push a transfer flag down through options, setting groups and nested blocks. The
 * block itself always counts as matched.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.sms.gef.model.AbstractChannelElement;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class BlockMatchTracker implements IBlockSerializeTracker
{
	
	private IBaseElement element;
	private Memento blockMemento;
	private IBlockSerializeTracker parent;
	/**
	 * LinkedHashMap keeps trackers in the order they were added, which is the order getters and
	 * deserialize see; adding a second tracker with the same id replaces the first.
	 */
	private Map<String,ISettingGrpSerializeTracker> settingGrpTrackers=new LinkedHashMap<String,ISettingGrpSerializeTracker>();
	private Map<String,IOptionSerializeTracker> optionTrackers=new LinkedHashMap<String,IOptionSerializeTracker>();
	private Map<String,ITableSerializeTracker> tableTrackers=new LinkedHashMap<String,ITableSerializeTracker>();
	private Map<String,IBlockSerializeTracker> blockTrackers=new LinkedHashMap<String,IBlockSerializeTracker>();
	
	public BlockMatchTracker(IBaseElement element,Memento blockMemento) 
	{
		this.element=element;
		this.blockMemento=blockMemento;
	}

	@Override
	public Memento getMemento() 
	{
		return this.blockMemento;
	}
	@Override
	public boolean getMatch() 
	{
		// Always true for this tracker type.
		return true;
	}
	/**
	 * Fails as soon as any option, setting-group or nested block tracker fails; table trackers are
	 * not consulted, and a tracker with no children succeeds.
	 */
	@Override
	public boolean getSuccess() 
	{		
		for(IOptionSerializeTracker tracker:this.optionTrackers.values())
		{
			if(! tracker.getSuccess())
				return false;
		}
		for(ISettingGrpSerializeTracker tracker:this.settingGrpTrackers.values())
		{
			if(! tracker.getSuccess())
				return false;
		}
		for(IBlockSerializeTracker tracker:this.getBlockTrackers())
			if(! tracker.getSuccess())
				return false;
		return true;
	}

	@Override
	public String getStatus() 
	{
		return "";
	}

	@Override
	public String getBlockId()
	{
		return this.element.getId();
	}

	/**
	 * The channel name and element name are joined by a space only when both are non-empty:
	 * channel "CH1" with name "Gain" gives "CH1 Gain", a missing channel name gives "Gain", and a
	 * null name gives "CH1". Only an AbstractChannelElement contributes a channel name.
	 */
	@Override
	public String getBlockName()
	{
		StringBuilder blockName=new StringBuilder();
		String eleName=this.element.getName();
		
		if (this.element instanceof AbstractChannelElement) 
		{
			AbstractChannelElement channelElement = (AbstractChannelElement) this.element;
			String channelName = channelElement.getChannelName();
			blockName.append(channelName ==null||channelName.isEmpty() ? "" : channelName);
			blockName.append(channelName ==null||channelName.isEmpty()||eleName==null||eleName.isEmpty() ? "" : " ");
	    	
		}
		blockName.append(eleName==null||eleName.isEmpty()?"":eleName);
		return blockName.toString();
	}

	@Override
	public IBaseElement getElement() 
	{
		return this.element;
	}

	

	@Override
	public boolean containsBlockTracker(String blockId) 
	{
		// A null id gives false here and null from getBlockTracker, without reaching the map.
		if(blockId==null)
			return false;
		return this.blockTrackers.containsKey(blockId)?true:false;
	}

	@Override
	public IBlockSerializeTracker getBlockTracker(String blockId) 
	{
		if(blockId==null)
			return null;
		return this.blockTrackers.get(blockId);
	}

	@Override
	public Collection<IBlockSerializeTracker> getBlockTrackers() 
	{
		// Read-only view of the map values: callers cannot add through it, but they see trackers
		// added later.
		return Collections.unmodifiableCollection(this.blockTrackers.values());
	}

	@Override
	public void addBlockTracker(IBlockSerializeTracker blockTracker) 
	{
		// Trackers without an id are ignored, since they cannot be keyed.
		if(blockTracker==null||blockTracker.getBlockId()==null)
			return;
		this.blockTrackers.put(blockTracker.getBlockId(), blockTracker);
		// Links the child back, so getParent on the nested block returns this tracker.
		blockTracker.addTo(this);
	}

	@Override
	public boolean containsSettingGrpTracker(String settingGrpId) 
	{
		if(settingGrpId==null)
			return false;
		return this.settingGrpTrackers.containsKey(settingGrpId)?true:false;
		
	}

	@Override
	public ISettingGrpSerializeTracker getSettingGrpTracker(String settingGrpId) 
	{
		if(settingGrpId==null)
			return null;
		return this.settingGrpTrackers.get(settingGrpId);
	}

	@Override
	public Collection<ISettingGrpSerializeTracker> getSettingGrpTrackers() 
	{
		return Collections.unmodifiableCollection(this.settingGrpTrackers.values());
	}

	@Override
	public void addSettingGrpTracker(ISettingGrpSerializeTracker settingGrpTracker) 
	{
		if(settingGrpTracker==null||settingGrpTracker.getSettingGrpId()==null)
			return;
		this.settingGrpTrackers.put(settingGrpTracker.getSettingGrpId(), settingGrpTracker);
		settingGrpTracker.addTo(this);
		
	}

	@Override
	public boolean containsOptionTracker(String optionId) 
	{
		if(optionId==null)
			return false;
		return this.optionTrackers.containsKey(optionId)?true:false;
		
	}

	@Override
	public IOptionSerializeTracker getOptionTracker(String optionId) 
	{
		return optionId==null?null:this.optionTrackers.get(optionId);
	}

	@Override
	public Collection<IOptionSerializeTracker> getOptionTrackers() 
	{
		return Collections.unmodifiableCollection(this.optionTrackers.values());
	}

	@Override
	public void addOptionTracker(IOptionSerializeTracker optionTracker) 
	{
		if(optionTracker==null||optionTracker.getOptionId()==null)
			return;
		this.optionTrackers.put(optionTracker.getOptionId(), optionTracker);
		optionTracker.addTo(this);
		
	}

	@Override
	public boolean containsTableTracker(String tableId)
	{
		if(tableId==null)
			return false;
		return  this.tableTrackers.containsKey(tableId)?true:false;
		 
	}

	@Override
	public ITableSerializeTracker getTableTracker(String tableId)
	{
		return tableId==null?null:this.tableTrackers.get(tableId);
	}

	@Override
	public Collection<ITableSerializeTracker> getTableTrackers() 
	{
		return Collections.unmodifiableCollection(tableTrackers.values());
	}
	@Override
	public void addTableTracker(ITableSerializeTracker tableTracker) 
	{
		if(tableTracker==null||tableTracker.getTableId()==null)
			return;
		// Unlike the other add methods, table trackers are not given this tracker as their parent.
		this.tableTrackers.put(tableTracker.getTableId(), tableTracker);
	}

	@Override
	public void addTo(IBlockSerializeTracker parent) 
	{
		this.parent=parent;
	}

	@Override
	public IBlockSerializeTracker getParent() 
	{
		return this.parent;
	}
	@Override
	public void transferAll()
	{
		// Options are flagged directly, while setting groups and nested blocks recurse through
		// their own transferAll.
		for(IOptionSerializeTracker optionTracker:optionTrackers.values())
		{
			optionTracker.setTransfer(true);
		}
		for(ISettingGrpSerializeTracker settingGrp:this.settingGrpTrackers.values())
		{
			settingGrp.transferAll();
		}
		for(IBlockSerializeTracker blockTracker:this.getBlockTrackers())
		{
			blockTracker.transferAll();
		}
		
	}
	
	@Override
	public void untransferAll() 
	{
		// Mirrors transferAll, clearing the flag at every level reached there.
		for(IOptionSerializeTracker optionTracker:this.optionTrackers.values())
		{
			optionTracker.setTransfer(false);
		}
		   
		for(ISettingGrpSerializeTracker settingGrpTracker:this.settingGrpTrackers.values())
		{
			settingGrpTracker.untransferAll();
		}
		for(IBlockSerializeTracker blockTracker:this.getBlockTrackers())
		{
			blockTracker.untransferAll();
		}
	}



}
