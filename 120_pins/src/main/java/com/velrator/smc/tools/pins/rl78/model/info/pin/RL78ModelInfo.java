/*
 * Loads a device's package pin map and function information from XML files bundled in the plug-in,
 * and attaches pin-routing (PIOR) selection data to each function. After the superclass
 * constructor, the constructor parses the PIOR file for the device's pin count (or the file that
 * one redirects to), marks configurations that other configurations depend on, and then derives
 * combined two-configuration settings, but only when the file gave no MultiPIORItem entries.
 * Results are stored on each function's info object and in two maps from configuration names to
 * function identifiers, read through the two public lookup methods. createDevice and
 * loadFunctionInformation both parse into the inherited document field.
 */
package com.velrator.smc.tools.pins.rl78.model.info.pin;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.model.PinFactory;
import com.velrator.smc.tools.pins.model.info.BgaDeviceInfo;
import com.velrator.smc.tools.pins.model.info.ModelInfo;
import com.velrator.smc.tools.pins.model.info.PackageType;
import com.velrator.smc.tools.pins.model.info.QfpDeviceInfo;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.rl78.BundleUtils;
import com.velrator.utils.xml.oss.XmlProcessorFactory;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The information of the device. The information is from the device XML files
 * and give the detail data about a specific device. It also suplies the
 * information about the package and the right pin name for each pin number
 * Device-specific pin map information The "PinNumber" is an ASCII representation
 * of either the standard integer or letter name of the package pin. This pin
 * name is used to uniquely identify an individual pin. For a device in a QFP
 * package, it is an integer number associated with the pin, while for a device
 * in a BGA package, it is a letter-number pair identifying the row and colum
 *
 */
public class RL78ModelInfo extends ModelInfo {
	/**
	 * Keys are configuration names built by parsePIORConfigurationName, such as "PIOR01" or
	 * "PIOR02_PIOR03"; each list holds a function id at most once, in first-seen order.
	 */
	private Map<String, ArrayList<String>> piorConfigurationNameAffectedFuntionMap = new HashMap<String, ArrayList<String>>();//Records PIOR configuration name and related functions
	/**
	 * Keys are configuration names joined with "/", such as "PIOR01/PIOR12"; values are function
	 * ids, or function names when the entry comes from parseMultiPIORInfo.
	 */
	private Map<String, ArrayList<String>> multiPiorConfigurationNameAffectedFuntionMap = new HashMap<String, ArrayList<String>>();

	/**
	 * Element and attribute names read from the PIOR XML file.
	 */
	private static final String PIOR_ITEM = "PIORItem";
	private static final String MULTI_PIOR_ITEM = "MultiPIORItem";
	private static final String REGISTER = "Register";
	private static final String FUNCTION_ID = "FunctionId";
	private static final String PORT = "Port";
	private static final String BIT_RANGE = "BitRange";
	private static final String VALUE = "Value";

	/**
	 * Constructor
	 */
	public RL78ModelInfo(ISMCProject pinAllocatorProject, PinFactory pinFactory, IPinInformationServiceEntry platformEntry,
			IPeripheralInformationService peripheralInfoService) throws IOException {
		super(pinAllocatorProject, pinFactory, platformEntry, peripheralInfoService);

		// These steps read getFunInfoIdMap, so they follow the superclass constructor. Their order
		// matters: dependency marking walks the PIOR info maps that parsePIORInfoXML fills, and
		// parseMultiPIORInfo reads those maps and returns at once if parseMultiPIORElement already
		// recorded multi entries.
		parsePIORInfoXML();
		updatePIORDependency();
		parseMultiPIORInfo();
	}

