package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.sms.Messages;

/**
 * The tracker for mismatched table.
 * <p>Corresponding table in SMS not exist and loaded table not exist in SMS.</p>
 */
public class TableMismatchTracker extends TableMatchTracker {
	
	/**
	 * There is no element here, so getTableName is overridden to read the name from the memento.
	 */
	public TableMismatchTracker(Memento tableMemento) {
		super(null, tableMemento);
	}

	@Override
	public String getTableName() {
		return tableMemento.getString("name");
	}
	
	/**
	 * The table does not exist, so nothing is transferred.
	 */
	@Override
	public void transferAll() {
		// do nothing
	}

	@Override
	public void untransferAll() {
		// do nothing
	}
	
	@Override
	public boolean getMatch() {
		return false;
	}

	/**
	 * Always fails, whatever data trackers were added.
	 */
	@Override
	public boolean getSuccess() {
		return false;
	}

	@Override
	public String getStatus() {
		return Messages.TableMismatchTracker_TableDataNotExist;
	}
	
}
