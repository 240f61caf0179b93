package com.velrator.smc.tools.pins.ui.csvFileExporter;

import com.velrator.smc.common.utility.SmcDebug;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.ui.Activator;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.PinFunctionModel;
import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;
import com.velrator.smc.tools.pins.ui.viewmodel.PinFunctionDataModel;
import com.velrator.smc.tools.pins.ui.viewmodel.PinNumberDataModel;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;

import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Map.Entry;

/**
 * The Class csvBuilder which will contain content of whole CSV file.
 */

public class csvBuilder {
    
    /** The allocator. */
    private IPinAllocator allocator;
    
    /** The Constant COMMA_DELIMITER. */
    private static final String COMMA_DELIMITER = ","; //$NON-NLS-1$
    
    /** The Constant NEW_LINE_SEPARATOR. */
    private static final String NEW_LINE_SEPARATOR = "\r\n"; //$NON-NLS-1$
    
    /** The Constant DOUBLE_QUOTE. */
    private static final String DOUBLE_QUOTE = "\""; //$NON-NLS-1$
    
    /** The Constant columnOrderbyCategory. */
    private static final String[] columnOrderbyCategory = {
        //System
        "SYSTEM",//$NON-NLS-1$
        //Port
        "PORT",           //$NON-NLS-1$
        //Analog
        "ANALOG",        //$NON-NLS-1$
        //Timer
        "TIMER",     //$NON-NLS-1$
        //Connectivity
        "CONNECTIVITY",        //$NON-NLS-1$
        //Interrupt
        "INTERRUPT",      //$NON-NLS-1$
        //Buses
        "BUSES",   //$NON-NLS-1$
        //Storage
        "STORAGE",            //$NON-NLS-1$
        //Graphics
        "GRAPHICS",            //$NON-NLS-1$
        //Audio
        "AUDIO",            //$NON-NLS-1$
        //Others
        "OTHERS",    //$NON-NLS-1$
                
    };
        
    /** The Constant specialColumn. */
    private static final String[] specialColumn = {
        //Interrupt
    	"INTERRUPT",      //$NON-NLS-1$
        //Buses
        "BUSES",   //$NON-NLS-1$
                
    };
    
    /**
     * Instantiates a new csv builder.
     *
     * @param allocator the allocator
     */
    public csvBuilder(IPinAllocator allocator) {
        this.allocator = allocator;
    }
    
    /**
     * Write csv contents.
     *
     * @param fileWriter the file writer
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public void writeCSVContents(Writer fileWriter) throws IOException {
        // The file is laid out as an optional device line, two header rows, then one row per pin.
        fileWriter.append(getDeviceInfo());
        fileWriter.append(pinNumberHeaderBuilder());
        fileWriter.append(pinNumberContentBuilder());
    }
    
    /**
     * Function for constructing file header based on selection of pin function.
     *
     * @return the string
     */
    public String pinNumberHeaderBuilder() {
        StringBuilder fileHeader = new StringBuilder();
        LinkedHashMap<String, LinkedHashSet<String>> FunctionCategoryMap = getFunctionPeripherals();
        // A peripheral gets one column only, under the first category that holds it, as in getSortedList.
        LinkedHashSet<String> seenPeripherals = new LinkedHashSet<>();
        for (LinkedHashSet<String> peripherals : FunctionCategoryMap.values()) {
            peripherals.removeAll(seenPeripherals);
            seenPeripherals.addAll(peripherals);
        }
        // The device line already ends with CRLF, so this leaves a blank line before the header.
        fileHeader.append(NEW_LINE_SEPARATOR);
        fileHeader.append(COMMA_DELIMITER);
        fileHeader.append(COMMA_DELIMITER);
        // These leading empty cells line each category title up with its first peripheral column.
        // With categories PORT {P0,P1} and TIMER {T0} and no group, the row is ,,,"PORT",,"TIMER",
        // so PORT sits over P0 and TIMER over T0.
        fileHeader.append(COMMA_DELIMITER);
        if (allocator.getModelInfo().getGroupFeatureInfo() != null) {
            fileHeader.append(COMMA_DELIMITER);
        }
        for(Map.Entry<String, LinkedHashSet<String>> entry : FunctionCategoryMap.entrySet()) {
            if (entry.getValue().isEmpty()) {
                continue;
            }

            fileHeader.append(fieldConditioning(entry.getKey().toString().toUpperCase()));
        	
            for (int i = 0; i < entry.getValue().size(); i++) {
                fileHeader.append(COMMA_DELIMITER);
            }
        	
        }
        fileHeader.append(NEW_LINE_SEPARATOR);
        fileHeader.append(fieldConditioning(Messages.Pins_PinNumber));
        fileHeader.append(COMMA_DELIMITER);
        if (allocator.getModelInfo().getGroupFeatureInfo() != null) {
            fileHeader.append(fieldConditioning(Messages.Pins_PinGroup));
            fileHeader.append(COMMA_DELIMITER);
        }
        fileHeader.append(fieldConditioning(Messages.Pins_PinFunction));
        fileHeader.append(COMMA_DELIMITER);
        fileHeader.append(fieldConditioning(Messages.Pins_PinDirection));
        fileHeader.append(COMMA_DELIMITER);
        // Row cells rely on this column order matching getSortedList, which walks the same
        // getFunctionPeripherals result order.
        for(Map.Entry<String, LinkedHashSet<String>> entry : FunctionCategoryMap.entrySet()) {
            for (String peripheralList : entry.getValue()) {
                fileHeader.append(fieldConditioning(peripheralList.toUpperCase()));
                fileHeader.append(COMMA_DELIMITER);
            }
        }
        
        fileHeader.append(fieldConditioning(Messages.Pins_Remarks));
        fileHeader.append(COMMA_DELIMITER);
        // Comments is the last column and has no trailing comma.
        fileHeader.append(fieldConditioning(Messages.Pins_Comments));
        fileHeader.append(NEW_LINE_SEPARATOR);
        return fileHeader.toString();
    } 
    
