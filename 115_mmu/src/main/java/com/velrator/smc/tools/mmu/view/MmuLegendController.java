/*
 * Drives the MMU colour legend. After FXML injection, initialize sets the localized title, makes
 * the preferences label open the MMU preference page, and paints the five legend swatches from
 * preference colours. The constructor subscribes to the MMU preference-update topic, so a
 * preference change repaints the swatches. dispose ends that subscription when the hosting canvas
 * is disposed.
 */
package com.velrator.smc.tools.mmu.view;

import com.velrator.smc.tools.mmu.page.Messages;
import com.velrator.smc.tools.mmu.preferences.PreferenceUtil;

import java.util.Dictionary;
import java.util.Hashtable;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.TitledPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;

/**
 * This class is controller of MMU legend panel. <br>
 *
 */
public class MmuLegendController implements EventHandler {

    @FXML
    private TitledPane titledPane;
    @FXML
    private Rectangle  reservedRec;
    @FXML
    private Rectangle  deviceRec;
    @FXML
    private Rectangle  normalRec;
    @FXML
    private Rectangle  normalNonRec;
    @FXML
    private Rectangle  orderedRec;
    @FXML
    private Label      preferencesLink;

    /**
     * Page id given to the preference dialog so that it opens on the MMU page.
     */
    private static final String MMU_SETTINGS_PAGE = "com.velrator.smc.ui.preferencesPage.mmu";

    private ServiceRegistration<EventHandler> registration;

    public MmuLegendController() {
        Dictionary<String, String> properties = new Hashtable<>();
        properties.put(EventConstants.EVENT_TOPIC, "com/velrator/smc/ui/onpreferenceupdate/mmu"); //$NON-NLS-1$
        BundleContext ctx = FrameworkUtil.getBundle(MmuLegendController.class).getBundleContext();
        // Registered when FXMLLoader constructs the controller, on the same topic as
        // MmuController, so one preference update reaches both.
        registration = ctx.registerService(EventHandler.class, this, properties);
    }

    /**
     * Unregisters the preference-update handler. Called when the canvas showing this legend is
     * disposed.
     */
    public void dispose() {
        registration.unregister();
    }

    /**
     * Must run after the FXML load, since it uses the injected title pane, label and rectangles;
     * createCanvas calls it once both loads are done.
     */
    public void initialize() {
        titledPane.setText(Messages.mmuColorSetting);
        preferencesLink.setOnMouseClicked(event -> openPreferences());
        updateLegendColor();
    }

    private void openPreferences() {
        // The dialog's parent is the default display's active shell; the null arguments pass no
        // page filter and no data to the page.
        PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(Display.getDefault().getActiveShell(),
                MMU_SETTINGS_PAGE, null, null);
        dialog.open();
    }

    @Override
    public void handleEvent(Event event) {
        // update Legend panel
        updateLegendColor();
    }

    private void updateLegendColor() {
        // A null colour leaves that swatch's current fill, so a missing preference keeps the FXML
        // default or the last colour shown. Each of the five keys fills exactly one rectangle.
        Color color = PreferenceUtil.getColor("reserved");
        if (color != null) {
            reservedRec.setFill(color);
        }

        color = PreferenceUtil.getColor("device");
        if (color != null) {
            deviceRec.setFill(color);
        }

        color = PreferenceUtil.getColor("normalcache");
        if (color != null) {
            normalRec.setFill(color);
        }

        color = PreferenceUtil.getColor("normalnoncache");
        if (color != null) {
            normalNonRec.setFill(color);
        }

        color = PreferenceUtil.getColor("ordered");
        if (color != null) {
            orderedRec.setFill(color);
        }
    }
}
