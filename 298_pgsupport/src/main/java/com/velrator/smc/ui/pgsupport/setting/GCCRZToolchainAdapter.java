/*
 * Sets up GNU Arm projects whose project type id contains "gcc.rz", but not those whose
 * projectType attribute starts with "Loader". Setup runs a single task that picks one of two
 * routes. For RZA2 device groups it renders a FreeMarker template into the project's .scfg file
 * and copies a bundled module folder into the project settings. For other devices it builds the
 * .scfg from memento contributors: the platform entry, then a release configuration for this
 * toolchain. Opening the project queues only the editor-opening task.
 */
package com.velrator.smc.ui.pgsupport.setting;

import com.velrator.common.utils.DeviceNameUtils;
import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.ui.pgsupport.Activator;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;

public class GCCRZToolchainAdapter extends AbstractToolchainAdapter {

	private static final String GCCRZ_TOOLCHAIN_ID = "com.velrator.smc.toolchain.gnuarm.noneeabi";

	private static final String GCCRZ_LOADER_PROJECT = "Loader";

	private static final String PROJECT_TYPE = "projectType";

	@Override
	public boolean isSupported(String device, Map<String, Object> attributes) {
		// The attribute check tolerates a null map and a null value. A projectType such as
		// "Loader_app" rejects the project before the base class is consulted; any other value
		// falls through to the base check.
		if (attributes != null && attributes.containsKey(PROJECT_TYPE)) {
			Object projectType = attributes.get(PROJECT_TYPE);
			if (projectType != null && projectType.toString().startsWith(GCCRZ_LOADER_PROJECT)) {
				return false;
			}
		}

		return super.isSupported(device, attributes);
	}

	@Override
	protected String getToolchainId() {
		return GCCRZ_TOOLCHAIN_ID;
	}

	@Override
	protected boolean supportProjectTypeId(String projectTypeId) {
		boolean support = false;
		// Lowercasing with Locale.ENGLISH keeps the match independent of the default locale. For
		// example, "X.GCC.RZ.exe" becomes "x.gcc.rz.exe", which matches.
		if (projectTypeId.toLowerCase(Locale.ENGLISH).contains("gcc.rz")) { //$NON-NLS-1$
			support = true;
		}

		return support;
	}

	@Override
	protected LinkedList<ISetupTask> getSetupTasks(String deviceId, Map<String, Object> attributes) {
		LinkedList<ISetupTask> tasks = new LinkedList<>();
		// Only one setup task is queued; it chooses between the template route and the memento
		// route itself, based on the device group.
		tasks.add(new CreateScfgFile());
		return tasks;
	}

	@Override
	protected LinkedList<IOpenTask> getOpenTasks(String deviceId, Map<String, Object> attributes) {
		LinkedList<IOpenTask> tasks = new LinkedList<>();
		tasks.add(new OpenSCEditor());
		return tasks;
	}

	private class CreateScfgFile implements ISetupTask {
		@Override
		public void setup(IProject project, String toolchainId, String deviceId, Map<String, Object> attributes) {
			// Slashes are stripped before the test, so a group written as "RZ/A2M" becomes "RZA2M"
			// and takes the template route.
			if (DeviceNameUtils.getDeviceGroup(deviceId).replace("/", "").contains("RZA2")) { //$NON-NLS-1$ //$NON-NLS-2$
				createScfgFromTemplate(project, deviceId);
				copyRequiredFiles(project);
			} else {
				new CreateScfgFileBasic().setup(project, toolchainId, deviceId, attributes);
			}
		}

		private void createScfgFromTemplate(IProject project, String deviceId) {
			// The output is <project location>/<project name>.scfg; FileWriter replaces any
			// existing file at that path.
			IPath fileName = project.getLocation().append(project.getName() + ".scfg");

			Configuration config = new Configuration(Configuration.VERSION_2_3_22);
			// Templates are looked up on the classpath under /resources/template, relative to
			// PGSetting's class loader.
			config.setClassForTemplateLoading(PGSetting.class, "/resources/template");

			Map<String, Object> tags = new HashMap<String, Object>();
			// PlatformId is the only value handed to the template, and it carries the raw device
			// id.
			tags.put("PlatformId", deviceId);

			try (FileWriter fileWriter = new FileWriter(fileName.toString())) {
				Template template = config.getTemplate("boot_sample_gcc_rza2m.ftl");
				template.process(tags, fileWriter);
			} catch (Exception e) {
				Activator.getDefault().logException(e);
			}
		}

		private void copyRequiredFiles(IProject project) {
			IPath settingPath = project.getLocation().append(".settings").append("smartconfigurator");
			File settingFolder = new File(settingPath.toString());
			// The settings folder is created first so that the directory copy has a destination
			// inside the project.
			if (!settingFolder.exists()) {
				settingFolder.mkdirs();
			}
			String resourceFolder = PathUtility.getBundlePath("com.velrator.smc.ui.pgsupport", "resources/modules/RZA2");
			try {
				// Copies the contents of the bundle's resources/modules/RZA2 folder into
				// .settings/smartconfigurator; files with the same name are overwritten.
				FileUtils.copyDirectory(new File(resourceFolder), settingFolder);
			} catch (IOException e) {
				Activator.getDefault().logException(e);
			}
		}
	}

	/**
	 * Contributors run in list order, so the platform entry is written before the toolchain
	 * configuration.
	 */
	private class CreateScfgFileBasic extends AbstractCreateSCFGFile {
		@Override
		protected LinkedList<IMementoStuff> getMementoStuffs() {
			LinkedList<IMementoStuff> stuffs = new LinkedList<>();
			stuffs.add(new PlatformMementoStuff());
			stuffs.add(new GNUArmToolchainStuff());
			return stuffs;
		}

	}

	/**
	 * The same release id is written into the memento and returned by getConfigurationReleaseID,
	 * keeping the two in agreement.
	 */
	protected static final String CONFIGURATIONTYPE_RELEASE_ID = "com.velrator.smc.toolchain.gnuarm.configuration.release";

	private class GNUArmToolchainStuff implements IMementoStuff {
		@Override
		public void fillMemento(Memento root, String toolchainId, String deviceId, Map<String, String> properties) {
			// The option node selects the executable build artefact type for the toolchain.
			Memento optionMemento = new Memento("option", "com.velrator.smc.toolchain.option.buildArtefactType");
			optionMemento.putString("key", "com.velrator.smc.toolchain.option.buildArtefactType.exe");

			Memento toolchainMemento = new Memento("toolchain", toolchainId);
			toolchainMemento.putChild(optionMemento);

			Memento propertyMemento = new Memento("property", "com.velrator.smc.service.project.buildArtefactType");
			propertyMemento.putString("values", "com.velrator.smc.service.project.buildArtefactType.exe");

			Memento configMemento = new Memento("configuration", CONFIGURATIONTYPE_RELEASE_ID);
			configMemento.putString("active", "true");
			configMemento.putChild(toolchainMemento);
			configMemento.putChild(propertyMemento);

			Memento generalMemo = root.getChild("general");
			if (generalMemo == null) {
				generalMemo = new Memento("general");
				generalMemo.putString("version", "2.0.0.0"); //$NON-NLS-1$
				root.putChild(generalMemo);
			}
			generalMemo.putChild(configMemento);
		}
	}

	@Override
	protected String getConfigurationReleaseID() {
		return CONFIGURATIONTYPE_RELEASE_ID;
	}
}
