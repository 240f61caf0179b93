package com.velrator.smc.tools.mmu.tool;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.ISmcTool;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.mmu.BundleUtils;
import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttributesProvider;
import com.velrator.smc.tools.mmu.attributes.SmcMmuPageAttributesManager;
import com.velrator.smc.tools.mmu.code.MmuTemplateCode;
import com.velrator.smc.tools.mmu.model.PageTable;
import com.velrator.smc.tools.mmu.model.PageTableEntry;
import com.velrator.smc.ui.page.IConfigurationPage;

import java.math.BigInteger;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.runtime.SubMonitor;

/**
 * The MMU tool: the file source that generation takes under the id "MMU". While the MMU page is open
 * its table is generated; without the editor (headless generation) the table is read from the MMU
 * settings that the page saves in the project ("tool" Mmu with its entries).
 */
public class MmuTool implements ISmcTool, IFileSource {

	public static final String TOOL_ID = "MMU"; //$NON-NLS-1$

	private ISMCProject project;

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
		// The same device groups as the MMU page.
		return BundleUtils.getDeviceGroup(smcProject).contains("RZA2"); //$NON-NLS-1$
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
		IConfigurationPage page = BundleUtils.getPage(project);
		if (page instanceof IFileSource) {
			((IFileSource) page).generate(globals, subMon);
			return;
		}
		Memento memento = BundleUtils.getRootMemento(project).getChild("tool", "Mmu"); //$NON-NLS-1$ //$NON-NLS-2$
		String device = BundleUtils.getDevice(project);
		PageTable pageTable = new PageTable(device);
		if (memento != null) {
			// As the page reads it: an empty or missing "enable" leaves the configuration in use.
			String enable = memento.getString("enable", ""); //$NON-NLS-1$ //$NON-NLS-2$
			if (!"true".equals(enable) && !enable.isEmpty()) { //$NON-NLS-1$
				return;
			}
			ISmcMmuPageAttributesProvider provider = new SmcMmuPageAttributesManager().getSmcMmuPageAttributesProvider(device);
			for (Memento entryMemento : memento.getChildren("entry")) { //$NON-NLS-1$
				PageTableEntry entry = new PageTableEntry();
				entry.setPhysicalAddress(BigInteger.valueOf(Long.decode(entryMemento.getString("physicalAddress")))); //$NON-NLS-1$
				entry.setVirtualAddress(BigInteger.valueOf(Long.decode(entryMemento.getString("virtualAddress")))); //$NON-NLS-1$
				entry.setSize(BigInteger.valueOf(Long.decode(entryMemento.getString("size")))); //$NON-NLS-1$
				entry.setAttributes(provider.createAttributes());
				int index = Integer.parseInt(entryMemento.getString("attribute")); //$NON-NLS-1$
				entry.getAttributes().get(0).setSelectedValue(entry.getAttributes().get(0).getFactory().getValues()[index]);
				entry.setName(entryMemento.getString("name")); //$NON-NLS-1$
				pageTable.getTable().add(entry);
			}
		}
		MmuTemplateCode.generateCode("/resources/codetemplate/r_mmu_drv_sc_cfg.h", //$NON-NLS-1$
				Paths.get("generate", "drivers", "r_mmu", "inc").toString(), project, pageTable); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	@Override
	public void disposeModel() {
	}

	@Override
	public void serializeModel(Memento memento) {
		// The MMU page saves its own settings.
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
