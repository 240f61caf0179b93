/*
 * Minimal allocatable that scripting creates from just an id and a setting id. The id doubles as
 * its name, while the composite source and the binding id are both null.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.scripting;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatableeditor.EditorGeneratedAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.ICompositeSource;

public class GenericRtosAllocatable extends EditorGeneratedAllocatable {
    /**
     * Set once in the constructor and returned by both getId and getName.
     */
    final String fId;
    final String fSettingId;

    public GenericRtosAllocatable(String id, String settingId) {
        fId = id;
        fSettingId = settingId;
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return null;
    }

    @Override
    protected String getSettingId() {
        return fSettingId;
    }

    @Override
    protected String getBindingId() {
        return null;
    }

    @Override
    public String getId() {
        return fId;
    }

    @Override
    public String getName() {
        return fId;
    }
}
