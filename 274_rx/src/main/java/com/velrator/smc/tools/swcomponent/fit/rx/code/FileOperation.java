package com.velrator.smc.tools.swcomponent.fit.rx.code;

import com.velrator.smc.common.utility.SmcDebug;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileExistsException;
import org.apache.commons.io.FileUtils;

/**
 * Every method reports failure as FALSE instead of throwing: null or missing source, wrong kind of
 * entry, or an I/O error.
 */
public class FileOperation {

	public static Boolean moveDirectory(File source, File destination) {
		
		if (source == null) {
			return Boolean.FALSE;
		}
		if ( ! source.exists() ) {
			SmcDebug.println("Source file does not exist: " + source);
			return Boolean.FALSE;
		}
		Boolean result = Boolean.FALSE;
		try {
			// A source that is a regular file is left untouched and gives FALSE.
			if (source.isDirectory()) {
				// empty directories or a missing destination just remove the source
				if (destination != null && source.list().length>0){
					// Commons IO throws FileExistsException when the destination already exists.
					FileUtils.moveDirectory(source, destination);
				 
				} else {
					FileUtils.deleteDirectory(source);
				}
				result = Boolean.TRUE;
			}
		} catch (FileExistsException e) {
			// destination already exists: report failure
		} catch (IOException e) {
			// Other I/O errors are only printed and reported as FALSE.
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Move a file from source location to destination location.
	 */
	public static Boolean moveFile(File source, File destination) {
		if (source == null) {
			return Boolean.FALSE;
		}
		if ( ! source.exists() ) {
			SmcDebug.println("Source file does not exist: " + source);
			return Boolean.FALSE;
		}
		
		Boolean result = Boolean.FALSE;
		try {
			if (source.isFile()) {
				// A null destination gives FALSE and leaves the source in place.
				if (destination != null) {
					FileUtils.moveFile(source, destination);
					result = Boolean.TRUE;
				}
			}
		} catch (FileExistsException e) {
			// destination already exists: report failure
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Unlike moveFile, this accepts anything that is not a directory. The destination path carries
	 * the new name.
	 */
	public static Boolean moveAndRename(File source, File destination) {
		if (source == null || destination == null) {
			return Boolean.FALSE;
		}
		if ( ! source.exists() ) {
			SmcDebug.println("Source file does not exist: " + source);
			return Boolean.FALSE;
		}
		
		Boolean result = Boolean.FALSE;
		try {
			if (!source.isDirectory()) {
				FileUtils.moveFile(source, destination);
				result = Boolean.TRUE;
			}
		} catch (FileExistsException e) {
			// destination already exists: report failure
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Delete a file from it's location.
	 * @param source: file location to be deleted.
	 * @return If delete successful, return TRUE otherwise return FALSE.
	 */
	public static Boolean deleteFile(File source) {
		
		// if source file is null, return FALSE
		if (source == null) {
			return Boolean.FALSE;
		}
		
		// if source file is not exists, return FALSE
		if ( ! source.exists() ) {
			SmcDebug.println("Source file does not exist: " + source);
			return Boolean.FALSE;
		}
			
		Boolean result = Boolean.FALSE;
		// If source is created as a file.
		if (source.isFile()) {
				// deleteQuietly hides failures, so TRUE only means the source was a file, not that
				// it was removed.
				FileUtils.deleteQuietly(source);
				result = Boolean.TRUE;
		}
		return result;
	}
	
	
}
