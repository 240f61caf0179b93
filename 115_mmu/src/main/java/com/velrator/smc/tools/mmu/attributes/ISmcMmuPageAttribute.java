/*
 * One page attribute: a settable selected value, an export value and its factory.
 */
package com.velrator.smc.tools.mmu.attributes;

public interface ISmcMmuPageAttribute {
    String getSelectedValue();

    void setSelectedValue(String value);

    String getExportValue();

    ISmcMmuPageAttributeFactory getFactory();
}
