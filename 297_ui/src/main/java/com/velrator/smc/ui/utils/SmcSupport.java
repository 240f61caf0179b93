/*
 * Static helpers that connect the Eclipse workbench to the SMC launch, project, platform and
 * toolchain services. Service calls are wrapped in ServiceReader or ServiceWriter subclasses,
 * which override operation with the service-specific work and then call run. The code generation
 * entry points take an editor and act only when it is an SmcEditor, delegating to it through
 * IEditorPageSupport. The device-change path works directly on an scfg file: it loads the file
 * into the project service, records platform and toolchain state, changes the board, may import
 * board content, writes the file back, reports the migration and removes the project.
 */
package com.velrator.smc.ui.utils;

import com.velrator.smc.content.AbstractGenerationSetting;
import com.velrator.smc.content.ContentUtility;
import com.velrator.smc.service.launch.ILaunchService;
import com.velrator.smc.service.launch.LauncherType;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.SMCDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.ui.Activator;
import com.velrator.smc.ui.internal.SmcEditor;
import com.velrator.smc.ui.internal.migration.MigrationReport;
import com.velrator.smc.ui.page.IEditorPageSupport;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Collections;

import org.eclipse.core.runtime.IPath;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * public static part for SMC.
 */
public class SmcSupport {

    /**
     * The private constructor blocks instantiation, because every member is static.
     */
    private SmcSupport() {
    }

    /**
     * get whether start no workbench.
     * 
     * @return : whether start no workbench.
     */
    public static boolean isNoneWorkbench() {
        // The reader asks ILaunchService for its launcher type and returns true for STDANDALONE or
        // CUBESUITE, and false for any other type.
        ServiceReader<ILaunchService, Boolean> noneWorkbench =
                new ServiceReader<ILaunchService, Boolean>(
                        ILaunchService.class) {
                    @Override
                    protected Boolean operation(final ILaunchService service) {
                        if (LauncherType.STDANDALONE == service.getType()) {
                            return true;
                        }
                        // cube suite
                        else if (LauncherType.CUBESUITE == service.getType()) {
                            return true;
                        }
                        return false;
                    }
                };
        return noneWorkbench.run();
    }

    /**
     * set whether start no workbench.
     * 
     * @param noneWorkbench
     */
    public static void setNoneWorkbench(boolean noneWorkbench) {
        /*
         * This method uses to set value. This is direct service. Value is saved
         * in service. So no need to set here.
         */
    }

    /**
     * @return active editor.
     */
    public static IEditorPageSupport getActiveEditor() {
        // A new holder for each call starts as null, so a missing workbench, window or page, or an
        // active editor that is not an SmcEditor, returns null rather than an earlier result.
        final IEditorPageSupport[] result = new IEditorPageSupport[1];
        // syncExec runs the lookup on the UI thread and blocks until it finishes, so the holder
        // is set before it is returned.
        Display.getDefault().syncExec(new Runnable() {
            @Override
            public void run() {
                // Each check guards the next call in the workbench, window and page chain, so the
                // chained lookup below cannot hit a null window or page.
                if (PlatformUI.getWorkbench() == null
                        || PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null
                        || PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() == null) {
                    return;
                }
                IEditorPart editorPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                        .getActiveEditor();
                // The test is against SmcEditor, but the cast is to IEditorPageSupport, so
                // SmcEditor must implement that interface or the cast throws ClassCastException.
                if (editorPart instanceof SmcEditor) {
                    result[0] = (IEditorPageSupport)editorPart;
                }
            }
        });
        return result[0];
    }

    /**
     * @return : the active project.
     */
    public static ISMCProject getActiveProject() {
        // A null editor means no SmcEditor is active, and that null is passed on to the caller
        // instead of a project.
        IEditorPageSupport support = getActiveEditor();
        if (support == null) {
            return null;
        }
        return support.getSMCProject();
    }

    /**
     * code generation.
     */
    public static void codeGeneration(IEditorPart editor) {
        // Null editors and editors of any other type are ignored without logging, so callers get
        // no signal that nothing was generated.
        if (editor == null) {
            return;
        }
        if (!(editor instanceof SmcEditor)) {
            return;
        }
        ((IEditorPageSupport)editor).doGenerateProjectContent();
    }

    /**
     * first code generation.
     */
    public static void firstCodeGeneration(IEditorPart editor) {

    }

    /**
     * auto code generation.
     */
    public static void autoCodeGeneration(IEditorPart editor) {
        if (editor == null) {
            return;
        }
        if (!(editor instanceof SmcEditor)) {
            return;
        }

        IEditorPageSupport editorSupport = (IEditorPageSupport)editor;
        // The settings are built from the editor's own project, and the auto-generate flag is set
        // before they are passed in, unlike codeGeneration, which calls the no-argument variant.
        AbstractGenerationSetting generationSetting =
                ContentUtility.createGenerateSetting(editorSupport.getSMCProject());
        generationSetting.setAutoGenerate(true);
        editorSupport.doGenerateProjectContent(generationSetting);
    }

    /**
     * change device.
     * 
     * @param projectKey : the project key.
     * @param smcProject : smcProject
     * @param scfgFilePaht : the path of the scfg file.
     * @param desinationDevice : the device after changing.
     */
    public static void changeDeviceForClosedEditor(final Object projectKey, final ISMCProject smcProject,
            final IPath scfgFilePaht, final String desinationDevice) {
        // Passing an empty boardPath means the board-content import is skipped later, while the
        // empty boardKey is still handed to changeBoard.
        changeDeviceForClosedEditor(projectKey, smcProject, scfgFilePaht, desinationDevice, "", "");
    }

