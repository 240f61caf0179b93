/*
 * Generates one source file from a template in the plugin bundle. It fills the template's
 * top-level tags from the clock page's project, current platform and settings, then writes the
 * file under the project path. Nothing is produced when the template file is missing, and a
 * malformed URL is only logged.
 */
package com.velrator.smc.tools.clocks.code;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.model.Binding;
import com.velrator.smc.tools.clocks.page.ClockPage;

import java.io.File;
import java.net.MalformedURLException;

public class ClockTemplateCode {
	private ClockTemplateCode() {

	}

	/**
	 * 
	 * @param infile
	 *            Input File
	 * @param outdir
	 *            Relative path
	 * @param binding
	 *            the clock page
	 */
	public static void generateCode(String infile, String outdir, ClockPage binding) {
		String absolutepath = PathUtility.getBundlePath(ClockPlugin.PLUGIN_ID, infile);
		// get template file
		File templateFile = new File(absolutepath);
		if (!templateFile.exists()) {
			return;
		}

		ClockCode clockCode;
		try {
			clockCode = new ClockCode(templateFile.toURI().toURL(), 
					templateFile.getName(), binding.getISMCProject());
			clockCode.setRelativePath(outdir);

			clockCode.updateCodeHeaderFile(binding.getCurrentPlatform().getId()); 

			// Only enabled bindings of type "tag" become template tags, keyed by the binding key
			// with its actual value.
			for (Binding b : binding.getSettingServiceEntry().getBindings()) {
				if (b.getEnabled() && "tag".equals(b.getType())) { //$NON-NLS-1$
					clockCode.addTopTag(b.getKey(), b.getActualValue());
				}
			}

			// Tags take string values, so the platform pin count is converted to a string first.
			String pinno = String.valueOf(binding.getCurrentPlatform().getPinCount());			
			clockCode.addTopTag("pinno", pinno); //$NON-NLS-1$
			

			clockCode.addTopTag("deviceGroup", binding.getCurrentPlatform().getGroup()); //$NON-NLS-1$

			// All tags must be added before this call, because generate renders the template and
			// writes the file at this point.
			clockCode.generate(binding.getISMCProject().getPath());
		} catch (MalformedURLException e) {
			ClockPlugin.logException(e);
		}
	}

}
