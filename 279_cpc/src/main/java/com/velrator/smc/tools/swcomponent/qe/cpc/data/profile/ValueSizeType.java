package com.velrator.smc.tools.swcomponent.qe.cpc.data.profile;

/**
 * Byte width for each value type. SEQ_DATA and STRUCT hold -1 instead of a byte count, so check
 * for it before using getSize as a length.
 */
public enum ValueSizeType {

    /** Bool */
    BOOL(1),
    /** Char */
    CHAR(1),
    /** Uint8 t */
    UINT8(1),
    /** Uint16 t */
    UINT16(2),
    /** Uint32 t */
    UINT32(4),
    /** Int8 t */
    INT8(1),
    /** Int16 t */
    INT16(2),
    /** Int32 t */
    INT32(4),
    /** Sfloat */
    SFLOAT(2),
    /** Float */
    FLOAT(4),
    /** Date time */
    DATE_TIME(7),
    /** Device address */
    DEV_ADDRESS(7),
    /** Sequence data */
    SEQ_DATA(-1),
    /** Struct */
    STRUCT(-1);

    /** The size. */
    private final int size;

    /**
     * Instantiates a new value size type.
     *
     * @param size the size
     */
    ValueSizeType(int size) {
        this.size = size;
    }

    /**
     * Gets the size.
     *
     * @return the size
     */
    public int getSize() {
        return size;
    }
}
