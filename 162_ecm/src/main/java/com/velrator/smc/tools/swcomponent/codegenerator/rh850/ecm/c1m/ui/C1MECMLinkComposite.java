/*
 * Builds one table row of an error-control link editor: two source columns, then up to five option
 * cells, each a bordered cell holding either a check box or a "-" placeholder label. addOneLinkC1m
 * reads the link's error sources and categories from its parent and stores a
 * "category_errorSource" text in tabType, in Japanese or English. For each function id of an error
 * source, it calls the matching slot builder. initializeOption fetches the five options by those
 * same ids, initializeUI binds each option found to its check box, and deleteOneLink disposes
 * whichever widgets the row built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.IECMCategory;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.IECMErrorSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.IECMOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui.ECMCheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui.ECMLinkComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class C1MECMLinkComposite extends ECMLinkComposite {

	/**
	 * Option handles stay null until initializeOption fills them, and initializeUI binds only the
	 * ones that are not null.
	 */
	protected IOption optEFInpt;
	protected IOption optMaskableInpt;
	/**
	 * Slot 1 and 2 widgets: the placeholder builder sets only the label and the check-box builder
	 * sets only the button, so the other field of the pair is left untouched, which is why
	 * deleteOneLink null-checks each one.
	 */
	protected Label lblMaskableInpt;
	protected Label lblEFInpt;
	protected Button chkMaskableInpt;
	protected Button chkEFInpt;
	//国際化対応
	protected boolean isJa="ja".equals(Locale.getDefault().getLanguage());

	public C1MECMLinkComposite(Composite parent, int style) {
		super(parent, style);
	}

	// 初始化选项
	@Override
	protected void initializeOption() {
		// Stores the parent allocatable and service entry, then looks up the five options by the
		// same ids that addOneLinkC1m switches on, so a renamed id must change in both places.
		elcAlloc = getAllocatable().getParent();
		serviceEntry = getServiceEntry();
		// 取得附加属性
		IAllocatableOptionSource options = getAllocatable()
		.getAdapter(IAllocatableOptionSource.class);
					optMaskableInpt = options.getOption("optMaskableInpt");
					optEFInpt = options.getOption("optEFInpt");
			optIntrg = options.getOption("optIntrg");
			optErroroutput = options.getOption("optErroroutput");
		    optDelayt = options.getOption("optDelayt");

	}

	/**
	 * Splits tabType at its first underscore into the source and error-source labels, so "A_B_C"
	 * gives "A" and "B_C". tabType must contain an underscore, because indexOf returns -1
	 * otherwise and substring(0, -1) throws.
	 */
	@Override
	protected void initializeUI() {

		int channel = tabType.indexOf("_");
		String souctext = tabType.substring(0, channel);
		String estext = tabType.substring(channel + 1, tabType.length());
		lblsouc.setText(souctext);
		lbles.setText(estext);

	     	// Each binding ties an option's "Enable" item to a check box. chkMaskableInpt and
	     	// chkEFInpt are assigned only in addBufferOverwrite1 and addBufferOverwrite2 of this
	     	// class, so they are still null here if only the "-" label builder ran for that slot.
	     	if (optMaskableInpt != null) {
		new ECMCheckButtonBindingItem(chkMaskableInpt,
				optMaskableInpt.getItem("Enable"));}
			if (optEFInpt != null) {
		new ECMCheckButtonBindingItem(chkEFInpt,
				optEFInpt.getItem("Enable"));}
			if (optIntrg != null) {
		new ECMCheckButtonBindingItem(chkBufIntrg,
				optIntrg.getItem("Enable"));}
			if (optErroroutput != null) {
				new ECMCheckButtonBindingItem(chkBufErroroutput,
						optErroroutput.getItem("Enable"));}
				if (optDelayt != null) {
					new ECMCheckButtonBindingItem(chkBufDelayt,
							optDelayt.getItem("Enable"));}

	}

	/**
	 * Places a bordered one-column composite into the given cell through a TableEditor and puts a
	 * "-" label in it. The check-box variant below builds the same cell, and both store it in
	 * comBufOvr.
	 */
	@Override
	protected void addBufferOverwrite1nonsupport(Table table, TableItem item, int column) {
		TableEditor editor = new TableEditor(table);
		// Stretches the cell widget to the full column width.
		editor.grabHorizontal = true;
		comBufOvr = new Composite(table, SWT.BORDER);
		// One column with zero spacing and margins, so the content sits flush apart from the left
		// indent.
		GridLayout glcomBufOvr = new GridLayout(1, false);
		glcomBufOvr.horizontalSpacing = 0;
		glcomBufOvr.marginHeight = 0;
		glcomBufOvr.marginWidth = 0;
		glcomBufOvr.verticalSpacing = 0;
		// The indent is three lengthUnit steps, for example 12 pixels when lengthUnit is 4.
		glcomBufOvr.marginLeft = 3 * lengthUnit;
		comBufOvr.setLayout(glcomBufOvr);
		comBufOvr.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		lblMaskableInpt = new Label(comBufOvr, SWT.NONE);
		lblMaskableInpt.setText("-");
		// Attaching the composite to this item and column is what shows it inside that table cell.
		editor.setEditor(comBufOvr, item, column);
	}

	/**
	 * Same cell as the placeholder variant, but with a check box that initializeUI binds to
	 * optMaskableInpt.
	 */
	@Override
	protected void addBufferOverwrite1(Table table, TableItem item, int column) {
		TableEditor editor = new TableEditor(table);
		editor.grabHorizontal = true;
		comBufOvr = new Composite(table, SWT.BORDER);
		GridLayout glcomBufOvr = new GridLayout(1, false);
		glcomBufOvr.horizontalSpacing = 0;
		glcomBufOvr.marginHeight = 0;
		glcomBufOvr.marginWidth = 0;
		glcomBufOvr.verticalSpacing = 0;
		glcomBufOvr.marginLeft = 3 * lengthUnit;
		comBufOvr.setLayout(glcomBufOvr);
		comBufOvr.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		chkMaskableInpt = new Button(comBufOvr, SWT.CHECK);
		editor.setEditor(comBufOvr, item, column);
	}

	/**
	 * Slot 2 placeholder: same layout, with the "-" label in lblEFInpt and the composite in
	 * comBufOvr2.
	 */
	@Override
	protected void addBufferOverwrite2nonsupport(Table table, TableItem item, int column) {
		TableEditor editor = new TableEditor(table);
		editor.grabHorizontal = true;
		comBufOvr2 = new Composite(table, SWT.BORDER);
		GridLayout glcomBufOvr = new GridLayout(1, false);
		glcomBufOvr.horizontalSpacing = 0;
		glcomBufOvr.marginHeight = 0;
		glcomBufOvr.marginWidth = 0;
		glcomBufOvr.verticalSpacing = 0;
		glcomBufOvr.marginLeft = 3 * lengthUnit;
		comBufOvr2.setLayout(glcomBufOvr);
		comBufOvr2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		lblEFInpt = new Label(comBufOvr2, SWT.NONE);
		lblEFInpt.setText("-");
		
		editor.setEditor(comBufOvr2, item, column);
	}

	/**
	 * Slot 2 check box, bound to optEFInpt in initializeUI.
	 */
	@Override
	protected void addBufferOverwrite2(Table table, TableItem item, int column) {
		TableEditor editor = new TableEditor(table);
		editor.grabHorizontal = true;
		comBufOvr2 = new Composite(table, SWT.BORDER);
		GridLayout glcomBufOvr = new GridLayout(1, false);
		glcomBufOvr.horizontalSpacing = 0;
		glcomBufOvr.marginHeight = 0;
		glcomBufOvr.marginWidth = 0;
		glcomBufOvr.verticalSpacing = 0;
		glcomBufOvr.marginLeft = 3 * lengthUnit;
		comBufOvr2.setLayout(glcomBufOvr);
		comBufOvr2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		chkEFInpt= new Button(comBufOvr2, SWT.CHECK);
		editor.setEditor(comBufOvr2, item, column);
	}

	/**
	 * Slots 3 to 5 repeat the pattern with comBufOvr3 to comBufOvr5 and the inherited label and
	 * check-box fields for the Intrg, Erroroutput and Delayt options.
	 */
	@Override
	protected void addBufferOverwrite3nonsupport(Table table, TableItem item, int column) {
		TableEditor editor = new TableEditor(table);
		editor.grabHorizontal = true;
		comBufOvr3 = new Composite(table, SWT.BORDER);
		GridLayout glcomBufOvr = new GridLayout(1, false);
		glcomBufOvr.horizontalSpacing = 0;
		glcomBufOvr.marginHeight = 0;
		glcomBufOvr.marginWidth = 0;
		glcomBufOvr.verticalSpacing = 0;
		glcomBufOvr.marginLeft = 3 * lengthUnit;
		comBufOvr3.setLayout(glcomBufOvr);
		comBufOvr3.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        lblIntrg =new Label(comBufOvr3,SWT.NONE);
		lblIntrg.setText("-");
		editor.setEditor(comBufOvr3, item, column);
	}

	/**
	 * Slot 3 check box, bound to optIntrg in initializeUI.
	 */
	@Override
	protected void addBufferOverwrite3(Table table, TableItem item, int column) {
		TableEditor editor = new TableEditor(table);
		editor.grabHorizontal = true;
		comBufOvr3 = new Composite(table, SWT.BORDER);
		GridLayout glcomBufOvr = new GridLayout(1, false);
		glcomBufOvr.horizontalSpacing = 0;
		glcomBufOvr.marginHeight = 0;
		glcomBufOvr.marginWidth = 0;
		glcomBufOvr.verticalSpacing = 0;
		glcomBufOvr.marginLeft = 3 * lengthUnit;
		comBufOvr3.setLayout(glcomBufOvr);
		comBufOvr3.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		chkBufIntrg = new Button(comBufOvr3, SWT.CHECK);
		editor.setEditor(comBufOvr3, item, column);
	}

	/**
	 * Slot 4 placeholder, stored in comBufOvr4 and lblErroroutput.
	 */
	@Override
	protected void addBufferOverwrite4nonsupport(Table table, TableItem item, int column) {
		TableEditor editor = new TableEditor(table);
		editor.grabHorizontal = true;
		comBufOvr4 = new Composite(table, SWT.BORDER);
		GridLayout glcomBufOvr = new GridLayout(1, false);
		glcomBufOvr.horizontalSpacing = 0;
		glcomBufOvr.marginHeight = 0;
		glcomBufOvr.marginWidth = 0;
		glcomBufOvr.verticalSpacing = 0;
		glcomBufOvr.marginLeft = 3 * lengthUnit;
		comBufOvr4.setLayout(glcomBufOvr);
		comBufOvr4.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		lblErroroutput = new Label(comBufOvr4, SWT.NONE);
		lblErroroutput.setText("-");
		editor.setEditor(comBufOvr4, item, column);
	}

	/**
	 * Slot 4 check box, bound to optErroroutput in initializeUI.
	 */
	@Override
	protected void addBufferOverwrite4(Table table, TableItem item, int column) {
		TableEditor editor = new TableEditor(table);
		editor.grabHorizontal = true;
		comBufOvr4 = new Composite(table, SWT.BORDER);
		GridLayout glcomBufOvr = new GridLayout(1, false);
		glcomBufOvr.horizontalSpacing = 0;
		glcomBufOvr.marginHeight = 0;
		glcomBufOvr.marginWidth = 0;
		glcomBufOvr.verticalSpacing = 0;
		glcomBufOvr.marginLeft = 3 * lengthUnit;
		comBufOvr4.setLayout(glcomBufOvr);
		comBufOvr4.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		chkBufErroroutput = new Button(comBufOvr4, SWT.CHECK);
		editor.setEditor(comBufOvr4, item, column);
	}

	/**
	 * Slot 5 placeholder, stored in comBufOvr5 and lblDelayt.
	 */
	@Override
	protected void addBufferOverwrite5nonsupport(Table table, TableItem item, int column) {
		TableEditor editor = new TableEditor(table);
		editor.grabHorizontal = true;
		comBufOvr5 = new Composite(table, SWT.BORDER);
		GridLayout glcomBufOvr = new GridLayout(1, false);
		glcomBufOvr.horizontalSpacing = 0;
		glcomBufOvr.marginHeight = 0;
		glcomBufOvr.marginWidth = 0;
		glcomBufOvr.verticalSpacing = 0;
		glcomBufOvr.marginLeft = 3 * lengthUnit;
		comBufOvr5.setLayout(glcomBufOvr);
		comBufOvr5.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		lblDelayt = new Label(comBufOvr5, SWT.NONE);
		lblDelayt.setText("-");
		editor.setEditor(comBufOvr5, item, column);
	}

	/**
	 * Slot 5 check box, bound to optDelayt in initializeUI.
	 */
	@Override
	protected void addBufferOverwrite5(Table table, TableItem item, int column) {
		TableEditor editor = new TableEditor(table);
		editor.grabHorizontal = true;
		comBufOvr5 = new Composite(table, SWT.BORDER);
		GridLayout glcomBufOvr = new GridLayout(1, false);
		glcomBufOvr.horizontalSpacing = 0;
		glcomBufOvr.marginHeight = 0;
		glcomBufOvr.marginWidth = 0;
		glcomBufOvr.verticalSpacing = 0;
		glcomBufOvr.marginLeft = 3 * lengthUnit;
		comBufOvr5.setLayout(glcomBufOvr);
		comBufOvr5.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		chkBufDelayt = new Button(comBufOvr5, SWT.CHECK);
		editor.setEditor(comBufOvr5, item, column);
	}

	/**
	 * The two source labels and their composites are disposed without a null check, so they must
	 * already exist. Each slot widget is disposed only when its field is set, because a slot holds
	 * either a check box or a "-" label. Children go before their composite.
	 */
	@Override
	protected void deleteOneLink() {
		lblsouc.dispose();
		lbles.dispose();
		comBufsouc.dispose();
		comBufes.dispose();
	    if(chkMaskableInpt!=null)
		chkMaskableInpt.dispose();
	    if(lblMaskableInpt!=null)
		lblMaskableInpt.dispose();
	    if(comBufOvr!=null)
		comBufOvr.dispose();
	    if(chkEFInpt!=null)
		chkEFInpt.dispose();
	    if(lblEFInpt!=null)
		lblEFInpt.dispose();
	    if(comBufOvr2!=null)
		comBufOvr2.dispose();
	    if(chkBufIntrg!=null)
		chkBufIntrg.dispose();
	    if(lblIntrg!=null)
		lblIntrg.dispose();
		if(comBufOvr3!=null)
		comBufOvr3.dispose();
	    if(chkBufErroroutput!=null)
		chkBufErroroutput.dispose();
	    if(lblErroroutput!=null)
		lblErroroutput.dispose();
	    if(comBufOvr4!=null)
		comBufOvr4.dispose();
	    if(chkBufDelayt!=null)
		chkBufDelayt.dispose();
		if(lblDelayt!=null)
		lblDelayt.dispose();
		if(comBufOvr5!=null)
		comBufOvr5.dispose();
	}

	/**
	 * Fills one table row for the link. Columns start at 1, and the two source columns take 1 and
	 * 2. Option cells then follow from column 3 in the order the function map yields its keys.
	 */
	public void addOneLinkC1m(Table table, TableItem item, Allocatable link) {
		// allocator is effectively final, which lets the anonymous ServiceReader below read it.
		Allocator allocator = link.getAllocator();
		// Get current IPlatform Object from Platform Service
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				// Returns the platform of the service entry for the allocator's project. The
				// result lands in this.platform, which decides below whether option cells are
				// built.
				return service.getServiceEntry(allocator.getProject()).getPlatform();
			}
		};
		this.platform = getPlatform.run();
		int col = 1;

		addSrcConfig(table, item, col++);
		addSrcResource(table, item, col++);
		// 获得父级的ecm对象
		AbstractECM ecm = (AbstractECM) link.getParent();

		// 获得对应的错误源和类别
		errorInfo = ecm.getErrorInfo();
		// The cast above needs the link's parent to be an AbstractECM. errorInfo gives the error
		// sources for a link id, and catInfo gives the categories for a category id.
		catInfo = ecm.getCatInfo();
		// 根据不同的错误源资源id选择对象的功能实现
		List<IECMErrorSource> infos = errorInfo.get(link.getId());
		// For each error source of the link, records its name pair, then builds the option cells
		// its functions call for.
		for (IECMErrorSource info : infos) {
			List<IECMCategory> catInfos = catInfo.get(info.getCategoryId());
			// The loop variable catInfo shadows the catInfo field here. tabType is overwritten on
			// every pass, so after both loops it holds the last category with the last error
			// source. For example, categories X then Y leave "Y_" followed by the error-source
			// name.
			for (IECMCategory catInfo : catInfos) {
				// isJa picks the Japanese names when the default locale's language is "ja",
				// otherwise the English ones.
				String catName=isJa?catInfo.getCategoryJpName():catInfo.getCategoryEnName();
				String errName=isJa?info.getErrorSourceJpName():info.getErrorSourceEnName();
				tabType = catName + "_" + errName;
			}
			Map<String, IECMOperation> functionsMap = info.getFunctions();
			
			// Option cells are added only when no platform was found or isinfoOrDirectory rejects
			// the function map.
			if(platform==null||!isinfoOrDirectory(functionsMap))
			{  for(String funcid : functionsMap.keySet()){	
				// Each known id gets its slot builder and takes the next column, while unknown ids
				// fall to default and use no column. For example, keys optIntrg then optDelayt put
				// slot 3 in column 3 and slot 5 in column 4.
				switch(funcid){
				case "optMaskableInpt":			
					addBufferOverwrite1used(functionsMap.get("optMaskableInpt"), table, item, col++);
					break;
				case "optEFInpt":			
					addBufferOverwrite2used(functionsMap.get("optEFInpt"), table, item, col++);
					break;
				case "optIntrg":			
					addBufferOverwrite3used(functionsMap.get("optIntrg"), table, item, col++);					
					break;
				case "optErroroutput":			
					addBufferOverwrite4used(functionsMap.get("optErroroutput"), table, item, col++);
					break;
				case "optDelayt":			
					addBufferOverwrite5used(functionsMap.get("optDelayt"), table, item, col++);
					break;					
				default:
					break;
				}	
			
						
			  }
			}
		    }

	    }

	

}