	/**
	 * Function for constructing file contents based on selection of pin function.
	 *
	 * @return the string
	 */
	public String pinNumberContentBuilder() {
        
        StringBuilder fileContent = new StringBuilder();
        PinNumberDataModel pinNumberDataModel = new PinNumberDataModel(allocator);
        PinFunctionDataModel pinFunctionDataModel = new PinFunctionDataModel(allocator);
        
        // Rebuilt from the allocator, separately from the header, and reused for every row.
        LinkedHashMap<String, String> sortedList = getSortedList();
        

		// Pins without a PinNumberModel produce no row.
		for (String pin : allocator.getModelInfo().getPinInfoIdMap().keySet()) {

            PinNumberModel model = pinNumberDataModel.getPinNumberMap().get(pin);
            PinFunctionModel functionModel = model != null
                    ? pinFunctionDataModel.getPinFunctionModelMap().get(model.getPinFunction()) : null;
            if (model != null) {
                fileContent.append(fieldConditioning(model.getPinNumber()));
                fileContent.append(COMMA_DELIMITER);
                if (allocator.getModelInfo().getGroupFeatureInfo() != null) {
                    boolean hasGroup = false;
                    for (Entry<String, String> pinGroup : allocator.getModelInfo().getGroupFeatureInfo()
                            .getFunctionGroupMap().entrySet()) {
                        // The group is matched case-insensitively and the first match wins. A
                        // function in no group is written as "None".
                        if (model.getPinFunction().equalsIgnoreCase(pinGroup.getKey())) {
                            fileContent.append(fieldConditioning(pinGroup.getValue()));
                            hasGroup = true;
                            break;
                        }
                    }

                    if (!hasGroup) {
                        fileContent.append(fieldConditioning("None"));
                    }
                    fileContent.append(COMMA_DELIMITER);
                }
                fileContent.append(fieldConditioning(model.getPinFunction()));
                fileContent.append(COMMA_DELIMITER);
                fileContent.append(fieldConditioning(model.getPinDirection()));
                fileContent.append(COMMA_DELIMITER);
                // Returns one cell per peripheral column, each followed by a comma.
                fileContent.append((splitFunctionByNumber(model, sortedList)));
                fileContent.append(fieldConditioning(model.getPinRemarks()));
                fileContent.append(COMMA_DELIMITER);
                String comments = "";

                if (!model.getComments().isEmpty()) {
                    comments = model.getComments();
                }

                if (functionModel != null) {
                    // Pin and function comments are joined with a comma inside one quoted cell, so
                    // "a" and "b" give "a,b".
                    if (!comments.isEmpty() && !functionModel.getComments().isEmpty())
                        comments = comments + "," + functionModel.getComments();
                    else if (!functionModel.getComments().isEmpty())
                        comments = functionModel.getComments();
                }

                fileContent.append(fieldConditioning(comments));
                fileContent.append(NEW_LINE_SEPARATOR);
            }
        }
        
        return fileContent.toString();
    }
	
