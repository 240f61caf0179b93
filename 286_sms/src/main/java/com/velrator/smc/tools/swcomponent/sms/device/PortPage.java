/*
 * Holds one port page of a device: its id, English and Japanese names, tags and the port channels
 * added to it. SMSDeviceInfoParser fills it through the package-private setters. SMSDeviceInfo
 * then calls hasChannel and getPortChannels with an IODirection to filter pages and channels by
 * direction. A channel whose IO info is "IO" counts for every direction, while "I" or "O" counts
 * only for that same direction.
 */
package com.velrator.smc.tools.swcomponent.sms.device;

import com.velrator.smc.tools.swcomponent.sms.SMSUtility;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public final class PortPage extends BaseResource implements IPortPage {

    /**
     * Direction labels compared as exact strings with each channel's IO info; toString returns the
     * label held in the field.
     */
    enum IODirection {
        IO("IO"),
        I("I"),
        O("O");
    
        private String direction;
    
        IODirection(String direction) {
            this.direction = direction;
        }
    
        /**
         * Finds the constant by comparing toString values, so the match is case-sensitive: null,
         * empty or unknown labels such as "io" give null.
         */
        static IODirection getIODirection(String direction) {
            if ((direction == null) || (direction.isEmpty())) {
                return null;
            }
            for (IODirection ioDirection : IODirection.values()) {
                if (ioDirection.toString().equals(direction)) {
                    return ioDirection;
                }
            }
            return null;
        }
    
        public String toString() {
            return this.direction;
        }
    }

    private String id;
    private String enName;
    private String jpName;
    private Collection<IPortChannel> portChannels;
    private Map<String, String> tagMap;
    
    
    // Only called by SMSDeviceInfoParser.
    void setId(String id) {
        this.id = id;
    }

    // Only called by SMSDeviceInfoParser.
    void setEnName(String enName) {
        this.enName = enName;
    }

    // Only called by SMSDeviceInfoParser.
    void setJpName(String jpName) {
        this.jpName = jpName;
    }    
    
    /**
     * Appends in call order, creating the list on first use, and records this page as the
     * channel's parent through setParent; a null channel is ignored.
     */
    void setPortChannel(PortChannel portChannel) {
        if (portChannel == null) {
            return;
        }
        if (portChannels == null) {
            portChannels = new LinkedList<IPortChannel>();
        }
        portChannels.add(portChannel);
        portChannel.setParent(this);
    }

    // Only called by SMSDeviceInfoParser.
    void setPortChannels(Collection<PortChannel> portChannels) {
        if (portChannels == null) {
            return;
        }
        for (PortChannel portChannel : portChannels) {
            setPortChannel(portChannel);
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return SMSUtility.isJpLocale() ? getJpName() : getEnName();
    }

    public String getEnName() {
        return enName;
    }

    public String getJpName() {
        if ((jpName == null) || (jpName.isEmpty())) {
            return enName;
        }
        return jpName;
    }

    public boolean hasChannel(IODirection ioDirection) {
        if ((ioDirection == null) || (portChannels == null)) {
            return false;
        }
        for (IPortChannel portChannel : portChannels) {
            String portChanIOInfo = portChannel.getIOInfo();
            if (IODirection.IO.toString().equals(portChanIOInfo) || ioDirection.toString().equals(portChanIOInfo)) {
                return true;
            }
        }
        return false;
    }    
    
    /**
     * Merges into the existing tags instead of replacing them, so a key passed again overwrites
     * its old value.
     */
    void setTags(Map<String, String> tags) {
        if (tags == null) {
            return;
        }
        if (tagMap == null) {
            tagMap = new HashMap<String, String>();
        }
        tagMap.putAll(tags);
    }

    /**
     * Null until setTags gets a non-null map; otherwise a read-only view, so later setTags calls
     * show through it.
     */
    public Map<String, String> getTags() {
        if (tagMap == null) {
            return null;
        }
        return Collections.unmodifiableMap(tagMap);
    }

    /**
     * Builds a fresh read-only list on each call, keeping channel order; null means no channel was
     * ever added, and an empty list means none matched.
     */
    public Collection<IPortChannel> getPortChannels(IODirection ioDirection) {
        if (portChannels == null) {
            return null;
        }
        Collection<IPortChannel> portChannelsTemp = new LinkedList<IPortChannel>();
        String portChanIOInfo;
        for (IPortChannel portChannel : portChannels) {
            portChanIOInfo = portChannel.getIOInfo();
            if (IODirection.IO.toString().equals(portChanIOInfo) || ioDirection.toString().equals(portChanIOInfo)) {
                portChannelsTemp.add(portChannel);
            }
        }
        return Collections.unmodifiableCollection(portChannelsTemp);
    }
}
