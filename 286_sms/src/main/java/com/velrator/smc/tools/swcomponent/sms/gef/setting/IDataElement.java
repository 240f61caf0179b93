/*
 * Describes a parsed data element: its id, height, named columns with their widths, and the
 * options it holds.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import java.util.Collection;

/**
 * @scope public
 */
public interface IDataElement {
	
	String getId();
	
	int getHeight();
	
	Collection<String> getColumnNames();
	
	int getColumnWidth (String columnName);
	
	boolean containsOption(String optionId);
	
	Collection<IOption> getOptions();
	
}
