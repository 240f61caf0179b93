/*
 * Hosts the MMU diagram as a JavaFX scene inside an SWT view. createPartControl only stores the
 * parent and registers a part listener. updateContent builds the FXCanvas and its three FXML parts
 * once an active project has an MMU page with a layout model, then hands the model to the main
 * controller and draws it. clearContent disposes the canvas, whose dispose listener unregisters
 * both controllers' event handlers, and resets it so the next update builds a new one.
 */
package com.velrator.smc.tools.mmu.view;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.mmu.BundleUtils;
import com.velrator.smc.tools.mmu.page.MmuPage;
import com.velrator.smc.tools.mmu.view.model.MmuModel;
import com.velrator.smc.ui.utils.SmcSupport;

import java.io.IOException;
import java.util.ResourceBundle;

import javafx.embed.swt.FXCanvas;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IPartService;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * This class is used to show MMU panel. <br>
 *
 */
public class MmuLayoutViewPart extends ViewPart {

    private final static String HELP_CONTEXT = "com.velrator.smc.rza2m.help.MMULayoutContext";
    private Composite composite;
    /**
     * Null means no canvas exists yet: createCanvas builds one only in that case, and clearContent
     * resets the field to null.
     */
    private FXCanvas  fxCanvas;
    /**
     * Loader of the main diagram FXML, kept so updateContent can fetch its MmuController on later
     * calls after the canvas was built.
     */
    private FXMLLoader fxLoader;
    private IPartService partService;
    private IPartListener partListener;

    public MmuLayoutViewPart() {}

    @Override
    public void dispose() {
        // Both fields are set only in createPartControl, which may never have run before dispose.
        if (partService != null && partListener != null) {
            partService.removePartListener(partListener);
        }
        super.dispose();
    }

    @Override
    public void createPartControl(final Composite parent) {
        this.composite = parent;

        partListener = new MmuLayoutPartListener(this);
        partService = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getPartService();
        partService.addPartListener(partListener);

        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, HELP_CONTEXT);
    }

    /**
     * Gaining focus redraws the diagram whenever a project is active, so returning to the view
     * shows that project's model.
     */
    @Override
    public void setFocus() {
        if(SmcSupport.getActiveProject()!= null) {
            updateContent();
        }

        if(composite != null && !composite.isDisposed()) {
            composite.setFocus();
        }
    }

    public void updateContent() {
        // Each early return leaves the current display as it is: a disposed composite, no active
        // project, no MMU page, or no layout model.
        if (composite == null || composite.isDisposed()) {
            return;
        }

        ISMCProject project = SmcSupport.getActiveProject();
        if (project == null) {
            return;
        }
        MmuPage mmuPage = (MmuPage) BundleUtils.getPage(project);
        if (mmuPage == null) {
            return;
        }
        MmuModel model = mmuPage.getMmuLayout();
        if(model == null) {
            return;
        }
        // Reuses an existing canvas, but the model is still set and drawn on every call.
        createCanvas();
        MmuController controller = fxLoader.<MmuController>getController();
        controller.setModel(model);
        controller.drawContent();

        // Lays out the parent again so that a newly created FXCanvas is sized by its FillLayout.
        composite.layout();
    }

    public void clearContent() {
        if (composite == null || composite.isDisposed()) {
            return;
        }
        try {
            // Disposing the FXCanvas fires its dispose listener, which unregisters the
            // controllers' preference handlers.
            for (Control control : composite.getChildren()) {
                control.dispose();
            }
            // Reset so that the next updateContent builds a fresh canvas, scene and set of
            // loaders.
            fxCanvas = null;
        }
        catch (SWTException e) {
            BundleUtils.logException(e);
        }
    }

    private void createCanvas() {
        if(fxCanvas != null ) {
            return;
        }

        fxCanvas = new FXCanvas(composite, SWT.NONE);
        fxCanvas.setLayout(new FillLayout());

        // The root stacks the toolbar, the diagram and the legend from top to bottom, in the order
        // they are added below.
        VBox root = new VBox();
        Scene scene = new Scene(root);

        fxLoader = new FXMLLoader();
        fxLoader.setLocation(getClass().getResource("ui/MmuView.fxml")); //$NON-NLS-1$

        FXMLLoader toolbarLoader = new FXMLLoader();
        toolbarLoader.setLocation(getClass().getResource("ui/MmuViewToolbar.fxml")); //$NON-NLS-1$

        FXMLLoader legendLoader = new FXMLLoader();
        legendLoader.setLocation(getClass().getResource("ui/MmuViewLegend.fxml")); //$NON-NLS-1$

        // Set resource bundle for localized legend texts
        ResourceBundle bundle = ResourceBundle.getBundle("com.velrator.smc.tools.mmu.page.messages");
        // Only the legend loader gets this resource bundle; the toolbar and main view load without
        // one.
        legendLoader.setResources(bundle);

        // The loaders find the views' classes, and the toolbar its icons, through the context class
        // loader: this bundle's while they load.
        Thread thread = Thread.currentThread();
        ClassLoader contextClassLoader = thread.getContextClassLoader();
        // Swapped only around the load calls. Controller construction, including creation of the
        // toolbar's icon images, happens inside load.
        thread.setContextClassLoader(getClass().getClassLoader());
        try {
            Pane pane = (Pane) fxLoader.load();
            Pane toolbar = (Pane) toolbarLoader.load();
            Pane legend = (Pane) legendLoader.load();
            root.getChildren().addAll(toolbar, pane, legend);
        } catch (IOException e) {
            BundleUtils.logException(e);
        } finally {
            // Restored in finally so that a failed load does not leave this bundle's class loader
            // set on the UI thread.
            thread.setContextClassLoader(contextClassLoader);
        }

        MmuToolbarController toolbarController = toolbarLoader.<MmuToolbarController>getController();
        // Hands the toolbar the main view's controller, so its buttons can pass zoom actions to
        // it.
        toolbarController.initialize(fxLoader.getController());

        MmuLegendController legendController = legendLoader.<MmuLegendController>getController();
        legendController.initialize();

        // Both controllers registered a preference-update handler; the canvas releases them.
        MmuController controller = fxLoader.<MmuController>getController();
        // The captured controllers are released when the canvas is disposed, whether by
        // clearContent or by its parent being disposed.
        fxCanvas.addDisposeListener(e -> {
            controller.dispose();
            legendController.dispose();
        });

        scene.getStylesheets().add(getClass().getResource("ui/MmuView.css").toExternalForm()); //$NON-NLS-1$
        fxCanvas.setScene(scene);

    }
}
