/*
 * Sorts package names into two layout classes: 1 for grid or land-array packages and 0 for the
 * rest, which ModelInfo uses to choose BGA or QFP device info.
 */
package com.velrator.smc.tools.pins.model.info;

/**
 * Package type class
 * 
 */
public enum PackageType
{

    QFP(0),
    Default(0),
    QFN(0),
    WQFN(0),
    LQFP(0),
    DIP(0),
    SOP(0),
    SSOP(0),
    BGA(1),
    FCBGA(1),
    LGA(1),
    TFLGA(1),
    LFBGA (1);

    /**
     * value.
     */
    private int value;

    /**
     * @param value
     * value
     */
    private PackageType(int value)
    {
        this.value = value;

    }

    /**
     * @return value
     */
    public int value()
    {
        return this.value;
    }

    /**
     * 
     * @param type package type name
     * @return value
     */
    public static int getPackageType(String type)
    {
        // Only the exact, case-sensitive enum names BGA, LGA, TFLGA, LFBGA and FCBGA give 1; for
        // example "LQFP" or "bga" gives 0, and a null type throws.
        if (type.equals(BGA.toString()) 
                || type.equals(LGA.toString())
                || type.equals(TFLGA.toString())
                || type.equals(LFBGA.toString())                
                || type.equals(FCBGA.toString()))
            return BGA.value;
        else
            return Default.value;
    }
}
