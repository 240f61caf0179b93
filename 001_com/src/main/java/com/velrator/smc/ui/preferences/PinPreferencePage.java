/*
 * Builds a preference page with two groups of color pickers, one for pin status colors and one for
 * pin function colors, each editor bound to one of the key constants below. The keys are shared
 * with SmcPreferenceInitializer, which sets their defaults as "r,g,b" strings. Values load from
 * and save to the shared store set in init; applying the page stores them and posts an event on
 * TOPIC.
 */
package com.velrator.smc.ui.preferences;

import com.velrator.smc.prefs.BundleUtils;
import com.velrator.smc.prefs.Messages;
import com.velrator.smc.prefs.event.PreferenceUpdateEvent;

import org.eclipse.jface.preference.ColorFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.wb.swt.FieldLayoutPreferencePage;

public class PinPreferencePage extends FieldLayoutPreferencePage implements IWorkbenchPreferencePage {

    /**
     * A topic separate from the error page's, so listeners can react to color changes alone.
     */
    public static final String TOPIC = "com/velrator/smc/ui/onpreferenceupdate/pin"; //$NON-NLS-1$

    // Pin Status Color Code
    public static final String PIN_STATUS_HIGHLIGHTED = "hihglightedPin"; //$NON-NLS-1$
    /**
     * These key strings are the names values are saved under; changing one, including the spelling
     * hihglightedPin, leaves stored user colors behind under the old key.
     */
    public static final String PIN_STATUS_USEDPIN = "usedPin"; //$NON-NLS-1$
    public static final String PIN_STATUS_WARNING = "warningPin"; //$NON-NLS-1$
    public static final String PIN_STATUS_CONFLICT = "conflictPin"; //$NON-NLS-1$
    /**
     * The read-only pin key gets a default in the initializer but has no editor on this page, so
     * users cannot change it here.
     */
    public static final String PIN_STATUS_READ_ONLY_PIN = "readOnlyPin"; //$NON-NLS-1$

    // Pin Functionality Color Code
    public static final String PIN_FUNCTION_SYSTEM = "systemPin"; //$NON-NLS-1$
    public static final String PIN_FUNCTION_TIMER = "timerPin"; //$NON-NLS-1$
    public static final String PIN_FUNCTION_CONNECTIVITY = "connectivityPin"; //$NON-NLS-1$
    public static final String PIN_FUNCTION_ANALOG = "analogPin"; //$NON-NLS-1$
    public static final String PIN_FUNCTION_PORT = "portPin"; //$NON-NLS-1$
    public static final String PIN_FUNCTION_AUDIO = "audioPin"; //$NON-NLS-1$
    public static final String PIN_FUNCTION_GRAPHICS = "graphicsPin"; //$NON-NLS-1$
    public static final String PIN_FUNCTION_OTHERS = "othersPin"; //$NON-NLS-1$

    // Pin Direction Color Code
    public static final String PIN_DIRECTION_INPUT_PIN = "inputPin"; //$NON-NLS-1$
    /**
     * Like the read-only key, the direction keys get defaults in the initializer but no editor on
     * this page.
     */
    public static final String PIN_DIRECTION_OUTPUT_PIN = "outputPin"; //$NON-NLS-1$
    public static final String PIN_DIRECTION_INOUT_PIN = "inOutPin"; //$NON-NLS-1$
    
    public PinPreferencePage() {
        super();
        setTitle(Messages.SmcPreferencesPage_Tile);
    }

    @Override
    public void init(IWorkbench workbench) {
        setPreferenceStore(BundleUtils.getPreferenceStore());
    }

    @Override
    protected Control createPageContents(final Composite parent) {
        Composite container = new Composite(parent, SWT.NONE);
        container.setLayout(new GridLayout());

        // The status group is created first, so it appears above the functionality group.
        createPinStatusPageContents(container);
        createPinFunctionalityPageContents(container);

        return container;
    }

