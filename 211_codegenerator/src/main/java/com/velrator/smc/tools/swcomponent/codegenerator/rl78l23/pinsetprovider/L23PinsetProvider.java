/*
 * Finds the pin-setting entry for one pin and port in an XML resource bundled with the plugin and
 * turns its register fields into L23PinsetValue pairs. getPinSetValues parses the XML through JAXB
 * and reads the device's pin count and ROM size from the platform service. It skips entries whose
 * condition does not fit that device and stops at the first entry whose id and port pin match.
 * That entry's fields are added to a list held as an instance field, and the same list object is
 * returned each time. Because of this, a later call on the same instance clears what an earlier
 * caller received.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78l23.pinsetprovider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.SWPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78l23.pinsetinformation.PinSettingInformation;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class L23PinsetProvider implements IPinSetProvider{
		
	/**
	 * Created once and cleared on every call, so it holds only the values of the last call on
	 * the same instance.
	 */
	private List<IPinSetValue> pinSetValues;
    /**
     * The path is resolved inside the plugin whose symbolic name is passed to
     * SWPlugin.getInputStream in readPinSetInformation.
     */
    private static String path = "resource/pinsetinformation/PinSettingInfo_RL78L23.xml";
    
	@Override
	public List<IPinSetValue> getPinSetValues(String pinName, String portName,ISMCProject project) {
        // The XML is parsed again on every call. If it fails to parse, this is null, and the list
        // is returned empty.
        PinSettingInformation pinsetInfos = readPinSetInformation(project);
        if (pinSetValues == null) {
            pinSetValues = new LinkedList<IPinSetValue>();
        }
        // Clearing matters because a lookup that matches nothing must return an empty list, not
        // the previous result.
        pinSetValues.clear();
        //get target device information
        int pinCount = getPinCount(project);
        int romSize = getRomSize(project);
        if (pinsetInfos != null)
        {
        	for (PinSettingInformation.PinSettingItem item: pinsetInfos.getPinSettingItem())
        	{
        		
        		String condition =null;        		
        		String RomCond = null;
        		String PinCountCond = null;
        		
        		// "##" splits the condition into a pin-count part before it and a ROM part after
        		// it. A condition containing none of "##", "PinCount" or "Rom" leaves both parts
        		// null, so the entry is not filtered.
        		condition = item.getCondition();
        		if(condition==null)
        		{//if condition is empty ,only care about PinName and PortName
        			RomCond = null;
                	PinCountCond = null;}
        		else if(condition.contains("##"))
        		{//if condition including PinCount and Rom size means only get pinset info with specific rom size and pin count in same time
					PinCountCond = condition.split("##")[0];
					RomCond = condition.split("##")[1];}
        		else if(!condition.contains("##")&&condition.contains("PinCount"))
        		{//if condition including PinCount means only get pinset info with specific pin count and will not care about rom size for target device
					PinCountCond = condition;
					RomCond = null;}
        		else if(!condition.contains("##")&&condition.contains("Rom"))
        		{//if condition including rom size means only get pinset info with specific rom size and will not care about pin count for target device
        			PinCountCond = null;
					RomCond = condition;}
        		// Skips the entry unless every part that is present contains the device value as
        		// decimal text. The test is a substring test, so pin count 64 passes any pin-count
        		// part that contains "64".
        		if((PinCountCond!=null||RomCond!=null)&&
        				!((PinCountCond!=null&&RomCond!=null&&PinCountCond.contains(Integer.toString(pinCount))&&
        				RomCond.contains(Integer.toString(romSize)))||(PinCountCond!=null&&RomCond==null&&PinCountCond.contains(Integer.toString(pinCount)))||
        				(PinCountCond==null&&RomCond!=null&&RomCond.contains(Integer.toString(romSize)))))
        			continue;
        		// Only the first entry matching both pin id and port pin is used, and later
        		// duplicates are never read.
        		if ((pinName.equals(item.getId())) && (portName.equals(item.getPortPin())))
				{
        			getPinsetValue(portName, item);   			
        			return pinSetValues;
				}
        	}
        }        
		// Reached with an empty list when no entry matched or the XML could not be read.
		return pinSetValues;
	}
	
	/**
	 * Adds one pair per register field in the fixed order below, skipping fields that are null or
	 * "-", so the list order follows these checks and not the XML.
	 */
	private void getPinsetValue(String portName, PinSettingInformation.PinSettingItem item) {
		if (item.getPOM() != null) {
			if (!"-".equals(item.getPOM())) {
				pinSetValues.add(new L23PinsetValue("POM",item.getPOM()));
			}
		}
		if (item.getPMCE() != null) {
			if (!"-".equals(item.getPMCE())) {
				pinSetValues.add(new L23PinsetValue("PMCE",item.getPMCE()));
			}
		}
		if (item.getPMCT() != null) {
			if (!"-".equals(item.getPMCT())) {
				pinSetValues.add(new L23PinsetValue("PMCT",item.getPMCT()));
			}
		}
		if (item.getPMCA() != null) {
			if (!"-".equals(item.getPMCA())) {
				pinSetValues.add(new L23PinsetValue("PMCA",item.getPMCA()));
			}
		}
		if (item.getPFOE0() != null) {
			if (!"-".equals(item.getPFOE0())) {
				pinSetValues.add(new L23PinsetValue("PFOE0",item.getPFOE0()));
			}
		}
		if (item.getPFOE1() != null) {
			if (!"-".equals(item.getPFOE1())) {
				pinSetValues.add(new L23PinsetValue("PFOE1",item.getPFOE1()));
			}
		}
		if (item.getP() != null) {
			if (!"-".equals(item.getP())) {
				pinSetValues.add(new L23PinsetValue("P",item.getP()));
			}
		}
		if (item.getPU() != null) {
			if (!"-".equals(item.getPU())) {
				pinSetValues.add(new L23PinsetValue("PU",item.getPU()));
			}
		}
		if (item.getPIM() != null) {
			if (!"-".equals(item.getPIM())) {
				pinSetValues.add(new L23PinsetValue("PIM",item.getPIM()));
			}
		}
		if (item.getPM() != null) {
			if (!"-".equals(item.getPM())) {
				pinSetValues.add(new L23PinsetValue("PM",item.getPM()));
			}
		}
		
		if (item.getCCDE() != null) {
			if (!"-".equals(item.getCCDE())) {
				pinSetValues.add(new L23PinsetValue("CCDE",item.getCCDE()));
			}
		}
		if (item.getCCS0() != null) {
			if (!"-".equals(item.getCCS0())) {
				pinSetValues.add(new L23PinsetValue("CCS0",item.getCCS0()));
			}
		}
		
		if (item.getCCS4() != null) {
			if (!"-".equals(item.getCCS4())) {
				pinSetValues.add(new L23PinsetValue("CCS4",item.getCCS4()));
			}
		}
		if (item.getCCS5() != null) {
			if (!"-".equals(item.getCCS5())) {
				pinSetValues.add(new L23PinsetValue("CCS5",item.getCCS5()));
			}
		}
		if (item.getCCS6() != null) {
			if (!"-".equals(item.getCCS6())) {
				pinSetValues.add(new L23PinsetValue("CCS6",item.getCCS6()));
			}
		}
		if (item.getCCS7() != null) {
			if (!"-".equals(item.getCCS7())) {
				pinSetValues.add(new L23PinsetValue("CCS7",item.getCCS7()));
			}
		}
		
		if (item.getPTDC() != null) {
			if (!"-".equals(item.getPTDC())) {
				pinSetValues.add(new L23PinsetValue("PTDC",item.getPTDC()));
			}
		}
		// For PFSEG and ISCLCD, the analyzer's getRegisterValueText splits the value on '_', so
		// these fields must use that form if passed there.
		if (item.getPFSEG() != null) {
			if (!"-".equals(item.getPFSEG())) {
				pinSetValues.add(new L23PinsetValue("PFSEG",item.getPFSEG()));
			}
		}
		if (item.getISCLCD() != null) {
			if (!"-".equals(item.getISCLCD())) {
				pinSetValues.add(new L23PinsetValue("ISCLCD",item.getISCLCD()));
			}
		}

	}

	@Override
	public boolean isSupport(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class){
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}			
		};
		
		IPlatform platform = getPlatform.run();
		return "RL78L23".equals(platform.getGroup());
	}
	
    /**
     * A new JAXB context is built on each call from the package that holds PinSettingInformation,
     * using this class's class loader. A JAXBException is logged and null is returned.
     */
    static PinSettingInformation readPinSetInformation(final ISMCProject project) {
        PinSettingInformation structure = null;
        try {
            // Get context via JAXB.
            JAXBContext jaxbContext = ContextFactory.createContext("com.velrator.smc.tools.swcomponent.codegenerator.rl78l23.pinsetinformation",
                    L23PinsetProvider.class.getClassLoader(), null);
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            InputStream inputStream = SWPlugin.getInputStream("com.velrator.smc.tools.swcomponent.codegenerator.rl78", path);
            structure = (PinSettingInformation) unmarshaller.unmarshal(inputStream);
        } catch (JAXBException e) {
            SWPlugin.logException(e);
        }
        return structure;
    }


    /**
     * Looks up the platform through its own ServiceReader; getRomSize below repeats the same
     * lookup.
     */
    private static int getPinCount(final ISMCProject project) {
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                        IPlatformService.class) {
                            @Override
                            protected IPlatform operation(
                                            IPlatformService service) {
                                IPlatformServiceEntry entry = service
                                                .getServiceEntry(project);
                                return entry.getPlatform();
                            }
                        };
        IPlatform platform = getPlatform.run();
        return platform.getPinCount();
    }

    private static int getRomSize(final ISMCProject project) {
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                        IPlatformService.class) {
                            @Override
                            protected IPlatform operation(
                                            IPlatformService service) {
                                IPlatformServiceEntry entry = service
                                                .getServiceEntry(project);
                                return entry.getPlatform();
                            }
                        };
        IPlatform platform = getPlatform.run();
        return platform.getRomSize();
    }
	
}
