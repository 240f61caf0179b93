/*
 * Looks up the register settings of one RX24U pin in the device's MpcInfo.xml and returns them as
 * RX24UPinsetValue entries. Each getPinSetValues call unmarshals the XML with JAXB and takes the
 * first MPC item that matches both the pin id and the port pin. It then appends that item's
 * non-empty register values in a fixed order. The returned list is a read-only view of a single
 * field, which the next call clears and refills.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx24u.pinsetprovider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;
import com.velrator.smc.tools.swcomponent.codegenerator.rx24u.RX24U;
import com.velrator.smc.tools.swcomponent.codegenerator.rx24u.pinsetinformation.PinSettingInformation;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class RX24UPinsetProvider implements IPinSetProvider {

  private List<IPinSetValue> pinSetValues;
  public static final String MPCSOURCE_ID = "com.velrator.smc.device.rx24u";
  public static final String PIN_XML_PATH = "resources/PinInformation/MpcInfo.xml";
  public static final String CONTEXT_PATH = "com.velrator.smc.tools.swcomponent.codegenerator.rx24u.pinsetinformation";
  public static final int HEX_RADIX=16;

  /** {@inheritDoc} */
  public List<IPinSetValue> getPinSetValues(String pinName, String portName, ISMCProject project) {
    PinSettingInformation pinsetInfos = readPinSetInformation();
    // The list is created once and cleared on every call, so it holds only this pin's values.
    if (pinSetValues == null) {
      pinSetValues = new LinkedList<IPinSetValue>();
    }
    pinSetValues.clear();
    // If the XML could not be read or no item matches, the caller gets an empty list.
    if (pinsetInfos != null) {     
      for(PinSettingInformation.MPCItem item : pinsetInfos.getMPCItem()) {
        if (pinName.equals(item.getId()) && portName.equals(item.getPortPin())) {
        	getPinsetValue(item);
        	break;
        }
      }
    }
    return Collections.unmodifiableList(pinSetValues);
  }
  
private void getPinsetValue(PinSettingInformation.MPCItem item) {
	// When bit 7 of the MPC value is set, only PODR, PMR, PDR and PCR are added, followed by MPC,
	// and ODR and PIDR are left out. Otherwise MPC comes first and all seven registers follow in
	// the listed order.
	if(isAnalogPin(item.getMpc())){
		addPinsetValue(item.getPodr(),"PODR");
		addPinsetValue(item.getPmr(),"PMR");
		addPinsetValue(item.getPdr(),"PDR");
		addPinsetValue(item.getPcr(),"PCR");
		addPinsetValue(item.getMpc(),"MPC");
	} else {
		addPinsetValue(item.getMpc(),"MPC");
		addPinsetValue(item.getOdr(),"ODR");
		addPinsetValue(item.getPodr(),"PODR");
		addPinsetValue(item.getPdr(),"PDR");
		addPinsetValue(item.getPmr(),"PMR");
		addPinsetValue(item.getPcr(),"PCR");
		addPinsetValue(item.getPidr(),"PIDR");
	}
}

private boolean isAnalogPin(String strValue) {
	try{
		// The MPC text is read as hex, so "80" gives 128 and true, and "01" gives false; null or
		// non-hex text also gives false.
		int val = Integer.valueOf(strValue, HEX_RADIX);
		if((val & 0x80) == 0){
			return false;
		}
		return true;
	}catch(NumberFormatException e){
		return false;
	}
}

private void addPinsetValue(String strValue, String type) {
	// Null or empty register text adds nothing, so the number of entries varies from pin to pin.
	if(strValue!=null && !strValue.isEmpty()){
		pinSetValues.add(new RX24UPinsetValue(type, strValue));
	}
}

/** {@inheritDoc} */
  public boolean isSupport(final ISMCProject project) {
    ServiceReader<IPlatformService, IPlatform> getPlatform =
    new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

          protected IPlatform operation(IPlatformService service) {
            IPlatformServiceEntry entry = service.getServiceEntry(project);
            return entry.getPlatform();
          }
    };
    IPlatform platform = getPlatform.run();
    return ("RX24U".equals(platform.getGroup()));
  }
  
  static PinSettingInformation readPinSetInformation() {
    try {
      // The context is built for the binding package using RX24U's class loader. On a
      // JAXBException the error is logged and null is returned.
      JAXBContext jaxbContext = ContextFactory.createContext(CONTEXT_PATH, (RX24U.class).getClassLoader(), null);
      Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
      InputStream inputStream = RX24U.getInputStream(MPCSOURCE_ID, PIN_XML_PATH);
      return (PinSettingInformation)unmarshaller.unmarshal(inputStream);
    }
    catch (JAXBException e) {
      RX24U.logException(e);
    } 
    return null;
    
  }
  
}