	/*
	 * Parse PIOR configuration XML files
	 * This function set variables of PIOR children classes 
	 * NOTE: These informations isn't included in peripheral information XML files
	 */
	private void parsePIORInfoXML() throws IOException {
		IPlatform platform = platformEntry.getPlatform();
		// With PinCount "64", the name becomes PackagePath + "64pin_PIORInfo.xml".
		String filePath = platform.getProperty("PackagePath")
				+ platform.getProperty("PinCount") + "pin_PIORInfo.xml";
		// The pin-count file may only point at another file through a Dependence element; in that
		// case the redirected path is parsed instead.
		filePath = setPathIfDependent(platform, filePath);

		Bundle bundle = Platform.getBundle("com.velrator.smc.tools.pins.rl78");
		URL url = FileLocator.find(bundle, new Path(filePath), null);
		// Without a PIOR file the device simply has no PIOR data and both configuration maps stay
		// empty.
		if (url == null) {
			return;
		}
		DocumentBuilder dBuilder;
		try {
			URL fileURL = FileLocator.toFileURL(url);
			File fXmlFile = new File(fileURL.getPath()); // PIOR info
															// definition file

			dBuilder = XmlProcessorFactory.createDocumentBuilderIgnoringDOCTYPE();
			Document piorInfoDocument = dBuilder.parse(fXmlFile); // PIOR info definition
																// document
			piorInfoDocument.getDocumentElement().normalize();
			
			// Single items are read before multi items, and both kinds update the same
			// FunctionPIORInfo objects keyed by configuration name.
			parsePIORElement(piorInfoDocument);
			parseMultiPIORElement(piorInfoDocument);
		} catch (IOException | ParserConfigurationException | SAXException e) {
			// Parse errors are logged and swallowed, so construction continues with whatever was
			// recorded. A non-numeric multi Value raises NumberFormatException, which this catch
			// does not cover.
			BundleUtils.logException(e);
		}
		
	}
	
	private void parsePIORElement(Document pinInfoDocument) {
		NodeList piorNodes = pinInfoDocument.getElementsByTagName(PIOR_ITEM);
		for (int i = 0; i < piorNodes.getLength(); i++) {
			Node piorNode = piorNodes.item(i);
            String piorRegisterId = ((Element) piorNode).getAttribute(REGISTER);	//PIORXX（PIORXX_XX not included）
            String functionId = ((Element) piorNode).getAttribute(FUNCTION_ID); //Function ID saved in function information map
            String portFunction = ((Element) piorNode).getAttribute(PORT);	//"-": other functions, "PIORXX": dependent PIOR
            String bitRange = ((Element) piorNode).getAttribute(BIT_RANGE); //“Start bit_End bit”
            String value = ((Element) piorNode).getAttribute(VALUE);	//Value of bit named "Register"
            
            String pinNumber;
            // "-" and names starting with "PIOR" are kept verbatim as pin keys. A PIOR name here
            // means the pin is taken from another configuration of the same function, which
            // updatePIORDependency resolves later.
            if("-".equals(portFunction) || portFunction.startsWith("PIOR")) {
            	pinNumber = portFunction;
            }else {
            	pinNumber = this.getPinNamebyPort(portFunction);
            }
            // Register "PIOR0" with BitRange "1_1" gives "PIOR01"; with BitRange "2_3" it gives
            // "PIOR02_PIOR03".
            String piorConfigurationName = parsePIORConfigurationName(piorRegisterId, bitRange);
            
            // Items whose function id is not in the map are skipped without any message.
            RL78FunInfoBase funInfo = (RL78FunInfoBase)getFunInfoIdMap().get(functionId);
            if(funInfo != null) {
	            FunctionPIORInfo functionPIORInfo = funInfo.getPIORInfoMap().get(piorConfigurationName);
	            // Only the first item for a configuration name sets the bit range, register id and
	            // map entries; later items with the same name just add more pin/value pairs.
	            if(functionPIORInfo == null) {
	            	functionPIORInfo = new FunctionPIORInfo();
	            	functionPIORInfo.setBitRange(bitRange);
	            	functionPIORInfo.addPinNumberPIORValueMap(pinNumber, value);
	            	functionPIORInfo.addPIORValuePinNUmberMap(value, pinNumber);
	            	functionPIORInfo.setPIORConfigurationName(piorConfigurationName);
	            	funInfo.addPIORInfoMap(piorConfigurationName, functionPIORInfo);
	            	funInfo.setHasPIORInfo();
	            	funInfo.setPIORRegisterId(piorRegisterId);
	            	updatePIORConfigurationMap(piorConfigurationName, functionId);
	            }else {
	            	functionPIORInfo.addPinNumberPIORValueMap(pinNumber, value);
	            	functionPIORInfo.addPIORValuePinNUmberMap(value, pinNumber);
	            }
            }
		}
	}
	
