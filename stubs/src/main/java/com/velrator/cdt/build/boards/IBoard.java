// Stand-in for the host IDE's board list (the maker's plug-in com.velrator.cdt.build, not published): one board the new-project wizard offers.
package com.velrator.cdt.build.boards;

import java.util.Map;
import java.util.Optional;

public interface IBoard {

	String getId();

	String getDisplayName();

	String getDevice();

	/**
	 * @return the debugger on the board, if it has one
	 */
	Optional<String> getOnboardDebuggerType();

	/**
	 * @return the attributes the board adds to its launch configurations
	 */
	Map<String, String> getLaunchAttributes();
}
