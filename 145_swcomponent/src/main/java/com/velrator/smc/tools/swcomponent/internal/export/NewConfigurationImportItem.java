/*
 * Import list entry of type New that holds no existing configuration. It forwards the name,
 * component, versions, errors and warnings to the serialize tracker. It stores only the validity
 * given at construction and an imported flag, which starts false and changes only through
 * setImport.
 */
package com.velrator.smc.tools.swcomponent.internal.export;

import com.velrator.smc.tools.swcomponent.export.IConfigurationImportItem;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;

import java.util.Collection;

public class NewConfigurationImportItem implements IConfigurationImportItem
{
	private boolean valid;
	/**
	 * Source of every reported value except valid and imported; it is set once in the constructor.
	 */
	private IConfigurationSerializeTracker trakcer;
	private boolean imported;
	
	
	/**
	 * The validity is fixed here and cannot be changed later.
	 */
	public NewConfigurationImportItem(IConfigurationSerializeTracker tracker, boolean valid)
	{
		super();
		this.trakcer = tracker;
		this.imported = false;
		this.valid = valid;
	}

	public IConfigurationSerializeTracker getTracker()
	{
		return trakcer;
	}
	
	@Override
	public boolean getValid()
	{
		return valid;
	}

	@Override
	public IConfigurationImportItem.TrackerType getType()
	{
		return IConfigurationImportItem.TrackerType.New;
	}

	@Override
	public String getConfigurationName()
	{
		return trakcer.getConfigurationName();
	}

	@Override
	public String getComponent()
	{
		return trakcer.getComponent();
	}

	@Override
	public String getCurrentVersion()
	{
		return trakcer.getCurrentVersion();
	}

	@Override
	public String getMementoVersion()
	{
		return trakcer.getMementoVersion();
	}
	
	@Override
	public Collection<String> getErrors()
	{
		return trakcer.getErrors();
	}
	
	@Override
	public Collection<String> getWornings()
	{
		return trakcer.getWornings();
	}
	
	/**
	 * The setting-group tracker is taken by adapting the serialize tracker, so its presence
	 * depends on what that tracker supports.
	 */
	@Override
	public ISettingGroupImportTracker getImportTracker()
	{
		return trakcer.getAdapter(ISettingGroupImportTracker.class);
	}

	@Override
	public boolean getImported()
	{
		return imported;
	}

	/**
	 * Marks whether this entry was imported; getImported returns the last value set, or false if
	 * setImport was never called.
	 */
	@Override
	public void setImport(boolean imported)
	{
		this.imported=imported;
	}

}
