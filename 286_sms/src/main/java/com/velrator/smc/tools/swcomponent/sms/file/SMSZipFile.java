/*
 * Wraps a downloaded module zip and derives its version from the file name; "SMS_Modules_V1.3.zip"
 * gives "1.3".
 */
package com.velrator.smc.tools.swcomponent.sms.file;

import java.io.File;

public class SMSZipFile implements ISMSZipFile 
{
	private static final String FILE_NAME_HEADER = "SMS_Modules_";
	private static final String VERSION_HEADER = "V";
	
	private String version;
	private File file;
	
	public SMSZipFile(File file)
	{
		// Each replace removes every occurrence of its text, so any other "V" in the name is
		// dropped as well.
		this.version = file.getName().replace(FILE_NAME_HEADER, "").replace(VERSION_HEADER, "").replace(".zip", "");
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
