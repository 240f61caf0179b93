package com.velrator.smc.tools.swcomponent.sms.replacer;

public enum ReplacerItemType {
    /**
     * the declared variable in the source file. 
     * e.g. int value; 
     *      int value[] = {0}; 
     *      int value[] = {0x01};
     * The InitializedValue is not single value in last scene
     */
    VARIABLE("var"),
    /**
     * the value is CONSTANT
     * e.g. FFFFH
     *      "ABCD"
     */
    CONSTANT("const"),
    /**
     * The operation on 16bit register.
     * e.g. 
     *      R_Config_ADC0_Set_OperationOn = 0x0001U;
     */
    REGISTER("reg"),
    /**
     * The operation on bit register.
     * e.g.
     *      EGN = 1U;
     */
    REGISTER_BIT("regBit"),
    /**
     * The temporary value.
     * e.g.
     *      temp = 0U; 
     */
    VALUE_TEMP("valueTemp"),
    /**
     * The temporary address.
     * e.g.
     *      temp = (uint16_t)(&value + 1U);
     */
    ADDR_TEMP("addrTemp"),
    /**
     * The address directly.
     * e.g.
     *      EGP = (uint16_t)&value;
     */
    ADDR_DIRECT("addrDirect"),
    /**
     * The variable link directly.
     * e.g.
     *      R_Config_ADC0_Create(void \* \*callbackFunction);
     */
    VAR_LINK("varLink"),
    /**
     * The address link directly.
     * e.g.
     *      R_Config_ADC0_Create(void \* \* \*multiDimenFunction);
     */
    VAR_ADDR_LINK("varAddrLink");

    /**
     * This short name is what appears in the type attribute and what toString returns, so getType
     * matches on it, not on the constant name.
     */
    private String nodeName;

    private ReplacerItemType(String name) {
        this.nodeName = name;
    }

    /**
     * Maps a type attribute such as "regBit" to REGISTER_BIT. Null, unknown text or a case
     * mismatch gives null, so an item's type may be null.
     */
    public static ReplacerItemType getType(String name) {
        if (name == null) {
            return null;
        }
        for (ReplacerItemType type : values()) {
            if (type.toString().equals(name)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Overridden to return the short name; getType depends on this.
     */
    @Override
    public String toString() {
        return this.nodeName;
    }

}
