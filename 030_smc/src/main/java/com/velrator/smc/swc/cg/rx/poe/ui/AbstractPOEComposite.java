/*
 * Base for POE composites that show a JavaFX view inside SWT. Subclasses supply the FXML loader
 * and pick the controller; initializeOption loads the view, then the UI and teardown calls are
 * forwarded to that controller. Because poeController is assigned through setController during
 * initializeOption, the other lifecycle methods depend on that having happened first.
 */
package com.velrator.smc.swc.cg.rx.poe.ui;

import com.velrator.smc.common.ui.jfx.SMCFXCanvas;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.IP1POEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.util.Locale;
import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public abstract class AbstractPOEComposite extends AbstractComposite {
    /**
     * Set by setLoader; it must point at the subclass's FXML before initializeOption loads it.
     */
    protected FXMLLoader fxmlLoader;
    protected Locale locale;
    protected IMessageService messageService;
    /**
     * Assigned by setController after the FXML load and used by every lifecycle method below.
     */
    protected AbstractPOEController poeController;

    /**
     * Sets poeController from the loaded FXML.
     */
    protected abstract void setController();

    /**
     * Sets fxmlLoader for the view of this composite.
     */
    protected abstract void setLoader();

    /**
     * @param parent
     *            parent of this composite
     * @param style
     *            style of this composite
     */
    public AbstractPOEComposite(Composite parent, int style) {
        super(parent, style);

        // Fill layout lets the embedded JavaFX canvas take up the whole composite.
        setLayout(new FillLayout(SWT.HORIZONTAL));

        // Read once at construction; later locale changes are not seen by this composite.
        locale = IP1POEConstants.getLocale();
    }

    @Override
    protected void initializeOption() {
        try {
            SMCFXCanvas jfxPanel = IP1POEConstants.initCanvas(this);
            // The loader has to exist before resources are attached to it on the next lines.
            setLoader();

            ResourceBundle resources = ResourceBundle.getBundle("resource.Locale.fxMessage", locale);
            fxmlLoader.setResources(resources);
            Parent root = fxmlLoader.load();
            // Called after load because FXMLLoader creates the controller only while loading.
            setController();
            jfxPanel.setScene(IP1POEConstants.iniScene(root, this));
            // Zoom setup needs the nodes injected by the load, so it comes after setController.
            poeController.initZoomPaneActions(poeController.getPoeScrollPane(), poeController.getPoeparent(),
                    poeController.getPoeScrollContent(), this);
        } catch (Exception e) {
            POEPlugin.logException(e);
        }

        // Looked up after the view is built, even when building failed and the failure was logged.
        messageService = Activator.getInstance().getService(IMessageService.class);
        poeController.initializeOption();
    }

    @Override
    protected void deinitializeUI() {

        poeController.deinitializeUI();

    }

    @Override
    protected void initializeUI() {

        // This assumes the allocatable adapts to IAllocatableOptionSource.
        IAllocatableOptionSource options =
                getAllocatable().getAdapter(IAllocatableOptionSource.class);

        // Options come from the allocatable's adapter and reach the controller unchanged; if there
        // is no adapter, null is passed on.
        poeController.initializeUI(options);
    }

    @Override
    protected void deinitializeOption() {

        poeController.deinitializeOption();
    }

}
