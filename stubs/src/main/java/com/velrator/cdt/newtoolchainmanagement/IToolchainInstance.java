// Stand-in for the host IDE's tool chain management (the maker's plug-in com.velrator.cdt.newtoolchainmanagement, not published): one installed tool chain.
package com.velrator.cdt.newtoolchainmanagement;

public interface IToolchainInstance {

	/**
	 * @return the id of the tool chain's type, the same for all its versions
	 */
	String getTypeId();

	String getName();

	IToolchainVersion getVersion();
}
