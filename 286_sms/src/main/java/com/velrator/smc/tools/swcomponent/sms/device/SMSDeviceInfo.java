/*
 * Holds the device description that SMSDeviceInfoParser builds: the file version, triggers keyed
 * by id, port pages, peripheral functions keyed by id and registers keyed by name. The parser
 * fills it through package-private setters. Each collection setter creates its collection on first
 * use and merges into it, so the collection getters return null for a section that was never set.
 * Port lookups turn a DeviceInfoType into a PortPage.IODirection with getIODirection, then ask
 * each page to filter its channels by that direction.
 */
package com.velrator.smc.tools.swcomponent.sms.device;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public final class SMSDeviceInfo implements ISMSDeviceInfo {
    
    private String fileVersion;
    private Map<String, ITriggerInfo> triggerInfos;
    private Collection<IPortPage> portPages;
    private Map<String, IPeripheralFunction> peripheralFuns;
    private Map<String, IRegInfo> regInfos;


    // Only called by SMSDeviceInfoParser.
    void setFileVersion(String fileVersion) {
        this.fileVersion = fileVersion;
    }
    
    // Only called by SMSDeviceInfoParser.
    // triggerInfos' id is main key.
    void setTriggerInfos(Collection<ITriggerInfo> triggerInfos) {
    	// Keeps insertion order and drops a trigger with a null or empty id. A repeated id
    	// replaces the earlier value but keeps its first position, as LinkedHashMap does.
    	if (triggerInfos == null) {
    		return;
    	}
    	if (this.triggerInfos == null) {
    		this.triggerInfos = new LinkedHashMap<String, ITriggerInfo>();
    	}
    	String id;
        for (ITriggerInfo triggerInfo : triggerInfos) {
        	id = triggerInfo.getId();
        	if ((id != null) && !id.isEmpty()) {
        		this.triggerInfos.put(id, triggerInfo);
        	}
        }
    }
    
    // Only called by SMSDeviceInfoParser.
    void setPortPages(Collection<IPortPage> portPages) {
    	if (portPages == null) {
    		return;
    	}
    	if (this.portPages == null) {
    		this.portPages = new LinkedList<IPortPage>();
    	}
    	// Pages are appended as given, so two calls keep both batches, duplicates included.
    	this.portPages.addAll(portPages);
    }

    // Only called by SMSDeviceInfoParser.
    void setRegInfos(Map<String, IRegInfo> regInfos) {
    	if (regInfos == null) {
    		return;
    	}
    	if (this.regInfos == null) {
    		this.regInfos = new HashMap<String, IRegInfo>();
    	}
    	// A register name passed again replaces its earlier entry.
    	this.regInfos.putAll(regInfos);
    }

    
    
    public String getFileVersion() {
        return fileVersion;
    }

    public boolean constainsReg(String regName) {
        // Returns false before any registers are set; otherwise the HashMap lookup decides.
        if ((regInfos != null) && regInfos.containsKey(regName)) {
            return true;
        }
        return false;
    }

    public IRegInfo getRegInfo(String regName) {
        if (!constainsReg(regName)) {
            return null;
        }
        return regInfos.get(regName);
    }

    public Collection<IRegInfo> getRegInfos() {
        if (regInfos == null) {
            return null;
        }
        return Collections.unmodifiableCollection(regInfos.values());
    }
    
    public Collection<ITriggerInfo> getTriggerInfos() {
    	if (triggerInfos == null) {
    		return null;
    	}
    	return Collections.unmodifiableCollection(triggerInfos.values());
    }

    /**
     * Example: PORT_PAGE_I maps to I, so the result holds each page that has at least one channel
     * whose IO info is "I" or "IO". Null when no pages were set or the type maps to no direction.
     */
    public Collection<IPortPage> getPortPages(DeviceInfoType portPageType) {
        PortPage.IODirection ioDirection = getIODirection(portPageType);
        if ((portPages == null) || (ioDirection == null)) {
            return null;
        }
        Collection<IPortPage> portPagesTemp = new LinkedList<IPortPage>();
        for (IPortPage portPage : portPages) {
            if (portPage.hasChannel(ioDirection)) {
                portPagesTemp.add(portPage);
            }
        }
        return Collections.unmodifiableCollection(portPagesTemp);
    }
    
    public Collection<IPortChannel> getPortChannels(IPortPage portPage, DeviceInfoType portChanType) {
        PortPage.IODirection ioDirection = getIODirection(portChanType);
        if ((portPage == null) || (portChanType == null)) {
            return null;
        }
        return portPage.getPortChannels(ioDirection);
    }
    
    /**
     * Page and channel variants of the same direction map to the same constant; any other
     * DeviceInfoType gives null.
     */
    private PortPage.IODirection getIODirection(DeviceInfoType type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case PORT_PAGE_IO:
            case PORT_CHANNEL_IO:
                return PortPage.IODirection.IO;
            case PORT_PAGE_I:
            case PORT_CHANNEL_I:
                return PortPage.IODirection.I;
            case PORT_PAGE_O:
            case PORT_CHANNEL_O:
                return PortPage.IODirection.O;
            default:
                return null;
        }
    }
    
    void setPeripheralFuns(Map<String, IPeripheralFunction> peripheralFuns) {
    	if (peripheralFuns == null) {
    		return;
    	}
    	if (this.peripheralFuns == null) {
    		this.peripheralFuns = new HashMap<String, IPeripheralFunction>();
    	}
    	this.peripheralFuns.putAll(peripheralFuns);
    }
    
    public Collection<IPeripheralFunction> getPeripheralFuns() {
    	if (peripheralFuns == null) {
    		return null;
    	}
    	return Collections.unmodifiableCollection(peripheralFuns.values());
    }
    
    public boolean containsPeripheralFun(String peripheralFunId) {
    	// A null id returns false before the map is touched.
    	if ((peripheralFunId == null) || (peripheralFuns == null) || !peripheralFuns.containsKey(peripheralFunId)) {
    		return false;
    	}
    	return true;
    }
    
    public IPeripheralFunction getPeripheralFunction(String peripheralFunId) {
    	// Null when no functions were set, when the id is null or when no function has that id.
    	if ((peripheralFuns == null) || (peripheralFunId == null)) {
    		return null;
    	}
        return peripheralFuns.get(peripheralFunId);
    }
}
