/*
 * Provides the editor page that keeps a table of memory-mapping entries (name, virtual address,
 * physical address, size and one attribute), together with the persistence, import/export, report
 * and code generation built on that table. initialize() sets up the shared PageTable, attribute
 * provider and sample layout model, then loads any saved entries; createContents() builds the
 * form, whose buttons and dialogs edit fPageTable in place and call refresh() to redraw the viewer
 * and update the layout model. Edits set isDirty and notify the editor callback, and saveContent()
 * writes the table, checkbox state and last import path back into the project memento. Attributes
 * are stored as numeric keys through attributeNoMap and read back as indexes into the attribute
 * factory's values.
 */
package com.velrator.smc.tools.mmu.page;

import com.velrator.smc.common.utility.EncodeType;
import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.report.ReportItem;
import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.mmu.BundleUtils;
import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttributeFactory;
import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttributesProvider;
import com.velrator.smc.tools.mmu.attributes.SmcMmuPageAttributesManager;
import com.velrator.smc.tools.mmu.code.MmuTemplateCode;
import com.velrator.smc.tools.mmu.model.PageTable;
import com.velrator.smc.tools.mmu.model.PageTableEntry;
import com.velrator.smc.tools.mmu.view.model.MmuModel;
import com.velrator.smc.tools.mmu.view.model.MmuSampleModel;
import com.velrator.smc.ui.page.IConfigurationPage;
import com.velrator.smc.ui.page.IEditorPageSupport;
import com.velrator.smc.ui.utils.ConsoleUtility;
import com.velrator.utils.xml.oss.XmlProcessorFactory;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.layout.PixelConverter;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class MmuPage implements IConfigurationPage, IFileSource {
	private static final String			PAGE_ID					= "MMU";
	private static final String			PAGE_NAME				= Messages.mmuPageName;
	private static final String			PAGE_DESCRIPTION		= Messages.mmuPageDescription;
	private ISMCProject					fProject;
	private PageTable					fPageTable;
	private ISmcMmuPageAttributesProvider fProvider;
	private TableViewer					fTableViewer;
	/**
	 * Layout model that refresh() and initData() rebuild from fPageTable through
	 * MmuSampleModel.updateModel, so it follows every change to the table.
	 */
	private MmuModel					fMmuLayout;
	private ConsoleUtility				console						= new ConsoleUtility();
	/**
	 * Static, so every page instance shares one map, and each initialize() call fills it again;
	 * keys are the numbers written to the memento and to export files, and values are the
	 * attribute display texts.
	 */
	private static Map<String, String>  attributeNoMap 	= new HashMap<>();	
	private static final String 		SMC_PREFS_PLUGIN_ID = "com.velrator.smc.prefs"; 
	/**
	 * Overwritten on every export with the preference value, or with the system encoding when no
	 * preference value is set.
	 */
	private String 						encode 				= "UTF-8"; 
	private static final String 		CODE_ENCODING_KEY 	= "txtEncode";
	private Button						addButton;
	private Button						removeButton;
	private Button						editButton;
	private Button						importButton;
	private Button						exportButton;
	private Button						btnUseMMUConfig;
	/**
	 * Set by any edit, import or checkbox toggle, and cleared only through resetDirty().
	 */
	private boolean						isDirty					= false;
	private static final String			TOOL					= "tool";
	private static final String 		MMU 					= "Mmu";
	private static final String			ENTRY				 	= "entry";
	private IEditorPageSupport 			callback;
	/**
	 * Path of the last imported file, passed to ImportDialog as its default and persisted under
	 * the "import" key.
	 */
	private String						templatePath; 
	/**
	 * Mirrors the checkbox and outlives the widget; it gates generateProjectContent() and is what
	 * saveContent() persists.
	 */
	private boolean 					btnUseMMUConfigEnable 	= true;
	private static final String			VERSION					= "1.0.0.0";
	/**
	 * Only an IFileSource request returns this page; every other adapter type gets null.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IFileSource.class) {
			return (T) this;
		}
		return null;
	}

    /**
     * Order matters: fProject, fPageTable, fProvider and fMmuLayout must be set before initData(),
     * which reads the saved entries into the table and fills their attributes from fProvider.
     */
    @Override
    public void initialize(IEditorPageSupport callback) {
    	fProject		= callback.getSMCProject();
    	fPageTable		= new PageTable(BundleUtils.getDevice(fProject));
    	fProvider		= new SmcMmuPageAttributesManager().getSmcMmuPageAttributesProvider(
	 			         BundleUtils.getDevice(fProject));
    	fMmuLayout		= MmuSampleModel.createModel(
    	             	 BundleUtils.getDeviceGroup(fProject));
    	// Registers the page under the project; dispose() undoes this with BundleUtils.removePage.
    	BundleUtils.addPage(fProject, this);
    	this.callback = callback;

    	// Fills the map before initData() runs; the keys 0 to 13 are later matched against the
    	// attribute values when saving and exporting.
    	attributeNoMap.put("0", Messages.mmuStronglyOrdered1);
    	attributeNoMap.put("1", Messages.mmuStronglyOrdered2);
    	attributeNoMap.put("2", Messages.mmuStronglyOrdered3);
    	attributeNoMap.put("3", Messages.mmuDevice1);
    	attributeNoMap.put("4", Messages.mmuDevice2);
    	attributeNoMap.put("5", Messages.mmuNormal1);
    	attributeNoMap.put("6", Messages.mmuNormal2);
    	attributeNoMap.put("7", Messages.mmuNormal3);
    	attributeNoMap.put("8", Messages.mmuNormal4);
    	attributeNoMap.put("9", Messages.mmuReserved);
    	attributeNoMap.put("10", Messages.mmuNormal5);
    	attributeNoMap.put("11", Messages.mmuNormal6);
    	attributeNoMap.put("12", Messages.mmuNormal7);
    	attributeNoMap.put("13", Messages.mmuNormal8);
    	initData();
	}

	@Override
	public String getPageId() {
		return PAGE_ID;
	}

	@Override
	public String getPageName() {
		return PAGE_NAME;
	}

	@Override
	public String getPageDescription() {
		return PAGE_DESCRIPTION;
	}

	public PageTable getPageTable() {
		return fPageTable;
	}

	public ISMCProject getISMCProject(){
		return fProject;
	}
	/**
	 * Builds the form: a checkbox that turns the whole table on or off, then a section with a
	 * two-column grid holding the table on the left and a column of buttons on the right. The
	 * columns are name, virtual address, physical address, size, plus one column per device
	 * attribute factory.
	 */
	@Override
	public Control createContents(Composite parent) {
    	Composite composite		= new Composite(parent, SWT.NONE);
		
    	composite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
    	composite.setLayout(new GridLayout(1, false));
    	composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    	
    	FormToolkit toolkit		= new FormToolkit(composite.getDisplay());
    	// The toolkit holds SWT resources, so it is released together with the composite.
    	composite.addDisposeListener(event -> toolkit.dispose());
    	Form form				= toolkit.createForm(composite);
    	form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
    	
    	Composite body 			= form.getBody();   
    	
    	btnUseMMUConfig			= new Button(body, SWT.CHECK);
    	btnUseMMUConfig.setLayoutData(new GridData(SWT.TOP,SWT.TOP,false,false,1,1)); 
    	btnUseMMUConfig.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
    	btnUseMMUConfig.setText(Messages.mmuUseconfiguration);
    	btnUseMMUConfig.addListener(SWT.Selection, new Listener() {
    		@Override
    		public void handleEvent(Event e) {
    			// Selection size is read first so that, after the toggle, Edit can be disabled
    			// again when several rows are selected.
    			int  size = fTableViewer.getStructuredSelection().toList().size();
    			if(!btnUseMMUConfig.getSelection()) {
    				addButton.setEnabled(false);
    				removeButton.setEnabled(false);
    				editButton.setEnabled(false);
    				importButton.setEnabled(false);
    				exportButton.setEnabled(false);
    				fTableViewer.getTable().setEnabled(false);
    				btnUseMMUConfigEnable = false;
    			}else {
    				addButton.setEnabled(true);
    				removeButton.setEnabled(true);
    				editButton.setEnabled(true);
    				importButton.setEnabled(true);
    				exportButton.setEnabled(true);
    				fTableViewer.getTable().setEnabled(true);
    				btnUseMMUConfigEnable = true;
    			}
    			// Edit works on a single entry, so it stays disabled for a multi-row selection
    			// even when the checkbox is on.
    			if (size >1 ) {
				editButton.setEnabled(false);
    			}
    			// A toggle counts as an edit because the enable flag is saved with the page.
    			isDirty = true;
				callback.notifyDirtyChanged();
    		}
    	});
    	
    	// Restores the state loaded by initData(); setPageTable() later applies it to the buttons
    	// and the table.
    	btnUseMMUConfig.setSelection(btnUseMMUConfigEnable);
    	
    	body.setLayout(new GridLayout());
    	
    	Section section 		= toolkit.createSection(body, Section.TITLE_BAR);
    	GridData sectionLayoutData		= new GridData(SWT.FILL, SWT.FILL, true, true);
    	// A zero width hint combined with horizontal grab lets the section take the available
    	// width, so its preferred size does not widen the form.
    	sectionLayoutData.widthHint 	= 0;
    	section.setLayoutData(sectionLayoutData);
    	section.setText(Messages.mmuPageTable);
    	
    	Composite sectionClient =toolkit.createComposite(section);
    	GridLayout sectionLayout = new GridLayout(2, false);
    	sectionLayout.marginWidth = 0;
    	sectionClient.setLayout(sectionLayout);
    	section.setClient(sectionClient);
    	toolkit.adapt(sectionClient);
    	toolkit.paintBordersFor(sectionClient);
    	
    	Composite tableComposite	= toolkit.createComposite(sectionClient);
    	GridData tableLayoutData	= new GridData(SWT.FILL, SWT.FILL, true, true);
    	// Spanning six rows matches the six cells stacked in the second column: Add, Remove, Edit,
    	// a spacer label, Import and Export.
    	tableLayoutData.verticalSpan= 6;
    	tableLayoutData.widthHint 	= 0;
    	tableComposite.setLayoutData(tableLayoutData);
    	
    	TableColumnLayout tableColumnLayout	= new TableColumnLayout();
    	tableComposite.setLayout(tableColumnLayout);
    	
    	fTableViewer 			= new TableViewer(tableComposite, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION);
    	fTableViewer.getTable().setHeaderVisible(true);
    	fTableViewer.getTable().setLinesVisible(true);
    	fTableViewer.setContentProvider(new PageTableContentProvider());
    	
    	// Double-click goes through the same path as the Edit button.
    	fTableViewer.addDoubleClickListener(event -> editTableItem(event.getSelection()));
    	
    	fTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selectionItem = (IStructuredSelection) event.getSelection();
				int entryListSize = selectionItem.toList().size();
				// With two or more rows selected only Edit is disabled; with zero or one row every
				// button is enabled.
				if(entryListSize >1){
					addButton.setEnabled(true);
					removeButton.setEnabled(true);
					editButton.setEnabled(false);
					importButton.setEnabled(true);
					exportButton.setEnabled(true);
				}else{
					addButton.setEnabled(true);
					removeButton.setEnabled(true);
					editButton.setEnabled(true);
					importButton.setEnabled(true);
					exportButton.setEnabled(true);
				}
			}
    	});

    	TableViewerColumn nameColumn = new TableViewerColumn(fTableViewer, SWT.LEFT);
    	nameColumn.getColumn().setText(Messages.mmuPageEntryName);
    	nameColumn.setLabelProvider(new PageTableNameColumnLabelProvider());
	   	// TableColumnLayout shares the width by weight; with no device attributes the total is 11,
	   	// so the name column gets 3/11 and the size column 2/11.
	   	tableColumnLayout.setColumnData(nameColumn.getColumn(), new ColumnWeightData(3));
	   	
    	TableViewerColumn virtualAddressColumn = new TableViewerColumn(fTableViewer, SWT.LEFT);
    	virtualAddressColumn.getColumn().setText(Messages.mmuPageVirtualAddress);
    	virtualAddressColumn.setLabelProvider(new PageTableVirtualAddressColumnLabelProvider());
	   	tableColumnLayout.setColumnData(virtualAddressColumn.getColumn(), new ColumnWeightData(3));
	   	
    	TableViewerColumn physicalAddressColumn = new TableViewerColumn(fTableViewer, SWT.LEFT);
    	physicalAddressColumn.getColumn().setText(Messages.mmuPagePhysicalAddress);
    	physicalAddressColumn.setLabelProvider(new PageTablePhysicalAddressColumnLabelProvider());
	   	tableColumnLayout.setColumnData(physicalAddressColumn.getColumn(), new ColumnWeightData(3));
	   	
    	TableViewerColumn sizeColumn = new TableViewerColumn(fTableViewer, SWT.RIGHT);
    	sizeColumn.getColumn().setText(Messages.mmuPageSize);
    	sizeColumn.setLabelProvider(new PageTableSizeColumnLabelProvider());
	   	tableColumnLayout.setColumnData(sizeColumn.getColumn(), new ColumnWeightData(2));
	   	
	   	String device = BundleUtils.getDevice(fProject);
	   	// A fresh provider is looked up for the device here, and each factory it returns gets its
	   	// own column.
	   	ISmcMmuPageAttributesProvider attributes = new SmcMmuPageAttributesManager().getSmcMmuPageAttributesProvider(device);
    	if (attributes != null) {
	    	int index = 0;
	    	for (ISmcMmuPageAttributeFactory attribute : attributes.getFactories()) {
		    	TableViewerColumn column = new TableViewerColumn(fTableViewer, SWT.LEFT);
		    	column.getColumn().setText(attribute.getName());
		    	// The running index tells each label provider which entry of the entry's attribute
		    	// list to show, in factory order.
		    	column.setLabelProvider(new PageTableDeviceAttributeLabelProvider(index++));
			   	tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(2));
	    	}
    	}
    	
    	addButton			= toolkit.createButton(sectionClient, Messages.mmuAdd, SWT.NONE);
    	addButton.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
    	setButtonWidthHint(addButton);
    	addButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				AddDialog dialog 	= new AddDialog(Display.getCurrent().getActiveShell(), fPageTable, fProvider.createAttributes());
				// A new entry starts with an empty name, both addresses at zero and a size of 1.
				dialog.setInitInfo("", BigInteger.valueOf(0x0), BigInteger.valueOf(0x0), BigInteger.valueOf(0x1));
				if (dialog.open() == Window.OK) {					
					// The entry is appended and the list is then re-sorted, so the table stays
					// ordered by virtual address.
					fPageTable.getTable().add(dialog.getPageTableEntry());
					sortPageTable();
			    		isDirty = true;
				      callback.notifyDirtyChanged();
					refresh();
				}
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
    	
    	removeButton		= toolkit.createButton(sectionClient, Messages.mmuRemove, SWT.NONE);
    	removeButton.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
    	setButtonWidthHint(removeButton);
    	removeButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Removes every selected entry, then, when exactly one row was removed, moves the
				// selection to the row that took its place.
				int index = 0;
				ISelection selection = fTableViewer.getSelection();
				if (!(selection instanceof IStructuredSelection)) {
					return;
				}
				int i = 0;
				for (Iterator<?> iterator = ((IStructuredSelection)selection).iterator(); iterator.hasNext();){
					// getSelectionIndex() gives the first selected row of the table as it was
					// before any removal; the viewer is refreshed only after the loop.
					index = fTableViewer.getTable().getSelectionIndex();
					Object obj = iterator.next();
					fPageTable.getTable().remove(obj);
					i ++;
				}
				isDirty = true;
				callback.notifyDirtyChanged();
				refresh();
				// Example: with three rows, removing row 2 leaves size 2, which equals index, so
				// row 1 is selected; removing row 0 leaves size 2, which is greater than 0, so the
				// new row 0 is selected.
				if(i == 1) {
					if(fPageTable.getTable().size() > index) {
						fTableViewer.getTable().setSelection(index);
					}else {
						if(fPageTable.getTable().size() == index) {
							fTableViewer.getTable().setSelection(index-1);
						}
					}
				}
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
    	
    	editButton			= toolkit.createButton(sectionClient, Messages.mmuEdit, SWT.NONE);
    	editButton.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
    	setButtonWidthHint(editButton);
    	editButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				editTableItem(fTableViewer.getSelection());
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
    	
    	// Empty cell that keeps the two-column grid aligned and separates the edit buttons from
    	// the import/export pair.
    	new Label(sectionClient, SWT.NONE);
    	
    	importButton		= toolkit.createButton(sectionClient, Messages.mmuImport, SWT.NONE);
    	importButton.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
    	setButtonWidthHint(importButton);
    	importButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				ImportDialog dialog 	= new ImportDialog(Display.getCurrent().getActiveShell(), 
						                          fProject.getPath(), templatePath); 
					if (dialog.open() == Window.OK) {
						// The path is kept even if the import then fails.
						templatePath = dialog.getTemplatePath();
						importSetting(dialog.getTemplatePath());
					}
			} 
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
    	
    	exportButton		= toolkit.createButton(sectionClient, Messages.mmuExport, SWT.NONE);
    	exportButton.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
    	setButtonWidthHint(exportButton);
    	exportButton.addSelectionListener(new SelectionListener() {
			@Override
		        public void widgetSelected(SelectionEvent e) {
		            FileDialog fd = new FileDialog(composite.getShell(), SWT.SAVE);
		            fd.setText(Messages.mmuTitleExport);
		            // XML files are listed first; "*.*" still allows any name, since the chosen
		            // path is written as given.
		            String[] filterExt = { "*.xml", "*.*" };
		            fd.setFilterPath(fProject.getPath().toString());
		            fd.setFilterExtensions(filterExt);
		            String selected = fd.open();
		            if (selected != null) {
		        	exportSetting(selected);
		            }
		        }
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		// Must run after every button and the viewer exist, because it sets their enabled state
		// from the checkbox.
		setPageTable();
    	fTableViewer.setInput(fPageTable);
    	
    	return composite;
	}

	/**
	 * Only a file that exists and whose path ends with ".xml" is parsed; otherwise a message goes
	 * to the console. The page is marked dirty only when the parse below succeeds.
	 */
	private void importSetting(String path) {
		File file = new File(path);
		if (file.exists()) {
			try (BufferedReader reader = new BufferedReader(new FileReader(path))){
				InputSource inputSource = new InputSource(reader);
				if(path.endsWith(".xml")) {
					if(importSetting(inputSource, path)) {
			    		    isDirty = true;
						callback.notifyDirtyChanged();
					}
				}else {
					console.showMessage(Messages.mmuImportFortIncorrect + ": " + Messages.mmuImportFileFormat);
				}
			} catch (IOException e) {
				BundleUtils.logException(e);
			}
		} else {
			console.showMessage(Messages.mmuImportFilenotExistKey + ": " + Messages.mmuImportFilenotExist + "\n" + Messages.mmuMessageSpace + path);
		}
	}

	/**
	 * Import replaces the whole table rather than merging. The table is replaced only after the
	 * whole document has been read.
	 */
	private boolean importSetting(InputSource inputSource, String path) {
		List<PageTableEntry> entries = new ArrayList<>();
		try {
			DocumentBuilder documentBuilder = XmlProcessorFactory.createDocumentBuilderIgnoringDOCTYPE();
			Document document = documentBuilder.parse(inputSource);
			document.getDocumentElement().normalize();
			Element root = document.getDocumentElement();
			NodeList childNodes = root.getChildNodes();
			for (int ii = 0; ii < childNodes.getLength(); ii++) {
				Node item = childNodes.item(ii);
				// Skips the newline text nodes that exportSetting() writes between entries; every
				// other child is treated as an entry element.
				if ("\n" .equals(item.getTextContent())) {
					continue;
				}
				Element element = (Element) item;
				PageTableEntry entry	= new PageTableEntry();
				// Long.decode accepts both the "0x"-prefixed hex written for addresses and the
				// plain decimal written for size.
				entry.setPhysicalAddress(BigInteger.valueOf(Long.decode(element.getAttribute("physicalAddress"))));
				entry.setVirtualAddress(BigInteger.valueOf(Long.decode(element.getAttribute("virtualAddress"))));
				entry.setSize(BigInteger.valueOf(Long.decode(element.getAttribute("size"))));
					
				entry.setAttributes(fProvider.createAttributes());
					// The stored number is used as an index into the attribute factory's value
					// array, so "3" selects the fourth value.
					int index = Integer.parseInt(element.getAttribute("attribute"));
					entry.getAttributes().get(0).setSelectedValue(
								entry.getAttributes().get(0).getFactory().getValues()[index]);
				entry.setName(element.getAttribute("name"));
				entries.add(entry);
			}
			// Any exception above skips this point, so a failed import leaves the current table
			// unchanged and returns false.
			fPageTable.getTable().clear();
			fPageTable.getTable().addAll(entries);
			console.showMessage(Messages.mmuImportKey + ": " + Messages.mmuImportSetting + path);
			refresh();
			return true;
		} catch (Exception e) {
			BundleUtils.logException(e);
		}
		return false;
	}
	/**
	 * Orders entries by virtual address as a long. List.sort is stable, so entries with equal
	 * addresses keep their current relative order.
	 */
	private void sortPageTable() {
		fPageTable.getTable().sort(new Comparator<PageTableEntry>() {
			@Override
			public int compare(PageTableEntry p1, PageTableEntry p2) {
				if (p1.getVirtualAddress().longValue() >
							p2.getVirtualAddress().longValue()) {
						return 1;
				} else if (p1.getVirtualAddress().longValue() ==
							p2.getVirtualAddress().longValue()) {
						return 0;
				} else {
						return -1;
				}
			}
		});
	}

	/**
	 * Code generation reaches generateProjectContent() through generate() instead of this flag.
	 */
	@Override
	public boolean isSupportedCodeGen() {
		return false;
	}

	/**
	 * Writes the configuration header from a bundled template into the generate/drivers/r_mmu/inc
	 * folder, and only while the checkbox is enabled.
	 */
	@Override
	public void generateProjectContent(Globals globals) {
		if(btnUseMMUConfigEnable) {		//Use MMU Configuration
			final String cfgFilePath = "/resources/codetemplate/r_mmu_drv_sc_cfg.h";	//NOSONAR - Resource Path
			final Path cfgPath = Paths.get("generate", "drivers", "r_mmu", "inc");
			MmuTemplateCode.generateCode(cfgFilePath, cfgPath.toString(), fProject,	fPageTable);
		}
	}

	@Override
	public boolean isSupportedReportGen() {
		return true;
	}

	@Override
	public ReportItem getReportItem() {
		return new ReportItem(getPageName());
	}

	/**
	 * Builds one section: a five-column table with one row per entry, in list order, keyed 0, 1, 2
	 * and so on, or a "not configured" text when the table is empty.
	 */
	@Override
	public List<SectionItem> getReportSectionContent(ReportItem requestedItems) {
		List<SectionItem> sectionList = new ArrayList<>();
		SectionItem sectionItem = new SectionItem(Messages.mmuSettings);
		sectionList.add(sectionItem);
		List<PageTableEntry> pagelist = fPageTable.getTable();
		if (!pagelist.isEmpty()) {
			List<Column> headercolumns = new ArrayList<>();
			headercolumns.add(new Column(Messages.mmuPageEntryName));
			headercolumns.add(new Column(Messages.mmuPageVirtualAddress));
			headercolumns.add(new Column(Messages.mmuPagePhysicalAddress));
			headercolumns.add(new Column(Messages.mmuPageSize));
			// Reuses the attribute label text without its final character.
			headercolumns.add(new Column(Messages.mmuAddAttribute.substring(0, (Messages.mmuAddAttribute.length()-1))));
			int rowNum = 0;
			Map<Integer, List<CellData>> content = new HashMap<>();
			for (PageTableEntry entry : pagelist) {
				List<CellData> datas = new ArrayList<>();		
				content.put(rowNum, datas);
				datas.add(new CellData(entry.getName()));
				// "%08X" pads to at least eight hex digits, so 0x1000 prints as 0x00001000; a
				// value wider than 32 bits prints with more digits.
				datas.add(new CellData(String.format("0x%08X",
						entry.getVirtualAddress().longValue())));
				datas.add(new CellData(String.format("0x%08X",
					entry.getPhysicalAddress().longValue())));
				datas.add(new CellData(Long.toString(
					entry.getSize().longValue())));
				String attributeValue =	entry.getAttributes().get(0).getSelectedValue();
				datas.add(new CellData(attributeValue));
				rowNum ++;
			}

			TableX table = new TableX(headercolumns, content, Messages.mmuSettings);
			sectionItem.addTableItem(table);
		}else {
			sectionItem.addStringTextItem(new StringText(Messages.mmuNotConfig));
		}

		return sectionList;
	}

	@Override
	public boolean isDirty() {
		return isDirty;
	}

	@Override
	public void resetDirty() {
		isDirty = false;
	}

	/**
	 * Writes the page into the project memento under tool/Mmu, creating that node on first save.
	 */
	@Override
	public void saveContent() {
		Memento mementoRoot = BundleUtils.getRootMemento(fProject);
		Memento memento = mementoRoot.getChild(TOOL, MMU);
		if (memento == null) {
			memento = new Memento(TOOL, MMU);
		}

		// Stored as text, read back by initData(), which treats "true" or an empty string as
		// enabled.
		memento.putString("enable", String.valueOf(btnUseMMUConfigEnable));
		memento.putString("import", templatePath);
		memento.putString("version", VERSION);

		mementoRoot.putChild(memento);
		
		// Clears the node's previous entry children so that only the current rows are stored.
		memento.cleanChildren();

		List<PageTableEntry> pagelist = fPageTable.getTable();
		for (int i = 0; i < pagelist.size(); i++) {
			Memento entryMemento = new Memento(ENTRY, null);
			memento.putChild(entryMemento);
			// Addresses use the same "0x%08X" form as export and size is decimal, both matching
			// what initData() decodes.
			entryMemento.putString("physicalAddress",
				String.format("0x%08X",
				     pagelist.get(i).getPhysicalAddress().longValue()));
			entryMemento.putString("virtualAddress",
				String.format("0x%08X",
				     pagelist.get(i).getVirtualAddress().longValue()));
			entryMemento.putString("size", Long.toString(
				     pagelist.get(i).getSize().longValue()));
			String attribteValue = pagelist.get(i).getAttributes().get(0).getSelectedValue();
			// The display value is turned back into its map key; on load that key is used as an
			// index into the factory's values.
			String attribteNumber = getAttributeNo(attribteValue);
			entryMemento.putString("attribute", attribteNumber);
			entryMemento.putString("name", pagelist.get(i).getName());
		}
	}

	@Override
	public void switchPage(String pageID) {
	}

	@Override
	public void setFocus(String pageID) {
	}

	@Override
	public void dispose() {
		BundleUtils.removePage(fProject);
	}

	/**
	 * Shows the page only for projects whose device group name contains the fixed marker checked
	 * here.
	 */
	@Override
	public boolean isEnabled(ISMCProject project) {
		boolean enable = false;
		String deviceGroup = BundleUtils.getDeviceGroup(project);
		if ((deviceGroup.contains("RZA2"))) {// NOSONAR
			enable = true;
		}
		return enable;
	}

	public MmuModel getMmuLayout() {
		return fMmuLayout;
	}

	/**
	 * Sets the button width to the larger of 61 horizontal dialog units and the button's natural
	 * width; buttons without GridData are left unchanged.
	 */
	private static void setButtonWidthHint(Button button) {
		Object gd = button.getLayoutData();
		if (gd instanceof GridData) {
			PixelConverter converter = new PixelConverter(button);
			int widthHint = converter.convertHorizontalDLUsToPixels(61);
			((GridData) gd).widthHint = Math.max(widthHint, button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
		}
	}

	/**
	 * Opens AddDialog with the first selected entry's values and, on OK, copies the results into
	 * that same entry object, so the list keeps its identity and position until the re-sort.
	 */
	private void editTableItem(ISelection selection) {
		// A multi-row selection edits only its first element; an empty selection yields null and
		// returns at once.
		PageTableEntry item = (PageTableEntry) ((StructuredSelection)selection).getFirstElement();
		if (item == null) {
			return;
		}
		AddDialog dialog 	= new AddDialog(Display.getCurrent().getActiveShell(), fPageTable, fProvider.createAttributes());
		String name           = item.getName();
		BigInteger virAddress      = item.getVirtualAddress();
		BigInteger phyAddress = item.getPhysicalAddress();
		BigInteger size       = item.getSize();
		String attribute        = item.getAttributes().get(0).getSelectedValue();
		dialog.setInitInfo(name, virAddress, phyAddress, size, attribute);
		if (dialog.open() == Window.OK) {					
			PageTableEntry newItem = dialog.getPageTableEntry();
			item.setName(newItem.getName());
			item.setVirtualAddress(newItem.getVirtualAddress());
			item.setPhysicalAddress(newItem.getPhysicalAddress());
			item.setSize(newItem.getSize());
			item.getAttributes().get(0).setSelectedValue(
					newItem.getAttributes().get(0).getSelectedValue());
				// The entry has already been updated, so the comparison uses the values captured
				// before the dialog opened; dirty is raised only when at least one of the five
				// fields differs.
				boolean ischanged = !name.equals(newItem.getName()) || virAddress.compareTo(newItem.getVirtualAddress()) !=0 || 
				phyAddress.compareTo(newItem.getPhysicalAddress()) !=0;
				if (ischanged || size.compareTo(newItem.getSize()) !=0 || !attribute.equals(
						newItem.getAttributes().get(0).getSelectedValue())) {
					isDirty = true;
					callback.notifyDirtyChanged();
				}
				// The re-sort runs on every OK, because the virtual address may have changed.
				sortPageTable();
			refresh();
		}
	}
	/**
	 * Redraws the viewer and then rebuilds the layout model from the same table, keeping both
	 * views in step.
	 */
	public void refresh() {
		fTableViewer.refresh();
		MmuSampleModel.updateModel(fPageTable, fMmuLayout);
	}

	/**
	 * Writes an "mmu" root with one "entry" element per row, in table order, using the same value
	 * formats as saveContent(). Any failure is logged and no console message is shown.
	 */
	private void exportSetting(String path) {
        try (FileOutputStream fosToXml = new FileOutputStream(path)) {
        	// Encoding comes from the preference key, falling back to the system encoding when no
        	// preference value is set.
        	encode = EncodeType.SYSTEM.getKey();
    		IEclipsePreferences preference = InstanceScope.INSTANCE.getNode(SMC_PREFS_PLUGIN_ID);
    		if (preference != null) {
    			encode = preference.get(CODE_ENCODING_KEY, encode);
    		}

        	    XMLOutputFactory fatory			= XMLOutputFactory.newInstance();
            XMLStreamWriter writerToXML		= fatory.createXMLStreamWriter(new BufferedOutputStream(fosToXml),encode);
            writerToXML.writeStartDocument();
            writerToXML.writeStartElement("mmu");
            // These newline text nodes are what importSetting() skips when reading the file back.
            writerToXML.writeCharacters("\n");
    		List<PageTableEntry> pagelist = fPageTable.getTable();
            for (int i = 0; i < pagelist.size(); i++) {
		    String attribteValue = pagelist.get(i).getAttributes().get(0).getSelectedValue();
		    String attribteNumber = getAttributeNo(attribteValue);
	            writerToXML.writeStartElement(ENTRY);
	            writerToXML.writeAttribute("attribute", attribteNumber);
	            writerToXML.writeAttribute("size", Long.toString(
			         pagelist.get(i).getSize().longValue()));
	            writerToXML.writeAttribute("virtualAddress", 
			      String.format("0x%08X", pagelist.get(i).getVirtualAddress().longValue()));
	            writerToXML.writeAttribute("physicalAddress", 
			      String.format("0x%08X", pagelist.get(i).getPhysicalAddress().longValue()));
	            writerToXML.writeAttribute("name", pagelist.get(i).getName());
		    writerToXML.writeEndElement();
		    writerToXML.writeCharacters("\n");
            }
            writerToXML.writeEndElement();
            writerToXML.flush();
            writerToXML.close();
            console.showMessage(Messages.mmuExportKey + ": " + Messages.mmuExportSetting + path);
        } catch (Exception e) {
		BundleUtils.logException(e);
        }
	}
	/**
	 * Reverse lookup from attribute display text to its numeric key by scanning every map entry.
	 */
	private String getAttributeNo(String attribteValue) {
		Iterator<Map.Entry<String, String>> iterator = attributeNoMap.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, String> entry = iterator.next();
			Object key = entry.getKey();
			if(entry.getValue().equals(attribteValue)){
				return key.toString();
			}
		}
		// Text not found in the map is stored as "0", the first attribute value.
		return "0";
	}
	/**
	 * Loads the checkbox state, last import path and entries from the memento; if the tool/Mmu
	 * node is missing, the table stays empty and the checkbox keeps its default of enabled.
	 */
	private void initData() {
		Memento mementoRoot 	= BundleUtils.getRootMemento(fProject);
		Memento memento	 		= mementoRoot.getChild(TOOL, MMU);
		if(memento == null)return;

		 String mmmuConfiguration = memento.getString("enable");
		// An empty string counts as enabled like "true"; any other value disables the
		// configuration.
		if("true".equals(mmmuConfiguration)||"".equals(mmmuConfiguration)){
			btnUseMMUConfigEnable = true;
		} else {
			btnUseMMUConfigEnable = false;
		}
		templatePath = memento.getString("import");
		
		for (Memento entryMemento : memento.getChildren(ENTRY)) {
			PageTableEntry entry	= new PageTableEntry();
			entry.setPhysicalAddress(BigInteger.valueOf(Long.decode(entryMemento.getString("physicalAddress"))));
			entry.setVirtualAddress(BigInteger.valueOf(Long.decode(entryMemento.getString("virtualAddress"))));
			entry.setSize(BigInteger.valueOf(Long.decode(entryMemento.getString("size"))));
			entry.setAttributes(fProvider.createAttributes());
		    	    // The saved number indexes the factory's values, the inverse of
		    	    // getAttributeNo() in saveContent().
		    	    int index = Integer.parseInt(entryMemento.getString("attribute"));
			entry.getAttributes().get(0).setSelectedValue(
				entry.getAttributes().get(0).getFactory().getValues()[index]);				
			entry.setName(entryMemento.getString("name"));
			fPageTable.getTable().add(entry);
		}
		// Called directly because the viewer does not exist yet, so refresh() cannot be used.
		MmuSampleModel.updateModel(fPageTable, fMmuLayout);
	}

	/**
	 * Enables or disables all five buttons and the table together from the checkbox; Edit is
	 * re-enabled even if several rows are selected.
	 */
	private void setPageTable() {
		if(!btnUseMMUConfig.getSelection()) {
			addButton.setEnabled(false);
			removeButton.setEnabled(false);
			editButton.setEnabled(false);
			importButton.setEnabled(false);
			exportButton.setEnabled(false);
			fTableViewer.getTable().setEnabled(false);
		}else {
			addButton.setEnabled(true);
			removeButton.setEnabled(true);
			editButton.setEnabled(true);
			importButton.setEnabled(true);
			exportButton.setEnabled(true);
			fTableViewer.getTable().setEnabled(true);
		}
	}
	@Override
	public void initialize(IGenerationSetting setting) {
	}
	@Override
	public Collection<Global> getGlobals() {
		return Collections.emptyList();
	}
	@Override
	public Collection<IFile> getFiles() {
		return Collections.emptyList();
	}
	/**
	 * Generation through the IFileSource path does the same work as generateProjectContent(); no
	 * globals or files are reported.
	 */
	@Override
	public void generate(Globals globals, SubMonitor subProgress) {
		generateProjectContent(globals);
	}

}