	private void parseMultiPIORElement(Document pinInfoDocument) {
		NodeList piorNodes = pinInfoDocument.getElementsByTagName(MULTI_PIOR_ITEM);
		for (int i = 0; i < piorNodes.getLength(); i++) {
			Node multiPiorNode = piorNodes.item(i);
            String registersId = ((Element) multiPiorNode).getAttribute(REGISTER);	//comma-separated PIOR configuration names
            String functionId = ((Element) multiPiorNode).getAttribute(FUNCTION_ID);
            String portFunction = ((Element) multiPiorNode).getAttribute(PORT);	//"-": other functions, "PIORXX": dependent PIOR
            String multiPiorValue = ((Element) multiPiorNode).getAttribute(VALUE); 
            
            String pinNumber;
            if("-".equals(portFunction) || portFunction.startsWith("PIOR")) {
            	pinNumber = portFunction;
            }else {
            	pinNumber = this.getPinNamebyPort(portFunction);
            }

            // Each comma-separated part is a full configuration name whose last character is its
            // bit number.
            List<String> piorConfigurationNames = Arrays.asList(registersId.split(","));
            
            RL78FunInfoBase funInfo = (RL78FunInfoBase)getFunInfoIdMap().get(functionId);
            if(funInfo != null) {
            	Integer size = piorConfigurationNames.size();
            	// Value is a decimal integer padded in binary to one digit per name. With two
            	// names, "1" becomes "1", then " 1", then "01", and "2" becomes "10". The first
            	// name takes the leftmost, most significant digit.
            	String value = Integer.toBinaryString(Integer.parseInt(multiPiorValue));
            	String format = "%" +  size + "s";
            	
            	value = String.format(format,value).replace(" ","0");
            	
            	for (String piorConfigurationName : piorConfigurationNames) {
		            FunctionPIORInfo functionPIORInfo = funInfo.getPIORInfoMap().get(piorConfigurationName);
		            // "PIOR12" splits into bit "2" and register "PIOR1", so this assumes a
		            // single-digit bit number.
		            String bitRange= piorConfigurationName.substring(piorConfigurationName.length() - 1);
		            String piorRegisterId = piorConfigurationName.substring(0, piorConfigurationName.length() - 1);
            		String bitValue = Character.toString(value.charAt(piorConfigurationNames.indexOf(piorConfigurationName)));
		            if(functionPIORInfo == null) {		          		
		            	functionPIORInfo = new FunctionPIORInfo();
		            	// A one-bit range such as "2_2" matches the form that parsePIORElement
		            	// stores for single bits.
		            	functionPIORInfo.setBitRange(bitRange + "_" + bitRange);
		            	functionPIORInfo.addPinNumberPIORValueMap(pinNumber, bitValue);
		            	functionPIORInfo.addPIORValuePinNUmberMap(bitValue, pinNumber);
		            	functionPIORInfo.setPIORConfigurationName(piorConfigurationName);
		            	funInfo.addPIORInfoMap(piorConfigurationName, functionPIORInfo);
		            	funInfo.setHasPIORInfo();
		            	funInfo.setPIORRegisterId(piorRegisterId);
		            	updatePIORConfigurationMap(piorConfigurationName, functionId);
		            }else {
		            	functionPIORInfo.addPinNumberPIORValueMap(pinNumber, bitValue);
		            	functionPIORInfo.addPIORValuePinNUmberMap(bitValue, pinNumber);
		            }
		        }
            	// Besides the per-bit values, the whole decimal setting is kept per pin in both
            	// directions.
            	funInfo.addMultiPIORPinValueMap(pinNumber, Integer.parseInt(multiPiorValue));
            	funInfo.addMultiPIORValuePinMap(Integer.parseInt(multiPiorValue), pinNumber);
            	
            	// The joined key has the same form that getMultiPIORRelatedFunctions expects, for
            	// example "PIOR01/PIOR12".
            	updateMultiPIORConfigurationMap(String.join("/", piorConfigurationNames), functionId);
            }
		}	
	}
	
