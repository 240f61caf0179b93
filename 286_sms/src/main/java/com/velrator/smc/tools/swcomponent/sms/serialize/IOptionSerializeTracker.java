/*
 * Leaf of the tracker tree for one option, holding its id, display name and its source and target
 * values. Its parent may be a table data, setting group or block tracker. Each report row shows
 * the name, the source value, the target value, and "Succeed" or "Failed" from getSuccess.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IOptionSerializeTracker {

	Memento getMemento();

	String getOptionId();

	String getName();

	String getSourceValue();

	String getTargetValue();

	void addToTableDataTracker(ITableDataSerializeTracker tableDataTracker);

	void addToSettingGrpTracker(ISettingGrpSerializeTracker settingGrpTracker);

	void addTo(IBlockSerializeTracker connectionTracker);

	ITableDataSerializeTracker getParentTableDataTracker();

	ISettingGrpSerializeTracker getParentSettingGrpTracker();

	IBlockSerializeTracker getParentBlockTracker();

	/**
	 * Options that return true here get no row in report tables.
	 */
	boolean getHiden();

	boolean getMatch();

	boolean getTransfer();

	void setTransfer(boolean transfered);

	boolean getSuccess();

	void setSuccess(boolean success);

	String getStatus();
}