	/**
	 * Gets the function peripherals.
	 *
	 * @return the function peripherals
	 */
	private LinkedHashMap<String, LinkedHashSet<String>> getFunctionPeripherals() {
		LinkedHashMap<String, LinkedHashSet<String>> functionPeripherals = new LinkedHashMap<>();
		
		//base on filter columns, we get columns base on category
        for (String categoryID : columnOrderbyCategory) {
        	 for (Entry<String, FunInfoBase> infoMap : allocator.getModelInfo().getFunInfoIdMap().entrySet()) {
        		 // Functions without a peripheral are logged and get no column.
        		 if (infoMap.getValue().getPeripheral() == null) {
                     Activator.log(infoMap.getValue().getFunName() + " has no peripheral and category"); //$NON-NLS-1$
                     continue;
                 }

        		 // Categories follow columnOrderbyCategory. Only categories with at least one
        		 // function get columns, and the set collapses repeated peripherals.
        		 if (categoryID.equalsIgnoreCase(infoMap.getValue().getCategory())) {
        			if (functionPeripherals.containsKey(categoryID)) {
        				functionPeripherals.get(categoryID).add(infoMap.getValue().getPeripheral());
        			} else {
        				LinkedHashSet<String> peripheralID =  new LinkedHashSet<>();
        				peripheralID.add(infoMap.getValue().getPeripheral());
        				functionPeripherals.put(categoryID, peripheralID);
        			}
        		 }
        		 
        		 // INTERRUPT and BUSES also collect any peripheral whose name contains that word,
        		 // whatever its own category is.
        		 for (String specialID : specialColumn) {
        			 //This is special case variable (for example Interrupt, Bus)
        			 if (specialID.equalsIgnoreCase(categoryID) 
        					 && infoMap.getValue().getPeripheral().toUpperCase().contains(specialID)) {
        				 if (functionPeripherals.containsKey(categoryID)) {
                 			functionPeripherals.get(categoryID).add(infoMap.getValue().getPeripheral());
                 		} else {
                 			LinkedHashSet<String> peripheralID =  new LinkedHashSet<>();
                				peripheralID.add(infoMap.getValue().getPeripheral());
                				functionPeripherals.put(categoryID, peripheralID);
                 		}
        			 }
        		 }
        	 }
        }

        //Remove special column protocals from other caterogies
        for (Entry<String, LinkedHashSet<String>> entry : functionPeripherals.entrySet()) {
        	for (String specialID : specialColumn) {
	        	if (functionPeripherals.get(specialID) != null 
	        			&& !entry.getKey().contains(specialID)) {
	        		// Another category loses a special column's peripherals only when it holds
	        		// every one of them; a partial overlap is kept.
	        		if (entry.getValue().containsAll(functionPeripherals.get(specialID))) {
	        			entry.getValue().removeAll(functionPeripherals.get(specialID));
	        		}
	        	}
	        }
        }
        
		return functionPeripherals;
	}
	
