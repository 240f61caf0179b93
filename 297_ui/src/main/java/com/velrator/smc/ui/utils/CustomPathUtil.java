package com.velrator.smc.ui.utils;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceReader;

import java.nio.file.Paths;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.Path;

/**
 * Utility class for reading custom path spec of an SMC Project
 */
@Deprecated(since = "1.3.30")
public class CustomPathUtil {
	private CustomPathUtil() {
	};

	private static final String CODESETTING_NAMESPACE = "com.velrator.smc.code";

	private static final String NAME = "com.velrator.smc.code.setting";

	// Attributes:

	/** generated location */
	private static final String CODESETTING_GENERATED_LOC_ATTR = "com.velrator.smc.code.generatedloc";

	/** linked location */
	private static final String CODESETTING_LINKED_LOC_ATTR = "com.velrator.smc.code.linkedloc";

	/** resource type type */
	private static final String CODESETTING_RESOURCE_TYPE_ATTR = "com.velrator.smc.code.type";

	/** is linked */
	private static final String IS_LINKED_ATTR = "com.velrator.smc.code.islinked";

	/**
	 * @return Gets the absolute generated location path of the passed smc project
	 */
	public static String getGeneratedPath(ISMCProject project) {
		// Throws NullPointerException when there is no code setting or the attribute is absent,
		// because toString is called on null. Check hasCustomPath first.
		return getSettingByAttr(project, CODESETTING_GENERATED_LOC_ATTR).toString();
	}

	/**
	 * @return Gets the generated location relative to project location
	 */
	public static String getCustomPath(ISMCProject smcProject) {
		// Eclipse makeRelativeTo turns C:/p/src/gen against project C:/p into src/gen.
		return Path.fromOSString(getGeneratedPath(smcProject)).makeRelativeTo(smcProject.getPath()).toString();
	}

	/**
	 * @return Gets linked location relative to project location
	 */
	public static String getLinkedRelativePath(ISMCProject project) {
		// Uses java.nio relativize, which emits .. segments when the link lies outside the
		// project. For example, /p and /lib/x give ../lib/x.
		java.nio.file.Path projectPath = Paths.get(project.getPath().toString());
		// Throws NullPointerException when no linked location is set.
		java.nio.file.Path linkPath = Paths.get(getLinkedPath(project));
		java.nio.file.Path relativePath = projectPath.relativize(linkPath);
		return relativePath.toString();

	}

	/**
	 * @return <code>true</code> if folder is used as custom path resource
	 */
	public static boolean usesFolder(ISMCProject project) {
		// Returns false rather than throwing when there is no setting, since null is not an
		// instance of IFolder.
		return getSettingByAttr(project, CODESETTING_RESOURCE_TYPE_ATTR) instanceof IFolder;
	}

	/**
	 * @return <code>true</code> if file is used as custom path resource
	 */
	public static boolean usesFile(ISMCProject project) {
		return getSettingByAttr(project, CODESETTING_RESOURCE_TYPE_ATTR) instanceof IFile;
	}

	/**
	 * @return <code>true</code> if custom path is linked
	 */
	public static boolean isLinked(ISMCProject project) {
		Object isLinked = getSettingByAttr(project, IS_LINKED_ATTR);
		// Only a Boolean true counts. A missing setting, or a value of another type such as the
		// string "true", gives false.
		if (isLinked instanceof Boolean) {
			return (Boolean) isLinked;
		} else {
			return false;
		}
	}

	/**
	 * @return <code>true</code> if given project has a custom path property
	 *         associated
	 */
	public static boolean hasCustomPath(ISMCProject project) {
		return getCodeSetting(project) != null;
	}

	/**
	 * @return Gets absolute linked location path of the passed smc project
	 */
	private static String getLinkedPath(ISMCProject project) {
		return getSettingByAttr(project, CODESETTING_LINKED_LOC_ATTR).toString();
	}

	/**
	 * @return The {@link ICapability} associated with the given project
	 */
	private static ICapability getCodeSetting(ISMCProject project) {
		// Only the first capability with exactly this id is used; later ones with the same id are
		// ignored.
		for (ICapability capability : getDependenceServiceEntry(project).getCapabilities(CODESETTING_NAMESPACE)) {
			if (NAME.equals(capability.getId())) {
				return capability;
			}
		}
		return null;
	}

	/**
	 * scans for capabilities of the given project and returns the value of the
	 * attribute of matching the one passed by {@code attribute}
	 */
	private static Object getSettingByAttr(ISMCProject project, String attribute) {
		ICapability capability = getCodeSetting(project);
		if (capability != null) {
			return capability.getAttribute(attribute);
		} else {
			return null;
		}
	}

	private static IDependenceServiceEntry getDependenceServiceEntry(ISMCProject project) {
		ServiceReader<IDependenceService, IDependenceServiceEntry> projectService = new ServiceReader<IDependenceService, IDependenceServiceEntry>(
				IDependenceService.class) {

			@Override
			protected IDependenceServiceEntry operation(IDependenceService service) {
				return service.getServiceEntry(project);
			}
		};
		// A new reader is built and run on every call; nothing is cached.
		return projectService.run();
	}
}
