/*
 * Holds the code files generated from one diagram model. Files are added first, then initialize
 * passes the setting and configuration to them, and then globals are collected and generateCode
 * runs.
 */
package com.velrator.smc.tools.swcomponent.sms.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.model.AbstractBaseElement;

import java.util.Collection;

import org.eclipse.core.runtime.SubMonitor;

public interface IModelCodeSource {

	void initialize(IGenerationSetting setting, IConfiguration configuration);

	void addCode(ISMSCode smscCode);

	Collection<ISMSCode> getFiles();

	Collection<Global> getGlobal();

	void generateCode(Globals globles, SubMonitor progress);

	AbstractBaseElement getModel();
}
