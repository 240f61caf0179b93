package com.velrator.smc.tools.pins.codes;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;

import java.net.URL;

import org.eclipse.core.runtime.IPath;

/**
 * generates a pin code file
 *
 */
public interface IPinCode
{
	/**
	 * set the file encoding
	 * 
	 * @param encode
	 */
	void setEncode(String encode);

	/**
	 * get whether the code has been generated
	 * 
	 * @return
	 */
	boolean getGenerated();

	/**
	 * set the code generated or not
	 * 
	 * @param generated
	 */
	void setGenerated(boolean generated);

	/**
	 * generate the code
	 * 
	 * @param basePath
	 *            output basePath
	 * @param platform
	 *            platform
	 */
	void generate(IPath basePath, IPlatform platform);

	/**
	 * set the relative path of code generation
	 * 
	 * @param relativePath
	 *            relative path
	 */
	void setRelativePath(String relativePath);

	/**
	 * get the relative path of code generation
	 * 
	 * @return relative path
	 */
	String getRelativePath();

	/**
	 * @param absolutePath
	 *            the path to pregenerate
	 */
	default void setPreGeneratePath(IPath absolutePath)
	{

	}

	/**
	 * set the template URL
	 * 
	 * @param template
	 *            template URL
	 */
	void setTemplate(URL template);

	/**
	 * get the template URL
	 * 
	 * @return template URL
	 */
	URL getTemplateURL();

	/**
	 * set the xml path
	 * 
	 * @param xmlPath
	 *            file path
	 */
	void setMpcXmlPath(String xmlPath);

	/**
	 * get the xml path
	 * 
	 * @return xml path;
	 */
	String getMpcXmlPath();

	/**
	 * set pin allocator
	 * 
	 * @param pinAllocator
	 */
	void setPinAllocator(IPinAllocator pinAllocator);

	/**
	 * get pin allocator
	 * 
	 * @return pin allocator
	 */
	IPinAllocator getPinAllocator();

	/**
	 * get target version
	 * 
	 * @return target version
	 */
	String getVersion();

	/**
	 * set target version
	 * 
	 * @param version
	 */
	void setVersion(String version);

	/**
	 * get copyright info
	 * 
	 * @return copyright
	 */
	String getCopyright();

	/**
	 * set copyright info
	 * 
	 * @param copyright
	 */
	void setCopyright(String copyright);

}