    public static void changeDeviceForClosedEditor(final Object projectKey, final ISMCProject smcProject,
            final IPath scfgFilePaht, final String desinationDevice, final String boardPath) {
        // Only boardKey defaults to empty here, so a non-empty boardPath still triggers the board
        // import.
        changeDeviceForClosedEditor(projectKey, smcProject, scfgFilePaht, desinationDevice, boardPath, "");
    }

    public static void changeDeviceForClosedEditor(final Object projectKey, final ISMCProject smcProject,
            final IPath scfgFilePaht, final String desinationDevice, final String boardPath, final String boardKey) {
        // Every step from loading to removal runs inside one project-service operation, which is
        // started by changeDevice.run below.
        ServiceWriter<IProjectService> changeDevice = new ServiceWriter<IProjectService>(IProjectService.class) {
            @Override
            protected void operation(IProjectService service) {
                // If the file cannot be read, the exception is only logged, and rootMemento stays
                // null but is still passed to setProject.
                Memento rootMemento = null;
                try (Reader reader =
                        new InputStreamReader(new FileInputStream(scfgFilePaht.toFile()), "UTF-8")) {
                    rootMemento = Memento.load(reader);
                } catch (FileNotFoundException e) {
                    Activator.getDefault().logException(e);
                } catch (IOException e) {
                    Activator.getDefault().logException(e);
                }
                // Registering the project first lets the platform and toolchain services below
                // find entries for smcProject.
                service.setProject(smcProject, rootMemento, scfgFilePaht, projectKey, false);
                // The old platform is captured before changeBoard runs, so the migration report
                // can compare it with the new state.
                IPlatform oldPlatform = PlatformUtility.getPlatform(smcProject);
                IPlatform newPlatform = PlatformUtility.getPlatform(desinationDevice);

                // This memento collects the serialized platform entry and then the toolchain
                // entry, in that order, and changeBoard receives it as migration input.
                final Memento rootMigrationMemento = new Memento("Migration");
                ServiceWriter<IPlatformService> savePlatform =
                        new ServiceWriter<IPlatformService>(
                                IPlatformService.class) {
                            @Override
                            protected void operation(IPlatformService platformService) {
                                IPlatformServiceEntry platformEntry = platformService.getServiceEntry(smcProject);
                                platformEntry.serialize(rootMigrationMemento);
                            }
                        };
                savePlatform.run();
                ServiceWriter<IToolchainService> saveToolchain =
                        new ServiceWriter<IToolchainService>(
                                IToolchainService.class) {
                            @Override
                            protected void operation(IToolchainService toolchainService) {
                                IToolchainServiceEntry toolchainEntry = toolchainService.getServiceEntry(smcProject);
                                toolchainEntry.serialize(rootMigrationMemento);
                            }
                        };
                saveToolchain.run();

                // The tracker returned by the board change is kept only to feed the migration
                // report.
                SMCDeserializeTracker smcTracker =
                        service.changeBoard(smcProject, boardKey, newPlatform, rootMigrationMemento);

                // A null or empty path leaves the board content as changeBoard produced it.
                if (boardPath != null && !boardPath.isEmpty()) {
                    doLoadBoardContentForCloseEditor(smcProject, boardPath);
                }

                // Saving happens after the board import, so the rewritten scfg file includes any
                // imported board content and replaces the file's previous contents.
                Memento root = service.saveProject(smcProject);
                try (Writer writer =
                        new OutputStreamWriter(new FileOutputStream(scfgFilePaht.toFile()), "UTF-8")) {
                    Memento.save(writer, root);
                    writer.flush();
                } catch (IOException e) {
                    Activator.getDefault().logException(e);
                }

                // The report receives an empty list as its last argument, so it is built only from
                // the old platform and the tracker.
                MigrationReport report = new MigrationReport(smcProject, oldPlatform, smcTracker, Collections
                    .emptyList());
                report.outputReport();
                
                // Removal comes last, undoing setProject only after saving and reporting are
                // complete.
                service.removeProject(smcProject);
            }
        };
        changeDevice.run();
    }

    /**
     * The filename is opened as a plain file path in UTF-8; read failures are logged and leave the
     * memento null.
     */
    public static void doLoadBoardContentForCloseEditor(final ISMCProject smcProject, String filename) {
        Memento root = null;
        if (filename != null && !filename.isEmpty()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(filename), "UTF-8")) {
                root = Memento.load(reader);
            } catch (IOException e) {
                Activator.getDefault().logException(e);
            }
        }
        else {
            // In this case root stays null, and that null is still passed to importBoardContent,
            // which this message describes as a reset to the custom user board.
            Activator.getDefault().log("bdf file not found for board import. Resetting to custom user board...");
        }

        // root is assigned on more than one path, so it is not effectively final; this final copy
        // lets the anonymous writer capture it.
        final Memento rootBoardContent = root;
        ServiceWriter<IProjectService> exportBoardContent =
                new ServiceWriter<IProjectService>(
                        IProjectService.class) {
                    @Override
                    protected void operation(IProjectService service) {
                        // rootBoardContent may be null here, either from a missing filename or
                        // from a failed read.
                        service.importBoardContent(smcProject, rootBoardContent);
                    }
                };
        exportBoardContent.run();
        
    }
}
