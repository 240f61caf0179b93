/*
 * Holds one function's pin migration result: its name, old and new display pin numbers, symbolic
 * name and whether it was placed. The status message is picked from that flag when the object is
 * built. compareTo orders trackers by old display pin number through PinComparator, which
 * sortPinMigrationReport relies on.
 */
package com.velrator.smc.tools.pins.util;

import com.velrator.smc.tools.pins.international.Messages;

public class PinSerializerTracker implements Comparable<PinSerializerTracker> {

    private boolean success;
    private String funName;
    private String oldDisplayPinNumber;
    private String newDisplayPinNumber;
    private String migrationStatusMessage;
    private String symbolicname;

    public PinSerializerTracker(String funName, String oldDisplayPinNum, String newDisplayPinNum, String symbolicname,
            boolean set) {
        this.funName = funName;
        this.oldDisplayPinNumber = oldDisplayPinNum;
        this.newDisplayPinNumber = newDisplayPinNum;
        this.symbolicname = symbolicname;
        // The message is set only here, so it always matches the success flag passed in.
        this.success = set;
        if (this.success)
            this.migrationStatusMessage = Messages.pinAllocator_MigrationSuccess;
        else
            this.migrationStatusMessage = Messages.pinAllocator_MigrationFailed;
    }

    public boolean getMigrationStatus() {
        return this.success;
    }

    public String getFunName() {
        return this.funName;
    }

    public String getOldDisplayPinNumber() {
        return this.oldDisplayPinNumber;
    }

    public String getNewDisplayPinNumber() {
        return this.newDisplayPinNumber;
    }

    public String getMigrationStatusMessage() {
        return this.migrationStatusMessage;
    }

    public String getSymbolicName() {
        return this.symbolicname;
    }

    @Override
    public int compareTo(PinSerializerTracker pinSerializerTracke) {
        return (PinComparator.comparePinNumber(this.getOldDisplayPinNumber(),
                pinSerializerTracke.getOldDisplayPinNumber(), 1));
    }
}
