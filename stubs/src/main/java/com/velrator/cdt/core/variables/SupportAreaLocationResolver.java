// Stand-in for the host IDE's dynamic variable support_area_loc (the maker's plug-in, not published): the folder where the host keeps its support files, here this bundle's state folder.
package com.velrator.cdt.core.variables;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.variables.IDynamicVariable;
import org.eclipse.core.variables.IDynamicVariableResolver;
import org.osgi.framework.FrameworkUtil;

public class SupportAreaLocationResolver implements IDynamicVariableResolver {

	@Override
	public String resolveValue(IDynamicVariable variable, String argument) {
		return Platform.getStateLocation(FrameworkUtil.getBundle(getClass())).toOSString();
	}
}
