/*
 * Applies a device and board switch to a project's configuration file as an LTK refactoring
 * Change. perform takes the first configuration file and branches on it. If the project service
 * reports that file's editor as foreground, the switch is posted to the UI thread, made through
 * the editor's page-support interface, and then saved. Otherwise SmcSupport edits the closed file
 * on disk, using the board's definition path. isValid returns a status with no errors, and perform
 * returns null, so no undo change is produced.
 */
package com.velrator.smc.ui.pgsupport.devicemigration;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.board.devicemigration.IDeviceChange;
import com.velrator.smc.tools.board.page.BoardRegistry;
import com.velrator.smc.ui.page.IConfigurationPage;
import com.velrator.smc.ui.page.IEditorPageSupport;
import com.velrator.smc.ui.pgsupport.Activator;
import com.velrator.smc.ui.utils.SmcSupport;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class DeviceMigrationChange extends Change {
	  public static final String NAME = "Smart Configurator"; //$NON-NLS-N$
	  public static final String TASKNAME = "Smart Configurator device change";
	  
	  /**
	   * Target device name, already converted by the caller; it is resolved to a platform only on
	   * the open-editor path.
	   */
	  protected String desDevice;
	  /**
	   * Board key, which may carry a " (...)" postfix. The open-editor path strips the postfix,
	   * while the closed-editor path passes the full key.
	   */
	  protected String boardKey;
	  protected IProject project;

	  

	  public DeviceMigrationChange(IProject project, String desDevice, String boardKey) {
	    this.project = project;
	    this.desDevice = desDevice;
	    // A null or empty key falls back to the registry's custom board name, so the later steps
	    // have a registry board even when the caller gave none.
	    if( (boardKey != null) && (! boardKey.isEmpty())) {
	    	this.boardKey = boardKey;
	    } else {
	    	BoardRegistry boardRegistry = BoardRegistry.getInstance();
	    	this.boardKey = boardRegistry.getCustomBoard().getBoardItem().getName();
	    }
	  }

	  /* (non-Javadoc)
	   * @see org.eclipse.ltk.core.refactoring.Change#getName()
	   */
	  public String getName() {
	    return NAME;
	  }

	  /* (non-Javadoc)
	   * @see org.eclipse.ltk.core.refactoring.Change#initializeValidationData(org.eclipse.core.runtime.IProgressMonitor)
	   */
	  public void initializeValidationData(IProgressMonitor pm) {
	  }

	  /* (non-Javadoc)
	   * @see org.eclipse.ltk.core.refactoring.Change#isValid(org.eclipse.core.runtime.IProgressMonitor)
	   */
	  public RefactoringStatus isValid(IProgressMonitor pm)
	      throws CoreException {
	    return new RefactoringStatus();
	  }

	  /* (non-Javadoc)
	   * @see org.eclipse.ltk.core.refactoring.Change#perform(org.eclipse.core.runtime.IProgressMonitor)
	   */
	  public Change perform(IProgressMonitor pm) throws CoreException {
	    try{
	      // The whole switch counts as one unit of work. Any exception is caught below and logged
	      // rather than thrown to the caller.
	      pm.beginTask(TASKNAME, 1);

	      IFile scfgFile = MigrationUtility.getScfgFile(project);
	      // A project without a configuration file has nothing to change.
	      if (scfgFile == null) {
	    	  return null;
	      }

	      // The open-editor path works through the editor model and then saves; the closed path
	      // edits the file on disk directly.
	      if (MigrationUtility.isEditorOpened(scfgFile)) {
	    	  changeDeviceForOpenedEditor(scfgFile);
	      } else {
	    	  changeDeviceForClosedEditor(scfgFile);
	      }
	      
	      pm.worked(1);
	      pm.done();
	    }catch(Exception e){
	      Activator.getDefault().logException(e);
	    }

	    return null;
	  }

	  protected void changeDeviceForOpenedEditor(final IFile scfgFile) {

		  // This runs later on the UI thread through asyncExec, so perform returns before the
		  // editor is updated. Errors raised here are only logged and never reach perform.
		  Runnable refreshEditor = new Runnable() {
			public void run() {
				try {
		    		String smcFile = scfgFile.getFullPath().toString();
		    		// The editor is matched by the workspace full-path string; a result that does
		    		// not implement IEditorPageSupport is skipped with no change made.
		    		IEditorPart editorPart = getEditorPart(smcFile);
		    		if (editorPart instanceof IEditorPageSupport) {
		    			// Strip version postfix when change device
					    String boardId = stripVersionPostfix(boardKey);
					    IEditorPageSupport editorPageSupport = (IEditorPageSupport) editorPart;
		    			// The board changes first, with the platform resolved from desDevice. A
		    			// Device page that implements IDeviceChange then receives the new device
		    			// and the stripped board id, and only then is the project content saved.
		    			editorPageSupport.doChangeBoard(boardId, PlatformUtility.getPlatform(desDevice));
		    			IConfigurationPage page = editorPageSupport.getConfigurationPage("Device");
		    			IDeviceChange deviceChange = null;
		    			if (page instanceof IDeviceChange) {
		    				deviceChange = (IDeviceChange)page;
		        			deviceChange.updatePlatformDevice(desDevice);
		    			}
		    			if (deviceChange != null) {
		    				deviceChange.updateBoard(boardId);
		    			}
		    		    editorPageSupport.doSaveProjectContent();
		    		}
				} catch (Exception e) {
					Activator.getDefault().logException(e);
				}
			}
		  };
		  Display.getDefault().asyncExec(refreshEditor);
	  }
	  
	  /**
	   * Cuts at the first " (", so "BoardX (rev2)" becomes "BoardX"; a null key or a key without
	   * that marker is returned as is.
	   */
	  private String stripVersionPostfix(String boardKey) {
		  if (boardKey == null) {
			  return null;
		  }
		  
		  int index = boardKey.indexOf(" (");
		  if (index != -1 && index < boardKey.length()) {
			  return boardKey.substring(0, index);
		  }
		  return boardKey;
	  }
	  
	  
	  
	  
	  protected void changeDeviceForClosedEditor(IFile scfgFile) {
		// The file-system location is split by the anonymous ISMCProject: its path is the parent
		// folder and its name is the file name without extension. For example, /w/p/app.scfg
		// yields /w/p and app.
		final IPath inputPath = scfgFile.getLocation();
		ISMCProject smcProject = new ISMCProject() {
			public IPath getPath() {
				return inputPath.removeLastSegments(1);
			}
			public String getName() {
				return inputPath.removeFileExtension().lastSegment();
			}
		};
		// The board definition path is looked up from the full boardKey, and that unstripped key
		// is passed along as well.
		SmcSupport.changeDeviceForClosedEditor(project, smcProject, inputPath, 
				desDevice, BoardRegistry.getInstance().getTargetBDFPath(boardKey), boardKey);
	  }
	  
	  
	  /* (non-Javadoc)
	   * @see org.eclipse.ltk.core.refactoring.Change#getModifiedElement()
	   */
	  public Object getModifiedElement() {
	    return null;
	  }
	  
		
	  /**
	   * Scans the active page's editors for one whose tooltip text occurs inside the given path
	   * string; if several match, the last one wins. findEditor then maps that editor's input to
	   * its part, and without any match the input passed is null.
	   */
	  public static IEditorPart getEditorPart(String file) {
			IEditorPart retEditor = null;
			IEditorInput input = null;
			IWorkbenchPage wbPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

			if (wbPage == null) {
				return null;
			}		
			IEditorReference[] editorReferences = wbPage.getEditorReferences();
			for(IEditorReference editor: editorReferences) {	
				if (file.contains(editor.getTitleToolTip())) {
					try {
						input = editor.getEditorInput();
					} catch (PartInitException e) {
						// A failed input lookup is logged, and the scan continues with the
						// remaining editors.
						Activator.getDefault().logException(e);
					}
				}
			}			
			
			retEditor = wbPage.findEditor(input);
			
			return retEditor;
		}
	  
	  

}