	/**
	 * Adds functionId to the list for configurationName, creating the list on first use and
	 * skipping ids already present.
	 */
	private void updatePIORConfigurationMap(String configurationName, String functionId) {
		if(piorConfigurationNameAffectedFuntionMap.get(configurationName) == null) {
			ArrayList<String> functionList = new ArrayList<String>();
			functionList.add(functionId);
			piorConfigurationNameAffectedFuntionMap.put(configurationName, functionList);
		}else {
			if(!piorConfigurationNameAffectedFuntionMap.get(configurationName).contains(functionId)) {
				piorConfigurationNameAffectedFuntionMap.get(configurationName).add(functionId);
			}
		}
	}
	
	/**
	 * Returns the stored list itself, or null when no function uses that configuration name.
	 */
	public List<String> getRelatedFunctionsListByConfigurationName(String piorConfigurationName){
		return this.piorConfigurationNameAffectedFuntionMap.get(piorConfigurationName);
	}
	
	/**
	 * bitRange must have the form "start_end"; without an underscore the second split index is out
	 * of bounds.
	 */
	private String parsePIORConfigurationName(String piorRegisterId, String bitRange) {
		String startBit = bitRange.split("_")[0];
		String endBit = bitRange.split("_")[1];
		
		String actualBitName;
		
		if(startBit.equals(endBit)) {
			//only one bit
			actualBitName = piorRegisterId + startBit;
		}else {
			actualBitName = piorRegisterId + startBit + "_" + piorRegisterId + endBit;
		}
		return actualBitName;
	}
	
	/**
	 * Parses the file at filePath and, if it holds a Dependence element, returns PackagePath + its
	 * DependenceFileName + ".xml"; "X" gives PackagePath + "X.xml". A missing file, an unreadable
	 * file or no Dependence element leaves the path unchanged.
	 */
	private String setPathIfDependent(IPlatform platform, String filePath) {
		String finalPath = filePath;
    	Bundle bundle = Platform.getBundle("com.velrator.smc.tools.pins.rl78");
    	URL url = FileLocator.find(bundle, new Path(filePath), null);
		if (url == null) {
			return finalPath;
		}
		try {
			URL fileURL = FileLocator.toFileURL(url);
			File fXmlFile = new File(fileURL.getPath());
			DocumentBuilder dBuilder = XmlProcessorFactory.createDocumentBuilderIgnoringDOCTYPE();
			Document pinInfoDocument = dBuilder.parse(fXmlFile);
			pinInfoDocument.getDocumentElement().normalize();
			NodeList nodeList = pinInfoDocument.getElementsByTagName("Dependence");
			if(nodeList.getLength() == 0)return finalPath;
			for(int i = 0; i < nodeList.getLength(); i++) {
				Node node = nodeList.item(0);
				if(((Element)node).getAttribute("DependenceFileName") != null) {
					String dependentFileName = ((Element)node).getAttribute("DependenceFileName");
					finalPath = platform.getProperty("PackagePath") + dependentFileName + ".xml";
					return finalPath;
				}
			}
		} catch (IOException | ParserConfigurationException | SAXException e) {
			BundleUtils.logException(e);
		}
		return finalPath;
	}
	
	//Marks the PIOR items that other PIOR items of the same function depend on
	private void updatePIORDependency() {	
		for(FunInfoBase funInfo: this.getFunInfoIdMap().values()) {
			RL78FunInfoBase rl78FunInfo = (RL78FunInfoBase)funInfo;
			for(FunctionPIORInfo functionPIORInfo: rl78FunInfo.getPIORInfoMap().values()) {
				for(List<String> pinNumbers : functionPIORInfo.getPIORValuePinNumberMap().values()) {
					for(String pinNumber: pinNumbers) {
						// Such a key names another configuration of the same function. That
						// configuration must exist in this function's map, because get would
						// otherwise return null and the call would throw NullPointerException.
						if(pinNumber.startsWith("PIOR") == true) {
							rl78FunInfo.getPIORInfoMap().get(pinNumber).setDependencyPIOR(true);
						}
					}
				}
			}
		}
	}
	
