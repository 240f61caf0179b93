/*
 * Tracks the serialization of one table whose stored memento corresponds to a table on a model
 * element, and owns the trackers of its rows. Row trackers are registered by id through
 * addTableDataTracker, which also links each one to this table's parent block tracker and back to
 * this table, so addTo should run first. Transfer, untransfer and the success flag are delegated
 * across all registered rows, while the match flag is fixed to true.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * The tracker for matched table.
 * <p>Corresponding table in SMS and loaded table are match.</p>
 */
public class TableMatchTracker implements ITableSerializeTracker {
	/**
	 * Cached display name, filled lazily by getTableName.
	 */
	protected String tableName;
	protected IBaseElement element;
	protected IBlockSerializeTracker parentBlockTracker;
	protected Memento tableMemento;
	/**
	 * Row trackers keyed by table data id; a second tracker with the same id replaces the first.
	 */
	protected Map<String, ITableDataSerializeTracker> tableDataTrackers = new HashMap<String, ITableDataSerializeTracker>();
	
	public TableMatchTracker(IBaseElement element, Memento tableMemento) {
		this.element = element;
		this.tableMemento = tableMemento;
	}

	@Override
	public Memento getMemento() {
		return tableMemento;
	}

	@Override
	public String getTableId() {
		return (tableMemento == null) ?  null : tableMemento.getId();
	}

	@Override
	public String getTableName() {
		// Resolved once: the memento's "tableOptId" names an option on the element's group source,
		// and the name of that option's setting group is cached; if no option is found the field
		// stays null and the lookup repeats on the next call.
		if (tableName == null) {
			String tableOptId = tableMemento.getString("tableOptId");
			IElementGroupSource groupSource = element.getAdapter(IElementGroupSource.class);
			IOption tableOption = groupSource.getOption(tableOptId);
			if (tableOption != null) {
				tableName = tableOption.getSettingGroup().getName();
			}
		}
		return tableName;
	}

	@Override
	public Element getConfigDataElement() {
		return element.getConfigDataElement(tableMemento.getString("dataId"));
	}

	@Override
	public boolean containsTableDataTracker(String rowId) {
		if (rowId == null || !tableDataTrackers.containsKey(rowId)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public ITableDataSerializeTracker getTableDataTracker(String rowId) {
		if (rowId == null) {
			return null;	
		} else {
			return tableDataTrackers.get(rowId);
		}
	}

	@Override
	public Collection<ITableDataSerializeTracker> getTableDataTrackers() {
		return Collections.unmodifiableCollection(tableDataTrackers.values());
	}

	@Override
	public void addTableDataTracker(ITableDataSerializeTracker tracker) {
		// Trackers without a table data id are ignored, since they cannot be keyed.
		if (tracker == null || tracker.getTableDataId() == null) {
			return;
		}
		tableDataTrackers.put(tracker.getTableDataId(), tracker);
		// Passes the parent as set now, so a tracker added before addTo gets null.
		tracker.addTo(parentBlockTracker);
		tracker.addToTableTracker(this);
	}

	@Override
	public void addTo(IBlockSerializeTracker parent) {
		parentBlockTracker = parent;
	}

	@Override
	public IBlockSerializeTracker getParentBlockTracker() {
		return parentBlockTracker;
	}
	
	@Override
	public void transferAll() {
		for (ITableDataSerializeTracker tableDataTracker : tableDataTrackers.values()) {
			tableDataTracker.transferAll();
		}
	}

	@Override
	public void untransferAll() {
		for (ITableDataSerializeTracker tableDataTracker : tableDataTrackers.values()) {
			tableDataTracker.untransferAll();
		}
		
	}
		
	@Override
	public boolean getMatch() {
		return true;
	}

	@Override
	public boolean getSuccess() {
		// Succeeds only when every row succeeded; with no rows it returns true.
		for (ITableDataSerializeTracker tableDataTracker : tableDataTrackers.values()) {
			if (!tableDataTracker.getSuccess()) {
				return false;
			}
		}
		
		return true;
	}

	@Override
	public String getStatus() {
		return "";
	}
	
}
