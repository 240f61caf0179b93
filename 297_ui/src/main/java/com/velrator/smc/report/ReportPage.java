package com.velrator.smc.report;

import com.velrator.smc.common.utility.EncodeType;
import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.ImageItem;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.ui.Activator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.TreeMap;

import javax.imageio.ImageIO;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The editor's report dialog: the user selects the pages and their options to report and the
 * report file; doGenerateReport then writes the pages' sections there as an HTML page, in the text
 * file encoding of the preferences.
 */
public class ReportPage extends Dialog
{
	private Object projectKey;

	private ISMCProject smcProject;

	private ReportItem root;

	private String encodeType;

	private String filePath;

	private CheckboxTreeViewer viewer;

	private Text fileText;

	/**
	 * @param projectKey the workspace project, refreshed after the report is written, or a file
	 * @param root its children are the pages, theirs the pages' report options
	 * @param encodeType a charset name, or empty for the system encoding
	 */
	public ReportPage(Shell parentShell, Object projectKey, ISMCProject smcProject, ReportItem root, String encodeType)
	{
		super(parentShell);
		this.projectKey = projectKey;
		this.smcProject = smcProject;
		this.root = root;
		this.encodeType = encodeType;
		this.filePath = smcProject.getPath().append(smcProject.getName() + "_report.html").toOSString(); //$NON-NLS-1$

		for (ReportItem page : root.getChildren())
		{
			updatePage(page);
		}
	}