	/**
	 * For functions whose register id has two "/"-separated parts, works out which pin each of the
	 * four combined two-bit settings selects. It runs only when no MultiPIORItem was recorded for
	 * any function.
	 */
	private void parseMultiPIORInfo() {

    	//has parsed
    	if(!this.multiPiorConfigurationNameAffectedFuntionMap.isEmpty())return;
    	
		for(FunInfoBase funInfo: this.getFunInfoIdMap().values()) {
			
			RL78FunInfoBase rl78FunInfo = (RL78FunInfoBase)funInfo;
				
			// Functions with one register, or with more than two, are skipped.
			if(rl78FunInfo.getPIORRegisterId().split("/").length != 2)continue;
			
			// Keys 0 to 3 are the combined setting. The configuration at list position 0 supplies
			// the high bit and the one at position 1 the low bit.
			Map<Integer, List<String>> twoPIORPinSetMap = new HashMap<Integer,List<String>>();
			twoPIORPinSetMap.put(0, new ArrayList<String>());
			twoPIORPinSetMap.put(1, new ArrayList<String>());
			twoPIORPinSetMap.put(2, new ArrayList<String>());
			twoPIORPinSetMap.put(3, new ArrayList<String>());
				
			// Bit positions follow the iteration order of this function's key set, and the same
			// order builds the "/"-joined key below.
			List<String> piorConfigurationNameList = new ArrayList<String>(rl78FunInfo.getPIORInfoMap().keySet());
	
			for(FunctionPIORInfo functionPIORInfo: rl78FunInfo.getPIORInfoMap().values()) {
				String piorConfigurationName = functionPIORInfo.getPIORConfigurationName();
				int bitPos = piorConfigurationNameList.indexOf(piorConfigurationName);
				addtwoPIORPinSetMap(twoPIORPinSetMap, bitPos, functionPIORInfo);
			}
			
			//parse multiPIORMap <multiPIOR, pinset>
			for(Map.Entry<Integer, List<String>> entry: twoPIORPinSetMap.entrySet()) {
				Integer setting = entry.getKey();
				// Keeps only the pins that both configurations name for this setting.
				List<String> pinList = new ArrayList<String>(getTwoPIORPinSet(entry.getValue()));
				// When no pin is shared, null is stored as the pin for this setting, and a null
				// pin key maps back to it.
				String pin = null;
				if(!pinList.isEmpty()) {
					pin = pinList.get(0);
				}
				rl78FunInfo.addMultiPIORValuePinMap(setting, pin);
				rl78FunInfo.addMultiPIORPinValueMap(pin, setting);
			}
			// This entry is recorded under getFunName, while parseMultiPIORElement records
			// function ids.
			updateMultiPIORConfigurationMap(String.join("/", piorConfigurationNameList), rl78FunInfo.getFunName());
		}
	}
	
