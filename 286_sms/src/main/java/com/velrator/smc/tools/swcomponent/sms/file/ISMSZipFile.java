/*
 * Pairs a downloaded module zip with a version read from its name.
 */
package com.velrator.smc.tools.swcomponent.sms.file;

import java.io.File;

public interface ISMSZipFile 
{
	String getVersion();
	File getFile(); 
}
