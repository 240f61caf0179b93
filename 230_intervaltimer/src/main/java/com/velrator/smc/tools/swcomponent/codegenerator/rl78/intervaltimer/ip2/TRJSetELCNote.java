/*
 * Shows a "set ELC" note, in Japanese or English, on an SWT label while the given item is the
 * active choice of its option. The constructor sets the first text and installs two listeners. An
 * option-selection listener refreshes the text on the display thread. A dispose listener on the
 * label calls disconnect, which removes both listeners and drops the references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.Locale;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class TRJSetELCNote {

    /**
     * Constructor.
     * 
     * @param label
     *            note label.
     * @param item
     *            Item to show.
     */
    public TRJSetELCNote(Label label, IItem item) {
        // With a null argument the constructor returns early, so no listeners are installed and
        // later disconnect calls return at once.
        if (label == null || item == null) {
            return;
        }

        this.label = label;
        this.item = item;
        refreshText();

        installListeners();
    }

    protected void refreshText() {
        // The default locale's language code is compared with that of a "ja" locale to pick the
        // Japanese text.
        boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());

        // Text is written only when the item's ID is active; there is no else branch, so otherwise
        // the label keeps its current text.
        if(item.getOption().isActive(item.getId())) {
        	if(isJa) { 
        		label.setText("(ELC を設定してください)");
        	} else { 
        		label.setText("(Please set ELC)");
        	}
        }  
    }

    public void disconnect() {
        if (label == null || item == null) {
            return;
        }

        // Removing the listeners before the fields are nulled matters, because the removal calls
        // still read item and label.
        unstallListeners();
        label = null;
        item = null;
    }

    /** Label to show text. */
    protected Label label;

    /** Item to show text. */
    protected IItem item;

    /** A {@link DisposeListener} instance. */
    private DisposeListener disposeListener = new DisposeListener() {

        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }

    };

    /** A {@link IOptionSelectionListener} instance. */
    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

        public void selectionChanged(OptionSelectionEvent event) {
            synRefreshVisible();
        }

    };

    private void installListeners() {
        item.getOption().addSelectionListener(optionSelectionListener);
        label.addDisposeListener(disposeListener);

    }

    private void unstallListeners() {
        item.getOption().removeSelectionListener(optionSelectionListener);
        label.removeDisposeListener(disposeListener);
    }

    /** Synchronization method to refresh the note text. */
    private void synRefreshVisible() {
        // syncExec runs refreshText on the label's display thread and blocks the caller until it
        // finishes, because selection events may come from another thread.
        label.getDisplay().syncExec(new Runnable() {

            public void run() {
                refreshText();
            }
        });
    }
}
