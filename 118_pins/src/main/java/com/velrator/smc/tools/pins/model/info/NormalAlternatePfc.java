/*
 * Concrete alternate PFC item that adds nothing to AlternatePfcItem; both constructors simply pass
 * through to the matching superclass constructors.
 */
package com.velrator.smc.tools.pins.model.info;

public class NormalAlternatePfc extends AlternatePfcItem
{

    public NormalAlternatePfc()
    {
        super();
    }

    /**
     * 
     * @param id
     * @param registerType
     * @param pinNum
     */
    public NormalAlternatePfc(String id, String registerType, String pinNum)
    {
        super(id, registerType, pinNum);
    }

}
