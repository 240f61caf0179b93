/*
 * Tracks a setting group that exists both in a memento and in the live model, and forms a tree of
 * option trackers and nested group trackers keyed by id. Adding a child links it back to this
 * group and hands it this group's block tracker, so the block link must be set with addTo before
 * any children are added. transferAll and untransferAll push the transfer flag down to every
 * option in the subtree. getSuccess is true only when every option and every nested group reports
 * success. The fields are protected so the mismatch subclass can reuse the maps while replacing
 * the id, the name and the flags.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ISettingGroup;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SettingGrpMatchTracker implements ISettingGrpSerializeTracker
{

    protected ISettingGroup settingGroup;
    
    protected Memento settingGrpMemento;
    
    protected ISettingGrpSerializeTracker parentSettingGrpTracker;
    
    protected IBlockSerializeTracker parentBlockTracker;
    
    /**
     * Keyed by option id, so adding a second tracker with the same id replaces the first; HashMap
     * order means children are visited in no fixed order.
     */
    protected Map<String, IOptionSerializeTracker> optionTrackers = new HashMap<String, IOptionSerializeTracker>();
    
    protected Map<String, ISettingGrpSerializeTracker> settingGrpTrackers = new HashMap<String, ISettingGrpSerializeTracker>();
    
    /**
     * Constructor of <code>SettingGrpMatchTracker</code>.
     * 
     * @param settingGroup settingGroup from sms api.
     * @param settingGrpMemento memento stores the settings group data.
     */
    public SettingGrpMatchTracker(ISettingGroup settingGroup, Memento settingGrpMemento)
    {
        this.settingGroup = settingGroup;
        this.settingGrpMemento = settingGrpMemento;
    }
    
    @Override
    public Memento getMemento()
    {
        return this.settingGrpMemento;
    }

    @Override
    public String getSettingGrpId()
    {
        return this.settingGroup.getId();
    }

    @Override
    public String getSettingGrpName()
    {
        return this.settingGroup.getName();
    }
    
    @Override
    public boolean containsSettingGrpChild(String trackerId)
    {
        // A null id is rejected up front, so it never reaches the map lookup.
        if (null != trackerId && this.settingGrpTrackers.containsKey(trackerId))
        {
            return true;
        }
        
        return false;
    }
    
    @Override
    public ISettingGrpSerializeTracker getSettingGrpChild(String trackerId)
    {
        if (null == trackerId)
        {
            return null;
        }
        
        return this.settingGrpTrackers.get(trackerId);
    }
    
    /**
     * get the children of current setting group tracker.
     * @return unmodifiable collection of children.
     */
    public Collection<ISettingGrpSerializeTracker> getSettingGrpChildren()
    {
        // Read-only view over the live map values: later additions show through, but callers
        // cannot remove entries.
        return Collections.unmodifiableCollection(this.settingGrpTrackers.values());
    }
    
    @Override
    public void addSettingGrpTracker(ISettingGrpSerializeTracker child)
    {
        // Children with no id are silently dropped, because the id is the map key.
        if (null == child
            || null == child.getSettingGrpId())
        {
            return;
        }
        
        this.settingGrpTrackers.put(child.getSettingGrpId(), child);
        // Sets the child's parent group before its block. The child receives this tracker's block
        // reference as it is at this moment, so a child added before this group's own addTo keeps
        // a null block.
        child.addToSettingGrpTracker(this);
        // using bottom layer to get the block layer.
        child.addTo(this.parentBlockTracker);
    }
    
    @Override
    public boolean containsOptionTracker(String trackId)
    {
        if (null != trackId && this.optionTrackers.containsKey(trackId))
        {
            return true;
        }
        
        return false;
    }
    
    @Override
    public IOptionSerializeTracker getOptionTracker(String trackId)
    {
        if (null == trackId)
        {
            return null;
        }
        
        return this.optionTrackers.get(trackId);
    }
    
    /**
     * get unmodifiable option trackers.
     * @return unmodifiable option tracker
     */
    public Collection<IOptionSerializeTracker> getOptionTrackers()
    {
        return Collections.unmodifiableCollection(this.optionTrackers.values());
    }
    
    @Override
    public void addOptionTracker(IOptionSerializeTracker tracker)
    {
        // Same null guard as for groups. Unlike addSettingGrpTracker, this does not call the
        // option's addToSettingGrpTracker or addTo, so the option's parent links are left as they
        // are.
        if (null == tracker
           || null == tracker.getOptionId())
        {
            return;
        }
        
        this.optionTrackers.put(tracker.getOptionId(), tracker);
    }
    
    @Override
    public void addToSettingGrpTracker(ISettingGrpSerializeTracker parent)
    {
        this.parentSettingGrpTracker = parent;
    }
    
    @Override
    public void addTo(IBlockSerializeTracker parent)
    {
        this.parentBlockTracker = parent;
    }

    @Override
    public ISettingGrpSerializeTracker getParentSettingGrpTracker()
    {
        return this.parentSettingGrpTracker;
    }
    
    @Override
    public IBlockSerializeTracker getParentBlockTracker()
    {
        return this.parentBlockTracker;
    }

    @Override
    public void transferAll()
    {
        // Options are set first, then the call recurses into nested groups; mismatch trackers in
        // either map ignore the flag.
        for (IOptionSerializeTracker optionTracker : this.optionTrackers.values())
        {
            optionTracker.setTransfer(true);
        }
        
        for (ISettingGrpSerializeTracker child : this.settingGrpTrackers.values())
        {
            child.transferAll();
        }
    }

    @Override
    public void untransferAll()
    {
        for (IOptionSerializeTracker optionTracker : this.optionTrackers.values())
        {
            optionTracker.setTransfer(false);
        }
        
        for (ISettingGrpSerializeTracker child : this.settingGrpTrackers.values())
        {
            child.untransferAll();
        }
    }

    @Override
    public boolean getMatch()
    {
        return true;
    }

    @Override
    public boolean getSuccess()
    {
        // Stops at the first failure; an empty group with no options and no children counts as
        // successful.
        for (IOptionSerializeTracker optionTracker : this.optionTrackers.values())
        {
            if (!optionTracker.getSuccess())
            {
                return false;
            }
        }
        
        for (ISettingGrpSerializeTracker child : this.settingGrpTrackers.values())
        {
            if (!child.getSuccess())
            {
                return false;
            }
        }
        
        return true;
    }

    @Override
    public String getStatus()
    {
        return "";
    }

}
