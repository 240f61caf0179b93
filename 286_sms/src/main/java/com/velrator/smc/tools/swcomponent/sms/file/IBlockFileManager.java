/*
 * Contract for reading a component's block data: package version, per-project device info,
 * sequences, category ids, drawer entries and supported block ids, plus the drawer category,
 * support info and block images that take no project.
 */
package com.velrator.smc.tools.swcomponent.sms.file;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.sms.component.SMSComponent;
import com.velrator.smc.tools.swcomponent.sms.device.ISMSDeviceInfo;
import com.velrator.smc.tools.swcomponent.sms.gef.drawer.IDrawerCategory;
import com.velrator.smc.tools.swcomponent.sms.sequence.ISequence;
import com.velrator.smc.tools.swcomponent.sms.support.ISupportInfoSource;
import com.velrator.smc.tools.swcomponent.sms.utility.IDataFile;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;

public interface IBlockFileManager 
{
	String getPackageVersion();
	ISMSDeviceInfo getDeviceInfo(ISMCProject project);
	Collection<ISequence> getSequences(ISMCProject project);
	IDrawerCategory getDrawerCategory();
	Collection<String> getCategoryIds(ISMCProject project);
	Map<String, List<IDataFile>> getDrawerEntryInfos(ISMCProject project);
	ISupportInfoSource getSupportInfoSource();
	Collection<String> getSupportBlocksId(ISMCProject project);
	/**
	 * BlockFileZipManager returns null when the data file or its config element is missing, or
	 * when the image cannot be read.
	 */
	ImageDescriptor getBlockImage(IDataFile dataFile);
	void clear();
	
	SMSComponent getComponent();
}
