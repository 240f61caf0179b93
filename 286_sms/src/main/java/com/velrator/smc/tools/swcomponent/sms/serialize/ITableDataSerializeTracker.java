/*
 * Tracker node for one table data entry, holding option trackers and nested table data trackers by
 * id. Its parent can be a block, a table or another table data tracker. Report tables built for a
 * table include only the options of its direct table data children, so options under nested
 * entries do not appear.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;

import java.util.Collection;

public interface ITableDataSerializeTracker {
	
	Memento getMemento();

	String getTableDataId();

	String getTableDataName();

	boolean containsOptionTracker(String id);

	IOptionSerializeTracker getOptionTracker(String id);

	Collection<IOptionSerializeTracker> getOptionTrackers();
	
	void addOptionTracker(IOptionSerializeTracker optionTracker);

	boolean containsTableDataTracker(String id);

	ITableDataSerializeTracker getTableDataTracker(String id);

	Collection<ITableDataSerializeTracker> getTableDataTrackers();
	
	void addTableDataTracker(ITableDataSerializeTracker tableDataTracker);

	void addTo(IBlockSerializeTracker connectionTracker);

	void addToTableTracker(ITableSerializeTracker tableTracker);

	void addToTableDataTracker(ITableDataSerializeTracker parentTracker);

	IBlockSerializeTracker getParentBlockTracker();

	ITableSerializeTracker getParentTableTracker();

	ITableDataSerializeTracker getParentTableDataTracker();

	void transferAll();

	void untransferAll();

	boolean getMatch();

	boolean getSuccess();

	String getStatus();
}
