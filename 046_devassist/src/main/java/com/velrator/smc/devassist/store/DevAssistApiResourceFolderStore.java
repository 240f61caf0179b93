package com.velrator.smc.devassist.store;

import com.velrator.smc.devassist.DevAssistUtility;
import com.velrator.smc.devassist.store.parser.DevAssistApiSAXParser;

import java.io.InputStream;
import java.util.Locale;
import java.util.Map;

/**
 * DevAssistApiResourceFolderStore reads the details in dev_assist_component_api.xml configuration file from
 * resource folder.
 */
public class DevAssistApiResourceFolderStore implements IDevAssistApiStore {

	protected String familyName;

	/**
	 * @param familyName
	 *            The name of device family
	 */
	public DevAssistApiResourceFolderStore(String familyName) {
		this.familyName = familyName;
	}

	@Override
	public Map<String, IComponentApiDescriptor> getComponentApiDescriptors() {
		// Each call reads and parses the file again and returns a new map.
		InputStream inputStream = getResourceStream(getApiFileName());
		DevAssistApiSAXParser devAssistApiSAXParser = new DevAssistApiSAXParser();
		return devAssistApiSAXParser.parseComponentApiDescriptors(inputStream);
	}

	private InputStream getResourceStream(String resourceFileName) {
		InputStream inputStream = DevAssistUtility.getInputStream("resources/" + resourceFileName);//$NON-NLS-1$
		return inputStream;
	}

	/**
	 * Return the actual filename.
	 * <p>
	 * Subclasses may override this if necessary.
	 * </p>
	 * 
	 * @return The name of resource file.
	 */
	protected String getApiFileName() {
		// familyName must not be null. Example: "RX" gives "dev_assist_component_api_rx.xml".
		// Locale.ENGLISH keeps the lowercasing independent of the default locale.
		return "dev_assist_component_api_{0}.xml".replace("{0}", familyName.toLowerCase(Locale.ENGLISH));//$NON-NLS-1$ //$NON-NLS-2$
	}
}
