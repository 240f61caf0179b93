/*
 * Marks a radio button with an error icon and the item's tooltip when the item's condition does
 * not hold, and hides the mark when it does. The parent option, reached by casting the item's
 * parent, gates the check: while that option is disabled, the refresh returns before touching the
 * decoration. The state is set at construction and recomputed on the option's enable events
 * through syncExec. The button's dispose event calls disconnect.
 */
package com.velrator.smc.tools.system.rl78.page.binding;

import com.velrator.smc.tools.system.rl78.SystemUtility;
import com.velrator.smc.tools.system.rl78.model.service.ItemDao;
import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEnableListener;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEvent;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;

/**
 * The Class RadioButtonDecorationBindingToItemIssue.
 */
@SuppressWarnings("restriction")
public class RadioButtonDecorationBindingToItemIssue {
 /** The button. */
    protected Button button;
    
    /** The item. */
    protected ItemDao item;

    /**
     * Created on the first show and reused afterwards; it stays null until then.
     */
    private ControlDecoration decoration;

    /** The error image. */
    private final static Image errorImage;
    static {
        // Loaded once per class and shared by all instances.
        ImageDescriptor descriptor = ImageDescriptor.createFromURL(SystemUtility.getEntry("/resource/icons/Icons_16x16_Error.png"));//$NON-NLS-1$
        errorImage = descriptor.createImage();
    }
    
    /**
     * Instantiates a new radio button binding item issue.
     *
     * @param button the button
     * @param item the item
     */
    public RadioButtonDecorationBindingToItemIssue(Button button, ItemDao item) {
        if (button == null || item == null) {
            return;
        }
        this.button = button;
        this.item = item;

        // The decoration is evaluated before listening starts, so the button begins in the right
        // state.
        refreshDecoration();
        installListeners();
    }
    
    /**
     * Refresh decoration.
     */
    protected void refreshDecoration() {

       // While the option is disabled, the decoration stays as it was, shown or hidden, until the
       // option is enabled again.
       if (!((OptionDao) item.getParent()).getEnabled()) {
           return;
       }

        // An item with no condition counts as valid and hides the mark.
        if (item.getCondition() != null && !item.getCondition().checkIsValided()) {
            showDecoration(item.getTooltip());
       } else {
           hidenDecoration();
       }
    }
    
    /**
     * Hiden decoration.
     */
    protected final void hidenDecoration() {
        if (decoration != null) {
            decoration.hide();
        }
    }    
    
    /**
     * Show decoration.
     *
     * @param decoration 
     * Instance of the decoration.
     */
    protected final void showDecoration(String decoration) {
        if (this.decoration == null) {
            // The decoration is anchored at the right of the button, vertically centred, and uses
            // the shared error image.
            this.decoration = new ControlDecoration(button, SWT.RIGHT | SWT.CENTER);
            this.decoration.setImage(errorImage);
        }
        
        this.decoration.setDescriptionText(decoration);
        this.decoration.show();
    }
    
    /**
     * Disconnect.
     */
    public void disconnect() {
        // Returns when the binding was never connected or is already disconnected.
        if (button == null || item == null) {
            return;
        }
        // Listeners are removed while item is still set, since unstallListeners reaches the option
        // through it.
        unstallListeners();
        button = null;
        item = null;
        decoration = null;
    }
    
    /**
     * Install listeners.
     */
    private void installListeners() {
        ((OptionDao) item.getParent()).addEnableListener(optionEnalbeListener);
        // Only option enable events and disposal are watched; changes to the item's condition do
        // not trigger a refresh here.
        button.addDisposeListener(disposeListener);
    }
    
    /**
     * Unstall listeners.
     */
    private void unstallListeners() {
        ((OptionDao) item.getParent()).removeEnableListener(optionEnalbeListener);
        button.removeDisposeListener(disposeListener);
    }
    
    /**
     * Syn refresh decoration.
     */
    private void synRefreshDecoration() {
        // syncExec runs the refresh on the display thread and blocks the caller until it finishes.
        button.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshDecoration();
            }
        });
    }
    
    /** The dispose listener. */
    private DisposeListener disposeListener = new DisposeListener() {
        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }
    };

    /** The option enalbe listener. */
    private OptionEnableListener optionEnalbeListener = new OptionEnableListener() {
        @Override
        public void enableChanged(OptionEvent event) {
            synRefreshDecoration();
        }
    };
    
}
