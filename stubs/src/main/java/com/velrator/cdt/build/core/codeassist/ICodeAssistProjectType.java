// Stand-in for the host IDE's project generator (the maker's plug-in com.velrator.cdt.build.core, not published): the type of project the new-project wizard makes.
package com.velrator.cdt.build.core.codeassist;

public interface ICodeAssistProjectType {

	String getId();
}
