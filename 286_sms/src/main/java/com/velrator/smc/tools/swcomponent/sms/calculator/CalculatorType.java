/*
 * Maps attribute strings to calculator kinds. getType compares the given name case-sensitively
 * with each constant's attribute name and returns the first match; a null or unmatched name yields
 * null.
 */
package com.velrator.smc.tools.swcomponent.sms.calculator;

/**
 * CalculatorType definition.
 */
public enum CalculatorType {

    NORMAL("normal"),
    CLOCK_VALUE("clockValue"),
    DATA_NAME("dataName");

    private String attrName;

    CalculatorType(String attrName) {
        this.attrName = attrName;
    }

    private String getAttrName() {
        return this.attrName;
    }

    /**
     * Get the type of CalculatorType
     *
     * @param attrName
     * @return CalculatorType
     */
    public static CalculatorType getType(String attrName) {

        if (attrName == null)
            return null;

        for (CalculatorType temp : CalculatorType.values()) {
            if (temp.getAttrName().equals(attrName)) {
                return temp;
            }
        }
        return null;
    }
}
