/*
 * Builds the SWT editing panel for a DTM allocatable as a tab folder. The first tab holds the
 * common settings in three groups: clock source, update setting and phase shift control. The
 * constructor builds every widget. initializeOption then adds four channel tabs and fetches the
 * options by key. initializeUI binds each widget to those options, so initializeOption must run
 * first; without it the binding calls would dereference null options. Selecting a channel tab
 * disposes the shared content composite and rebuilds it from the matching child allocatable's
 * composite source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class DTMComposite extends AbstractComposite {
	/**
	 * Sample text measured only to size the first column; the trailing spaces add width beyond the
	 * longest label.
	 */
	private String lbltextwidth="Select DTM update and SHUT_OFF reset signal   ";
	/**
	 * Default is replaced in the constructor by the measured width of lbltextwidth plus 25 pixels.
	 */
	private int firstColWidth = 300;
	/**
	 * Sample text measured only to size combo and text columns, in the same way as lbltextwidth.
	 */
	private String cmbtwidth = "Select falling edge on DTM[i] channel 0 inpute   ";
	private int comboItemWidth = 150;

	protected TabFolder         tabFolder;
	/**
	 * Maps a channel number string ("0" to "3") to its tab, so updatetabchannel never adds a
	 * second tab for the same channel.
	 */
	protected Map<String,TabItem> tabschannel = new HashMap<String,TabItem>();
	protected TabItem tbtmConmenSetting;
	/**
	 * Single content composite shared by all channel tabs; it is disposed and recreated on each
	 * channel tab selection.
	 */
	protected Composite tempcompschannel;

	protected Composite composite;
	protected Group grpClockSetting;
	protected Label lblclockss;
	protected Combo cmbclockss;
	protected Group grpDtmUpdateSetting;
	protected Label lblsdu;
	protected Combo cmbsdu;
	protected Button ckesru;
	protected Label lblupdatem;
	protected Combo cmbupdatem;
	protected Group grpPhaseShiftControl;
	protected Label lblbwv;
	protected Label lblpsuinput;
	protected Label lbltiminput;
	protected Combo cmbtiminput;
	protected Button ckinputsignal;
	protected Label lblshifts;
	protected Combo cmbshifts;
	protected Text textbwv;
	protected Label lbseletom;
	protected Text textpsuinput;
	protected Label lblNewLabel;


	private IOption opcmbclockss;
	private IOption opcmbsdu;
	private IOption opckesru;
	private IOption opcmbupdatem;
	private IOption opcmbpsuinput;
	private IOption opcmbtiminput;
	private IOption opckinputsignal;
	private IOption opcmbshifts;
	private IOption optextbwv ;	
	/**
	 * Index 0 is the common settings tab, so only a selection above 0 rebuilds channel content;
	 * selecting index 0 just drops the old channel composite.
	 */
	private SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			if (tempcompschannel != null) {				
				tempcompschannel.dispose();
			}	
			if (tabFolder.getSelectionIndex() > 0) {
				initialtabchannelUi();
			}
		}
	};
	public DTMComposite(Composite parent, int style) {
		super(parent, style);		
		GC gc = new GC(parent);
		// A GC measures the pixel width of the sample strings in the parent's font; 25 pixels are
		// added as margin.
		firstColWidth = gc.textExtent(lbltextwidth).x + 25;
		comboItemWidth = gc.textExtent(cmbtwidth).x + 25;
		// The GC holds a native resource and must be disposed once the measurements are taken.
		gc.dispose();	
		setLayout(new GridLayout(1, false));
	
		
		{ tabFolder = new TabFolder(this, SWT.NONE);
			GridData gdtabFolder = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
			gdtabFolder.widthHint = 1200;
			gdtabFolder.heightHint = 1020;
			tabFolder.setLayoutData(gdtabFolder);
			// Created before any channel tab, so the common settings always sit at index 0 and
			// channel tabs follow from index 1.
			tbtmConmenSetting = new TabItem(tabFolder, SWT.NONE);
			tbtmConmenSetting.setText(Messages.commons);
			
			composite = new Composite(tabFolder, SWT.NONE);
			tbtmConmenSetting.setControl(composite); 
			composite.setLayout(new GridLayout(1, false)); 
			{ grpClockSetting = new Group(composite, SWT.NONE);
				grpClockSetting.setText(Messages.dTMComposite3);
				// Three columns per row: label, combo, and a link-coloured hint label.
				grpClockSetting.setLayout(new GridLayout(3, false));
				grpClockSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
				{ lblclockss = new Label(grpClockSetting, SWT.NONE);
					GridData gdlblclockss = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gdlblclockss.widthHint = firstColWidth;
					lblclockss.setLayoutData(gdlblclockss);
					lblclockss.setText("Clock source select");
				}
				{ cmbclockss = new Combo(grpClockSetting, SWT.READ_ONLY);
					GridData gdcmbclockss = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gdcmbclockss.widthHint = comboItemWidth;
					cmbclockss.setLayoutData(gdcmbclockss);
					cmbclockss.setItems(new String[] {"SYS_CLK","CMU_CLK0","CMU_CLK1","CMU_CLK2"});
					cmbclockss.select(0);
					cmbclockss.setText("SYS_CLK\r\nCMU_CLK0\r\nCMU_CLK1\r\nCMU_CLK2");
				}
				{ lbseletom = new Label(grpClockSetting, SWT.NONE);
					lbseletom.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
					GridData gdlbseletom = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
					gdlbseletom.widthHint = comboItemWidth;
					lbseletom.setLayoutData(gdlbseletom);
				}
			}
			{ grpDtmUpdateSetting = new Group(composite, SWT.NONE);
				grpDtmUpdateSetting.setText(Messages.dTMComposite15);
				// Two columns; the empty label after the checkbox fills the second cell so "Update
				// mode" starts a new row.
				grpDtmUpdateSetting.setLayout(new GridLayout(2, false));
				grpDtmUpdateSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
				{ ckesru = new Button(grpDtmUpdateSetting, SWT.CHECK);
					ckesru.setText("Enable shadow register update");
				}
				{ new Label(grpDtmUpdateSetting, SWT.NONE); }
				{ lblupdatem = new Label(grpDtmUpdateSetting, SWT.NONE);
					lblupdatem.setText("Update mode");
				}
				{ cmbupdatem = new Combo(grpDtmUpdateSetting, SWT.READ_ONLY);
					cmbupdatem.setItems(new String[] {"Asynchronous update", 
					"Shut off release by writing \ufffd\ufffd1\ufffd\ufffd to bit SHUT_OFF_RST",
					"Shut off release by an edge", "Shut off release by shut off signal SHUT_OFF",
					"Signal IN0_edge used to trigger update","Signal IN1_edge used to trigger update",
					"Signal IN2_edge used to trigger update","Signal IN3_edge used to trigger update"});
					GridData gdcmbupdatem = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
					gdcmbupdatem.widthHint = comboItemWidth;
					cmbupdatem.setLayoutData(gdcmbupdatem);
					// Each read-only combo starts on its first item until the option bindings in
					// initializeUI are created.
					cmbupdatem.select(0);
				}
				{ lblsdu = new Label(grpDtmUpdateSetting, SWT.NONE);
					GridData gdlblsdu = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gdlblsdu.widthHint = firstColWidth;
					lblsdu.setLayoutData(gdlblsdu);
					lblsdu.setText("Select DTM update and SHUT_OFF reset signal");
				}
				{ cmbsdu = new Combo(grpDtmUpdateSetting, SWT.READ_ONLY);
					GridData gdcmbsdu = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gdcmbsdu.widthHint = comboItemWidth;
					cmbsdu.setLayoutData(gdcmbsdu);
					cmbsdu.setItems(new String[] {"Select falling edge on DTM[i] channel 0 input", 
							"Select rising edge on DTM[i] channel 0 input",
							"Select falling edge on DTM[i-1] channel 0 input",
							"Select rising edge on DTM[i-1] channel 0 input"});
					cmbsdu.select(0);
				}
			}
			grpPhaseShiftControl = new Group(composite, SWT.NONE);
			grpPhaseShiftControl.setText(Messages.dTMComposite31);
			// Three cells per row; empty labels fill unused cells so that each label and field
			// pair starts a fresh row.
			grpPhaseShiftControl.setLayout(new GridLayout(3, false));
			grpPhaseShiftControl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			{ lblbwv = new Label(grpPhaseShiftControl, SWT.NONE);
				GridData gdlblbwv = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdlblbwv.widthHint = firstColWidth;
				lblbwv.setLayoutData(gdlblbwv);
				lblbwv.setText("Blanking window value");
			}
			{ textbwv = new Text(grpPhaseShiftControl, SWT.BORDER); 
				textbwv.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			}
			{ new Label(grpPhaseShiftControl, SWT.NONE); }
			{ lblpsuinput = new Label(grpPhaseShiftControl, SWT.NONE);
				lblpsuinput.setText("PSU input select");
			}
			{ textpsuinput = new Text(grpPhaseShiftControl, SWT.BORDER | SWT.READ_ONLY); 
				textpsuinput.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			}
			{ lblNewLabel = new Label(grpPhaseShiftControl, SWT.NONE);
				lblNewLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
				lblNewLabel.setText(Messages.DTMComposite_lblNewLabel_text);
			}
			{ lbltiminput = new Label(grpPhaseShiftControl, SWT.NONE);
				lbltiminput.setText("TIM input select");
			}
			{ cmbtiminput = new Combo(grpPhaseShiftControl, SWT.READ_ONLY);
				GridData gd_cmbtiminput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_cmbtiminput.widthHint = comboItemWidth;
				cmbtiminput.setLayoutData(gd_cmbtiminput);
				cmbtiminput.setItems(new String[] {"TIM_IN0", "TIM_IN1"});
				cmbtiminput.select(0);
			}
			{ new Label(grpPhaseShiftControl, SWT.NONE); }
			{ ckinputsignal = new Button(grpPhaseShiftControl, SWT.CHECK);
				ckinputsignal.setText("Input signal is inverted");
			}
			{ new Label(grpPhaseShiftControl, SWT.NONE); }
			{ new Label(grpPhaseShiftControl, SWT.NONE); }
			{ lblshifts = new Label(grpPhaseShiftControl, SWT.NONE);
				lblshifts.setText("Shift select");
			}
			{ cmbshifts = new Combo(grpPhaseShiftControl, SWT.READ_ONLY);
				cmbshifts.setItems(new String[] {"SHIFT1", "SHIFT2", "SHIFT3"	, "SHIFT0"});
				cmbshifts.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
				cmbshifts.select(0);
			}
			{ new Label(grpPhaseShiftControl, SWT.NONE); }
		}

}
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Builds the channel tabs first; this relies on tabFolder, which the constructor creates.
		channeinitialize(); 		
		opcmbclockss=options.getOption("opcss");
		opcmbsdu=options.getOption("opsdupdate");
		opckesru=options.getOption("opesru");
		opcmbupdatem=options.getOption("opupdatem");
		opcmbpsuinput=options.getOption("oppsuis");
		opcmbtiminput=options.getOption("optimis");
		opckinputsignal=options.getOption("opinpusii");
		opcmbshifts=options.getOption("opshifts");
		optextbwv =options.getOption("opblank");		
	}		

	/**
	 * Checkboxes bind to each option's "Enable" item. The text fields bind to items cast to
	 * IDynamicItem, so an item of another type fails here with a ClassCastException.
	 */
	protected void initializeUI() {
		new ComboBindingOption(cmbsdu, opcmbsdu);
		new LabelBindingOption(lblsdu, opcmbsdu);
		new ComboBindingOption(cmbclockss, opcmbclockss);
		new LabelBindingOption(lblclockss, opcmbclockss);
		new CheckButtonBindingItem(ckesru, opckesru.getItem("Enable"));
		new ComboBindingOption(cmbupdatem, opcmbupdatem);
		new LabelBindingOption(lblupdatem, opcmbupdatem);
		new TextBindingItem(textpsuinput,(IDynamicItem)opcmbpsuinput.getItem("oppsuis"));		
		new LabelBindingOption(lblpsuinput,opcmbpsuinput);
		new ComboBindingOption(cmbtiminput, opcmbtiminput);
		new LabelBindingOption(lbltiminput, opcmbtiminput);	
		new ComboBindingOption(cmbshifts, opcmbshifts);
		new LabelBindingOption(lblshifts, opcmbshifts);
		new CheckButtonBindingItem(ckinputsignal, opckinputsignal.getItem("Enable"));
		new TextBindingItem(textbwv,(IDynamicItem) optextbwv.getItem("opblank"));
		new LabelBindingOption(lblbwv, optextbwv);
		
		// Registered last, after all bindings exist, and removed again in deinitializeUI so the
		// listener is not added twice.
		tabFolder.addSelectionListener(tabFolderSelectionListener);
	}

	protected void deinitializeOption() { 
		
	}

	protected void deinitializeUI() {
		// Undoes the registration made in initializeUI.
		tabFolder.removeSelectionListener(tabFolderSelectionListener);
	}

	private void channeinitialize() {	
		// The channel count is fixed at four, numbered 0 to 3.
		for(int i=0; i<4; i++){
			updatetabchannel(i);
		}
	}

	protected void updatetabchannel(int channel) {
		String channelNo = Integer.toString(channel);
		// Creates the tab only when the channel has none yet and the folder is still alive, so
		// repeated calls for the same channel are harmless.
		if (tabschannel.get(channelNo) == null && !tabFolder.isDisposed()) {
			TabItem tabCMD = new TabItem(tabFolder, SWT.NONE);
			// The replace call yields just the channel number, so channel 2 gets the title
			// Messages.opChannel followed by "2".
			tabCMD.setText(Messages.opChannel + "#n".replace("#n", channelNo));
			tabschannel.put(channelNo, tabCMD);	
		}
		if (!tabFolder.isDisposed()) {
			tabFolder.redraw();
		}
	}


	/**
	 * Replaces the shared channel composite. It is only filled and attached when a channel tab
	 * (index above 0) is selected, so on the common tab the new composite stays unattached.
	 */
	private void initialtabchannelUi() {
		if (!tabFolder.isDisposed()) {
			if (tempcompschannel != null) {
				tempcompschannel.dispose();
			}
			tempcompschannel = new Composite(tabFolder,SWT.NONE);
			GridLayout gltabn = new GridLayout(1, false);
			gltabn.horizontalSpacing = 5;
			tempcompschannel.setLayout(gltabn);

			if (tabFolder.getSelectionIndex() > 0) {
				addchannelUI();			
			}
		}		
	}	

	/**
	 * Discards the plain composite that initialtabchannelUi just made and replaces it with a
	 * bordered one.
	 */
	private void addchannelUI() {
		tempcompschannel.dispose();
		tempcompschannel = new Composite(tabFolder, SWT.BORDER);
		tempcompschannel.setLayout(new GridLayout(1, false));

		String tabtext = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();
		// Only the last character of the tab title becomes the key: a title ending in "3" gives
		// "Channel3". This works only while channel numbers stay single digits.
		String cmdKey  = "Channel" + tabtext.substring(tabtext.length() - 1);
		// When no child with that key exists, the tab still receives the empty bordered composite.
		if (getAllocatable().containsChild(cmdKey)) {	
			Allocatable cmd = getAllocatable().getChild(cmdKey);
			ICompositeSource guiSource = cmd.getAdapter(ICompositeSource.class);	
			Composite slavechannel = guiSource.createComposite(tempcompschannel, SWT.NONE);
			slavechannel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		}
			// Attaching the composite to the selected tab is what makes it visible.
			tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(tempcompschannel);
	}	
	/**
	 * Does nothing; channel tabs are created by updatetabchannel instead.
	 */
	protected void addchannel(String childChannel) {
	}

	public void setPreference(CompositePreference preference) {
		// Reads the saved "tabindex" preference and selects that tab.
		int index = preference.getInteger("tabindex");
		tabFolder.setSelection(index);
		// SWT's setSelection does not fire selection events, so the channel content is rebuilt
		// here explicitly; index 0 leaves only the common settings shown.
		initialtabchannelUi();
}
	
}