	@Override
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(Messages.ReportPage_Title);
	}

	@Override
	protected Control createDialogArea(Composite parent)
	{
		Composite area = (Composite) super.createDialogArea(parent);
		((GridLayout) area.getLayout()).numColumns = 3;

		Label itemsLabel = new Label(area, SWT.NONE);
		itemsLabel.setText(Messages.ReportPage_Items);
		itemsLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));

		viewer = new CheckboxTreeViewer(area, SWT.BORDER);
		GridData treeData = new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1);
		treeData.widthHint = 400;
		treeData.heightHint = 250;
		viewer.getTree().setLayoutData(treeData);
		viewer.setContentProvider(new ITreeContentProvider() {
			@Override
			public Object[] getElements(Object inputElement)
			{
				return getChildren(inputElement);
			}

			@Override
			public Object[] getChildren(Object parentElement)
			{
				return ((ReportItem) parentElement).getChildren().toArray();
			}

			@Override
			public Object getParent(Object element)
			{
				return ((ReportItem) element).getParent();
			}

			@Override
			public boolean hasChildren(Object element)
			{
				return !((ReportItem) element).getChildren().isEmpty();
			}
		});
		viewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element)
			{
				return ((ReportItem) element).getName();
			}
		});
		viewer.setInput(root);
		viewer.expandAll();
		updateChecks();
		viewer.addCheckStateListener(event -> {
			select((ReportItem) event.getElement(), event.getChecked());
			updateChecks();
		});

		Label fileLabel = new Label(area, SWT.NONE);
		fileLabel.setText(Messages.ReportPage_File);
		fileText = new Text(area, SWT.BORDER);
		fileText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		fileText.setText(filePath);
		Button browseButton = new Button(area, SWT.PUSH);
		browseButton.setText(Messages.ReportPage_Browse);
		browseButton.addListener(SWT.Selection, event -> {
			FileDialog fileDialog = new FileDialog(getShell(), SWT.SAVE);
			fileDialog.setFilterExtensions(new String[] { "*.html" }); //$NON-NLS-1$
			fileDialog.setFilterPath(new File(fileText.getText()).getParent());
			fileDialog.setFileName(new File(fileText.getText()).getName());
			String selectedPath = fileDialog.open();
			if (selectedPath != null)
				fileText.setText(selectedPath);
		});

		return area;
	}

	private void updateChecks()
	{
		for (ReportItem page : root.getChildren())
		{
			viewer.setChecked(page, page.getSelected());
			for (ReportItem option : page.getChildren())
			{
				viewer.setChecked(option, option.getSelected());
			}
		}
	}

	@Override
	protected void okPressed()
	{
		filePath = fileText.getText();
		super.okPressed();
	}

	/**
	 * Selects or unselects an item with all its options, and updates the page that holds it.
	 */
	static void select(ReportItem item, boolean selected)
	{
		item.setSelected(selected);
		for (ReportItem option : item.getChildren())
		{
			option.setSelected(selected);
		}
		// The parent of a page is the root, which has no parent.
		if (item.getParent() != null && item.getParent().getParent() != null)
		{
			updatePage(item.getParent());
		}
	}

	/**
	 * A page with options is selected while any of its options is.
	 */
	private static void updatePage(ReportItem page)
	{
		if (page.getChildren().isEmpty())
			return;

		boolean selected = false;
		for (ReportItem option : page.getChildren())
		{
			selected |= option.getSelected();
		}
		page.setSelected(selected);
	}

	/**
	 * Writes the sections of the selected pages, one list a page, to the chosen report file.
	 */
	public void doGenerateReport(List<List<SectionItem>> contents)
	{
		Report report = createReport(smcProject.getName(), contents);
		File file = new File(filePath);
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (Writer writer = createWriter(file, encodeType))
		{
			new HtmlSerializer().serialize(report, writer);
		}
		catch (IOException e)
		{
			Activator.getDefault().logException(e);
			return;
		}

		if (projectKey instanceof IProject)
		{
			try
			{
				((IProject) projectKey).refreshLocal(IResource.DEPTH_INFINITE, null);
			}
			catch (CoreException e)
			{
				Activator.getDefault().logException(e);
			}
		}
	}

	/**
	 * Opens the file for writing in the given encoding; "UTF-8-BOM" is UTF-8 after a byte order
	 * mark, an empty name the system encoding.
	 */
	static Writer createWriter(File file, String encodeType) throws IOException
	{
		if (EncodeType.UTF8BOM.getKey().equals(encodeType))
		{
			Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
			writer.write('\uFEFF');
			return writer;
		}
		Charset charset = encodeType == null || encodeType.isEmpty() ? Charset.defaultCharset() : Charset.forName(encodeType);
		return new OutputStreamWriter(new FileOutputStream(file), charset);
	}

	/**
	 * Builds the report tree: the title, then one Section for each SectionItem.
	 */
	static Report createReport(String title, List<List<SectionItem>> contents)
	{
		Report report = new Report();
		Title titleElement = new Title();
		titleElement.setData(title);
		report.addChild(titleElement);

		for (List<SectionItem> pageSections : contents)
		{
			for (SectionItem sectionItem : pageSections)
			{
				report.addChild(createSection(sectionItem));
			}
		}
		return report;
	}

	private static Section createSection(SectionItem sectionItem)
	{
		Section section = new Section();
		section.setData(sectionItem.getTitle());

		for (Object item : sectionItem.getItems())
		{
			if (item instanceof SectionItem)
			{
				section.addChild(createSection((SectionItem) item));
			}
			else if (item instanceof TableX)
			{
				section.addChild(createTable((TableX) item));
			}
			else if (item instanceof ImageItem)
			{
				section.addChild(createImage((ImageItem) item));
			}
			else
			{
				// A null text is an empty line.
				Paragraph paragraph = new Paragraph();
				paragraph.setData(item == null ? "" : ((StringText) item).getText()); //$NON-NLS-1$
				section.addChild(paragraph);
			}
		}
		return section;
	}

	private static Table createTable(TableX tableX)
	{
		Table table = new Table();
		table.setData(tableX.getName());

		TableHead tableHead = new TableHead();
		table.addChild(tableHead);
		TableRow headRow = new TableRow();
		tableHead.addChild(headRow);
		for (Column column : tableX.getColumns())
		{
			TableData headData = new TableData();
			headData.setData(column.getName());
			headRow.addChild(headData);
		}

		TableBody tableBody = new TableBody();
		table.addChild(tableBody);
		// Rows are written in the order of their row numbers.
		for (List<CellData> cells : new TreeMap<Integer, List<CellData>>(tableX.getRows()).values())
		{
			TableRow bodyRow = new TableRow();
			tableBody.addChild(bodyRow);
			for (CellData cell : cells)
			{
				TableData bodyData = new TableData();
				bodyData.setData(cell.getData());
				bodyRow.addChild(bodyData);
			}
		}
		return table;
	}

	/**
	 * The picture goes into the page itself as PNG data, so the report stays one file.
	 */
	private static Paragraph createImage(ImageItem imageItem)
	{
		Paragraph paragraph = new Paragraph();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		try
		{
			ImageIO.write(imageItem.getImage(), "png", png); //$NON-NLS-1$
		}
		catch (IOException e)
		{
			Activator.getDefault().logException(e);
		}
		paragraph.setData("<img alt=\"" + imageItem.getName() + "\" src=\"data:image/png;base64," //$NON-NLS-1$ //$NON-NLS-2$
			+ Base64.getEncoder().encodeToString(png.toByteArray()) + "\">"); //$NON-NLS-1$
		return paragraph;
	}
}