	/**
	 * Spreads one configuration's "0" and "1" pins over the settings that need that bit value. For
	 * example, if position 0 lists P10 under "0" and position 1 lists P10 under "1", bucket 1
	 * receives P10 twice, so setting 1 resolves to P10. Positions after 1 add nothing.
	 */
	private void addtwoPIORPinSetMap(Map<Integer, List<String>> twoPIORPinSetMap, int bitPos, FunctionPIORInfo functionPIORInfo){
		List<String> pinNumberWithValue0 = functionPIORInfo.getPIORValuePinNumberMap().get("0");
		List<String> pinNumberWithValue1 = functionPIORInfo.getPIORValuePinNumberMap().get("1");
		switch(bitPos) {
		case 0:
			if(pinNumberWithValue0 != null) {
				twoPIORPinSetMap.get(0).addAll(pinNumberWithValue0);
				twoPIORPinSetMap.get(1).addAll(pinNumberWithValue0);
			}
			if(pinNumberWithValue1 != null) {
				twoPIORPinSetMap.get(2).addAll(pinNumberWithValue1);
				twoPIORPinSetMap.get(3).addAll(pinNumberWithValue1);
			}
			break;
		case 1:
			if(pinNumberWithValue0 != null) {
				twoPIORPinSetMap.get(0).addAll(pinNumberWithValue0);
				twoPIORPinSetMap.get(2).addAll(pinNumberWithValue0);
			}
			if(pinNumberWithValue1 != null) {
				twoPIORPinSetMap.get(1).addAll(pinNumberWithValue1);
				twoPIORPinSetMap.get(3).addAll(pinNumberWithValue1);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Returns the pins that occur at least twice in pinList; an empty list gives an empty set. If
	 * several pins qualify, the caller takes whichever the HashSet yields first.
	 */
	private Set<String> getTwoPIORPinSet(List<String> pinList){
		 Set<String> pinSetList = new HashSet<String>() ;
		 final Set<String> set = new HashSet<String>();
	     for (String pin : pinList )
	         if ( ! set.add(pin) )
	        	 pinSetList.add(pin);
	     return pinSetList;
	}
	
	/**
	 * Works like updatePIORConfigurationMap, but for "/"-joined multi-configuration keys.
	 */
	private void updateMultiPIORConfigurationMap(String configurationName, String functionId) {
		if(multiPiorConfigurationNameAffectedFuntionMap.get(configurationName) == null) {
			ArrayList<String> functionList = new ArrayList<String>();
			functionList.add(functionId);
			multiPiorConfigurationNameAffectedFuntionMap.put(configurationName, functionList);
		}else {
			if(!multiPiorConfigurationNameAffectedFuntionMap.get(configurationName).contains(functionId)) {
				multiPiorConfigurationNameAffectedFuntionMap.get(configurationName).add(functionId);
			}
		}
	}
	
	/**
	 * The key must list the names joined by "/" in the order used when storing. Returns the stored
	 * list, or null.
	 */
	public List<String> getMultiPIORRelatedFunctions(String piorConfigurationName){
		return this.multiPiorConfigurationNameAffectedFuntionMap.get(piorConfigurationName);
	}

	/**************************************************************************
	 *  Protected Methods
	 **************************************************************************/

	/**
	 * Read the device file and create the device-specific pin map
	 */
	protected void createDevice() throws IOException {
		Bundle bundle = Platform.getBundle("com.velrator.smc.tools.pins.rl78");
		IPlatform platform = this.platformEntry.getPlatform();
		String filePath;

		/* Handle possible BGA package */
		if (PackageType.getPackageType(platform.getPackage()) == 1) {
			deviceInfo = new BgaDeviceInfo();
		} else {
			deviceInfo = new QfpDeviceInfo();
		}

		// The device file is named after the package, for example PackagePath + PackageName +
		// ".xml".
		filePath = platform.getProperty("PackagePath") + platform.getProperty("PackageName") + ".xml";

		
		URL url = FileLocator.find(bundle, new Path(filePath), null);
		if (url != null) {
			DocumentBuilder dBuilder;
			try {
				URL fileURL = FileLocator.toFileURL(url);
				File fXmlFile = new File(fileURL.getPath()); //device info definition file

				dBuilder = XmlProcessorFactory.createDocumentBuilderIgnoringDOCTYPE();
				// This fills the inherited document field, which loadFunctionInformation also
				// writes.
				document = dBuilder.parse(fXmlFile);	//device info definition document
				document.getDocumentElement().normalize();
			} catch (IOException | ParserConfigurationException | SAXException e) {
				BundleUtils.logException(e);
			}
			
			deviceInfo.parseDocument(document);
		} else {
			// A missing device file is fatal. Unlike the optional PIOR file, it is logged and
			// thrown as IOException.
			String msg = "Missing Pin Allocator device file : " + filePath;
			BundleUtils.log(msg);
			throw new IOException(msg);
		}
	}

	@Override
	protected void loadFunctionInformation(IPlatform platform) throws IOException {
		// One function information file per package path, shared by every pin count.
		String filePath = platform.getProperty("PackagePath") + "FunctionInformation.xml";
		Bundle bundle = Platform.getBundle("com.velrator.smc.tools.pins.rl78");
		URL url = FileLocator.find(bundle, new Path(filePath), null);
		if (url != null) {
			DocumentBuilder dBuilder;
			try {
				URL fileURL = FileLocator.toFileURL(url);
				File fXmlFile = new File(fileURL.getPath()); //function information file

				dBuilder = XmlProcessorFactory.createDocumentBuilderIgnoringDOCTYPE();
				// Replaces whatever createDevice left in the shared document field.
				document = dBuilder.parse(fXmlFile);	//function information document
				document.getDocumentElement().normalize();
			} catch (IOException | ParserConfigurationException | SAXException e) {
				BundleUtils.logException(e);
			}
		} else {
			// A missing function information file is logged and thrown, which aborts construction.
			String msg = "Pin Allocator file '" + filePath + "' is missing!"; //$NON-NLS-1$ //$NON-NLS-2$
			BundleUtils.log(msg);
			throw new IOException(msg);
		}
	}
}
