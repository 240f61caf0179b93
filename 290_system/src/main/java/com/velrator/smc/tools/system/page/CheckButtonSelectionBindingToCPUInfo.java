/*
 * Keeps one check box in step with one named CPU entry. On construction the box takes its state
 * from the shared map and gets a selection listener and a dispose listener. Each click then writes
 * the new state into the project's SystemModel under the same key. Disposing the button runs
 * disconnect, which removes both listeners and clears the button and key, so a second call does
 * nothing. A null button or key leaves the object inert.
 */
package com.velrator.smc.tools.system.page;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.model.SystemModel;
import com.velrator.smc.tools.system.model.SystemModelService;

import java.util.Map;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

public class CheckButtonSelectionBindingToCPUInfo {
    protected Button button;
    protected String item;
    protected Map<String, Boolean> data;
    protected ISMCProject project;

    /**
     * Constructor.
     */
    public CheckButtonSelectionBindingToCPUInfo(
            Button button, 
            String item, 
            Map<String, Boolean> data, 
            ISMCProject project) {
        // Both listeners and refreshSelection need the button and the item, so when either is null
        // nothing is stored or installed.
        if (button != null && item != null) {
            this.button = button;
            this.item = item;
            this.data = data;
            this.project = project;
            refreshSelection();
            installListeners();
        }
    }

    public void disconnect() {
        if (this.button != null && this.item != null) {
            unstallListeners();
            this.button = null;
            this.item = null;
        }
    }

    protected void refreshSelection() {
        // The map must hold a value for item, since setSelection takes a primitive boolean and a
        // missing key fails on unboxing.
        this.button.setSelection(this.data.get(this.item));
    }

    private void installListeners() {
        this.button.setSelection(this.data.get(this.item));
        this.button.addSelectionListener(this.buttonSelectionlistener);
        this.button.addDisposeListener(this.disposeListener);
    }

    private void unstallListeners() {
        this.button.removeSelectionListener(this.buttonSelectionlistener);
        this.button.removeDisposeListener(this.disposeListener);
    }

    private SelectionListener buttonSelectionlistener = new SelectionListener() {

        @Override
        public void widgetSelected(SelectionEvent e) {
            SystemModel systemModel = SystemModelService.getEntry(project);
            if (CheckButtonSelectionBindingToCPUInfo.this.button.getSelection()) {
                systemModel.setData(CheckButtonSelectionBindingToCPUInfo.this.item, true);
            } else {
                systemModel.setData(CheckButtonSelectionBindingToCPUInfo.this.item, false);
            }
        }

        @Override
        public void widgetDefaultSelected(SelectionEvent e) {
        }
    };

    private DisposeListener disposeListener = new DisposeListener() {
        public void widgetDisposed(final DisposeEvent e) {
            disconnect();
        }
    };
}
