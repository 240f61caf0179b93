/*
 * Base for generated code that needs pin data. It fetches the project's pin information service
 * entry once, at construction, and getAllocatedPinFunction maps a pin function name to the port
 * that function is allocated to.
 */
package com.velrator.smc.tools.swcomponent.fit.rx.code;

import com.velrator.smc.common.utility.SmcDebug;
import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.source.Code;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;

public class BasePinCode extends Code {
	private IPinInformationServiceEntry pinInfoSvcEntry;
	public BasePinCode(FitConfiguration configuration) {
		super(configuration);
		pinInfoSvcEntry = SmcServiceUtil.getPinInformationServiceEntry(configuration.getProject());
	}
	
	protected String getAllocatedPinFunction(String pinname) {
		// pinname may hold several functions separated by "/"
		String[] funcOfGrid = null;
		// "A/B" is tried as A and then B, stopping at the first function that has an allocation.
		// If none has one, the method returns null.
		if(pinname.contains("/")) {
			funcOfGrid = pinname.split("/");
		}
		IPinFunction allocatedPinFun=null;
		if(funcOfGrid!=null) {
			for(int i =0;i<funcOfGrid.length;i++) {
				allocatedPinFun = pinInfoSvcEntry.getFun(funcOfGrid[i]);
				if(allocatedPinFun!=null && allocatedPinFun.getAllocate()!=null) {
					break;				
				}
			}
		}else {
			allocatedPinFun = pinInfoSvcEntry.getFun(pinname);
		}
		if( allocatedPinFun!=null && allocatedPinFun.getAllocate()!=null && allocatedPinFun.getAllocate().getPortFunction()!=null) {			
			String assignedPort = allocatedPinFun.getAllocate().getPortFunction().getName();
			// Only three-character names starting with "P", such as "P12", are accepted. Any other
			// name is logged as a debug message and gives null.
			if( assignedPort.startsWith("P") && assignedPort.length() == 3 ){
				return assignedPort;
			} else {
				SmcDebug.printf("Invalid port setting format for %s",assignedPort);
			}
		}
		return null;
	}
}
