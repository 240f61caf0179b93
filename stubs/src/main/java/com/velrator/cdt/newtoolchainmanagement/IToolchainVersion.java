// Stand-in for the host IDE's tool chain management (the maker's plug-in com.velrator.cdt.newtoolchainmanagement, not published): the version of an installed tool chain.
package com.velrator.cdt.newtoolchainmanagement;

public interface IToolchainVersion {

	/**
	 * @return the version, e.g. "v3.05.00"
	 */
	String getVersionString();
}
