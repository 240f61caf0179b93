/*
 * Tracks a stored setting group with no live counterpart. The live group is null, so the id and
 * name are read from the memento instead. Transfer calls do nothing, and match and success are
 * always false.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;

public class SettingGrpMismatchTracker extends SettingGrpMatchTracker
{

    /**
     * Constructor of <code>SettingGrpMismatchTracker</code>.
     * @param settingGrpMemento memento stores the settings group data.
     */
    public SettingGrpMismatchTracker(Memento settingGrpMemento)
    {
        // Passing null is why getSettingGrpId and getSettingGrpName are overridden, since the
        // parent versions dereference the live group.
        super(null, settingGrpMemento);
    }
    
    @Override
    public String getSettingGrpId()
    {
        return this.settingGrpMemento.getId();
    }

    @Override
    public String getSettingGrpName()
    {
        return this.settingGrpMemento.getString(MementoConstants.ATT_NAME);
    }

    @Override
    public void transferAll()
    {
        // doing nothing.
    }

    @Override
    public void untransferAll()
    {
        // doing nothing.
    }

    @Override
    public boolean getMatch()
    {
        return false;
    }

    @Override
    public boolean getSuccess()
    {
        return false;
    }

    @Override
    public String getStatus()
    {
        return com.velrator.smc.tools.swcomponent.sms.Messages.SettingGrpMismatchTracker_GroupNotExist;
    }

}
