/*
 * Adds a locked flag to the base pin function settings and carries it through both the
 * serialize/deserialize path and the porting path. The flag is stored under the "locked" key after
 * the base fields and starts false.
 */
package com.velrator.smc.tools.pins.model.setting;

import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.serialize.Memento;

public class LockedFunSetting extends FunSettingBase {

    private static final String PIN_LOCKED = "locked";

    private boolean isLocked;

    public LockedFunSetting(String funName, IPinInformationServiceEntry svcEntry,
            IPinServiceEntry pinServiceEntry) {
        super(funName, svcEntry, pinServiceEntry);

    }

    public boolean getisLocked() {
        return isLocked;
    }

    public void setisLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }
    @Override
    public Memento serialize(Memento memento) {
        // The base call runs first, so it creates the memento when none was given; the flag is
        // then added to that same memento, which is returned.
        memento = super.serialize(memento);
        memento.putBoolean(PIN_LOCKED, this.isLocked);
        return memento;
    }
    @Override
    public void deserialize(Memento memento) {
        super.deserialize(memento);
        this.isLocked = memento.getBoolean(PIN_LOCKED);
    }

    @Override
    public Memento portingTo(Memento memento) {
        memento = super.portingTo(memento);
        memento.putBoolean(PIN_LOCKED, this.isLocked);
        return memento;
    }
    @Override
    public void portingFrom(Memento memento) {
        super.portingFrom(memento);
        this.isLocked = memento.getBoolean(PIN_LOCKED);
    }
}
