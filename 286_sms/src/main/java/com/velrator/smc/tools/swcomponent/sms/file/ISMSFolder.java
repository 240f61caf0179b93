/*
 * Pairs a module folder with a version read from its name.
 */
package com.velrator.smc.tools.swcomponent.sms.file;

import java.io.File;

public interface ISMSFolder 
{
	String getVersion();
	File getFile();
}
