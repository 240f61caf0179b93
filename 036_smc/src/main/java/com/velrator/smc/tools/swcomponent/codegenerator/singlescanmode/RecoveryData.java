/*
 * Immutable record of one option recovery entry: a type string, an old and a new option ID, and
 * optional item IDs. The shorter constructors pass null for the new ID or for the items.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode;

/**
 * RecoveryData class  is the recovery data of option.
 *
 */
public class RecoveryData {

	private String type;
	private String oldOptId;
	private String newOptId;
	private String[] itemID;

	public RecoveryData(final String type, final String oldOptId,
			final String newOptId, final String[] selectionId) {
		this.type = type;
		this.oldOptId = oldOptId;
		this.newOptId = newOptId;
		if (selectionId != null) {
			// The array is copied on the way in and again in getItemId, so callers cannot change
			// the stored IDs.
			this.itemID = selectionId.clone();
		}
	}

	public RecoveryData(final String type, final String currentOptId, final String[] selectionId) {
		this(type, currentOptId, null, selectionId);
	}

	public RecoveryData(final String type, final String oldOptId, final String newOptId) {
		this(type, oldOptId, newOptId, null);
	}

	public String getType() {
		return this.type;
	}

	public String getOldOptId() {
		return this.oldOptId;
	}

	public String getNewOptId() {
		return this.newOptId;
	}

	public String[] getItemId() {
		if (itemID != null) {
			return this.itemID.clone();
		}
		else {
			// Callers get an empty array instead of null when no item IDs were given.
			return new String[0];
		}
	}

}
