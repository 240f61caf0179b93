/*
 * Keeps a small properties file in the project's .settings folder, storing lists of names joined
 * with ';' under keys such as LibraryFileNames and GccSectionName. Loading, appending and deleting
 * all locate the file through getSettingFile, which first creates the folder and an empty file if
 * either is missing. Appending is a full read-modify-write: load everything, merge one key, then
 * store the whole file back.
 */
package com.velrator.smc.tools.swcomponent.fit.extend;

import com.velrator.smc.service.project.ISMCProject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.runtime.IPath;

public class CdtSettingHelper {

	private static final String FILE_NAME = "com.velrator.smc.tools.swcomponent.fit.properties";

	public static final String LIBRARY_FILE_NAME = "LibraryFileNames";

	/**
	 * SynGeneratingIncludeLibHandler reads this key to find which GCC sections to remove.
	 */
	public static final String GCC_SECTION_NAME = "GccSectionName";
	private static final String PATH_SETTING = ".settings";

	private CdtSettingHelper() {
	}

	/**
	 * I/O failures are logged, not thrown, so a caller gets an empty or partial Properties object
	 * instead of an exception.
	 */
	public static Properties loadCdtSettings(ISMCProject smcProject) {
		Properties properties = new Properties();
		try (InputStream inputStream = new FileInputStream(
				getSettingFile(smcProject));) {
			properties.load(inputStream);
		} catch (IOException e) {
			com.velrator.smc.common.utility.Activator.logException(e);
		}
		return properties;
	}

	/**
	 * For example, a stored value "a.lib" with the set {b.lib, c.lib} becomes "a.lib;b.lib;c.lib"
	 * (set order is not fixed). Duplicates are not removed, and an empty set added to an existing
	 * key leaves a trailing ';'.
	 */
	public static void appendCdtSettings(ISMCProject smcProject, String key,
			Set<String> set) {

		Properties properties = loadCdtSettings(smcProject);
		appendCdtSettings(properties, key, set);
		try (OutputStream outputStream = new FileOutputStream(
				getSettingFile(smcProject))) {
			// store rewrites the whole file, so keys other than the one merged are written back
			// unchanged.
			properties.store(outputStream, "");
		} catch (IOException e) {
			com.velrator.smc.common.utility.Activator.logException(e);
		}
	}

	/**
	 * getSettingFile creates the file if it is missing, so the delete normally has a file to
	 * remove; the next load then starts from an empty file.
	 */
	public static void refreshCdtSettingFile(ISMCProject smcProject) {
		if (!getSettingFile(smcProject).delete()) {
			com.velrator.smc.common.utility.Activator
					.log("Cannot delete "+ FILE_NAME +" file in .settings");
		}
	}

	private static void appendCdtSettings(Properties properties, String key,
			Set<String> set) {
		if ((properties.containsKey(key))) {
			properties.setProperty(key,
					properties.getProperty(key) + ";" + String.join(";", set));
		} else {
			properties.setProperty(key, String.join(";", set));
		}
	}

	/**
	 * Calling this has side effects: it may create the .settings folder and an empty settings
	 * file. Creation failures are only logged, and the File is returned either way.
	 */
	private static File getSettingFile(ISMCProject smcProject) {
		IPath settingFolderPath = smcProject.getPath().append(PATH_SETTING);
		File settingFolderFile = settingFolderPath.toFile();
		if (!settingFolderFile.exists()) {
			settingFolderFile.mkdirs();
		}
		IPath settingPath = settingFolderPath.append(FILE_NAME);
		File settingFile = settingPath.toFile();
		if (!settingFile.exists()) {
			try {
				if (!settingFile.createNewFile()) {
					com.velrator.smc.common.utility.Activator
							.log("Cannot create " + FILE_NAME +" file in .settings");
				}
			} catch (IOException e) {
				com.velrator.smc.common.utility.Activator.logException(e);
			}
		}
		return settingFile;
	}

}
