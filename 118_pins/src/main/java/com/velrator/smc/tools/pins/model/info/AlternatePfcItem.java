/*
 * Holds one pin function's settings as strings, together with a default snapshot and change
 * tracking for the pull-up enable and pull-up/down values. saveDefault copies the current pull-up,
 * drive and pinv values into a separate item that getDefault returns. setPuen, setPud and their
 * Initial setters keep previous values, and isPudUpdated compares the current values against them.
 */
package com.velrator.smc.tools.pins.model.info;

public class AlternatePfcItem {

    protected String id;

    protected String registerType;

    protected String pinNum;

    private String functionnum;

    private String reffunction;

    private String puen;

    private String pud;

    private String puenInitial;

    private String pudInitial;

    private String previousPuen;

    private String previousPud;

    private String drive;

    private String driveType;

    private String pinv;

    /**
     * Snapshot created on the first saveDefault call and null until then; a subclass may create it
     * first with its own type.
     */
    protected AlternatePfcItem defaultPfc;

    /**
     * Constructor.
     */
    public AlternatePfcItem() {
    }

    /**
     * Constructor.
     *
     * @param id the item id.
     * @param registerType the register type.
     * @param pinNum the pin number.
     */
    public AlternatePfcItem(String id, String registerType, String pinNum) {
        this.id = id;
        this.registerType = registerType;
        this.pinNum = pinNum;
    }

    /**
     * Reuses an existing snapshot and overwrites only puen, pud, drive, driveType and pinv;
     * reffunction, functionnum and the Initial values are not copied.
     */
    public void saveDefault() {
        if (defaultPfc == null) {
            defaultPfc = new AlternatePfcItem(id, registerType, pinNum);
        }

        defaultPfc.puen = puen;
        defaultPfc.pud = pud;
        defaultPfc.drive = drive;
        defaultPfc.driveType = driveType;
        defaultPfc.pinv = pinv; 
    }

    public AlternatePfcItem getDefault() {
        return defaultPfc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRegisterType() {
        return registerType;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public String getPinNum() {
        return pinNum;
    }

    public void setPinNum(String pinNum) {
        this.pinNum = pinNum;
    }

    public String getReffunction() {
        return reffunction;
    }

    public void setReffunction(String reffunction) {
        this.reffunction = reffunction;
    }

    public String getFunctionnum() {
        return functionnum;
    }

    public void setFunctionnum(String functionnum) {
        this.functionnum = functionnum;
    }

    public String getPuen() {
        return puen;
    }

    public void setPuen(String puen) {
        // previousPuen changes only when the new value differs, so repeating the same value keeps
        // the older one. The argument must not be null; DOM getAttribute never returns null.
        if (!puen.equals(this.puen)) {
            this.previousPuen = this.puen;
        }
        this.puen = puen;
    }

    public String getPud() {
        return pud;
    }

    public void setPud(String pud) {
        if (!pud.equals(this.pud)) {
            this.previousPud = this.pud;
        }
        this.pud = pud;
    }

    public String getDrive() {
        return drive;
    }

    public void setDrive(String drive) {
        this.drive = drive;
    }

    public String getDriveType() {
        return driveType;
    }

    public void setDriveType(String driveType) {
        this.driveType = driveType;
    }

    public String getPuenInitial() {
        return puenInitial;
    }

    public void setPuenInitial(String puenInitial) {
        // Also resets previousPuen, so calling setPuen and then setPuenInitial with the same value
        // starts with no pending change.
        this.previousPuen = puenInitial;
        this.puenInitial = puenInitial;
    }

    public String getPudInitial() {
        return pudInitial;
    }

    public void setPudInitial(String pudInitial) {
        this.previousPud = pudInitial;
        this.pudInitial = pudInitial;
    }

    /**
     * Returns false only when both values equal their previous ones. For example, after loading
     * puen "1", setPuen("0") stores previousPuen "1" and this returns true.
     */
    public boolean isPudUpdated() {
        if (puen.equals(previousPuen) && pud.equals(previousPud)) {
            return false;
        }
        return true;
    }

    public String getPinv() {
        return pinv;
    }

    public void setPinv(String pinv) {
        this.pinv = pinv;
    }
}
