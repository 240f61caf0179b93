/*
 * Keeps static per-project registries of board models and feature table views, and switches a
 * project's board without a UI. changeBoardHeadLess resolves the board key to a .bdf path through
 * BoardRegistry and loads that file as a memento. It passes the memento to the project service for
 * import, marks the board dependence capability effective, then writes the saved project back to
 * its file. Lookups with a null project return null instead of failing.
 */
package com.velrator.smc.tools.board.page;

import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.board.Activator;
import com.velrator.smc.tools.board.model.BoardModel;
import com.velrator.smc.tools.board.page.view.BoardFeatureTableView;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;

public class BoardService {
	/**
	 * Static maps shared by all callers; entries stay until removeBoardModel or removeTableViewer
	 * is called.
	 */
	private static HashMap<ISMCProject, BoardModel> projectMap = new HashMap<ISMCProject, BoardModel>();
	private static HashMap<ISMCProject, BoardFeatureTableView> tableViewers = new HashMap<ISMCProject, BoardFeatureTableView>();

	public static String getCurrentBoard(ISMCProject project) {
		if (project == null) {
			return null;
		} else {
			if (projectMap.get(project) != null) {
				BoardModel boardModel = projectMap.get(project);
				return boardModel.getCurrentBoard();
			} else {
				return null;
			}
		}
	}

	public static void addBoardModel(ISMCProject project, BoardModel model) {
		// A null project or model is ignored, so projectMap never gets a null key or value from
		// here.
		if (project != null && model != null) {
			projectMap.put(project, model);
		} else {
			return;
		}
	}

	/**
	 * A project with no model, including null, returns with no change.
	 */
	public static void removeBoardModel(ISMCProject project) {
		if (projectMap.get(project) == null) {
			return;
		}
		projectMap.remove(project);
	}

	public static BoardModel getBoardModel(ISMCProject project) {
		if (project == null) {
			return null;
		} else {
			return projectMap.get(project);
		}
	}

	public static IDependenceServiceEntry getDependenceServiceEntry(ISMCProject smcProject) {
		// Asks the dependence service for this project's entry and returns whatever run() yields.
		ServiceReader<IDependenceService, IDependenceServiceEntry> projectService = new ServiceReader<IDependenceService, IDependenceServiceEntry>(IDependenceService.class) {
			@Override
			protected IDependenceServiceEntry operation(IDependenceService service) {
				return service.getServiceEntry(smcProject);
			}
		};
		return projectService.run();
	}

	public static void setTableViewer(ISMCProject project, BoardFeatureTableView tableViewer) {
		// Unlike addBoardModel, there is no null check, and HashMap stores a null project or
		// viewer as given.
		tableViewers.put(project, tableViewer);
	}

	public static BoardFeatureTableView getTableViewer(ISMCProject project) {
		return tableViewers.get(project);
	}

	public static void removeTableViewer(ISMCProject project) {
		if (tableViewers.containsKey(project)) {
			tableViewers.remove(project);
		}
	}

	public static void changeBoardHeadLess(ISMCProject project, String boardValue) {
		if (project == null) {
			return;
		} else {
			// Nothing happens for a project without a registered model or a board key with no
			// known path.
			if (projectMap.get(project) != null) {
				String boardPath = BoardRegistry.getInstance().getTargetBDFPath(boardValue);
				if (boardPath != null && !boardPath.isEmpty()) {

					// When the file cannot be read or yields no memento, returns before the
					// capability change and the save, leaving the project file untouched.
					if (!doLoadBoardContent(project, boardPath)) {
						return;
					}
					BoardModel boardModel = projectMap.get(project);
					// Set after the import and before doSaveProjectContent writes the project.
					boardModel.getBoardDependance().getCapability().setEffective(true);
					doSaveProjectContent(project);
				}
			}
		}
	}

	private static boolean doLoadBoardContent(ISMCProject smcProject, String optionPath) {
		Memento root = null;
		if (optionPath != null && !optionPath.isEmpty()) {
			// Reads the file as UTF-8; an IO failure is logged and reported as false.
			try (Reader reader = new InputStreamReader(new FileInputStream(optionPath), "UTF-8")) { //$NON-NLS-1$
				root = Memento.load(reader);
			} catch (IOException e) {
				Activator.logException(e);
				return false;
			}
		}

		// The import runs only for a loaded memento, and the method returns true exactly when one
		// was loaded.
		if (root != null) {
			Memento rootBoardContent = root;
			ServiceWriter<IProjectService> exportBoardContent = new ServiceWriter<IProjectService>(IProjectService.class) {
				@Override
				protected void operation(IProjectService service) {
					service.importBoardContent(smcProject, rootBoardContent);
				}
			};
			exportBoardContent.run();
		}
		if (root != null) {
			return true;
		}
		return false;
	}

	private static void doSaveProjectContent(ISMCProject smcProject) {
		File projectFile = ISMCProject.getFullPath(smcProject).toFile();
		// Missing parent folders and an empty file are created first; if creation throws, the
		// error is logged and nothing is written.
		if (!projectFile.exists()) {
			try {
				File parent = projectFile.getParentFile();
				if (!parent.exists()) {
					parent.mkdirs();
				}
				projectFile.createNewFile();
			} catch (IOException e) {
				Activator.logException(e);
				return;
			}
		}

		ServiceReader<IProjectService, Memento> saveProject = new ServiceReader<IProjectService, Memento>(IProjectService.class) {
			@Override
			protected Memento operation(IProjectService service) {
				return service.saveProject(smcProject);
			}
		};

		Memento root = saveProject.run();
		// Writes the memento returned by saveProject as UTF-8, replacing the file's content; IO
		// errors are logged, not thrown.
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(projectFile), "UTF-8")) { //$NON-NLS-1$
			Memento.save(writer, root);
			writer.flush();
		} catch (IOException e) {
			Activator.logException(e);
		}
	}
}
