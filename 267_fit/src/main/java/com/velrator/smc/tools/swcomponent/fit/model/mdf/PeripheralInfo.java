/*
 * A peripheral node bound from XML that owns pins, read-only pins and channels. initialize marks
 * the read-only pins and merges them into the pin list. It then attaches each pin and channel as a
 * child initialized with this node as parent. Constraint checks and value saving then reach these
 * children. The node's own action is NONE.
 */
package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Constraint.ActionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class PeripheralInfo extends NodeModel
{
    /**
     * Null after binding if the XML has no channel elements, until initialize puts in an empty
     * list.
     */
    @XmlElement(name = "channel")
    private List<ChannelInfo> fChannelInfo;

    @XmlElement(name = "pin")
    private List<PinInfo> fPinInfo;

    @XmlElement(name = "pinReadOnly")
    private List<PinInfo> fPinReadOnlyInfo;

    public void setPinInfo(List<PinInfo> pins)
    {
        fPinInfo = pins;
    }

    public void setChannelInfo(List<ChannelInfo> channels)
    {
        fChannelInfo = channels;
    }

    public List<PinInfo> getPinInfo()
    {
        return this.fPinInfo;
    }

    public List<ChannelInfo> getChannelInfo()
    {
        return this.fChannelInfo;
    }

    /**
     * Linear search by channel number, null when none matches; the argument must be non-null, and
     * the list must exist, which initialize ensures.
     */
    public ChannelInfo getChannelInfo(String channelNumber)
    {
        for (ChannelInfo channel : this.fChannelInfo)
        {
            if (channelNumber.equals(channel.getChannelNumber()))
            {
                return channel;
            }
        }

        return null;
    }

    /**
     * False both when the list is null and when it is empty.
     */
    public boolean hasPins()
    {
        if (this.fPinInfo != null)
        {
            return !this.fPinInfo.isEmpty();
        }
        return false;
    }

    public boolean hasChannels()
    {
        if (this.fChannelInfo != null)
        {
            return !this.fChannelInfo.isEmpty();
        }
        return false;
    }

    /**
     * The parent is initialized first. Read-only pins are marked and added after any editable
     * pins, so later code sees one pin list. Each child is added to getChild before its own
     * initialize, with this node as parent, so tree walks such as constraintInit(prefix) reach it.
     * A missing list becomes empty, so the getters never return null afterwards.
     */
    @Override
    public void initialize(IConfiguration configuration, BaseNodeModel parent,
            Map<String, BaseNodeModel> nodeModelMap)
    {
        super.initialize(configuration, parent, nodeModelMap);
        if (fPinReadOnlyInfo != null)
        {
            for (PinInfo one : fPinReadOnlyInfo)
            {
                one.setIsReadOnly(true);
            }

            if (fPinInfo == null)
            {
                fPinInfo = new ArrayList<>();
            }
            fPinInfo.addAll(fPinReadOnlyInfo);
        }

        if (fPinInfo != null)
        {
            for (PinInfo one : fPinInfo)
            {
                this.getChild().add(one);
                one.initialize(configuration, this, nodeModelMap);
            }
        }
        else
        {
            fPinInfo = new ArrayList<>();
        }

        if (fChannelInfo != null)
        {
            for (ChannelInfo one : fChannelInfo)
            {
                this.getChild().add(one);
                one.initialize(configuration, this, nodeModelMap);
            }
        }
        else
        {
            fChannelInfo = new ArrayList<>();
        }
    }

    /**
     * Checks this node's own constraints, then every pin and then every channel, none of them
     * sending messages.
     */
    @Override
    public void constraintInit()
    {
        super.constraintInit();
        if (fPinInfo != null)
        {
            for (PinInfo one : fPinInfo)
            {
                one.constraintInit();
            }
        }

        if (fChannelInfo != null)
        {
            for (ChannelInfo one : fChannelInfo)
            {
                one.constraintInit();
            }
        }

    }

    /**
     * Passes the map to each pin and then each channel; the node itself adds nothing.
     */
    @Override
    public void saveCurrentValue(Map<String, String> moduleInfo)
    {
        if (fPinInfo != null)
        {
            for (PinInfo one : fPinInfo)
            {
                one.saveCurrentValue(moduleInfo);
            }
        }

        if (fChannelInfo != null)
        {
            for (ChannelInfo one : fChannelInfo)
            {
                one.saveCurrentValue(moduleInfo);
            }
        }

    }

    /**
     * NONE is not DISABLE, so isEnabled is true for every peripheral.
     */
    @Override
    public ActionType getAction()
    {
        return ActionType.NONE;
    }

}
