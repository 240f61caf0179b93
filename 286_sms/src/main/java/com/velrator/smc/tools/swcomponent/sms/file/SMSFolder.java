/*
 * Wraps a module folder and derives its version from the folder name; "SMS_Modules_V1.2" gives
 * "1.2".
 */
package com.velrator.smc.tools.swcomponent.sms.file;

import java.io.File;

public class SMSFolder implements ISMSFolder 
{
	public static final String FOLDER_NAME_HEADER = "SMS_Modules_";
	private static final String VERSION_HEADER = "V";
	
	private String version;
	private File file;
	
	public SMSFolder(File file)
	{
		// String.replace removes every occurrence, so any other "V" in the name is dropped as
		// well.
		this.version = file.getName().replace(SMSFolder.FOLDER_NAME_HEADER, "").replace(VERSION_HEADER, "");
		this.file = file;
	}
	
	@Override
	public String getVersion()
	{
		return version;
	}
	
	@Override
	public File getFile()
	{
		return file;
	}
}
