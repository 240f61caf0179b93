/*
 * SWT composite that hosts a JavaFX POE view: initializeOption builds a canvas, loads the FXML
 * with a locale bundle, takes its controller and sets the scene and zoom actions, and the later
 * lifecycle hooks pass on to that controller. initializeUI hands the controller the option source
 * adapted from the allocatable, so initializeOption must run first, because poeController is
 * assigned only there.
 */
package com.velrator.smc.swc.cg.rx.poe.ip5.ui;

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

public class POEIP5Composite extends AbstractComposite {

    protected IMessageService messageService;

    protected Locale locale;

    protected AbstractPOEIP5Controller	poeController;

    public POEIP5Composite(Composite parent, int style) {
        super(parent, style);

        setLayout(new FillLayout(SWT.HORIZONTAL));

        // The locale picks which variant of the fxMessage bundle initializeOption loads.
        locale = IP1POEConstants.getLocale();
    }

    @Override
    protected void initializeOption() {

        // Errors while building the view are logged through POEPlugin and not rethrown.
        try {
            SMCFXCanvas fxCanvas = IP1POEConstants.initCanvas(this);

            FXMLLoader fxmlLoader = getLoader();
            // The view names this bundle's controller; the thread's loader does not see it.
            fxmlLoader.setClassLoader(getClass().getClassLoader());

            ResourceBundle bundle = ResourceBundle.getBundle("resource.Locale.fxMessage", locale);

            fxmlLoader.setResources(bundle);

            Parent fxRoot = fxmlLoader.load();

            poeController = getController(fxmlLoader);

            fxCanvas.setScene(IP1POEConstants.iniScene(fxRoot, this));

            poeController.initZoomPaneActions(poeController.getPoeScrollPane(), poeController.getPoeparent(),
                                              poeController.getPoeScrollContent(), this);

        } catch (Exception e) {
            POEPlugin.logException(e);
        }

        messageService = Activator.getInstance().getService(IMessageService.class);

        poeController.initializeOption();
    }

    /**
     * getClass() is the runtime class, so for a subclass the FXML path resolves against the
     * subclass's package; a subclass can also override this to load another view.
     */
    protected FXMLLoader getLoader() {
        return new FXMLLoader(getClass().getResource("RX72MPOE.fxml"));
    }

    /**
     * The cast throws ClassCastException if the FXML names a controller that is not an
     * AbstractPOEIP5Controller.
     */
    protected AbstractPOEIP5Controller getController(FXMLLoader fxmlLoader) {
        return (AbstractPOEIP5Controller) fxmlLoader.getController();
    }

    @Override
    protected void deinitializeUI() {
        poeController.deinitializeUI();

    }

    @Override
    protected void initializeUI() {

        IAllocatableOptionSource options =
                        getAllocatable().getAdapter(IAllocatableOptionSource.class);

        poeController.initializeUI(options);
    }

    @Override
    protected void deinitializeOption() {
        poeController.deinitializeOption();
    }

}
