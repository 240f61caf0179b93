/*
 * Connects an MMU model to the scrollable canvas and its content node, and keeps the drawing
 * current. setModel hands the model to the content, sends mouse motion to link drawing, then
 * attaches listeners to every mapping of physical memory and every block of virtual memory. It
 * also watches both lists, so elements added later are watched and removed ones are released. Any
 * such change marks the content changed and tells the canvas its bounds changed. Preference
 * updates arrive as OSGi events and trigger a redraw, and the zoom methods pass toolbar actions on
 * to the canvas.
 */
package com.velrator.smc.tools.mmu.view;

import com.velrator.smc.tools.mmu.view.model.Block;
import com.velrator.smc.tools.mmu.view.model.Mapping;
import com.velrator.smc.tools.mmu.view.model.MmuModel;
import com.velrator.smc.tools.mmu.view.ui.MmuContent;
import com.velrator.smc.tools.mmu.view.ui.ScrollableCanvasPane;

import java.net.URL;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.collections.ListChangeListener;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;

/**
 * This class is controller of MMU view. <br>
 *
 */
public class MmuController implements Initializable, EventHandler {

    /**
     * Both fields are injected by FXMLLoader from the view's FXML and are null until loading
     * finishes, so setModel only works after the load.
     */
    @FXML
    private ScrollableCanvasPane canvas;
    @FXML
    private MmuContent content;

    /**
     * Set by setModel before addListeners runs, because addListeners reads the mapping and block
     * lists from it.
     */
    private MmuModel model;

    /**
     * Kept so dispose can unregister the handler the constructor registered; otherwise the service
     * registry would keep delivering events to this controller after its canvas is gone.
     */
    private ServiceRegistration<EventHandler> registration;

    public MmuController() {
        // register service to get Preferences update event
        Dictionary<String, String> properties = new Hashtable<String, String>();
        // Only events on this topic reach handleEvent. The legend controller subscribes to the
        // same topic, so one preference update refreshes both.
        properties.put(EventConstants.EVENT_TOPIC, "com/velrator/smc/ui/onpreferenceupdate/mmu"); //$NON-NLS-1$
        BundleContext ctx = FrameworkUtil.getBundle(MmuController.class).getBundleContext();
        // Registration happens when FXMLLoader constructs the controller, not when a model is set.
        registration = ctx.registerService(EventHandler.class, this, properties);
    }

    /**
     * Unregisters the preference-update handler. Called when the canvas showing this view is
     * disposed.
     */
    public void dispose() {
        // ServiceRegistration.unregister throws IllegalStateException if the registration was
        // already unregistered, so this may run only once per controller.
        registration.unregister();
    }

    @Override
    public void initialize(URL location, ResourceBundle resources) {}

    public void setModel(MmuModel model) {
        this.model = model;
        content.setModel(model);
        // Each mouse move over the canvas passes the pointer's coordinates to the content, which
        // draws the link at that point.
        canvas.setOnMouseMoved(event -> {
            content.drawLink(event.getX(), event.getY());
        });
        addListeners();
    }

    public void drawContent() {
        canvas.drawContent();
    }

    public void zoomIn(){
        canvas.zoomIn();
    }

    public void zoomOut(){
        canvas.zoomOut();
    }

    public void zoomFit(){
        canvas.zoomFit();
    }

    public void zoomOriginal(){
        canvas.zoomOriginal();
    }

    private void addListeners() {

        // A single listener instance is shared by all watched properties. The remove helpers find
        // it by identity, so the same object must go to both add and remove.
        ChangeListener<Object> listener = (obs,o, n) -> {
            content.fireContentChanged();
            canvas.fireParentBoundsChanged();
        };

        // Walks every sub-change in the batch: added mappings get the shared listener and removed
        // ones lose it. One content update and one bounds update then follow for the whole batch.
        ListChangeListener<Mapping> areasListener = change -> {
            while(change.next()) {
                for(Mapping mapping : change.getAddedSubList()) {
                    addMappingListeners(mapping, listener);
                }
                for(Mapping mapping : change.getRemoved()) {
                    removeMappingListeners(mapping, listener);
                }
            }
            content.fireContentChanged();
            canvas.fireParentBoundsChanged();
        };

        ListChangeListener<Block> blocksListener = change -> {
            while(change.next()) {
                for(Block block : change.getAddedSubList()) {
                    addBlockListeners(block, listener);
                }
                for(Block block : change.getRemoved()) {
                    removeBlockListeners(block, listener);
                }
                // Unlike the mapping listener, this marks the content changed once per sub-change
                // as well as once after the loop.
                content.fireContentChanged();
            }
            content.fireContentChanged();
            canvas.fireParentBoundsChanged();
        };

        // The list listener is attached before the loop over the existing mappings, so current
        // elements are wired by the loop and later ones by the list listener.
        model.getPhysicalMemory().getMappings().addListener(areasListener);
        for(Mapping mapping : model.getPhysicalMemory().getMappings()) {
            addMappingListeners(mapping, listener);
        }

        model.getVirtualMemory().getBlocks().addListener(blocksListener);
        for(Block block : model.getVirtualMemory().getBlocks()) {
            addBlockListeners(block, listener);
        }
    }

    /**
     * Only start address and size are watched on a mapping, so changes to any other mapping
     * property do not redraw.
     */
    private void addMappingListeners(Mapping mapping, ChangeListener<Object> listener) {
        mapping.startAddressProperty().addListener(listener);
        mapping.sizeProperty().addListener(listener);
    }

    private void removeMappingListeners(Mapping mapping, ChangeListener<Object> listener) {
        mapping.startAddressProperty().removeListener(listener);
        mapping.sizeProperty().removeListener(listener);
    }


    /**
     * A change to a block's name, size, start address or type updates the content and canvas
     * bounds.
     */
    private void addBlockListeners(Block block, ChangeListener<Object> listener) {
        block.nameProperty().addListener(listener);
        block.sizeProperty().addListener(listener);
        block.startAddressProperty().addListener(listener);
        block.typeProperty().addListener(listener);
    }

    private void removeBlockListeners(Block block, ChangeListener<Object> listener) {
        block.nameProperty().removeListener(listener);
        block.sizeProperty().removeListener(listener);
        block.startAddressProperty().removeListener(listener);
        block.typeProperty().removeListener(listener);
    }


    /**
     * Any event on the subscribed topic redraws the canvas; the event's properties are not read.
     */
    @Override
    public void handleEvent(org.osgi.service.event.Event event) {
        // redraw MMU content
        drawContent();
    }
}
