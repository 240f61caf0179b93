/*
 * Generates a configuration header by copying one zip entry to a destination file. The
 * destination's name gives the base name and extension, and its folder gives the generate path.
 * doReadBack decides whether an existing target may be reused: r_bsp_config.h inside an r_config
 * folder counts only when one of its DEVICE lines names the current MCU group, and any other file
 * counts if it exists. isValidFile accepts only names ending in _config.h.
 */
package com.velrator.smc.tools.swcomponent.fit.rx.code;

import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.rx.BundleUtils;
import com.velrator.smc.tools.swcomponent.fit.source.AbstractMacroCode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class MacroCode extends AbstractMacroCode {

	public static final String CONFIG_FOLDER = "r_config";
	public static final String CONFIG_REFERENCE = "_config_reference.h";
	public static final String CONFIG = "_config.h";
	
    private String zipEntry;
	private File zipFile;
	private String mcuGroup;

	public MacroCode(FitConfiguration configuration,String mcuGroup, String zipEntry, File zipFile, File destinationFile) {
		super(configuration, destinationFile);
		this.mcuGroup = mcuGroup;
        this.zipEntry = zipEntry;
        this.zipFile = zipFile;
        
		// The destination name must contain a dot. For example, "r_bsp_config.h" gives the base
		// name "r_bsp_config" and the extension "h".
		String[] fileName = destinationFile.getName().split("\\.");
		setFileName(fileName[0]);
		setFileExtend(fileName[1]);
        
		setGeneratePath(Path.fromOSString(destinationFile.getParent()));
	}
	
//	file r_config\r_bsp_config.h cannot be reused coz its contents change depending on MCU used
	protected boolean doReadBack(File targetFile) {
		IPath path = Path.fromOSString(targetFile.getPath());
		// The second-to-last path segment is the parent folder. For example,
		// …/r_config/r_bsp_config.h gives "r_config".
		String parentFolder = path.segment(path.segmentCount()-2);
		if(CONFIG_FOLDER.equals(parentFolder) && "r_bsp_config.h".equals(targetFile.getName())){
			if(targetFile.exists() && isSameDeviceBSPConfig(targetFile)){
				return true;
			}
			return false;
		}
		if(!targetFile.exists()){
			return false;
		}
		return true;
	}

	private boolean isSameDeviceBSPConfig(File targetFile) {
		String specialCaseId = mcuGroup;
		// RX64M is matched by its shorter form "RX64". The match is a case-insensitive substring
		// test on any line that also contains "DEVICE".
		if("RX64M".equals(mcuGroup)){
			specialCaseId = "RX64";
		}
		try(BufferedReader br = new BufferedReader(new FileReader(targetFile))) {
		    String line;
			while ((line = br.readLine()) != null) {
				String uppercaseLine = line.toUpperCase(Locale.ENGLISH);
		    	if(uppercaseLine.contains("DEVICE")){
		    		if(uppercaseLine.contains(specialCaseId.toUpperCase(Locale.ENGLISH))){
		    			return true;
		    		}
		    	}
			}
		} catch (IOException e) {
			// A read error is logged and the result is false, so the file is not reused.
			BundleUtils.logException(e);
		}
		return false;
	}

	@Override
	protected void preGeneratingProcess() {
		// The file is marked as overwritten only when the copy reports success.
		if(this.copySourceFile(this.zipEntry, this.zipFile, destinationFile)) {
			this.setOverwrited(true);
		}
	}

	@Override
	protected boolean isValidFile(File destinationFile) {
		return destinationFile.getName().endsWith(CONFIG);
	}

	
}
