package com.velrator.smc.devassist.utilities;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/** This class provide images through {@link ImageRegistry}.
 *
 */
public class DapImageRegistry {

	private ImageRegistry imageRegistry = new ImageRegistry();
	private static DapImageRegistry instance;

	/**
	 * Images enumeration.
	 */
	public enum Icons
	{
		CONFIGURATION("configuration.png"), //$NON-NLS-1$
		FUNCTION("function.png"), //$NON-NLS-1$
		TEMPLATES("templates.png"), //$NON-NLS-1$
		SMC("smc.png"); //$NON-NLS-1$

		private String fPath;

		private Icons(String fileName) {
			// Example: FUNCTION resolves to "icons/function.png" inside the plug-in.
			fPath = "icons/" + fileName; //$NON-NLS-1$
		}

		private String getPath() {
			return fPath;
		}
	}

	private DapImageRegistry() {
		// Every icon is registered under its enum name, which getImage uses as the key.
		for(Icons icon : Icons.values())
			imageRegistry.put(icon.name(), AbstractUIPlugin.imageDescriptorFromPlugin("com.velrator.smc.devassist", icon.getPath()));//$NON-NLS-1$
	}

	/**
	 * @return The singleton instance of this class.
	 */
	public static DapImageRegistry getInstance()
	{
		if(instance == null)
			instance = new DapImageRegistry();

		return instance;
	}

	/**
	 * @param icon Icon related to the searched {@link Image}.
	 * @return A {@link Image} objet.
	 */
	public Image getImage(Icons icon)
	{
		return imageRegistry.get(icon.name());
	}
}
