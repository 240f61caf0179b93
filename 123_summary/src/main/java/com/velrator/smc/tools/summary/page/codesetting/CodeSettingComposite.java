/*
 * Builds the code-generation setting controls on the summary page in one of two layouts and pushes
 * values into them. insertToComposite makes a single read-only generated-location row; its Edit
 * button asks the project's ICodeSetting for a new path and marks the page dirty when the path
 * changes. insertToCompositeForLinkedResource adds a resource-type combo and a linked-location row
 * that hides itself for normal folders. The ICodeSetting is looked up through SummaryService on
 * every event, so the project's SummaryTool must be registered before any control is used. The
 * update methods write into widgets created by an insert method.
 */
package com.velrator.smc.tools.summary.page.codesetting;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.summary.Messages;
import com.velrator.smc.tools.summary.page.SummaryPage;
import com.velrator.smc.tools.summary.page.SummaryService;

import java.io.File;
import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * {@link CodeSettingComposite} is used for the 'Code generation setting' section.
 */
public class CodeSettingComposite {

    /**
     * Each row has three cells: a label, a text field and an Edit button.
     */
    private static final int COMPOSITE_COLUMN = 3;

    /**
     * The section spans 2 cells of the parent's grid.
     */
    private static final int COMPOSITE_HORIZONTAL_SPAN = COMPOSITE_COLUMN - 1;

    /**
     * Width hint in pixels for the text fields. Longer paths are clipped in the field, but the
     * full value appears in the tooltip set by the update methods.
     */
    private static final int MAX_TEXT_WIDTH = 300;

    /**
     * Created only by insertToCompositeForLinkedResource; it stays null after insertToComposite.
     */
    private Combo resourceTypeCombox;

    private ISMCProject smcProject;
    
    private Text generatedLocText;
    
    private Text linkedLocText;

    /**
     * Also created only in the linked layout. It shows or hides the linked-location row for a
     * given resource-type label.
     */
    private Consumer<String> linkedLocItemsUpdater;

    public CodeSettingComposite(ISMCProject smcProject) {
        this.smcProject = smcProject;
    }
    
    /**
     * Valid only after insertToCompositeForLinkedResource. An unknown label gives indexOf -1,
     * which Combo.select ignores, so the combo keeps its selection while the updater still shows
     * the linked row.
     */
    void updateResourceType(String resourceType) {
        resourceTypeCombox.select(resourceTypeCombox.indexOf(resourceType));
        linkedLocItemsUpdater.accept(resourceType);
    }
    
    /**
     * The tooltip mirrors the text so that a path wider than MAX_TEXT_WIDTH can still be read in
     * full.
     */
    void updateGeneratedLoc(String value) {
        generatedLocText.setText(value);
        generatedLocText.setToolTipText(value);
    }
    
    /**
     * linkedLocText exists only in the linked layout, so this must not be called after
     * insertToComposite alone.
     */
    void updateLinkedLoc(String value) {
        linkedLocText.setText(value);
        linkedLocText.setToolTipText(value);
    }

