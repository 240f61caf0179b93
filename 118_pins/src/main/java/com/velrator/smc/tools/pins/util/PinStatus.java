package com.velrator.smc.tools.pins.util;

import com.velrator.smc.service.problem.IProblemType;

/**
 * OK statuses use the low byte, WARN the second byte and ERR the third. Each MASK value equals its
 * MAX.
 */
public enum PinStatus {
    OK_DISABLED(0x00000000),
    /**
     * Shares 0 with OK_DISABLED. getStatus(0) returns OK_DISABLED because it is declared first.
     */
    Default(0x00000000),
    OK_UNASSIGNED(0x00000002),
    OK_ASSIGNED(0x00000004), //Warning: This status value must be a maximum value of OK statuses.
    OK_MAX(0x000000FF),
    OK_MASK(0x000000FF),
    WARN_GROUP(0x00000100),
    WARN_NO_SW(0x00000200),
    WARN_BOARD(0x00000400),
    WARN_MAX(0x0000FF00), 
    WARN_MASK(0x0000FF00), //Warning: This status value must be a maximum value of WARN statuses.
    ERROR_NO_HW(0x00020000),
    ERR_MULTI(0x00010000),
    ERR_MAX(0x00FF0000), 
    ERR_MASK(0x00FF0000); //Warning: This status value must be a maximum value of ERR statuses.

    private int value;

    private PinStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Returns the first constant with an equal value, so 0xFF gives OK_MAX rather than OK_MASK.
     * Values matching no constant, including OR-ed combinations, give Default.
     */
    public static PinStatus getStatus(int value) {
        for (PinStatus status : values()) {
            if (status.value() == value) {
                return status;
            }
        }
        return Default;
    }
    
    /**
     * Maps a severity to its category's MAX. Any severity other than Error or Warning gives
     * OK_ASSIGNED.
     */
    public static PinStatus getStatusByProblemSeverity(IProblemType.Severity severity) {
        PinStatus pinStatus;
        switch (severity) {
        case Error:
            pinStatus = ERR_MAX;
            break;
        case Warning:
            pinStatus = WARN_MAX;
            break;
        default:
            pinStatus = OK_ASSIGNED;
            break;
        }
        return pinStatus;
    }
}
