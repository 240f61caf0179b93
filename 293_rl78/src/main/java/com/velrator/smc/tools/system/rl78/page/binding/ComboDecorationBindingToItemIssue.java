/*
 * Shows an error marker beside a combo when its option is enabled and the selected item has a
 * condition that does not hold. The marker text is the option tooltip, followed on a new line by
 * the item tooltip when one is set. The state is computed once at construction and recomputed on
 * option enable and selection events through syncExec, and on validity changes of any item's
 * condition. A listener per item is kept in a map by item id so the same instance can be removed
 * on disconnect, which the combo's dispose event triggers.
 */
package com.velrator.smc.tools.system.rl78.page.binding;

import com.velrator.smc.tools.system.rl78.SystemUtility;
import com.velrator.smc.tools.system.rl78.model.service.ItemDao;
import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.listener.ConditionEvent;
import com.velrator.smc.tools.system.rl78.model.service.listener.ConditionIsValidListener;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEnableListener;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEvent;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionSelectionListener;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Combo;

@SuppressWarnings("restriction")
public class ComboDecorationBindingToItemIssue {
    /** The combo. */
    protected Combo combo;
    
    /** The option dao. */
    protected OptionDao option;

    /**
     * Created lazily on the first show and reused afterwards; it stays null until an error has
     * been shown.
     */
    private ControlDecoration decoration;

    /** The item condition listeners. */
    private Map<String, ItemConditionListener> itemConditionListeners = new HashMap<String, ItemConditionListener>();
    
    /** The error image. */
    private final static Image errorImage;
    static {
        // Loaded once when the class is initialised and shared by all instances of this binding.
        ImageDescriptor descriptor = ImageDescriptor.createFromURL(SystemUtility.getEntry("/resource/icons/Icons_16x16_Error.png"));//$NON-NLS-1$
        errorImage = descriptor.createImage();
    }
    
    /**
     * Instantiates a new combo binding item.
     *
     * @param combo Instance of the combo.
     * @param option Instance of the option.
     */
    public ComboDecorationBindingToItemIssue(Combo combo, OptionDao option) {
        if (combo == null || option == null) {
            return;
        }
        this.combo = combo;
        this.option = option;

        // The decoration is evaluated before the listeners are attached, so the combo shows the
        // right state from the start.
        refreshDecoration();
        installListeners();
    }

    /**
     * Disconnect.
     */
    public void disconnect() {
        if (combo == null || option == null) {
            return;
        }
        unstallListeners();
        option = null;
        decoration = null;
    }

    /**
     * Install listeners.
     */
    private void installListeners() {
        option.addEnableListener(optionEnalbeListener);
        option.addSelectionListener(optionSelectionListener);
        combo.addDisposeListener(disposeListener);

        // Every item gets its own listener and map entry, even one without a condition, so the ids
        // stored here match those looked up in unstallListeners.
        for (ItemDao item : option.getItems()) {
            ItemConditionListener itemCondListener = new ItemConditionListener();
            itemConditionListeners.put(item.getId(), itemCondListener);

            // An item without a condition can never make the selection invalid, so there is
            // nothing to listen to.
            if (item.getCondition() == null) {
                continue;
            }
            item.getCondition().addIsValidListener(itemCondListener);
        }
    }

    /**
     * Unstall listeners.
     */
    private void unstallListeners() {
        option.removeEnableListener(optionEnalbeListener);
        option.removeSelectionListener(optionSelectionListener);
        combo.removeDisposeListener(disposeListener);

        // Walks the same items as installListeners and fetches each listener by id, so the exact
        // instance that was added is the one removed.
        for (ItemDao item : option.getItems()) {
            if (item.getCondition() == null) {
                continue;
            }
            item.getCondition().removeIsValidListener(itemConditionListeners.get(item.getId()));
        }
    }
    
    /**
     * Refresh decoration.
     */
    protected void refreshDecoration() {
        // A disabled option never shows the marker, whatever the selected item's condition says.
        if(!option.getEnabled()){
            hidenDecoration();
            return;
        }
        // Only the selected item matters; invalid conditions on items that are not selected leave
        // the marker hidden.
        if (option.getSelection().getCondition() != null
                && !option.getSelection().getCondition().checkIsValided()) {
            
            // Example: option tooltip "Clock source" and item tooltip "Not available" give the
            // two-line text "Clock source\nNot available".
            String message = option.getTooltip();            
            if(option.getSelection().getTooltip() != null){
                message = message + "\n" + option.getSelection().getTooltip();                
            }
            showDecoration(message);
        } else {
            hidenDecoration();
        }
    }
    
    /**
     * Hiden decoration.
     */
    protected final void hidenDecoration() {
        // There is nothing to hide when no error has been shown yet.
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
            // The decoration is placed at the right edge, vertically centred, and uses the shared
            // error image.
            this.decoration = new ControlDecoration(combo, SWT.RIGHT | SWT.CENTER);
            this.decoration.setImage(errorImage);
        }

        this.decoration.setDescriptionText(decoration);
        this.decoration.show();
    }
    
    /**
     * Syn refresh decoration.
     */
    private void synRefreshDecoration() {
        // syncExec switches to the display thread and waits, since option events may come from
        // other threads.
        combo.getDisplay().syncExec(new Runnable() {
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

    /** The option selection listener. */
    private OptionSelectionListener optionSelectionListener = new OptionSelectionListener() {
        @Override
        public void selectionChanged(OptionEvent event) {
            synRefreshDecoration();
        }
    };

    /** The option enalbe listener. */
    private OptionEnableListener optionEnalbeListener = new OptionEnableListener() {
        @Override
        public void enableChanged(OptionEvent event) {
           synRefreshDecoration();
        }
    };
    /**
     * The Class ItemConditionListener.
     */
    private class ItemConditionListener extends ConditionIsValidListener {

        public ItemConditionListener() {
        }

        @Override
        public void isValidChanged(ConditionEvent event) {
            // Unlike the option listeners, this calls refreshDecoration directly, on the thread
            // that fires the condition event.
            refreshDecoration();
        }
    }
}
