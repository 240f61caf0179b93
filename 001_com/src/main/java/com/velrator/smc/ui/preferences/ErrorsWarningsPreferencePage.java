/*
 * Builds a preference page with one collapsible section per error type, each holding a combo that
 * picks the severity stored under that type's id. The page reads and writes the shared store from
 * BundleUtils, which init sets before the field editors load. When the user applies the page, the
 * values are stored and an event on TOPIC is posted so listeners can reread the severities.
 */
package com.velrator.smc.ui.preferences;

import com.velrator.smc.issue.EnumErrorType;
import com.velrator.smc.prefs.BundleUtils;
import com.velrator.smc.prefs.Messages;
import com.velrator.smc.prefs.event.PreferenceUpdateEvent;
import com.velrator.smc.service.problem.IProblemType;

import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.wb.swt.FieldLayoutPreferencePage;

/**
 * Preference page for choosing the severity of each error type.
 * The values are kept in the preference store of this plug-in.
 */

public class ErrorsWarningsPreferencePage extends FieldLayoutPreferencePage implements IWorkbenchPreferencePage {

    /**
     * Posted each time performOk runs; subscribers must use this exact string.
     */
    public static final String TOPIC = "com/velrator/smc/ui/onpreferenceupdate/ErrorWarning"; //$NON-NLS-1$

    /**
     * Label/value rows for the combo in display order; the stored value is String.valueOf of the
     * severity, the same form SmcPreferenceInitializer uses for defaults, so both must change
     * together.
     */
    private static final String[][] INFO_WARNING_ERROR_IGNORE = { //
            { "Error", String.valueOf(IProblemType.Severity.Error) }, //$NON-NLS-1$
            { "Warning", String.valueOf(IProblemType.Severity.Warning) }, //$NON-NLS-1$
            { "Info", String.valueOf(IProblemType.Severity.Info) }, //$NON-NLS-1$
            { "Ignore", String.valueOf(IProblemType.Severity.Ignore) }, //$NON-NLS-1$
    };

    public ErrorsWarningsPreferencePage() {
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

        // Sections follow the declaration order of EnumErrorType, so adding a constant adds a
        // section with no change here.
        for(EnumErrorType errorType : EnumErrorType.values()) {
            createErrorsWarningsPageContents(container, errorType);
        }
        
        return container;
    }
    
    private void createErrorsWarningsPageContents(Composite container, EnumErrorType errorType) {

        ExpandableComposite expandable = createExtendableComposite(container, errorType.getDisplayName());
        Composite comp = new Composite(expandable, SWT.NONE);
        comp.setLayout(new GridLayout(2, false));
        comp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        expandable.setClient(comp);

        // The key is errorType.getId(), the same key the initializer gives a default severity.
        ComboFieldEditor conflictComboEdit =
        new ComboFieldEditor(errorType.getId(), errorType.getDescription(), INFO_WARNING_ERROR_IGNORE, comp);
        addField(conflictComboEdit);
        
        // The combo field editor puts its label and combo into comp; the exact-class check picks
        // the combo and right-aligns it at the end of the two-column row.
        for (Control child : comp.getChildren()) {
            if (child.getClass() == Combo.class) {
                child.setLayoutData(new GridData(SWT.END, //
                                                 SWT.FILL, true, true, 1, 1));
            }
        }

    }

    private ExpandableComposite createExtendableComposite(final Composite parent, final String title) {
        final ExpandableComposite ex = new ExpandableComposite(parent, SWT.NONE,
                ExpandableComposite.TWISTIE | ExpandableComposite.CLIENT_INDENT | ExpandableComposite.COMPACT);
        ex.setText(title);

        // A bold copy of the first font entry; the dispose listener frees it with the widget,
        // since SWT fonts are system resources the garbage collector does not release.
        final FontData fontData = ex.getFont().getFontData()[0];
        final Font font = new Font(parent.getDisplay(), new FontData(fontData.getName(), fontData.getHeight(), SWT.BOLD));
        ex.addDisposeListener(e -> font.dispose());
        ex.setFont(font);
        ex.setExpanded(true);

        final GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 2;
        ex.setLayoutData(data);
        ex.addExpansionListener(new ExpansionAdapter() {
            @Override
            public void expansionStateChanged(final ExpansionEvent e) {

                // find the enclosing scrolled composite and update its minimum size
                Composite temp = parent;
                // Climbs from the parent to the nearest ScrolledComposite; if none exists the size
                // update is skipped.
                while (temp != null && !(temp instanceof ScrolledComposite)) {
                    temp = temp.getParent();
                }

                if (temp != null) {
                    // Resetting the minimum size to the parent's preferred size makes the scroll
                    // bars follow the new height after a section opens or closes.
                    final Point point = parent.computeSize(SWT.DEFAULT, SWT.DEFAULT);
                    ((ScrolledComposite)temp).setMinSize(point);
                    ((ScrolledComposite)temp).layout(true, true);
                }
            }
        });

        return ex;
    }
    
    @Override
    public boolean performOk() {
        // Stores the field editor values before the event is posted; true is returned whatever the
        // superclass answered.
        super.performOk();
        
        // fire preference update event.
        PreferenceUpdateEvent.postEvent(TOPIC);
        return true;
    }
}
