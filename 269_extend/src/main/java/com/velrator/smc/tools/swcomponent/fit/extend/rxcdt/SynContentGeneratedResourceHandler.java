/*
 * Keeps an RX project's linked custom output folder in step with freshly generated content: it
 * removes workspace folders and linked files that are no longer produced, then links generated
 * folders or individual files into the project. handleEvent filters by device family and
 * custom-path settings. updateLinkedResources then stores the project, the component names and the
 * used folder and file sets in fields. Every later helper reads those fields, so they must be
 * filled before any deletion or linking runs, and each event overwrites them.
 */
package com.velrator.smc.tools.swcomponent.fit.extend.rxcdt;

import com.velrator.smc.content.CustomPathUtil;
import com.velrator.smc.content.FileCollection;
import com.velrator.smc.content.event.SynContentGeneratedEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.IFitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.extend.Activator;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class SynContentGeneratedResourceHandler  implements EventHandler {
	/**
	 * Leading segment of every link location; the rest is the generated path with its base
	 * stripped, so links are relative to a path variable of this name rather than absolute.
	 */
	private static final String BASE_GENERATED_LOC  = "SMC_GENERATED_LOC";
	private ISMCProject smcProject;
	private IProject project;
	/**
	 * Names of FIT component configurations; an existing folder with one of these names is never
	 * turned into a link.
	 */
	private Set<String> componentFolders;
	/**
	 * First segment under the generated root of each generated file's path, e.g. root /ws/gen and
	 * path /ws/gen/r_bsp/src give r_bsp.
	 */
	private Set<String> usedFolders;
	/**
	 * Full paths of the generated files, compared with OS paths after conversion through
	 * Path.fromOSString.
	 */
	private Set<String> usedFiles;
	
	@Override
	public void handleEvent(Event event) {
		SynContentGeneratedEvent synContentGeneratedEvent = (SynContentGeneratedEvent)event;
		smcProject = synContentGeneratedEvent.getProject();
		if (!"RX".equals(PlatformInfoUtil.getFamilyName(smcProject))) {
			return;
		}

		// Links are maintained only when the project both sets a custom path and asks for it to be
		// linked.
		if (CustomPathUtil.hasCustomPath(smcProject) && CustomPathUtil.isLinked(smcProject)) {
			updateLinkedResources(synContentGeneratedEvent);
		}
	}
	
	private void updateLinkedResources(SynContentGeneratedEvent event) {		
		project = (IProject) SmcServiceUtil.getProjectServiceKey(smcProject);
		String linkedRelativePath = CustomPathUtil.getLinkedRelativePath(smcProject);
		// With no linked relative path there is no target folder, so the event is ignored.
		if (linkedRelativePath.isEmpty()) {
			return;
		}
		
		IFolder baseFolder = project.getFolder(linkedRelativePath);
		
		String generatedPath = CustomPathUtil.getGeneratedPath(smcProject);
		componentFolders = getComponentFolders();
		// Must run before deleteUnusedFolder and the create methods, which read usedFolders and
		// usedFiles.
		updateUsedResources(generatedPath, event.getFiles());
		if (!baseFolder.exists()) {
			// The directory is made on disk and then refreshed so the workspace knows the folder
			// before members() and getFolder use it below.
			baseFolder.getLocation().toFile().mkdirs();
			try {
				baseFolder.refreshLocal(IResource.DEPTH_ONE, null);
			} catch (CoreException e) {
				Activator.logException(e);
			}
		}
		
		deleteUnusedFolder(linkedRelativePath);
		
		// Folder mode links each used top-level generated folder as a whole; file mode mirrors the
		// tree with real folders and links each used file.
		if (CustomPathUtil.usesFolder(smcProject)) {			
			createLinkedFolders(new File(generatedPath), linkedRelativePath);
		} else if (CustomPathUtil.usesFile(smcProject)) {
			createLinkedFiles(new File(generatedPath), linkedRelativePath, true);
		}
	}
	
	/***
	 * @param relativePathFromProject
	 * - Not include project name 
	 * */
	private void deleteUnusedFolder(String relativePathFromProject) {
		IFolder linkedFolder = project.getFolder(relativePathFromProject);
		try {
			// Only direct child folders are checked against usedFolders; files directly in the
			// linked folder are left alone.
			for (IResource resource : linkedFolder.members()) {
				if (resource instanceof IFolder) {
					IFolder folder = (IFolder) resource;
					if (folder.exists() && !usedFolders.contains(resource.getName())) {
						deleteFolder(folder);
					}
					// Also reached for a folder just deleted above; deleteUnusedFile returns at
					// once when it no longer exists.
					if (CustomPathUtil.usesFile(smcProject)) {
						deleteUnusedFile(folder);
					}
				}
			}
		} catch (CoreException e) {
			Activator.logException(e);
		}
	}
	
	private void deleteUnusedFile(IResource curResource) throws CoreException {
		if (!curResource.exists()) return;
		
		if (curResource instanceof IFolder) {
			IFolder curFolder = (IFolder) curResource;
			// Children are handled first, so a folder emptied by their removal is deleted in the
			// same pass.
			for (IResource child : curFolder.members()) {
				deleteUnusedFile(child);
			}			
			if (curFolder.members().length == 0) {
				deleteFolder(curFolder);
			}
		}

		if (curResource instanceof IFile) {
			IFile curFile = (IFile) curResource;
			// Only linked files are candidates; non-linked files are kept whether or not they are
			// generated.
			if (curFile.isLinked()) {
				if (!isFileUsed(curFile.getLocation().toString())) {
					curFile.delete(true, null);
				}
			}
		}
	}
	
	/***
	 * @param baseGeneratedFolder
	 * - Generated folder
	 * @param relativePathFromProject
	 * - Not include project name 
	 * */
	private void createLinkedFolders(File baseGeneratedFolder, String relativePathFromProject) {
		// Only top-level directories are linked; plain files at the generated root are skipped in
		// this mode.
		for (File file : baseGeneratedFolder.listFiles()) {
			String curRelativePath = Paths.get(relativePathFromProject, file.getName()).toString();
			if (file.isDirectory()) {
				IFolder linkedFolder = project.getFolder(curRelativePath);
				if (isFolderIgnored(linkedFolder)) {
					continue;
				}
				
				createFolderIfNotExist(linkedFolder);
				try {
					if (!linkedFolder.isLinked()) {
						// Example: base /ws/gen and directory /ws/gen/r_bsp give
						// SMC_GENERATED_LOC/r_bsp.
						String generatedPath = BASE_GENERATED_LOC + file.toPath().toString()
							.replace(baseGeneratedFolder.toPath().toString(), "");
						linkedFolder.createLink(new Path(generatedPath), IResource.REPLACE, null);
					}
				} catch (CoreException e) {
					Activator.logException(e);
				}
			}
		}
	}
	
	/***
	 * @param baseGeneratedFolder
	 * - Generated folder
	 * @param relativePathFromProject
	 * - Not include project name 
	 * */
	private void createLinkedFiles(File baseGeneratedFolder, String relativePathFromProject, boolean isFirstRecur) {
		for (File file : baseGeneratedFolder.listFiles()) {
			String curRelativePath = Paths.get(relativePathFromProject, file.getName()).toString();
			if (file.isDirectory()) {
				IFolder folder = project.getFolder(curRelativePath);
				// The ignore check applies only at the top level; nested folders are always
				// created so the tree below a used folder mirrors the generated one.
				if (isFirstRecur && isFolderIgnored(folder)) {
					continue;
				}
				createFolderIfNotExist(folder);
				createLinkedFiles(file, curRelativePath, false);
			} else if (file.isFile()) {
				createLinkedFile(file, curRelativePath);
			}
		}
	}
	
	private void createLinkedFile(File file, String relativePathFromProject) {
		IFile linkedFile = project.getFile(relativePathFromProject);
		try {
			// Already linked files are left as they are; unused generated files get no link.
			if (!linkedFile.isLinked() && isFileUsed(file.toString())) {
				// The whole generated root is stripped here, so nested files keep their subpath,
				// e.g. /ws/gen/r_bsp/src/a.c becomes SMC_GENERATED_LOC/r_bsp/src/a.c.
				String generatedPath = BASE_GENERATED_LOC + file.toPath().toString()
					.replace(CustomPathUtil.getGeneratedPath(smcProject), "");
				linkedFile.createLink(new Path(generatedPath), IResource.REPLACE, null);
			}
		} catch (CoreException e) {
			Activator.logException(e);
		}
	}
	
	private void createFolderIfNotExist(IFolder folder) {
		try {
			if (!folder.exists()) {
				folder.getLocation().toFile().mkdirs();
				// A depth-one refresh is enough because the folder was just created empty.
				folder.refreshLocal(IResource.DEPTH_ONE, null);
			}
		} catch (CoreException e) {
			Activator.logException(e);
		}
	}
	
	private Set<String> getComponentFolders() {
		Set<String> folders = new HashSet<String>();
		
		for (IConfiguration configuration : SmcServiceUtil.getComponentServiceEntry(smcProject).getConfigurations()) {
			if (configuration instanceof IFitConfiguration) {
				IFitConfiguration fitconfig = (IFitConfiguration)configuration;
				folders.add(fitconfig.getComponentName());
			}
		}
		
		return folders;
	}
	
	private void updateUsedResources(String generatedPath, FileCollection files) {
		usedFolders = new HashSet<>();
		usedFiles = new HashSet<>();
		for (com.velrator.smc.content.IFile file : files.getFiles()) {
			usedFolders.add(getFolderAfterPath(file.getGeneratePath(), generatedPath));
			usedFiles.add(com.velrator.smc.content.IFile.getFullPath(file).toString());
		}
	}
	
	private String getFolderAfterPath(IPath targetPath, String afterPath) {
		// If the target path equals the generated root, no segment remains and the empty string is
		// recorded as a used folder name.
		IPath relativePath = targetPath.makeRelativeTo(Path.fromOSString(afterPath));
		if (relativePath.segmentCount() > 0){
			return relativePath.segment(0);
		}
		return "";
	}
	
	private boolean isComponentFolder(String fileName) {
		return componentFolders.contains(fileName);
	}
	
	private boolean isFileUsed(String filePath) {
		// Converting through Path normalises separators so OS-style paths match the stored IPath
		// strings.
		return usedFiles.contains(Path.fromOSString(filePath).toString());
	}
	
	private boolean isFolderIgnored(IFolder folder) {
		// An existing folder is left untouched when already linked or named after a component, so
		// a real component folder is not replaced by a link.
		boolean ignoreIfExist = folder.exists() && (folder.isLinked() || isComponentFolder(folder.getName()));
		// A missing folder is only created when some generated file lives under it.
		boolean ignoreIfNotExist = !folder.exists() && !usedFolders.contains(folder.getName());
	
		if (ignoreIfExist || ignoreIfNotExist) {
			return true;
		}
		
		return false;
	}
	
	private void deleteFolder(IFolder folder) {
		try {
			folder.delete(true, null);
		} catch (CoreException e) {
			Activator.logException(e);
		}
		
		// The workspace delete can fail and is only logged; any directory still present at the
		// project-relative location on disk is then removed directly.
		File projectFolder = project.getLocation().append(folder.getProjectRelativePath()).toFile();
		if (projectFolder.exists()) {
			try {
				FileUtils.deleteDirectory(projectFolder);
			} catch (IOException e) {
				Activator.logException(e);
			}
		}
	}
}
