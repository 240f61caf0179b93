package com.velrator.smc.ui.pgsupport.setting.task;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.ui.pgsupport.Activator;
import com.velrator.smc.utility.ServiceReader;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IPath;

/**
 * RI600 Config update task.
 * 
 * Replace the values of the structures defined in the configurator file
 * with the values below and append the interrupt definitions.
 */
public class RI600TaskCfgUpdate{
	private static final String TASK_STRUCT = "task[]{";
	private static final String CYCLIC_HAND_STRUCT = "cyclic_hand[]{";
	private static final String STACK_SIZE = "stack_size=";
	private static final String STACK_SIZE_VALUE = " 1024";
	private static final String PHS_COUNTER = "phs_counter=";
	private static final String INTERVAL_COUNTER = "interval_counter=";
	private static final String COUNTER_SIZE_VALUE = " 125";

	private static final String END_ARRAY_CHAR = "};";
	private static final Pattern valueExtractor = Pattern.compile("(?<==).*(?=;)"); 
	private static List<RI600CfgStruct> structList;
	static {
		//Populating static field with structures and values previously defined
		structList = new ArrayList<>();
		
		RI600CfgStruct taskStruct = new RI600CfgStruct(TASK_STRUCT);
		taskStruct.addItem(STACK_SIZE, STACK_SIZE_VALUE);
		structList.add(taskStruct);
		
		RI600CfgStruct cyclicHandStruct = new RI600CfgStruct(CYCLIC_HAND_STRUCT);
		cyclicHandStruct.addItem(PHS_COUNTER, COUNTER_SIZE_VALUE);
		cyclicHandStruct.addItem(INTERVAL_COUNTER, COUNTER_SIZE_VALUE);
		structList.add(cyclicHandStruct);
	}
	
	/**
	 * Auxiliary field to identify the current structure being edited.
	 */
	private RI600CfgStruct activeEditingStruct = null;
	
	/**
	 * Smc project. used by InterruptInformationService
	 */
	private ISMCProject smcProject;
	
	/**
	 * @param project SMC project.   
	 */
	public RI600TaskCfgUpdate(ISMCProject project){
		this.smcProject = project;
	}
	
	/**
	 * Utility task to modify the configuration to softcomponent value.
	 * 
	 * The first is to replace the structure values. 
	 * The second one is to add the description and define the respective interrupts
	 * 
	 * @param cfgFilePath Configurator file path
	 */
	public void update(IPath cfgFilePath){
		
		File genFile = new File(cfgFilePath.toString());
		if(!genFile.exists()){
			return;
		}
		
		//Replace the structure values, then remove some default codes from cfg
		String modifiedCfg = getModifiedCfg(genFile);
		StringBuilder updatedCfg = removeRedundantCode(modifiedCfg);
		appendInterruptCode(updatedCfg);

		if(!"".equals(updatedCfg.toString())){
			writeFile(genFile, updatedCfg);
		}
	}
	
	private StringBuilder removeRedundantCode(String modifiedCfg){
		return new StringBuilder(modifiedCfg.replace(RI600TaskUtil.getRemovedCode(), ""));
	}

	/**
	 * Add the interrupt code, separated by 2 line feeds
	 * 
	 * @param updatedCfg
	 */
	private void appendInterruptCode(StringBuilder updatedCfg){
		
		Map<String, String> vectorMap = getVectorNumberMap();
		
		boolean isFirstInterrupt = true;
		
		for(Map.Entry<String,String> entry : vectorMap.entrySet()){
			if(!isFirstInterrupt){
				updatedCfg.append(System.lineSeparator());
				updatedCfg.append(System.lineSeparator());
			}
			updatedCfg.append(RI600TaskUtil.getInterrupt(entry.getKey(), entry.getValue()));
			isFirstInterrupt = false;
		}
	}
	
	private String getModifiedCfg(File file) { 
	    StringBuilder updatedCfg = new StringBuilder();

	    try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
		String line = "";
		while ((line = bufferedReader.readLine()) != null) {
		    line = getModifiedLine(line);
		    updatedCfg.append(line);
		    updatedCfg.append(System.lineSeparator());
		}
	    } catch (IOException | IndexOutOfBoundsException e) {
		Activator.getDefault().logException(e);
	    }

	    return updatedCfg.toString();
	}
	
	private String getModifiedLine(String line){
		String processedLine = line.replaceAll("\\s+","");
		
		//Previously found Struct. Searching for the value to be replaced
		if (activeEditingStruct != null) {
			if (processedLine.contains(END_ARRAY_CHAR)) {
				//This Struct is at its end. Reset it.
				activeEditingStruct = null;
				return line;
			} else {
				return replaceValueIfMatch(line, processedLine);
			}
		}
		
		//Searching for a struct present in our list.
		for(RI600CfgStruct struct : structList){
			if (processedLine.contains(struct.getStructName())) {
				activeEditingStruct = struct;
			}
		}
		//Return the ORIGINAL line.
		return line;
	}
	
	/**
	 * Auxiliary method to replace the value of the processed line when it
	 * contains an item of the struct being edited.
	 * 
	 * @param line The untreated line.
	 * @param processedLine The processed line, without whitespaces.
	 * @return The replaced line, if there was a replacement.
	 */
	private String replaceValueIfMatch(String line, String processedLine) {
		
		for (Map.Entry<String, String> item : activeEditingStruct.getItems()) {
			if (processedLine.contains(item.getKey())) {
				line = valueExtractor.matcher(line).replaceFirst(item.getValue());
				break;
			}
		}
		return line;
	}
	
	/**
	 * Return the Map with Interrupt name as key and Vector Number as value.
	 * Build the Map with the data from InterruptInformationService
	 * 
	 * @return IDE Interrupt Information Map
	 */
	private Map<String,String> getVectorNumberMap(){
		
		Map<String, String> interruptMap = new TreeMap<String, String>();
		List<String> targetInterrupt = RI600TaskUtil.getInterruptList();
		IInterruptInformationServiceEntry interruptInfoService = getInterruptInfoServiceEntry();
		
		// Double loop to search the target interrupt list on the IDE's interrupt list
		for(IInterruptInformation funcItem : interruptInfoService.getInterrupts()){
			for(IInterruptFunction function : funcItem.getFunctions()){
				Iterator<String> iterator = targetInterrupt.iterator();
				boolean found = false;
				while(iterator.hasNext()){
					String targetInt = iterator.next();
					if(function.getName().equalsIgnoreCase(targetInt)){
						interruptMap.put(targetInt, String.valueOf(funcItem.getNumber()));
						iterator.remove();
						found = true;
						break;
					}
				}
				if(found){
					break;
				}
			}
		}
		return interruptMap;
	}
	
	private IInterruptInformationServiceEntry getInterruptInfoServiceEntry(){
		ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> service = 
				new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(IInterruptInformationService.class) {
					@Override
					protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
						return service.getServiceEntry(smcProject);
					}
		};
		return service.run();
	}
	
	private void writeFile(File file, StringBuilder output) {
		
	    try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {
		bw.write(output.toString());
		bw.flush();
    	    } catch (IOException e) {
    	    	Activator.getDefault().logException(e);
    	    }
	}
}
