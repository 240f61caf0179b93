/*
 * A channel node in the configuration tree, bound from XML with its number, series, group, default
 * index, pins, read-only pins, macros and channel configuration. initialize merges the read-only
 * pins into the pin list, adds every pin as a child and initializes it, then sets the selected
 * index to the default, which notifies listeners. constraintInit and saveCurrentValue handle the
 * channel first and then pass down to each pin. getAction reduces the current constraint results
 * to one action.
 */
package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class ChannelInfo extends NodeModel {
    @XmlAttribute(name = "number")
    private String fChannelNumber;
    @XmlAttribute(name = "excludeTargets")
    private String fExcludeTargets;
    @XmlAttribute(name = "series")
    private String series;
    @XmlAttribute(name = "group")
    private String group;
    /**
     * Read from the "default" attribute; it is 0 when the attribute is absent, and initialize
     * copies it into the selected index.
     */
    @XmlAttribute(name = "default")
    private int defaultValue;

    public int getDefault() {
        return defaultValue;
    }

    public String getSupportedSeries() {
        return series;
    }

    public String getSupportedGroups() {
        return group;
    }

    public void setExcludeTargets(String excludeTargets) {
        this.fExcludeTargets = excludeTargets;
    }

    @XmlElement(name = "channelConfiguration")
    private ChannelConfiguration fChannelConfiguration;
    @XmlElement(name = "pin")
    private List<PinInfo> fPinInfo;
    @XmlElement(name = "pinReadOnly")
    private List<PinInfo> fPinReadOnlyInfo;
    @XmlElement(name = "macro")
    private List<MacroInfo> fMacroInfo;
    /**
     * Runtime selection that is not written to XML; every change made through setSelectedIndex
     * notifies listeners.
     */
    @XmlTransient
    private int selectedindex = 0;

    public ChannelConfiguration getChannelConfiguration() {
        return fChannelConfiguration;
    }

    public void setChannelConfiguration(ChannelConfiguration conf) {
        fChannelConfiguration = conf;
    }

    public String getChannelNumber() {
        return fChannelNumber;
    }

    public List<PinInfo> getPinInfo() {
        return fPinInfo;
    }

    /**
     * Linear search by pin name that returns the first match or null. Before initialize, fPinInfo
     * may be null and the loop then throws; afterwards it is never null.
     */
    public PinInfo getPinInfo(String aName) {
        for (PinInfo one : fPinInfo) {
            if (aName.equals(one.getName())) {
                return one;
            }
        }

        return null;
    }

    /**
     * Also covers calls made before initialize, when fPinInfo may still be null.
     */
    public boolean hasPins() {
        if (fPinInfo != null) {
            return !fPinInfo.isEmpty();
        }
        return false;
    }

    public int getSelectedIndex() {
        return selectedindex;
    }

    /**
     * Listeners run on every call, even when the index is unchanged.
     */
    public void setSelectedIndex(int selectedindex) {
        this.selectedindex = selectedindex;
        notifyListener();
    }

    public List<MacroInfo> getMacroInfo() {
        return fMacroInfo;
    }

    public void setMacroInfo(List<MacroInfo> macroInfo) {
        fMacroInfo = macroInfo;
    }

    @Override
    public void initialize(IConfiguration configuration, BaseNodeModel parent, Map<String, BaseNodeModel> nodeModelMap) {
        // super runs first so this channel has its parent and is registered in the id map before
        // its pins are initialized with it as their parent.
        super.initialize(configuration, parent, nodeModelMap);

        // read-only pins are kept in a separate list
        // move them to the normal pin list
        if (fPinReadOnlyInfo != null) {
            // set to read-only
            for (PinInfo one:fPinReadOnlyInfo){
                // Each read-only pin is flagged before the merge so it stays distinguishable once
                // it sits in the common list.
                one.setIsReadOnly(true);
            }

            if (fPinInfo == null) {
                fPinInfo = new ArrayList<PinInfo>();
            }

            // Read-only pins are appended after the normal pins, so when names repeat, getPinInfo
            // finds the normal pin first.
            fPinInfo.addAll(fPinReadOnlyInfo);

        }

        if (fPinInfo != null) {
            // init pins
            for (PinInfo one : fPinInfo) {
                // Each pin becomes a child before its own initialize, which makes postInitialize
                // and the other child walks on this channel reach the pins.
                this.getChild().add(one);
                one.initialize(configuration, this, nodeModelMap);
            }
        } else {
            // Gives later lookups and loops an empty list instead of null.
            fPinInfo = new ArrayList<PinInfo>();
        }
        // set value selected index equal to default
        setSelectedIndex(getDefault());
    }

    @Override
    public void constraintInit()
    {
        // The channel's own constraints are initialized before its pins', and listeners are
        // notified once, after all of them.
        super.constraintInit();
        if (fPinInfo != null) {
            // init pins
            for (PinInfo one : fPinInfo) {
                one.constraintInit();
            }
        }
        notifyListener();
    }
    
    @Override
    public void saveCurrentValue(Map<String, String> moduleInfo) {
        // Stores the selected index as text under the channel number; for example, channel "2"
        // with index 1 puts "2" -> "1". Each pin then adds its own entries to the same map.
        moduleInfo.put(this.getChannelNumber(), String.valueOf(this.getSelectedIndex()));
        if (fPinInfo != null) {
            for (PinInfo one : fPinInfo) {
                one.saveCurrentValue(moduleInfo);
            }
        }
    }

    @Override
    public String toString() {
        return getChannelNumber();
    }

    @Override
    public Constraint.ActionType getAction() {
        // An empty current error message gives NONE regardless of the actions. Otherwise DISABLE
        // beats ERROR, which beats INFORMATION, and the result is NONE if none of these is
        // present. For example, actions [INFORMATION, ERROR] give ERROR.
        if (getCurErrorMessage().isEmpty()) {
            return Constraint.ActionType.NONE;
        } else if ((getCurActionList().contains(Constraint.ActionType.DISABLE))) {
            return Constraint.ActionType.DISABLE;
        } else if (getCurActionList().contains(Constraint.ActionType.ERROR)) {
            return Constraint.ActionType.ERROR;
        } else if (getCurActionList().contains(Constraint.ActionType.INFORMATION)) {
            return Constraint.ActionType.INFORMATION;
        }
        return Constraint.ActionType.NONE;
    }
}