    /**
     * Create the 'Code generation setting' section for Summary page
     * 
     * @param parent the parent Composite
     * @param toolkit the FormToolkit
     * @param page the Summary page
     */
    void insertToComposite(Composite parent, FormToolkit toolkit, SummaryPage page) {
        Composite settingComposite = toolkit.createComposite(parent, SWT.NONE);
        GridLayout settingLayout = new GridLayout(COMPOSITE_COLUMN, false);
        // Zero margins let the nested grid line up with the rows of the parent section.
        settingLayout.marginHeight = 0;
        settingLayout.marginWidth = 0;
        settingComposite.setLayout(settingLayout);
        settingComposite.setLayoutData(new GridData(SWT.NONE, SWT.FILL, false, false, COMPOSITE_HORIZONTAL_SPAN, 1));
        
        // File.separator makes this read, for example, "... (PROJECT_LOC/):" on Unix and "...
        // (PROJECT_LOC\):" on Windows.
        toolkit.createLabel(settingComposite,
                Messages.SummaryPage_GeneratedLoc + " (PROJECT_LOC" + File.separator + "):", SWT.NONE); //$NON-NLS-1$ //$NON-NLS-2$
        // The grey Color wraps a native resource, so the dispose listener below frees it together
        // with the parent.
        Color textBackgroundColor = new Color(parent.getDisplay(), 243, 243, 243);
        generatedLocText = toolkit.createText(settingComposite, "", SWT.BORDER);
        // The path can only be changed through the Edit button, not by typing.
        generatedLocText.setEditable(false);
        generatedLocText.setBackground(textBackgroundColor);
        GridData generatedLocTextData = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        generatedLocTextData.widthHint = MAX_TEXT_WIDTH;
        generatedLocText.setLayoutData(generatedLocTextData);
        Button generatedLocEditButton = toolkit.createButton(settingComposite, Messages.SummaryPage_EditButton, SWT.NONE);
        generatedLocEditButton.setLayoutData(
                new GridData(SWT.LEFT, SWT.CENTER, true, true, 1, 1));
        // This layout updates the text and the dirty flag on edit; the linked layout uses
        // addEditPathVariableListener instead.
        addEditGenLocListener(generatedLocEditButton, page);
        
        parent.addDisposeListener(new DisposeListener() {
            @Override
            public void widgetDisposed(DisposeEvent e) {
                textBackgroundColor.dispose();
            }
        });
    }
    
