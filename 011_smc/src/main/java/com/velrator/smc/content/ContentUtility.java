/*
 * Static helpers for generated-code folders. They copy a folder into a trash location, prune the
 * trash down to its newest entries, remove unused generated files, delete folders, format a
 * timestamp and build a project's generation setting. All file work is delegated to FileOperation.
 * Each IOException is logged and not rethrown, so callers get no failure signal.
 */
package com.velrator.smc.content;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.internal.content.DefaultGenerationSetting;
import com.velrator.smc.internal.content.FileOperation;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceWriter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class ContentUtility {

	/**
	 * Trash folder.
	 * 
	 * @param targetPath
	 * @param sourcePath
	 */
	public static void trashFolder(IPath targetPath, IPath sourcePath) {
		File sourceFile = sourcePath.toFile();

		// A missing source folder is a silent no-op.
		if (!sourceFile.exists())
			return;

		File targetFile = targetPath.toFile();

		if (!targetFile.exists()) {
			// The target is created before the copy starts.
			targetFile.mkdirs();
		}

		try {
			FileOperation.copyDirectory(sourceFile, targetFile);
		} catch (IOException e) {
			SMCPlugin.logException(e);
		}
	}

	/**
	 * remove old trash folder.
	 * 
	 * @param trashPath
	 * @param keepCount
	 */
	public static void removeOldTrashFolders(IPath trashPath, int keepCount) {

		File rootTrashFolder = trashPath.toFile();

		if (!rootTrashFolder.exists())
			return;

		// A keep count of zero or less deletes the whole trash root, not just its contents.
		if (keepCount <= 0) {
			try {
				FileOperation.deleteDirectory(rootTrashFolder);
			} catch (IOException e) {
				SMCPlugin.logException(e);
			}
			return;
		}

		// Every entry is counted, plain files as well as folders.
		File[] trashFolders = rootTrashFolder.listFiles();

		if (trashFolders.length <= keepCount)
			return;

		List<File> listTrashFolders = new LinkedList<File>();

		for (File trashFolder : trashFolders) {
			listTrashFolders.add(trashFolder);
		}

		// The comparator returns 1 when the first entry is older, so the list runs from newest to
		// oldest. Equal times keep their order because Collections.sort is stable.
		Collections.sort(listTrashFolders, new Comparator<File>() {
			@Override
			public int compare(File file, File newFile) {
				if (file.lastModified() < newFile.lastModified()) {
					return 1;
				} else if (file.lastModified() == newFile.lastModified()) {
					return 0;
				} else {
					return -1;
				}
			}
		});

		// For example, with five entries and keepCount 3, the two oldest are deleted.
		List<File> removedTrashFolers = listTrashFolders.subList(keepCount, listTrashFolders.size());
		// Each deletion is independent; a failure is logged and the loop continues.
		for (File removedTrashFolder : removedTrashFolers) {
			try {
				FileOperation.deleteDirectory(removedTrashFolder);
			} catch (IOException e) {
				SMCPlugin.logException(e);
			}
		}

	}

	/**
	 * remove unused files
	 */
	public static void removeUnusedFiles(IGenerationSetting generateSetting, FileCollection filesCollection) {

		File sourceFoler = generateSetting.getPreGeneratePath().toFile();

		// Nothing is removed when the previous output path is not an existing directory.
		if (!sourceFoler.isDirectory())
			return;

		try {
			FileOperation.deleteUnusedFiles(generateSetting, filesCollection);
		} catch (IOException e) {
			SMCPlugin.logException(e);
		}

	}

	/**
	 * delete folder by path
	 */
	public static void deleteDirectory(IPath path) {

		File dir = path.toFile();

		if (!dir.isDirectory())
			return;

		try {
			FileOperation.deleteDirectory(dir);
		} catch (IOException e) {
			SMCPlugin.logException(e);
		}
	}

	public static String getDate() {
		// The pattern has no spaces or colons, so the result can be used in a folder name. It has
		// one-second resolution, so two calls in the same second return the same string.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
		return format.format(new Date());
	}

	public static AbstractGenerationSetting createGenerateSetting(ISMCProject project) {
		// The order matters: initialize runs first, then the project service gets the setting, and
		// only then are the final paths compared.
		AbstractGenerationSetting generationSetting = new DefaultGenerationSetting();
		generationSetting.initialize(project);
		
		ServiceWriter<IProjectService> generateCode = new ServiceWriter<IProjectService>(IProjectService.class){

			@Override
			protected void operation(IProjectService service) {
				service.getGenerationSetting(project, generationSetting);
			}};
		generateCode.run();

		// Path equality is checked after the service call, so paths the service sets are taken
		// into account.
		if(!generationSetting.getGeneratePath().equals(generationSetting.getPreGeneratePath())){
			generationSetting.setFirstGeneration(true);
		}
		return generationSetting;
	}
	
	public static IPath getDefaultGenerationPath() {
		// Relative path; it is not resolved against any project here.
		return new Path("src/smc_gen");
	}

}
