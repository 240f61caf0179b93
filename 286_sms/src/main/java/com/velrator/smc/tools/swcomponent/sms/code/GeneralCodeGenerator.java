/*
 * Supplies the project-wide SMS header "r_cg_sms" for generation. It looks up general.h under the
 * template folder of the project's group and, when that entry exists, returns one header code
 * object set up with that template and the SMS version.
 */
package com.velrator.smc.tools.swcomponent.sms.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.AbstractGenerator;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;

import java.net.URL;
import java.util.Collection;
import java.util.LinkedList;

public class GeneralCodeGenerator extends AbstractGenerator {

	/**
	 * Prefix of the plugin entry, followed by the group name, for example
	 * "resources/template/<group>/general.h".
	 */
	private static final String relativePath = "resources/template/";

	protected Collection<AbstractSWCFile> getFiles(ISMCProject project) {
		Collection<AbstractSWCFile> files = new LinkedList<AbstractSWCFile>();

		URL templateURL = getTemplateURL(project);
		if (templateURL == null) {
			// Without a group name or template entry the collection is empty and no general header
			// is produced.
			return files;
		}

		SMSGeneralCHeadCode smsHeader = new SMSGeneralCHeadCode(project);
		smsHeader.setTemplate(templateURL);
		smsHeader.setFileName("r_cg_sms");
		smsHeader.setVersion(SMSUtility.getVersion());
		((Collection) files).add(smsHeader);

		return files;
	}

	private URL getTemplateURL(ISMCProject project) {
		String groupName = SMSUtility.getGroupName(project);

		if (groupName == null) {
			return null;
		}

		return SMSPlugin.getEntry(relativePath + groupName + "/general.h");
	}

}