    private void createPinStatusPageContents(Composite container) {

        Group grpPin = new Group(container, SWT.NONE);
        grpPin.setLayout(new GridLayout(1, false));
        grpPin.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpPin.setText(Messages.SmcPreferencesPage_PinStatusColor);

        Composite composite = new Composite(grpPin, SWT.NONE);
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

        // Each editor shows a label and a color button and saves the choice under its key as an
        // "r,g,b" string when the page is applied.
        ColorFieldEditor colorFieldEditor = new ColorFieldEditor(PIN_STATUS_HIGHLIGHTED,
                Messages.SmcPreferencesPage_Pins_Highlighted, composite);
        // addField registers the editor so the page loads its value from the store and stores it
        // on apply; an editor built but not added is never saved.
        addField(colorFieldEditor);

        colorFieldEditor = new ColorFieldEditor(PIN_STATUS_USEDPIN, Messages.SmcPreferencesPage_Pins_In_used, composite);
        addField(colorFieldEditor);

        colorFieldEditor = new ColorFieldEditor(PIN_STATUS_WARNING, Messages.SmcPreferencesPage_Pins_Warning, composite);
        addField(colorFieldEditor);

        colorFieldEditor = new ColorFieldEditor(PIN_STATUS_CONFLICT, Messages.SmcPreferencesPage_Pins_Conflict,
                composite);
        addField(colorFieldEditor);
    }

    private void createPinFunctionalityPageContents(Composite container) {

        // Same layout as the status group: one column, filling the width without growing in
        // height.
        Group grpPin = new Group(container, SWT.NONE);
        grpPin.setLayout(new GridLayout(1, false));
        grpPin.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpPin.setText(Messages.SmcPreferencesPage_PinFunctionalityColor);

        Composite composite = new Composite(grpPin, SWT.NONE);
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

        // Editors appear in the order they are built, so Graphics is listed before Audio even
        // though the constants are declared the other way round.
        ColorFieldEditor colorFieldEditor = new ColorFieldEditor(PIN_FUNCTION_SYSTEM,
                Messages.SmcPreferencesPage_Pins_System, composite);
        addField(colorFieldEditor);

        colorFieldEditor = new ColorFieldEditor(PIN_FUNCTION_TIMER, 
        		Messages.SmcPreferencesPage_Pins_Timer, composite);
        addField(colorFieldEditor);

        colorFieldEditor = new ColorFieldEditor(PIN_FUNCTION_CONNECTIVITY,
                Messages.SmcPreferencesPage_Pins_Connectivity, composite);
        addField(colorFieldEditor);

        colorFieldEditor = new ColorFieldEditor(PIN_FUNCTION_ANALOG, Messages.SmcPreferencesPage_Pins_Analog, composite);
        addField(colorFieldEditor);

        colorFieldEditor = new ColorFieldEditor(PIN_FUNCTION_PORT, Messages.SmcPreferencesPage_Pins_Port, composite);
        addField(colorFieldEditor);

        colorFieldEditor = new ColorFieldEditor(PIN_FUNCTION_GRAPHICS, Messages.SmcPreferencesPage_Pins_Graphics,
                composite);
        addField(colorFieldEditor);

        colorFieldEditor = new ColorFieldEditor(PIN_FUNCTION_AUDIO, Messages.SmcPreferencesPage_Pins_Audio, composite);
        addField(colorFieldEditor);

        colorFieldEditor = new ColorFieldEditor(PIN_FUNCTION_OTHERS, Messages.SmcPreferencesPage_Pins_Others, composite);
        addField(colorFieldEditor);
    }

    @Override
    public boolean performOk() {
        // Saves the colors first, then posts on TOPIC asynchronously; true is returned whatever
        // the superclass answered.
        super.performOk();
        
        // fire preference update event.
        PreferenceUpdateEvent.postEvent(TOPIC);
        return true;
    }

}
