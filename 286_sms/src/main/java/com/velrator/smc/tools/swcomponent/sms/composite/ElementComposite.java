package com.velrator.smc.tools.swcomponent.sms.composite;

import com.velrator.smc.tools.swcomponent.sms.Constants;
import com.velrator.smc.tools.swcomponent.sms.Messages;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.gef.dialog.SMSElementSettingDialog;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDiagramDataSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * The element setting composite, which is responsible for creating and
 * holding the element settings.
 */
public class ElementComposite extends AbstractElementComposite {

	protected Composite compositeElement;

	protected Composite compDataManager;

	protected CLabel lblDataManager;

	private ISettingUIMap settingUIMap;

	/**
	 * listener for mouse click Event. opens the "DataManager" dialog when the
	 * label is pressed.
	 */
	private MouseListener LblDataManagerClickListener = new MouseAdapter() {
		public void mouseDown(MouseEvent e) {

			// The cast holds because this listener is attached only by createDataManagerLabel,
			// which initializeUI never calls for a Diagram element.
			IElementConnectable element = (IElementConnectable) getElement();
			Dialog dialog = new SMSElementSettingDialog(getShell(), element
					.getDiagram(), Constants.DATA_NANAGER_DIALOG_TITLE);
			dialog.open();

			// update general part infomation
			Diagram diagram = element.getDiagram();
			// The diagram's data is reloaded once open() returns. Children are updated from the
			// data source first, so the error check and general-info refresh both see the new
			// values.
			IDiagramDataSource diagramDataSource = diagram
					.getAdapter(IDiagramDataSource.class);
			diagram.updateChildrenData(diagramDataSource);
			diagram.checkChildrenSettingErr();
			diagram.refreshGeneralInfo();

			// settingUIMap is non-null here: the label exists only if initializeUI got past the
			// null group-source check and built the map. Rebinding shows the values changed in the
			// dialog.
			settingUIMap.settingUIBinding();
		}
	};

	/**
	 * constructor.
	 * 
	 * @param parent
	 *            the parent composite.
	 * @param style
	 *            the display style.
	 */
	public ElementComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
	}

	@Override
	protected void initializeUI() {
		// bind " IElementGroupSource" to composite.
		IElementGroupSource groupSource = this
				.getElement().getAdapter(IElementGroupSource.class);
		// Without a group source no container, settingUIMap or DataManager label is created, so
		// this composite stays empty.
		if (groupSource == null) {
			return;
		}

		// create container composite. all setting items are created at
		// "compositeElement".
		compositeElement = new Composite(this, SWT.NONE);
		compositeElement.setLayout(new GridLayout(1, false));
		GridData gdCompositeElement = new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1);
		compositeElement.setLayoutData(gdCompositeElement);

		// parse the setting groups. parse results are held by "settingUIMap".
		settingUIMap = new SettingUIMap(this.getElement());
		// The parser creates controls under compositeElement and records them in settingUIMap, so
		// binding must come after parsing.
		CompositeParser.parseSettingGrps(compositeElement, groupSource
				.getSettingGrps(), settingUIMap);

		// do data binding for the setting groups of the element
		settingUIMap.settingUIBinding();

		// create "DataManager" Label if current element is not diagram
		if (!(this.getElement() instanceof Diagram))
			createDataManagerLabel();
	}

	/**
	 * creates "DataManager" label.
	 */
	private void createDataManagerLabel() {
		// The label is added to compositeElement after the parsed groups, so it sits below them.
		compDataManager = new Composite(compositeElement, SWT.NONE);
		GridLayout glCompDataManager = new GridLayout(1, false);
		glCompDataManager.marginRight = 15;
		compDataManager.setLayout(glCompDataManager);
		GridData gdCompDataManager = new GridData(SWT.FILL, SWT.FILL, false,
				true, 1, 1);
		compDataManager.setLayoutData(gdCompDataManager);

		lblDataManager = new CLabel(compDataManager, SWT.NONE);
		lblDataManager.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true,
				false, 1, 1));
		lblDataManager.setImage(SWTResourceManager
				.getImage(SMSPlugin
						.getResourceAbsolutePath("resources/icons/Icon_DataManager.png")));
		lblDataManager.setText(Messages.Constants_DataManager);
		lblDataManager
				.setToolTipText(Messages.ElementComposite_DataManagerSetting);
		lblDataManager.addMouseListener(LblDataManagerClickListener);
	}

	@Override
	protected void deinitializeUI() {
	}

}