	/**
	 * Function for splitting pin name into functions by number of peripherals.
	 *
	 * @param model the model
	 * @param sortedList the sorted list
	 * @return the string
	 */
	private String splitFunctionByNumber(PinNumberModel model, LinkedHashMap<String, String> sortedList)  {
		StringBuilder sb = new StringBuilder();
		if (model != null) {
			// Each "/"-separated part is treated as a function name, and parts missing from the
			// function map are ignored.
			String[] functions = model.getPinName().split("/"); //$NON-NLS-1$

			//Reset sorted list before using
			sortedList = resetSortedList(sortedList);
    		for (Entry<String, String> peripheralMap : getFunctionByPeripheral(functions).entrySet()) {

    			if (sortedList.get(peripheralMap.getValue()) == null) {
    				// replace does nothing for peripherals that have no column, so those functions
    				// are dropped from the row.
    				sortedList.replace(peripheralMap.getValue(), peripheralMap.getKey());
    			} else {
    				// Several functions on one peripheral share a cell, separated by CRLF, e.g.
    				// "TXD0\r\nRXD0".
    				sortedList.replace(peripheralMap.getValue(), sortedList.get(peripheralMap.getValue())+"\r\n"+peripheralMap.getKey()); //$NON-NLS-1$
    			}
    		}
    	}
		
		int i = 0;
		
		for (Entry<String, String> entry : sortedList.entrySet()) {

			if (entry.getValue() == null) {
				// An empty column is written as a bare comma.
				sb.append(COMMA_DELIMITER);
				continue;
			}
			
			sb.append(fieldConditioning(entry.getValue()));
			
			// i counts filled cells and cannot reach the size, so every filled cell also gets a
			// comma.
			if (i < sortedList.size()) {
				sb.append(COMMA_DELIMITER);
				i++;
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * Resets value of sorted list before further processing.
	 *
	 * @param sortedList the sorted list
	 * @return the linked hash map
	 */
	private LinkedHashMap<String, String> resetSortedList (LinkedHashMap<String, String> sortedList) {
		for(Entry<String, String> entry : sortedList.entrySet()) {
			sortedList.replace(entry.getKey(), null);
	    }
		return sortedList;
	}
	
	/**
	 * Gets the row value by order of columns 
	 * (Column order get from data filter).
	 *
	 * @return the sorted list
	 */
	private LinkedHashMap<String, String> getSortedList () {
		LinkedHashMap<String, String> sortedList = new LinkedHashMap<>();
		for(Entry<String, LinkedHashSet<String>> entry : getFunctionPeripherals().entrySet()) {
			for (String peripheralList : entry.getValue()) {
	    		sortedList.put(peripheralList, null);
	    	}
	    }
		return sortedList;
	}

	/**
	 * Function for getting function of each pin with peripheral associated.
	 *
	 * @param functionArray the function array
	 * @return the function by peripheral
	 */
	private LinkedHashMap<String, String> getFunctionByPeripheral (String[] functionArray) {
		LinkedHashMap<String, String> FunctionByPeripheralMap = new LinkedHashMap<String, String>();
	    for (int i = 0; i < functionArray.length; i++) {	
			if (allocator.getModelInfo().getFunInfoIdMap().get(functionArray[i]) != null) {
				if (allocator.getModelInfo().getFunInfoIdMap().get(functionArray[i]).getPeripheral() == null) {
					SmcDebug.print(allocator.getModelInfo().getFunInfoIdMap().get(functionArray[i]).getFunName() + " has no peripheral and category"); //$NON-NLS-1$
			    } else {
			    	// Keyed by function name, so a repeated name keeps its first entry.
			    	FunctionByPeripheralMap.putIfAbsent(allocator.getModelInfo().getFunInfoIdMap().get(functionArray[i]).getFunName(),allocator.getModelInfo().getFunInfoIdMap().get(functionArray[i]).getPeripheral());
			    }
			}
			
	    }
	    return FunctionByPeripheralMap;
	}
    
    /**
     * Field conditioning.
     *
     * @param value the value
     * @return the string
     */
    private String fieldConditioning(String value) {
        // Quoting keeps commas and line breaks inside the value in a single cell.
        return DOUBLE_QUOTE + String.valueOf(value).replace(DOUBLE_QUOTE, DOUBLE_QUOTE + DOUBLE_QUOTE) + DOUBLE_QUOTE;
    }
    
    /**
     * Gets the device info.
     * 
     * @return the device info line, or an empty string if no platform is found
     */
    private String getDeviceInfo() {
        IPlatform platform = PlatformInfoUtil.getPlatform(allocator.getProject());
        if (platform != null) {
            // Display name and description share one quoted cell.
            String deviceInfo = platform.getDisplay() + " " + platform.getDescription();
            return fieldConditioning(deviceInfo).concat(NEW_LINE_SEPARATOR);
        }
        
        return "";
    }
}