    /**
     * Create the 'Code generation setting' section for the project that has linked resource.
     * 
     * @param parent the parent Composite
     * @param toolkit the FormToolkit
     * @param page the Summary page
     */
    void insertToCompositeForLinkedResource(Composite parent, FormToolkit toolkit, SummaryPage page) {
        Composite settingComposite = toolkit.createComposite(parent, SWT.NONE);
        GridLayout settingLayout = new GridLayout(COMPOSITE_COLUMN, false);
        settingLayout.marginHeight = 0;
        settingLayout.marginWidth = 0;
        settingComposite.setLayout(settingLayout);
        settingComposite.setLayoutData(new GridData(SWT.NONE, SWT.FILL, false, false, COMPOSITE_HORIZONTAL_SPAN, 1));
        
        // Initialize the combox for choosing the resource type
        toolkit.createLabel(settingComposite, Messages.SummaryPage_ResourceType, SWT.NONE);
        resourceTypeCombox = new Combo(settingComposite, SWT.READ_ONLY);
        resourceTypeCombox.add(CodeSettingConstants.LINKED_FILE);
        resourceTypeCombox.add(CodeSettingConstants.LINKED_FOLDER);
        resourceTypeCombox.add(CodeSettingConstants.NORMAL_FOLDER);
        // Index 0 is LINKED_FILE, so the linked-location row starts out visible.
        resourceTypeCombox.select(0);
        // An empty label fills the third cell, so the next label starts a new row.
        new Label(settingComposite, SWT.NONE);
        
        // Initialize for the GENERATED-LOC configurations section
        toolkit.createLabel(settingComposite,
                Messages.SummaryPage_GeneratedLoc + " ("+ CodeSettingConstants.BASE_GENERATED_LOC +"):", SWT.NONE);
        Color textBackgroundColor = new Color(parent.getDisplay(), 243, 243, 243);
        generatedLocText = toolkit.createText(settingComposite, "", SWT.BORDER);
        generatedLocText.setEditable(false);
        generatedLocText.setBackground(textBackgroundColor);
        GridData generatedLocTextData = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        generatedLocTextData.widthHint = MAX_TEXT_WIDTH;
        generatedLocText.setLayoutData(generatedLocTextData);
        Button generatedLocEditButton = toolkit.createButton(settingComposite, Messages.SummaryPage_EditButton, SWT.NONE);
        
        // Initialize for the LINKED-LOC configurations section
        Label linkedLocLabel = toolkit.createLabel(settingComposite,
                Messages.SummaryPage_LinkedLoc + " ("+ CodeSettingConstants.LINKED_LOC +"):", SWT.NONE);
        linkedLocText = toolkit.createText(settingComposite, "", SWT.BORDER);
        linkedLocText.setEditable(false);
        // This field shares the same Color as the generated-location field, so the single dispose
        // call covers both.
        linkedLocText.setBackground(textBackgroundColor);
        Button linkedLocEditButton = toolkit.createButton(settingComposite, Messages.SummaryPage_EditButton, SWT.NONE);
        // These GridData objects are kept in locals so the updater below can toggle their exclude
        // flags.
        GridData linkedLocTextGridData = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        linkedLocTextGridData.widthHint = MAX_TEXT_WIDTH;
        GridData linkedLocLabelGridData = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        GridData linkedLocButtonGridData = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        linkedLocLabel.setLayoutData(linkedLocLabelGridData);
        linkedLocText.setLayoutData(linkedLocTextGridData);
        linkedLocEditButton.setLayoutData(linkedLocButtonGridData);
        
        // Both buttons only call editLocation; in this layout the text fields change only through
        // updateGeneratedLoc and updateLinkedLoc.
        addEditPathVariableListener(generatedLocEditButton);
        addEditPathVariableListener(linkedLocEditButton);
        
        // Initialize the items updater for the LINKED-LOC configuration
        /*
         * If current selected resource type is "Normal Folder", we should exclude (hide)
         * the 'Linked-loc' configuration section.
         */
        linkedLocItemsUpdater = new Consumer<String>() {
            @Override
            public void accept(String inputResourceType) {
                if (CodeSettingConstants.NORMAL_FOLDER.equals(inputResourceType)) {
                    // Setting exclude removes the cells from the grid so the row collapses;
                    // setVisible alone would leave an empty gap.
                    linkedLocLabelGridData.exclude = true;
                    linkedLocTextGridData.exclude = true;
                    linkedLocButtonGridData.exclude = true;
                    linkedLocLabel.setVisible(false);
                    linkedLocText.setVisible(false);
                    linkedLocEditButton.setVisible(false);
                }else {
                    linkedLocLabelGridData.exclude = false;
                    linkedLocTextGridData.exclude = false;
                    linkedLocButtonGridData.exclude = false;
                    linkedLocLabel.setVisible(true);
                    linkedLocText.setVisible(true);
                    linkedLocEditButton.setVisible(true);
                }
                // GridLayout reads exclude only during layout, so the parent is laid out again to
                // apply the change.
                parent.layout();
            }
        };
        
        resourceTypeCombox.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // The combo is read-only, so a user selection always yields a valid index into the
                // three labels.
                String resourceType = resourceTypeCombox.getItem(resourceTypeCombox.getSelectionIndex());
                // The page is marked dirty only when ICodeSetting reports a change. The interface
                // default returns false, so an implementation that does not override it never
                // marks the page dirty here.
                if(getCodeSetting().updateResourceType(resourceType)) {
                    page.setDirty(true);
                }
                // Row visibility follows the selection whether or not the setting changed.
                linkedLocItemsUpdater.accept(resourceType);
            }
        });
        
        parent.addDisposeListener(new DisposeListener() {
            @Override
            public void widgetDisposed(DisposeEvent e) {
                textBackgroundColor.dispose();
            }
        });
    }
    
    /**
     * Register listener to process the selection event for the edit button.
     * 
     * @param button the edit button
     */
    private void addEditPathVariableListener(Button button) {
        button.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                getCodeSetting().editLocation(button.getShell());
            }
        });
    }
    
    private void addEditGenLocListener(Button button, SummaryPage page) {
        button.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                String modifiedLocation = getCodeSetting().editLocation(button.getShell());
                // An empty result is treated as no edit, and a path equal to the current text
                // changes nothing. For example, with "src/gen" shown, a return of "src/gen" leaves
                // the page clean, while "out" updates the field and marks the page dirty.
                if(!modifiedLocation.isEmpty() && !modifiedLocation.equals(generatedLocText.getText())) {
                    updateGeneratedLoc(modifiedLocation);
                    page.setDirty(true);
                }
            }
        });
    }
    
    private ICodeSetting getCodeSetting() {
        // The tool is resolved on every call, so a replaced SummaryTool is picked up. getTool
        // returns null for an unregistered project, so this chain depends on the project being
        // registered.
        return SummaryService.getInstance().getTool(smcProject).getCodeSetting();
    }
    
}
