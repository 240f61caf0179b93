package com.velrator.smc.common.utility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * File Utility
 */
public class FileUtility {
	
	/**
	 * Constructor
	 */
	private FileUtility() {
		//do nothing
	}
	
	/**
	 * read file
	 * 
	 * @param file a file
	 * @return String string data of file 
	 */
	public static String readFile(File file){
		// A null or missing file gives an empty string.
		if(file == null || !file.exists()){
			return "";
		}
		StringBuilder data = new StringBuilder();
		try(BufferedReader br = new BufferedReader(new FileReader(file));) {
	        String line;
	        while ((line = br.readLine()) != null) {
	        	// Every line, the last included, ends with the platform separator, whatever the
	        	// file used. On a read error, what was read so far is returned.
	        	data.append(line + System.lineSeparator());
	        }
	    }catch (IOException e) {
	    	Activator.logException(e);
	    }
		return data.toString();
	}

}
