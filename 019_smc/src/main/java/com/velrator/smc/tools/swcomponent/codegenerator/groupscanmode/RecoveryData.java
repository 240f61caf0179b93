package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode;

/**
 * This class for recovery log data
 */
public class RecoveryData {
    /**
     * Expected to be one of the RecoveryDataTypes constants.
     */
    private String type;
    private String oldOptId;
    private String newOptId;
    private String[] itemID;
    
    /**
     * constructor
     * @param type type text for recovery data. Must from RecoveryDataTypes.
     * @param oldOptId current Option ID for recovery data
     * @param newOptId new Option ID for recovery data
     * @param selectionId selection ID for recovery data
     */
    public RecoveryData(String type, String oldOptId, String newOptId, String[] selectionId) {
        this.type = type;
        this.oldOptId = oldOptId;
        this.newOptId = newOptId;
        // The array is copied, so later changes to the caller's array do not affect this record. A
        // null argument leaves itemID null.
        if (selectionId != null) {
        	this.itemID = selectionId.clone();
        }
    }
    
    /**
     * constructor
     * @param type type text for recovery data. Must from RecoveryDataTypes.
     * @param currentOptId current Option ID for recovery data
     * @param selectionId selection ID for recovery data
     */
    public RecoveryData(String type, String currentOptId, String[] selectionId) {
        // This form is for selection records; the new option ID stays null.
        this(type, currentOptId, null, selectionId);
    }
    
    /**
     * constructor
     * @param type type text for recovery data. Must from RecoveryDataTypes.
     * @param oldOptId current Option ID for recovery data
     * @param newOptId new Option ID for recovery data
     */
    public RecoveryData(String type, String oldOptId, String newOptId) {
        // This form is for option records; the selection array stays null.
        this(type, oldOptId, newOptId, null);
    }
    
    /**
     * get internal type of this recovery data
     * @return recovery data type
     */
    public String getType() {
        return type;
    }
    
    /**
     * get current option ID of this recovery data
     * @return current option ID or null if this recovery data is not for option
     */
    public String getOldOptId() {
        return oldOptId;
    }
    
    /**
     * get new option ID of this recovery data which is set to current option
     * @return new option ID or null if this recovery data is not for option
     */
    public String getNewOptId() {
        return newOptId;
    }

    /**
     * get current seclection ID of this recovery data
     * @return array of selection ID for recovery data or empty array if this recovery data is not for selection
     */
    public String[] getItemId() {
        // Never returns null. Callers get an empty array when there is no selection, and a fresh
        // copy otherwise.
        String[] array = new String[0];
        if (itemID != null) {
            array = itemID.clone();
        }
        return array;
    }
}
