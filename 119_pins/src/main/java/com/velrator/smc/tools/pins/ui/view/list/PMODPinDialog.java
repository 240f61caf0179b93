/*
 * Shows a modal, resizable dialog that lists a selected pin's functions as checkable rows, so the
 * user can mark alternative board functions for that pin. createDialogArea builds a two-column
 * table, and createTableMap fills it and pre-checks the functions already stored as alternates.
 * Two buttons check or uncheck every row. okPressed stores each checked function other than the
 * default as the new alternate list and marks the allocator dirty before closing. Both methods
 * look up the pin setting by the selected model's pin number, so the table and the saved list
 * refer to the same pin.
 */
package com.velrator.smc.tools.pins.ui.view.list;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class PMODPinDialog extends TitleAreaDialog
{

	private Table table;
	/**
	 * Holds the model setting whose pin-setting map is read when the table is filled and written
	 * back on OK.
	 */
	private IPinAllocator allocator;
	/**
	 * Supplies the function list that fills the table, and its pin number is the key into the
	 * pin-setting map.
	 */
	private PinNumberModel selectedPinNumberModel;

	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 */
	public PMODPinDialog(Shell parentShell, IPinAllocator allocator, 
			PinNumberModel selectedPinNumberModel)
	{
		super(parentShell);
		setHelpAvailable(false);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
		this.allocator = allocator;
		this.selectedPinNumberModel = selectedPinNumberModel; 
	}
	
	
	@Override
	protected void configureShell(Shell newShell)
	{
		super.configureShell(newShell);
		// default sizeはディスプレイフォントに基づいて、計算しないと表示できないので、
		// シェルが最初にアクティブになった時に、サイズを変更する
		newShell.addShellListener(new ShellAdapter() {
			public void shellActivated(ShellEvent e) {
				// Width comes from the content while height stays at 450, the same height as
				// getInitialSize; the listener removes itself so later activations keep any size
				// the user set.
				newShell.setSize(newShell.computeSize(SWT.DEFAULT, 450));
				newShell.removeShellListener(this);
			}
		});
		newShell.setText( "Alternative Board Pin Selection" );
	}

	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent)
	{
		setTitle( "Define multiple pin functions" );
		setMessage( "If the board allows for multiple pin functions (e.g. via a PMOD connector), please select alternative pin functions by this dialog.\n" +
				"For the default board pin, please set it in the pin number page." ); 

		Composite area = (Composite) super.createDialogArea(parent);
		Composite container = new Composite(area, SWT.NONE);
		container.setLayout(new GridLayout(2, false));
		container.setLayoutData(new GridData(GridData.FILL_BOTH));

		// CHECK style gives each row a checkbox; the function text goes in column 1, which
		// okPressed reads back.
		table = new Table(container, SWT.FULL_SELECTION
				| SWT.BORDER | SWT.CHECK);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		TableColumn tblclmnAssign = new TableColumn(table, SWT.NONE);
		tblclmnAssign.setText(Messages.DefaultPinDialog_Assign);
		tblclmnAssign.pack();

		TableColumn tblclmnPinfunctionlist = new TableColumn(table, SWT.NONE);
		tblclmnPinfunctionlist.setText(Messages.Pins_FunctionList);

		// Rows are added before the function column is packed so its width fits the longest
		// function text; the assign column was packed while empty and fits only its header.
		createTableMap();

		tblclmnPinfunctionlist.pack();

		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false,
				1, 1));

		Button selectAll = new Button(composite, SWT.NONE);
		selectAll.setText(Messages.DefaultPinDialog_SelectAll);
		selectAll.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1));
		selectAll.addListener(SWT.Selection, (event) -> {
			for (TableItem item : table.getItems()) {
				item.setChecked(true);
			}
		});

		Button deselectAll = new Button(composite, SWT.NONE);
		deselectAll.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1));
		deselectAll.setText(Messages.DefaultPinDialog_DeselectAll);
		deselectAll.addListener(SWT.Selection, (event) -> {
			for (TableItem item : table.getItems()) {
				item.setChecked(false);
			}
		});

		return area;
	}

	/**
	 * Create contents of the button bar.
	 * 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize()
	{
		return new Point(300, 450);
	}
	
	
	@Override
	protected void okPressed()
	{
		// チェックされたデフォルト以外のピン機能を代替ボード機能として保存する
		Map<String, PinSettingBase> pinSettingMap = allocator.getModelSetting().getPinSettingMap(); 
		PinSettingBase pinSet = pinSettingMap.get( selectedPinNumberModel.getPinNumber() ); 
		String defaultPin = pinSet.getDefaultFunction(); 
		List<String> alternatePinList = new ArrayList<String>(); 
		for ( TableItem item : table.getItems() ) 
		{
			// Example: with default "A" and checked rows "A" and "B", only "B" is saved, because
			// the default is set on the pin number page.
			if ( item.getChecked() && !item.getText(1).equals( defaultPin ) )
			{
				alternatePinList.add( item.getText(1) ); 
			}
		}
		// The whole list is replaced, so unchecking every row stores an empty list.
		pinSet.setAlternateBoardFunctions( alternatePinList );
		allocator.setDirty( true );	
		
		super.okPressed();
	}

	private void createTableMap()
	{
		// check on launch, if there are any alternate pin functions defined /  marks them in checkbox.
		Map<String, PinSettingBase> pinSettingMap = allocator.getModelSetting().getPinSettingMap(); 
		PinSettingBase pinSet = pinSettingMap.get( selectedPinNumberModel.getPinNumber() ); 
		List<String> alternatePinList = pinSet.getAlternateBoardFunctions(); 
		
		for (String pinFunction : selectedPinNumberModel.getPinFunctionList()) 
		{
			// The not-assigned placeholder gets no row, so it can never be saved as an alternate.
			if (pinFunction.equals(Messages.Pins_NotAssigned)) continue;
			TableItem tableItem = new TableItem(table, SWT.NONE);
			tableItem.setText(1, pinFunction);
			
			// A row starts checked only when its text is already in the stored alternate list, so
			// reopening the dialog shows the last saved choice.
			tableItem.setChecked( alternatePinList.contains( pinFunction ) );
		}
		
	}
	

}
