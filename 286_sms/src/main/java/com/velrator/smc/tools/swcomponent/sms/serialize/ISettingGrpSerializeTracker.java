/*
 * Tracker node for a setting group, holding nested setting groups and option trackers by id, with
 * either a parent setting group or a parent block. The block report takes only getOptionTrackers
 * from each of a block's setting groups, so options held only in nested child groups are not
 * listed there.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;

import java.util.Collection;

public interface ISettingGrpSerializeTracker {

	Memento getMemento();

	String getSettingGrpId();

	String getSettingGrpName();

	boolean containsSettingGrpChild(String id);

	ISettingGrpSerializeTracker getSettingGrpChild(String id);

	Collection<ISettingGrpSerializeTracker> getSettingGrpChildren();

	void addSettingGrpTracker(ISettingGrpSerializeTracker settingGrpTracker);

	boolean containsOptionTracker(String id);

	IOptionSerializeTracker getOptionTracker(String id);

	Collection<IOptionSerializeTracker> getOptionTrackers();

	void addOptionTracker(IOptionSerializeTracker optionTracker);

	void addToSettingGrpTracker(ISettingGrpSerializeTracker parentTracker);

	void addTo(IBlockSerializeTracker connectionTracker);

	ISettingGrpSerializeTracker getParentSettingGrpTracker();

	IBlockSerializeTracker getParentBlockTracker();

	void transferAll();

	void untransferAll();

	boolean getMatch();

	boolean getSuccess();

	String getStatus();
}
