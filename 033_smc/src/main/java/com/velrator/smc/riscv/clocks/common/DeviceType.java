/*
 * Maps a platform to the supported device entry and derives the file names of its views and data
 * from that platform. findMatchType picks the first constant whose name contains the platform
 * group. It then overwrites that constant's shared file-name fields, so the getters return the
 * values from the most recent call.
 */
package com.velrator.smc.riscv.clocks.common;

import com.velrator.smc.service.platform.IPlatform;

public enum DeviceType {
	 R9A02G021("R9A02G021")
    ;
	

    private String folder;
    private String fxml;
    private String data;
    private String fxmlDetail;

    DeviceType(String folder) {
        this.folder = folder;
    }

    public String getFolder() {
        return folder;
    }

    public String getDetailFxml() {
		return fxmlDetail;
	}
    public String getFxml() {
        return fxml;
    }

    public void setDetailFxml(String fxmlDetail) {
		 this.fxmlDetail = fxmlDetail;
	}
    private void setFxml(String fxml) {
        this.fxml = fxml;
    }
    public String getData() {
        return data;
    }

    private void setData(String data) {
        this.data = data;
    }
    
    
    public static DeviceType findMatchType(IPlatform plat) {
    	DeviceType findDevice = null; 
    	for (DeviceType dev : DeviceType.values()) {
    		// This is a substring test, so a shorter group such as "R9A02G" still matches
    		// R9A02G021.
    		if (dev.name().contains(plat.getGroup())) {
    			findDevice = dev;
    			break;
    		}
    	}
    	if(findDevice != null){
    		String group = plat.getGroup();
    		// For group "R9A02G021" with 32 pins this yields View_R9A02G021.fxml,
    		// View_R9A02G021_32Pin.fxml and Data_R9A02G021.xml.
    		findDevice.setFxml("View_" + group + ".fxml");
    		findDevice.setDetailFxml("View_" + group + "_" + plat.getPinCount() + "Pin.fxml");
    		findDevice.setData("Data_" + group + ".xml");
    	}
    	
		// Returns null when no constant matches, so callers must check for it.
		return findDevice;
    }
    
}
