/*
 * Wires the four zoom buttons of the MMU toolbar. initialize gives each button an icon, an English
 * tooltip and a mouse-click handler. The handler calls the matching zoom method of the main
 * MmuController, which passes it on to the canvas.
 */
package com.velrator.smc.tools.mmu.view;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

/**
 * This class is controller of MMU view toolbar. <br>
 *
 */
public class MmuToolbarController {

    @FXML
    private Button zoomInBtn;
    @FXML
    private Button zoomOutBtn;
    @FXML
    private Button zoomOriginalBtn;
    @FXML
    private Button zoomFitBtn;

    /**
     * The images are created when FXMLLoader constructs this controller. Their relative paths
     * resolve through the context class loader, which createCanvas sets to this bundle's loader
     * during loading.
     */
    private final Image zoomInIcon = new Image("icons/zoom_in.png");
    private final Image zoomOutIcon = new Image("icons/zoom_out.png");
    private final Image zoomFitIcon = new Image("icons/zoom_fit.png");
    private final Image zoomOriginalIcon = new Image("icons/zoom_original.png");

    private MmuController mmuController;

    /**
     * Takes the main controller as Object and casts it, so any other type throws
     * ClassCastException. The buttons are already injected because createCanvas calls this after
     * both loads.
     */
    public void initialize(Object object) {
        mmuController = (MmuController) object;
        zoomInBtn.setGraphic(new ImageView(zoomInIcon));
        zoomInBtn.setTooltip(new Tooltip("Zoom in"));
        zoomInBtn.setOnMouseClicked(event -> zoomIn());

        zoomOutBtn.setGraphic(new ImageView(zoomOutIcon));
        zoomOutBtn.setTooltip(new Tooltip("Zoom out"));
        zoomOutBtn.setOnMouseClicked(event -> zoomOut());

        zoomFitBtn.setGraphic(new ImageView(zoomFitIcon));
        zoomFitBtn.setTooltip(new Tooltip("Zoom to fit width/height"));
        zoomFitBtn.setOnMouseClicked(event -> zoomFit());

        zoomOriginalBtn.setGraphic((new ImageView(zoomOriginalIcon)));
        zoomOriginalBtn.setTooltip(new Tooltip("Zoom to original"));
        zoomOriginalBtn.setOnMouseClicked(event -> zoomOriginal());
    }

    /**
     * Each of the four zoom methods forwards to the controller stored by initialize.
     */
    private void zoomIn() {
        mmuController.zoomIn();
    }

    private void zoomOut() {
        mmuController.zoomOut();
    }

    private void zoomFit() {
        mmuController.zoomFit();
    }

    private void zoomOriginal() {
        mmuController.zoomOriginal();
    }
}
