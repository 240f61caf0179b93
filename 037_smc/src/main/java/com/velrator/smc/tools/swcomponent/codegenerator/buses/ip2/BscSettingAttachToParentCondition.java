/*
 * Parses the whole parameter with the inherited selection-condition helper and adds the result as
 * a child; the base parser is not called.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractAttachToParentCondition;

public class BscSettingAttachToParentCondition extends AbstractAttachToParentCondition {

	@Override
	protected void parseParameter(String parameter) {
		addChild(parseSelectionCondition(parameter));
	}
}
