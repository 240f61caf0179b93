package com.velrator.smc.tools.clocks.services;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.ISmcTool;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.page.ClockPage;
import com.velrator.smc.ui.page.IConfigurationPage;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.runtime.SubMonitor;

/**
 * The RZ clock tool: the file source that generation takes under the id "Clock". While the Clocks
 * page is open, generation goes through the page; without the editor (headless generation) a page
 * that shows nothing loads the device's clock data with the settings saved in the project, and the
 * clock code is written from them when generation has finished.
 */
public class ClockTool implements ISmcTool, IFileSource {

	public static final String TOOL_ID = "Clock"; //$NON-NLS-1$

	private ISMCProject project;

	private ClockPage headlessPage;

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IFileSource.class) {
			return (T) this;
		}
		return null;
	}

	@Override
	public String getId() {
		return TOOL_ID;
	}

	@Override
	public boolean isSupport(ISMCProject smcProject) {
		// The same device groups as the Clocks page.
		IPlatformService platformService = ClockPlugin.getDefault().getService(IPlatformService.class);
		IPlatform platform = platformService.getServiceEntry(smcProject).getPlatform();
		return platform != null && platform.getGroup() != null && platform.getGroup().contains("RZA2"); //$NON-NLS-1$
	}

	@Override
	public void initialize(ISMCProject smcProject) {
		this.project = smcProject;
	}

	@Override
	public void initialize(IGenerationSetting setting) {
	}

	@Override
	public Collection<Global> getGlobals() {
		return Collections.emptyList();
	}

	@Override
	public Collection<IFile> getFiles() {
		return Collections.emptyList();
	}

	@Override
	public void generate(Globals globals, SubMonitor subMon) {
		IConfigurationPage page = ClockPageService.getAllocator(project);
		if (page == null) {
			headlessPage = new ClockPage();
			headlessPage.loadSettings(project);
			page = headlessPage;
		}
		((IFileSource) page).generate(globals, subMon);
	}

	@Override
	public void disposeModel() {
		if (headlessPage != null) {
			headlessPage.dispose();
			headlessPage = null;
		}
	}

	@Override
	public void serializeModel(Memento memento) {
		// The Clocks page saves its own settings.
	}

	@Override
	public void fullSerializeModel(Memento memento) {
	}

	@Override
	public IToolDeserializeTracker testDeserializeModel(Memento memento) {
		return null;
	}

	@Override
	public void deserializeModel(Memento memento, IToolDeserializeTracker tracker) {
	}

	@Override
	public void checkupModel() {
	}

	@Override
	public void startMonitorModel() {
	}

	@Override
	public void stopMonitorModel() {
	}
}
