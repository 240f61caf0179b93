/*
 * Tracker node for one table, attached to a block tracker, holding table data trackers by id and a
 * DOM config data element. The report titles each of a table's tables "<table name> migration
 * status", using getTableName.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;

import java.util.Collection;

import org.w3c.dom.Element;

public interface ITableSerializeTracker {

	Memento getMemento();

	String getTableId();

	String getTableName();

	Element getConfigDataElement();

	boolean containsTableDataTracker(String id);

	ITableDataSerializeTracker getTableDataTracker(String id);

	Collection<ITableDataSerializeTracker> getTableDataTrackers();

	void addTableDataTracker(ITableDataSerializeTracker tableDataTracker);

	void addTo(IBlockSerializeTracker connectionTracker);

	IBlockSerializeTracker getParentBlockTracker();
	
	void transferAll();
	
	void untransferAll();

	boolean getMatch();

	boolean getSuccess();

	String getStatus();
}
