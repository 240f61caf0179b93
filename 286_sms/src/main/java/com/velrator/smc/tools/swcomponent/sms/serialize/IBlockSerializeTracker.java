/*
 * Tree node recording how one block, or the whole diagram, is restored. It holds child block,
 * setting group, option and table trackers keyed by id, links back to a parent, and exposes match
 * and success flags. The configuration report skips all of a diagram's detail sections when
 * getMatch is false, and it recurses through getBlockTrackers down to leaf blocks.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;

import java.util.Collection;

public interface IBlockSerializeTracker{
	
	Memento getMemento();
	
	String getBlockId();
	
	String getBlockName();
	
	IBaseElement getElement();
	
	boolean containsBlockTracker(String id);
	
	IBlockSerializeTracker getBlockTracker(String id);
	
	Collection<IBlockSerializeTracker> getBlockTrackers();
	
	void addBlockTracker(IBlockSerializeTracker connectionTracker);
	
	boolean containsSettingGrpTracker(String id);
	
	ISettingGrpSerializeTracker getSettingGrpTracker(String id);
	
	Collection<ISettingGrpSerializeTracker> getSettingGrpTrackers();
	
	void addSettingGrpTracker(ISettingGrpSerializeTracker settingGroupTracker);
	
	boolean containsOptionTracker(String id);
	
	IOptionSerializeTracker getOptionTracker(String id);
	
	Collection<IOptionSerializeTracker> getOptionTrackers();
	
	void addOptionTracker(IOptionSerializeTracker optionTracker);
	
	boolean containsTableTracker(String id);
	
	ITableSerializeTracker getTableTracker(String id);
	
	Collection<ITableSerializeTracker> getTableTrackers();
	
	void addTableTracker(ITableSerializeTracker tableTracker);
	
	void addTo(IBlockSerializeTracker connectionTracker);
	
	IBlockSerializeTracker getParent();
	
	void transferAll();
	
	void untransferAll();
	
	boolean getMatch();
	
	/**
	 * On the diagram tracker, this flag chooses between the fully converted and the partially
	 * converted status messages.
	 */
	boolean getSuccess();

	String getStatus();
}
