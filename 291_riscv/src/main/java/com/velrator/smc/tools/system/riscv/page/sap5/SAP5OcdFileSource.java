/*
 * Supplies code-generation globals for the OCD section: a "Type" entry of "optionByte" and a
 * "DebugMonitor" entry, both in the "CompilerSetting.OCD_page" namespace. No files are produced;
 * initialize, getFiles and generate do nothing. The "ocd" section is looked up once, in the
 * constructor.
 */
package com.velrator.smc.tools.system.riscv.page.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.system.riscv.model.SystemModel;
import com.velrator.smc.tools.system.riscv.model.service.SectionDao;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

import org.eclipse.core.runtime.SubMonitor;

public class SAP5OcdFileSource implements IFileSource {

	private SectionDao options;

	public SAP5OcdFileSource(SystemModel systemModel) {
		this.options = systemModel.getSectionsService().getSection("ocd");
	}

	@Override
	public Collection<Global> getGlobals() {
		String ocdCompilerSettingNamespace = "CompilerSetting.OCD_page";

		String debugMonitor = "DebugMonitor";

		Collection<Global> globles = new LinkedList<>();
		String namespace = ocdCompilerSettingNamespace;
		globles.add(new Global(namespace, "Type", "optionByte"));
		String key = debugMonitor;

		// Computed on every call, so the value follows the current model state.
		String value = getOcdStatus();

		globles.add(new Global(namespace, key, value));

		return globles;
	}

	private String getOcdStatus() {
		// "True" when an item other than "unused" is active in the operation option, for example
		// "usecJtag"; "False" when "unused" is active.
		String result = "False";
		if (!this.options.getOption("operation").isActive("unused")) {
			result = "True";
		}
		return result;
	}

	@Override
	public void initialize(IGenerationSetting setting) {
	}

	@Override
	public Collection<IFile> getFiles() {
		return Collections.emptyList();
	}

	@Override
	public void generate(Globals galobals, SubMonitor progress) {
	}
}
