/*
 * Import list entry of type Overwrite that pairs an existing configuration with the serialize
 * tracker of the data being imported. Name, component, versions, errors and warnings all come from
 * the tracker. The entry itself stores the configuration, the validity given at construction and
 * an imported flag that starts false.
 */
package com.velrator.smc.tools.swcomponent.internal.export;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.export.IConfigurationImportItem;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;

import java.util.Collection;

public class OverwriteConfigurationImportItem implements IConfigurationImportItem
{
	private boolean valid;
	private IConfigurationSerializeTracker trakcer;
	/**
	 * The existing configuration this entry refers to; it is set once and returned by
	 * getConfiguration.
	 */
	private IConfiguration configuration;
	private boolean imported;
	
	
	/**
	 * The configuration, the tracker and the validity are all fixed at construction; only the
	 * imported flag can change afterwards.
	 */
	public OverwriteConfigurationImportItem(IConfiguration configuration, IConfigurationSerializeTracker tracker,boolean valid)
	{
		super();
		this.trakcer = tracker;
		imported = false;
		this.configuration = configuration;
		this.valid = valid;
	}

	public IConfigurationSerializeTracker getTracker()
	{
		return trakcer;
	}
	
	public IConfiguration getConfiguration()
	{
		return this.configuration;
	}
	
	@Override
	public boolean getValid()
	{
		return valid;
	}

	@Override
	public IConfigurationImportItem.TrackerType getType()
	{
		return IConfigurationImportItem.TrackerType.Overwrite;
	}

	/**
	 * Reported from the tracker, not from the held configuration, so it reflects the data being
	 * imported.
	 */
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
	 * Obtained by adapting the tracker, so it is available only when the tracker supports that
	 * adapter.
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
	 * getImported returns the last value set here, or false if setImport was never called.
	 */
	@Override
	public void setImport(boolean imported)
	{
		this.imported=imported;
	}

}
