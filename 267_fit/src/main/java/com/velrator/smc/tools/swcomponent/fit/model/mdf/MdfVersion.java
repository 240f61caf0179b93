package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Enum of supported MDF versions. It also includes mappings from version strings
 * to the corresponding schema paths
 */
public enum MdfVersion {
	/** MDF version 1.00. */
	V1("1.00", "schemas/schema_mdf_1.00.xsd"), //$NON-NLS-1$ //$NON-NLS-2$
	
	/** MDF version 2.00. */
	V2("2.00", "schemas/schema_mdf_2.00.xsd"), //$NON-NLS-1$ //$NON-NLS-2$
	
	/** MDF version 2.10. */
	V2_1("2.10", "schemas/schema_mdf_2.10.xsd"), //$NON-NLS-1$ //$NON-NLS-2$
		
	/** MDF version 2.11. */
	V2_11("2.11", "schemas/schema_mdf_2.11.xsd"), //$NON-NLS-1$ //$NON-NLS-2$
	
	/** MDF version 2.12. */
	V2_12("2.12", "schemas/schema_mdf_2.12.xsd"), //$NON-NLS-1$ //$NON-NLS-2$
	
	/** MDF version 2.13. */
	V2_13("2.13", "schemas/schema_mdf_2.13.xsd"), //$NON-NLS-1$ //$NON-NLS-2$
	
	/** MDF version 2.14. */
	V2_14("2.14", "schemas/schema_mdf_2.14.xsd"), //$NON-NLS-1$ //$NON-NLS-2$
	
	/** MDF version 2.15. */
	V2_15("2.15", "schemas/schema_mdf_2.15.xsd"), //$NON-NLS-1$ //$NON-NLS-2$
	
	/** MDF version 2.16. */
	V2_16("2.16", "schemas/schema_mdf_2.16.xsd"), //$NON-NLS-1$ //$NON-NLS-2$
	
	/** MDF version 2.17. */
	V2_17("2.17", "schemas/schema_mdf_2.17.xsd") //$NON-NLS-1$ //$NON-NLS-2$
	;
	
	private String version; 
	private String schemaPath;

	private static final Map<String, String> mdfVersionMap
		= new HashMap<String, String>();
	
	static {
		for (MdfVersion mdfVersion : MdfVersion.values()) {
			mdfVersionMap.put(mdfVersion.version, mdfVersion.schemaPath);
		}
	}
	
	/**
	 * Get latest MDF version.
	 * 
	 * @return latest MDF version.
	 */
	public static String getLatestVersion() {
		MdfVersion[] versions = MdfVersion.values();
		return versions[versions.length - 1].version;
	}
	
	/**
	 * Constructor
	 * @param version	the MDF version
	 * @param schemaPath	path to the MDF schema
	 */
	private MdfVersion(String version, String schemaPath) {
		this.version = version;
		this.schemaPath = schemaPath;
	}
	
	/**
	 * Gets the version
	 * 
	 * @return the version
	 */
	public String version() {
		return version;
	}
	
	/**
	 * Get schemaPath of this version
	 * 
	 * @return the schemaPath 
	 */
	public String schemaPath() {
		return schemaPath;
	}
	
	/**
	 * Returns a newly created Map of all MDF versions and their schema paths.
	 * @return an unmodifiable Map containing all versions and corresponding 
	 * schema paths
	 */
	public static Map<String, String> getMdfVersionMap() {
		return Collections.unmodifiableMap(mdfVersionMap);
	}

}
