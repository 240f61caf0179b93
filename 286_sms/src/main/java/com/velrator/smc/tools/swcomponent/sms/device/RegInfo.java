/*
 * Describes one register: its name, its address and its bits keyed by bit name.
 * SMSDeviceInfoParser fills it, and callers look bits up by name through the getters.
 */
package com.velrator.smc.tools.swcomponent.sms.device;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RegInfo implements IRegInfo {
    private String regName;
    private long regAddress;
    private Map<String, IRegBitInfo> regBitInfos;
    

    // Only called by SMSDeviceInfoParser.
    void setRegName(String regName) {
        this.regName = regName;
    }
    
    // Only called by SMSDeviceInfoParser.
    void setRegAddress(long regAddress) {
        this.regAddress = regAddress;
    }
    
    // Only called by SMSDeviceInfoParser.
    void setRegBitInfos(Map<String, IRegBitInfo> regBitInfos) {
        // Merges into any map already held, so repeated calls accumulate and a bit name passed
        // again replaces its earlier entry.
        if (regBitInfos == null) {
            return;
        }
        if (this.regBitInfos == null) {
            this.regBitInfos = new HashMap<String, IRegBitInfo>();
        }
        this.regBitInfos.putAll(regBitInfos);
    }

    @Override
    public String getRegName() {
        return regName;
    }

    @Override
    public long getRegAddress() {
        return regAddress;
    }

    @Override
    public boolean constainsRegBit(String regBitName) {
    	if ((regBitInfos != null) && regBitInfos.containsKey(regBitName)) {
            return true;
        } else {
        	return false;
        }
    }

    @Override
    public int getRegBitNum(String regBitName) {
    	// Returns -1 both when no bits were ever set and when the name is not among them;
    	// constainsRegBit guards the map lookup.
    	if (constainsRegBit(regBitName)) {
            return regBitInfos.get(regBitName).getRegBitNum();
        } else {
        	return -1;
        }
    }

    @Override
    public Collection<IRegBitInfo> getRegBitInfos() {
        // Null when no bits were ever set; otherwise a read-only view of the values, in HashMap
        // order rather than document order.
        if (regBitInfos == null) {
            return null;
        }
        return Collections.unmodifiableCollection(regBitInfos.values());
    }
}
