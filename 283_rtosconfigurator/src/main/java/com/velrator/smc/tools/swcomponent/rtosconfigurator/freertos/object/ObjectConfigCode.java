/*
 * Generates freertos_object_init.c and cleans the skeleton folder. Skeleton source files that
 * belong to task ids no longer in the TASK/TaskCode option map are deleted. The current map is
 * then saved through FileUtility so the next run compares against it.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;

import java.io.File;

public class ObjectConfigCode extends ConfigurationCBodyCode {
    private final static String TASK_CODE = "TaskCode";
    private final static String TASK = "TASK";

	public ObjectConfigCode(AbstractAllocatable allocatable) {
		super(allocatable);
		 setFileName("freertos_object_init");
		 setFileExtend("c");
	}

	
    protected void removeUnLinkedFile() { 
    	// The skeleton folder path comes from the startup path, with frtos_startup swapped for
    	// frtos_skeleton in the path string.
    	File deleteFile = new File(delSkeletonFile.toString().replace("frtos_startup", "frtos_skeleton"));
    	FileUtility.getMapValues(getProject().getName()).forEach((id, value) -> {
    		// Ids still in the option map are skipped. For a removed id, each file whose name
    		// without its last extension equals the stored value is deleted, so value task1
    		// matches task1.c. task_function.h is always kept.
    		if(!RTOSConfigDataUtility.getMapOptionValue(allocatable, TASK, TASK_CODE).containsKey(id)) {
    			File[] files = deleteFile.listFiles();
    			// listFiles gives null when the path is not a directory or cannot be read, so that
    			// entry is skipped.
    			if(files == null) {
    				return;
    			}
    			for(File file :files){
    				if(!(file.getName().equalsIgnoreCase("task_function.h")) && 
    						(file.getName().replaceFirst("[.][^.]+$", "").equals(String.valueOf(value)))){
    					file.delete();
    				}
    			}
    		}else {
    			return;
    		}
    	});
    	// Replaces the stored map so that later calls compare against the current task set.
    	FileUtility.initializeMap(getProject().getName(),RTOSConfigDataUtility.getMapOptionValue(allocatable, TASK, TASK_CODE));
    }
	
}
