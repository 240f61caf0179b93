/*
 * Builds an abstract SWT settings panel for a phase counting mode: a one-column stack of groups
 * for counter conditions, external clock noise filtering, synchronisation, count clearing, TGR
 * values, I/O pins, the noise filter clock, an A/D trigger and interrupt requests. The constructor
 * calls createContents, which creates every widget, some combos with placeholder items. A subclass
 * then fills the protected item lists and calls configureModule with a resource name.
 * configureModule loads the lists and priorities into the combos and lets adjustGUIbyResource
 * rewrite '#n' and peripheral tokens from that name and dispose groups that don't apply; it then
 * sets defaults and validates the TGR texts. refreshTxtValue checks a TGR text against 1..65536
 * and drives its error decoration, while enableNoiseClk, enableExtNoiseClk and recursiveSetEnabled
 * tie dependent controls to their checkboxes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip1.IP1Constants;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Nothing in this class fills the item lists; configureModule expects them filled by the caller
 * before it runs.
 */
public abstract class PCMLayout extends AbstractComposite {

	// Valid range of TGR values, used in error messages
	protected static final String[] TXT_IRANGE = {
			Integer.toString(1),
			Integer.toString(65536)
	};
	
	/**
	 * Not assigned in this class; it must be set before refreshTxtValue reaches an out-of-range or
	 * non-integer path, or getCommonMessage is called, since both dereference it. The default
	 * value "100" set by configureModule never reaches it.
	 */
	protected IMessageService messageService;	// Message Service
	protected String msgInvalid;
	
	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public PCMLayout(Composite parent, int style) {
		super(parent, style);
		// Runs during construction, so a subclass override runs before that subclass's own field
		// initializers. This class's item lists already exist here, because Java runs its field
		// initializers right after super returns.
		createContents(this);
		forceFocus();
	}
	
	/**
	 * Peripheral-specific lists, empty until filled from outside; configureModule copies them into
	 * the combos, so they must be filled before that call.
	 */
	protected List<String> itemsUpCount			= new ArrayList<String>();	// cmbUpCnt items(depending on peripheral)
	protected List<String> itemsDownCount		= new ArrayList<String>();	// cmbDownCnt items(depending on peripheral)
	protected List<String> itemsClrSrc			= new ArrayList<String>();	// cmbClrSrc items(depending on peripheral)
	protected List<String> itemsTgrab			= new ArrayList<String>();	// cmbTgra, cmbTgrb items(depending on peripheral)
	protected List<String> itemsOutpinA			= new ArrayList<String>();	// cmbApin items(depending on peripheral)
	protected List<String> itemsOutpinB			= new ArrayList<String>();	// cmbBpin items(depending on peripheral)
	protected List<String> itemsInpinA			= new ArrayList<String>(); // cmbApin items(depending on peripheral)
	protected List<String> itemsInpinB			= new ArrayList<String>(); // cmbBpin items(depending on peripheral)
	protected List<String> itemsInpinB_noInA	= new ArrayList<String>(); // cmbBpin items(depending on peripheral)
		

	protected List<String> itemsPinA = new ArrayList<String>();	// cmbApin固有のリスト
	protected List<String> itemsPinB = new ArrayList<String>();	// cmbBpin固有のリスト
	
	// GUIコントロールの宣言
	
	// カウンタ条件
	protected Group grpCntCond;
	
	protected Label lblExtClk;
	protected Label lblCntClk;
	protected Label lblPhaseCountMode;
	protected Label lblPhaseCountPic;
	protected Combo cmbUpCnt;
	protected Combo cmbDownCnt;
	
	protected Group grpSync;
	protected Button chkSync;
	protected Label lblSync;
	
/**
 * Disposed by adjustGUIbyResource for the Messages.Channel_TPU1, TPU2, TPU4 and TPU5 resources;
 * chkExtNoiseA, chkExtNoiseB, lblExtNoiseClk and cmbExtNoiseClk are disposed with it.
 */
protected Group grpExtClk;
	
	protected Button chkExtNoiseA;
	protected Button chkExtNoiseB;
	
	protected Label lblExtNoiseClk;
	protected Combo cmbExtNoiseClk;
	
	// カウンタ数
	protected Combo cmbClrSrc;
	
	/**
	 * Created hidden; no code in this class shows it.
	 */
	protected MyControlDecoration elblClrSrc;
	
	// TGR条件
	protected Group grpTgr;
	protected Combo cmbTgra;
	protected Combo cmbTgrb;
	
	protected Text txtTgra;
	protected Text txtTgrb;
	
	/**
	 * Shown by refreshTxtValue when the matching TGR text is not an integer or lies outside
	 * 1..65536, and hidden when the text is valid or disabled.
	 */
	protected MyControlDecoration elblTgra;
	protected MyControlDecoration elblTgrb;
	
	protected Label lblTgrc;
	protected Label lblTgrd;
	
	protected Combo cmbTgraScale;
	protected Combo cmbTgrbScale;
	
	/**
	 * Kept as fields, unlike most other groups' layouts, so the TGR group's sizing stays reachable
	 * after createContents.
	 */
	protected GridData gd_grpTgr;
	protected GridLayout gl_grpTgr;
	
	// 入出力
	protected Group grpIO;
	
	protected Label lblApin;
	protected Label lblBpin;
	
	protected Combo cmbApin;
	protected Combo cmbBpin;
	
	protected MyControlDecoration elblApin;
	protected MyControlDecoration elblBpin;
	
	protected Button chkNoiseA;
	protected Button chkNoiseB;
	
	protected Combo cmbNoiseClk;
	
	protected GridData gd_grpIO;
	protected GridLayout gl_grpIO;
	
	// ノイズフィルタのクロック選択
	protected Group grpNoiseClk;
	
	// A/D変換器
	protected Group grpADset;
	/**
	 * Layout data of grpADset, which adjustGUIbyResource disposes together with chkTRGAN when the
	 * resource is Messages.Channel_TPU5.
	 */
	protected GridData gd_grpADset;
	
	protected Button chkTRGAN;
	
	// 割り込み
	protected Group grpInt;
	
	protected GridData gd_grpInt;
	protected Button chkTgia;
	protected Button chkTgib;
	protected Button chkTciv;
	protected Button chkTciu;
	
	// 各割り込みのpriority
	protected Label lblPrioA;
	protected Label lblPrioB;
	protected Label lblPrioV;
	protected Label lblPrioU;
	/**
	 * Created without items; configureModule fills all four from IP1Constants.itemsPri.
	 */
	protected Combo cmbPrioA;
	protected Combo cmbPrioB;
	protected Combo cmbPrioV;
	protected Combo cmbPrioU;
	
	//　複数選択可能割り込み要求フレーム(GUIオブジェクト)
	protected Group grpMultiInt;
	protected GridLayout glgrpMultiInt;
	protected GridData gdgrpMultiInt;
	
	// 複数選択可能割り込み要求(GUIオブジェクト)
	protected Button chkMulTgia;
	protected Button chkMulTgib;
	protected Button chkMulTciv;
	protected Button chkMulTciu;

	/**
	 * Configure module resources.
	 * @param resource Resource name of the module.
	 */
	protected void configureModule(String resource) {
		// 	Set List to Combo items.
		cmbUpCnt.setItems(itemsUpCount.toArray(new String[0]));
		// Replaces the placeholder items from createContents. This must precede
		// adjustGUIbyResource so its '#n' and peripheral substitution reaches these items too.
		// cmbTgra and cmbTgrb share one list, itemsTgrab.
		cmbDownCnt.setItems(itemsDownCount.toArray(new String[0]));
		
		cmbClrSrc.setItems(itemsClrSrc.toArray(new String[0]));
		
		cmbTgra.setItems(itemsTgrab.toArray(new String[0]));
		cmbTgrb.setItems(itemsTgrab.toArray(new String[0]));
		
		// Both pin combos start from the output-pin lists; the input-pin lists are not read here.
		cmbApin.setItems(itemsOutpinA.toArray(new String[0]));
		cmbBpin.setItems(itemsOutpinB.toArray(new String[0]));
		
		cmbPrioA.setItems(IP1Constants.itemsPri);
		cmbPrioB.setItems(IP1Constants.itemsPri);
		cmbPrioV.setItems(IP1Constants.itemsPri);
		cmbPrioU.setItems(IP1Constants.itemsPri);
		
		// Adjust GUI by resource name.
		adjustGUIbyResource(this, resource);

		// Set selected items.
		cmbUpCnt.select(0);
		cmbDownCnt.select(0);
		// Disabled after selecting, so it shows its first item but can't be changed from this
		// panel.
		cmbDownCnt.setEnabled(false);
		// SWT ignores select(0) on a combo with no items, so an empty list leaves that combo
		// blank.
		cmbClrSrc.select(0);
		cmbTgra.select(0);
		cmbTgrb.select(0);
		// 100 lies within 1..65536, so the refresh below hides both decorations, paints the text
		// black and never touches messageService.
		txtTgra.setText("100");
		txtTgrb.setText("100");
		refreshAllTxtValue();
		cmbApin.select(0);
		cmbBpin.select(0);
		cmbPrioA.select(0);
		cmbPrioB.select(0);
		cmbPrioV.select(0);
		cmbPrioU.select(0);
	}
	
	 /**
	  * Refresh values of all of TGR text boxes.
	  * At the same time, change appearance of text.<BR>
	  */
	  private void refreshAllTxtValue(){
		  // Both fields are checked even if the first fails; the returned error types are dropped.
		  refreshTxtValue(txtTgra, elblTgra);
		  refreshTxtValue(txtTgrb, elblTgrb);
	  }
	  
	  /**
	   * Refresh TGR text box values. At the same time, change appearance of text.<BR>
	   * @param txt
	   * @param elabel
	   */
	  protected IP1Constants.TextErrorType refreshTxtValue(Text txt, MyControlDecoration elabel){
		  
		  // Returns NotInt, NotInRange or NoError and sets the decoration and text color to match.
		  int value;
		  IP1Constants.TextErrorType result;
		  
		  try {
			  // Integer.decode accepts a sign and the 0x, # and leading-0 prefixes: " 0x10 " trims
			  // to "0x10" and yields 16, "010" yields 8 as octal. Empty text or "12a" throws and
			  // is reported as NotInt.
			  value = Integer.decode(txt.getText().trim());
		  } catch (NumberFormatException e) {
			  // A disabled field only hides its error; its text color is left unchanged on this
			  // path.
			  if (txt.getEnabled() == false) {
				  elabel.hide();
			  } else {
				  // The NotInt text is shown on the decoration only; unlike the range error,
				  // nothing is sent to the message service.
				  elabel.setDescriptionText(getCommonMessage("textE_InputnotInt", new String[]{ "", "" }));
				  elabel.show();
				  txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			  }
			  return IP1Constants.TextErrorType.NotInt;
		  }
		  
		  // Bounds match TXT_IRANGE: 1 and 65536 give NoError, while 0 or 65537 give NotInRange.
		  if( 1 <= value && value <= 65536 ) {
			  elabel.hide();
			  txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			  result = IP1Constants.TextErrorType.NoError;
		  } else {
			  elabel.setDescriptionText(getCommonMessage("textE_OutOfRange", TXT_IRANGE));
			  elabel.show();
			  // Posts the full error, module details included, while the decoration gets the
			  // shortened text from getCommonMessage.
			  messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", TXT_IRANGE));
			  txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			  result = IP1Constants.TextErrorType.NotInRange;
		  }
		  // Range is checked first, so a disabled out-of-range field still turns red and sends the
		  // message; only its decoration is hidden here.
		  if(txt.getEnabled() == false)
		  {
			  elabel.hide();
		  }
		  
		  return result;

	  }
	  
	  /**
	   * Extracts common parts of a message, removing the module details.
	   * @param key
	   * @param replace
	   * @return A common error message
	   */
	  protected String getCommonMessage ( String key, String[] replace ) {
		  String message = messageService.getErrorMessage(key, replace);
		  // Keeps the text after the first ": ", so "X: text" becomes "text". With no ": "
		  // present, indexOf gives -1 and only the first character is dropped.
		  return message.substring(message.indexOf(": ") + 2);
	  }
	  
	/**
	 *  Adjust GUI items depending on resource parameter.
	 * @param parent	A parent composite object.
	 * @param resource	A resource string.
	 */
	private void adjustGUIbyResource(Composite parent, String resource) {

		// get channel number and peripheral string which is contained by resource
		String chanNo;
		String peripheral;
		// \D+ strips non-digits and [0-9] strips digits: "AB12" gives chanNo "12" and peripheral
		// "AB", and "A1B2" gives "12" and "AB".
		chanNo = resource.replaceAll("\\D+","");
		peripheral = resource.replaceAll("[0-9]","");
		
		// Adjust group texts
		for (Control c : parent.getChildren()) {
			// Every direct child is cast to Group; createContents and createGrpMultiInt add only
			// Groups to this composite, and any other child type would throw ClassCastException
			// here.
			Group grp = (Group) c;
			grp.setText(grp.getText().replace("#n", chanNo));
			
			// Only direct children of each group are visited, so a control nested deeper keeps its
			// '#n'.
			for (Control ctrl : grp.getChildren()) {
				// Adjust button texts
				if ( ctrl instanceof Button ) {
					Button chk = (Button) ctrl;
					String itemUp = chk.getText().replace("#n", chanNo);
					// Buttons also get the Messages.Peripheral_MTU token swapped for the
					// peripheral part; labels and group titles get only '#n' replaced.
					chk.setText(itemUp.replace(Messages.Peripheral_MTU, peripheral));	
				}

				// Adjust labels
				if ( ctrl instanceof Label ) {
					Label lbl = (org.eclipse.swt.widgets.Label) ctrl;
					lbl.setText(lbl.getText().replace("#n", chanNo));
				}

				// Adjust combo box items
				if ( ctrl instanceof Combo ) {
					Combo cmb = (Combo) ctrl;
					// getItems returns a copy, so setItem inside the loop does not disturb it;
					// indexOf gives the position of the first item with that text.
					for (String item : cmb.getItems()) {
						int index = cmb.indexOf(item);
						String itemUp = item.replace("#n", chanNo);
						cmb.setItem(index, itemUp.replace(Messages.Peripheral_MTU, peripheral));
					}
				}
			}
		}
		  
		// lblCntClk(ラベル)
		//
		// For channel-dependent layout
		//
		if (resource.equals(Messages.Channel_MTU2)) {
			// MTCLKA, MTCLKB部分を修正
			lblCntClk.setText(lblCntClk.getText().replace(Messages.MTCLKA, Messages.MTCLKC));
			// Runs after the '#n' pass, so it edits the already substituted text; each replace
			// does nothing when its token is absent.
			lblCntClk.setText(lblCntClk.getText().replace(Messages.MTCLKB, Messages.MTCLKD));
			chkExtNoiseA.setText(chkExtNoiseA.getText().replace(Messages.MTCLKA, Messages.MTCLKC));
			chkExtNoiseB.setText(chkExtNoiseB.getText().replace(Messages.MTCLKB, Messages.MTCLKD));
		} else if (resource.equals(Messages.Channel_TPU1) ||
				resource.equals(Messages.Channel_TPU5)) {
			// MTCLKA B部分を修正
			lblCntClk.setText(lblCntClk.getText().replace(Messages.MTCLKA, Messages.TCLKA));
			lblCntClk.setText(lblCntClk.getText().replace(Messages.MTCLKB, Messages.TCLKB));
			// Disposing the group disposes its children too, and any later call on chkExtNoiseA,
			// chkExtNoiseB, lblExtNoiseClk or cmbExtNoiseClk throws SWTException.
			grpExtClk.dispose();
		} else if (resource.equals(Messages.Channel_TPU2) ||
				resource.equals(Messages.Channel_TPU4)) {
			// MTCLKA B部分をTCLKC D に修正
			lblCntClk.setText(lblCntClk.getText().replace(Messages.MTCLKA, Messages.TCLKC));
			lblCntClk.setText(lblCntClk.getText().replace(Messages.MTCLKB, Messages.TCLKD));
			grpExtClk.dispose();
		}
		
		//
		// For peripheral-dependent layout
		//
		
		// remove the channel number from the pin labels.
		if (peripheral.equals(Messages.Peripheral_MTU)) {
			// The patterns include the channel number because '#n' was already replaced: with
			// chanNo "3", "A3" becomes "A". String.replace changes every occurrence in the label,
			// not only the last.
			lblApin.setText(lblApin.getText().replace("A" + chanNo, "A"));
			lblBpin.setText(lblBpin.getText().replace("B" + chanNo, "B"));
		} else if (peripheral.equals(Messages.Peripheral_TPU)) {
			// Turns "MTIOC" plus the channel number into "TIOC" in both pin labels.
			lblApin.setText(lblApin.getText().replace("MTIOC" + chanNo, "TIOC"));
			lblBpin.setText(lblBpin.getText().replace("MTIOC" + chanNo, "TIOC"));
		}

		// TPU5ではgrpADsetを削除する
		if (resource.equals(Messages.Channel_TPU5)) {
			grpADset.dispose();
		}
		
		// 割り込みのラベル変更
		if (peripheral.equals(Messages.Peripheral_MTU)) {

			// Strips the channel number that '#n' put after TGI or TCI, so these checkbox texts
			// carry no channel.
			chkTgia.setText(chkTgia.getText().replace("TGI" + chanNo, "TGI"));
			chkTgib.setText(chkTgib.getText().replace("TGI" + chanNo, "TGI"));
			chkTciv.setText(chkTciv.getText().replace("TCI" + chanNo, "TCI"));
			chkTciu.setText(chkTciu.getText().replace("TCI" + chanNo, "TCI"));

			
		} else if (peripheral.equals(Messages.Peripheral_TPU)) {
			// For TPU the number sits after A, B, V or U instead, and is removed the same way.
			chkTgia.setText(chkTgia.getText().replace("A" + chanNo, "A"));
			chkTgib.setText(chkTgib.getText().replace("B" + chanNo, "B"));
			chkTciv.setText(chkTciv.getText().replace("V" + chanNo, "V"));
			chkTciu.setText(chkTciu.getText().replace("U" + chanNo, "U"));

		}
	}
	
	/**
	 *  Enable group grpNoiseClk depending on chkA and chkB.
	 */
	 protected void enableNoiseClk(){
		 boolean enable;
		 if (!chkNoiseA.isDisposed()) {
			 // && binds tighter than ||, so the clock controls are enabled when either checkbox is
			 // both enabled and selected. When chkNoiseA is disposed, only chkNoiseB decides.
			 enable =  chkNoiseA.getEnabled() && chkNoiseA.getSelection() 
					|| chkNoiseB.getEnabled() && chkNoiseB.getSelection();
		 } else {
			 enable = chkNoiseB.getEnabled() && chkNoiseB.getSelection();
		 }
		 
		 // enable and disable handling
		 recursiveSetEnabled(grpNoiseClk, enable);
	 }
	
	/**
	 *  Enable the external noise filter clock controls depending on chkExtNoiseA and chkExtNoiseB. <BR>
	 */
	 protected void enableExtNoiseClk() {
		 boolean enable;
		 enable = chkExtNoiseA.getEnabled() && chkExtNoiseA.getSelection() 
					|| chkExtNoiseB.getEnabled() && chkExtNoiseB.getSelection();
		 // Only the clock label and combo follow the checkboxes; the checkboxes and their group
		 // keep their state.
		 lblExtNoiseClk.setEnabled(enable);
		 cmbExtNoiseClk.setEnabled(enable);
	 }
		
	/**
	 *  Set Enable/disable status of controls recursively.
	 * @param ctrl Root control.
	 * @param enabled true: enable, false: disable.
	 */
	protected void recursiveSetEnabled(Control ctrl, boolean enabled) {
		
		// Only Groups are descended into and the Group itself stays enabled, so its title never
		// greys out. Any other Composite is switched as a whole by setEnabled.
		if (ctrl instanceof Group) {
			for(Control c : ((Group)ctrl).getChildren()){
				recursiveSetEnabled(c, enabled);
			}
		} else {
			ctrl.setEnabled(enabled);
		}
	}
	
	/**
	 * Builds the groups top to bottom in a one-column grid, so their order here is their order on
	 * screen. Several combos get placeholder items here that configureModule replaces.
	 */
	protected void createContents(final Composite composite_t) {
		composite_t.setLayout(new GridLayout(1, false));

				// カウンタ条件
				grpCntCond = new Group(composite_t, SWT.NONE);
				GridLayout gl_grpCntCond = new GridLayout(3, false);
				gl_grpCntCond.verticalSpacing = 7;
				gl_grpCntCond.horizontalSpacing = 20;
				gl_grpCntCond.marginTop = 5;
				gl_grpCntCond.marginBottom = 5;
				grpCntCond.setLayout(gl_grpCntCond);
				grpCntCond.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
				grpCntCond.setText(Messages.Text_grpCntCond);

				// 外部クロック
				lblExtClk = new Label(grpCntCond, SWT.NONE);
				lblExtClk.setText(Messages.textExtClk);

				// カウントクロック
				lblCntClk = new Label(grpCntCond, SWT.NONE);
				lblCntClk.setText(Messages.textCntClk);
				lblCntClk.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

				// カウントアップ要因
				Label lblUpCnt = new Label(grpCntCond, SWT.NONE);
				lblUpCnt.setText(Messages.Text_lblUpCnt);
				// Created here but attached only once v_align, the width of the count-clear label,
				// is known.
				GridData gd_lblUpCnt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				cmbUpCnt = new Combo(grpCntCond, SWT.READ_ONLY);
				cmbUpCnt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
				cmbUpCnt.setItems(new String[] { Messages.Item_cmbUpCnt_PCM1 });
				cmbUpCnt.select(0);

				// 位相計数モード
				lblPhaseCountMode = new Label(grpCntCond, SWT.NONE);
				lblPhaseCountMode.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
				lblPhaseCountMode.setText(IP1Constants.textPhaseCount1);
				lblPhaseCountMode.setForeground(SWTResourceManager
						.getColor(SWT.COLOR_LINK_FOREGROUND));

				// カウントダウン要因
				Label lblDownCnt = new Label(grpCntCond, SWT.NONE);
				lblDownCnt.setText(Messages.Text_lblDownCnt);
				cmbDownCnt = new Combo(grpCntCond, SWT.READ_ONLY);
				cmbDownCnt.setItems(new String[] { Messages.Item_cmbDownCnt_PCM1 });
				cmbDownCnt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
				cmbDownCnt.select(0);

				// Two fillers: one ends the down-count row's third column, the other leaves the
				// next row's first column empty so the two-column picture sits under the combo and
				// mode label.
				new Label(grpCntCond, SWT.NONE);
				new Label(grpCntCond, SWT.NONE);

				// 位相計数モードの図
				lblPhaseCountPic = new Label(grpCntCond, SWT.NONE);
				lblPhaseCountPic.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				lblPhaseCountPic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode",
						"resource/pics/PhaseCount1_en.jpg"));
				

			// 外部クロックノイズ除去
				grpExtClk = new Group(composite_t, SWT.NONE);
				GridLayout gl_grpExtClk = new GridLayout(2, false);
				gl_grpExtClk.verticalSpacing = 7;
				gl_grpExtClk.marginTop = 5;
				gl_grpExtClk.marginBottom = 5;
				gl_grpExtClk.horizontalSpacing = 20;
				grpExtClk.setLayout(gl_grpExtClk);
				grpExtClk.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
				grpExtClk.setText(Messages.Text_grpExtClk);

				chkExtNoiseA = new Button(grpExtClk, SWT.CHECK);
				chkExtNoiseA.setText(Messages.Text_chkExtNoiseA);

				chkExtNoiseB = new Button(grpExtClk, SWT.CHECK);
				chkExtNoiseB.setText(Messages.Text_chkExtNoiseB);

				lblExtNoiseClk = new Label(grpExtClk, SWT.NONE);
				lblExtNoiseClk.setText(Messages.Text_lblExtNoiseClk);

				cmbExtNoiseClk = new Combo(grpExtClk, SWT.READ_ONLY);
				cmbExtNoiseClk.setItems(new String[] { Messages.Item_cmbExtNoiseClk_Div1,
						Messages.Item_cmbExtNoiseClk_Div2, Messages.Item_cmbExtNoiseClk_Div8,
						Messages.Item_cmbExtNoiseClk_Div32 });
				cmbExtNoiseClk.select(0);

			// HotTrackシンクロ設定
				grpSync = new Group(composite_t, SWT.NONE);
				GridLayout gl_grpSync = new GridLayout(2, false);
				gl_grpSync.horizontalSpacing = 20;
				gl_grpSync.marginTop = 5;
				gl_grpSync.marginBottom = 5;
				grpSync.setLayout(gl_grpSync);
				grpSync.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
						false, 1, 1));
				grpSync.setText(Messages.Text_grpSync);

				chkSync = new Button(grpSync, SWT.CHECK);
				chkSync.setText(Messages.Text_chkSync);

				lblSync = new Label(grpSync, SWT.NONE);
				lblSync.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
				lblSync.setText(IP1Constants.textHotTrackSync);
				lblSync.setForeground(SWTResourceManager
						.getColor(SWT.COLOR_LINK_FOREGROUND));

			// カウンタ設定
				Group grpTcntCount = new Group(composite_t, SWT.NONE);
				GridLayout gl_grpTcntCount = new GridLayout(2, false);
				gl_grpTcntCount.marginTop = 5;
				gl_grpTcntCount.marginBottom = 5;
				gl_grpTcntCount.horizontalSpacing = 20;
				grpTcntCount.setLayout(gl_grpTcntCount);
				grpTcntCount.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
						false, false, 1 , 1));
				grpTcntCount.setText(Messages.Text_grpTcntCount);

				// カウントクリア
				Label lblClrSrc = new Label(grpTcntCount, SWT.NONE);
				lblClrSrc.setText(Messages.Text_lblClrSrc);

				// width of lblClrSrc, used to align the first column of the groups
				int v_align = lblClrSrc.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;

				gd_lblUpCnt.widthHint = v_align;
				lblUpCnt.setLayoutData(gd_lblUpCnt);

				cmbClrSrc = new Combo(grpTcntCount, SWT.READ_ONLY);
				cmbClrSrc.setItems(new String[] { Messages.Item_cmbClrSrc_sync });
				cmbClrSrc.select(0);
				GridData gd_cmbClrSrc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				// The hint is taken from the placeholder item and is not recomputed when
				// configureModule sets other items.
				gd_cmbClrSrc.widthHint = cmbClrSrc.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
				cmbClrSrc.setLayoutData(gd_cmbClrSrc);

				elblClrSrc = new MyControlDecoration(cmbClrSrc, SWT.RIGHT | SWT.CENTER, grpTcntCount);
				elblClrSrc.hide();
				elblClrSrc.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode", "resource/icons/Icon_error.png"));
				
				// TGR condition
				String eMessage = "";
				grpTgr = new Group(composite_t, SWT.NONE);
				// Four columns per row: label, source combo, value text, scale combo.
				gl_grpTgr = new GridLayout(4, false);
				gl_grpTgr.verticalSpacing = 7;
				gl_grpTgr.marginTop = 5;
				gl_grpTgr.marginBottom = 5;
				gl_grpTgr.horizontalSpacing = 20;
				grpTgr.setLayout(gl_grpTgr);
				gd_grpTgr = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
				grpTgr.setLayoutData(gd_grpTgr);
				grpTgr.setText(Messages.Text_grpTgr);

				// TGRA
				Label lblTgra = new Label(grpTgr, SWT.NONE);
				GridData gd_lblTgra = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_lblTgra.widthHint = v_align;		// for alignment of lblClrSrc
				lblTgra.setLayoutData(gd_lblTgra);
				lblTgra.setText(Messages.Text_lblTgra);
				
				cmbTgra = new Combo(grpTgr, SWT.READ_ONLY);
				// Get width of cmbTgra. Its width is standard.
				int text_len = cmbTgra.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
				txtTgra = new Text(grpTgr, SWT.BORDER);
				GridData gd_txtTgra = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
				gd_txtTgra.widthHint = text_len;	// Adjust width with cmbTgra
				txtTgra.setLayoutData(gd_txtTgra);
				elblTgra = new MyControlDecoration(txtTgra, SWT.RIGHT | SWT.CENTER, grpTgr);
				elblTgra.hide();
				elblTgra.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode", "resource/icons/Icon_error.png"));

				cmbTgraScale = new Combo(grpTgr, SWT.READ_ONLY);
				cmbTgraScale.setItems(new String[] {
						Messages.Item_cmbTgrScale_count });
				cmbTgraScale.select(0);

				// TGRB
				Label lblTgrb = new Label(grpTgr, SWT.NONE);
				lblTgrb.setText(Messages.Text_lblTgrb);
				cmbTgrb = new Combo(grpTgr, SWT.READ_ONLY);
				txtTgrb = new Text(grpTgr, SWT.BORDER);
				txtTgrb.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
				elblTgrb = new MyControlDecoration(txtTgrb, SWT.RIGHT | SWT.CENTER, grpTgr);
				elblTgrb.hide();
				elblTgrb.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode", "resource/icons/Icon_error.png"));

				cmbTgrbScale = new Combo(grpTgr, SWT.READ_ONLY);
				cmbTgrbScale.setItems(new String[] {
						Messages.Item_cmbTgrScale_count });
				cmbTgrbScale.select(0);

				// I/O ports
				grpIO = new Group(composite_t, SWT.NONE);
				// Three columns per row: pin label, pin combo, noise-filter checkbox.
				gl_grpIO = new GridLayout(3, false);
				gl_grpIO.verticalSpacing = 7;
				gl_grpIO.marginTop = 5;
				gl_grpIO.marginBottom = 5;
				gl_grpIO.horizontalSpacing = 20;
				grpIO.setLayout(gl_grpIO);
				gd_grpIO = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
				grpIO.setLayoutData(gd_grpIO);
				grpIO.setText(Messages.Text_grpIO);

				lblApin = new Label(grpIO, SWT.NONE);
				GridData gd_lblApin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_lblApin.widthHint = v_align;		// for alignment of lblClrSrc
				lblApin.setLayoutData(gd_lblApin);
				lblApin.setText(Messages.Text_lblApin);
				cmbApin = new Combo(grpIO, SWT.READ_ONLY);
				cmbApin.setItems(new String[] {
						Messages.Item_cmbPin_Input_TGRA0 });
				cmbApin.select(0);
				GridData gd_cmbApin= new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_cmbApin.widthHint = cmbApin.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
				cmbApin.setLayoutData(gd_cmbApin);
				elblApin = new MyControlDecoration(cmbApin, SWT.RIGHT | SWT.CENTER, grpIO);
				elblApin.hide();
				elblApin.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode", "resource/icons/Icon_error.png"));

				chkNoiseA = new Button(grpIO, SWT.CHECK);
				chkNoiseA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
				chkNoiseA.setText(Messages.Text_chkNoise);
				
				
				lblBpin = new Label(grpIO, SWT.NONE);
				lblBpin.setText(Messages.Text_lblBpin);
				cmbBpin = new Combo(grpIO, SWT.READ_ONLY);
				cmbBpin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
				elblBpin = new MyControlDecoration(cmbBpin, SWT.RIGHT | SWT.CENTER, grpIO);
				elblBpin.hide();
				elblBpin.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode", "resource/icons/Icon_error.png"));
				elblBpin.setDescriptionText(eMessage);
				chkNoiseB = new Button(grpIO, SWT.CHECK);
				chkNoiseB.setText(Messages.Text_chkNoise);
				
			// ノイズクロック
				grpNoiseClk = new Group(composite_t, SWT.NONE);
				// enableNoiseClk switches this group's label and combo together through
				// recursiveSetEnabled.
				GridLayout gl_grpNoiseClk = new GridLayout(2, false);
				gl_grpNoiseClk.horizontalSpacing = 20;
				gl_grpNoiseClk.marginTop = 5;
				gl_grpNoiseClk.marginBottom = 5;
				grpNoiseClk.setLayout(gl_grpNoiseClk);
				grpNoiseClk.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
						false, false, 1, 1));
				grpNoiseClk.setText(Messages.Text_grpNoiseClk);

				Label lblNoiseFilterClock = new Label(grpNoiseClk, SWT.NONE);
				lblNoiseFilterClock.setText(Messages.Text_lblNoiseFilterClock);

				cmbNoiseClk = new Combo(grpNoiseClk, SWT.READ_ONLY);
				cmbNoiseClk.setItems(new String[] {
						Messages.Item_cmbNoiseClk_Div1,
						Messages.Item_cmbNoiseClk_Div8,
						Messages.Item_cmbNoiseClk_Div32,
						Messages.Item_cmbNoiseClk_CntSrc });
				cmbNoiseClk.select(0);
				
		// A/D変換器セクション
			grpADset = new Group(composite_t, SWT.NONE);
			GridLayout gl_grpADset = new GridLayout(2, false);
			gl_grpADset.verticalSpacing = 7;
			gl_grpADset.marginTop = 5;
			gl_grpADset.marginBottom = 5;
			gl_grpADset.horizontalSpacing = 20;
			grpADset.setLayout(gl_grpADset);
			gd_grpADset = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
			grpADset.setLayoutData(gd_grpADset);
			grpADset.setText(Messages.Text_grpADset);

			chkTRGAN = new Button(grpADset, SWT.CHECK);
			chkTRGAN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
			chkTRGAN.setText(Messages.Text_chkTRGAN);
			
			// 割り込み要求
			grpInt = new Group(composite_t, SWT.NONE);
			// Three columns per row: interrupt checkbox, priority label, priority combo.
			GridLayout gl_grpInt = new GridLayout(3, false);
			gl_grpInt.verticalSpacing = 7;
			gl_grpInt.marginTop = 5;
			gl_grpInt.marginBottom = 5;
			gl_grpInt.horizontalSpacing = 20;
			grpInt.setLayout(gl_grpInt);
			gd_grpInt = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
			grpInt.setLayoutData(gd_grpInt);
			grpInt.setText(Messages.Text_grpInt);

			chkTgia = new Button(grpInt, SWT.CHECK);
			chkTgia.setText(Messages.Text_chkTgia);
			
			lblPrioA = new Label(grpInt, SWT.NONE);
			lblPrioA.setText(Messages.Text_lblPrio);
			
			cmbPrioA = new Combo(grpInt, SWT.READ_ONLY);

			chkTgib = new Button(grpInt, SWT.CHECK);
			chkTgib.setText(Messages.Text_chkTgib);
			
			lblPrioB = new Label(grpInt, SWT.NONE);
			lblPrioB.setText(Messages.Text_lblPrio);
			
			cmbPrioB = new Combo(grpInt, SWT.READ_ONLY);

			chkTciv = new Button(grpInt, SWT.CHECK);
			chkTciv.setText(Messages.Text_chkTciv);
			
			lblPrioV = new Label(grpInt, SWT.NONE);
			lblPrioV.setText(Messages.Text_lblPrio);
			
			cmbPrioV = new Combo(grpInt, SWT.READ_ONLY);

			chkTciu = new Button(grpInt, SWT.CHECK);
			chkTciu.setText(Messages.Text_chkTciu);
			
			lblPrioU = new Label(grpInt, SWT.NONE);
			lblPrioU.setText(Messages.Text_lblPrio);
			
			cmbPrioU = new Combo(grpInt, SWT.READ_ONLY);
			
			// Built last, so the multi-select interrupt group is the bottom child; as a separate
			// protected method it can be overridden on its own.
			createGrpMultiInt( composite_t );
	}

	/**
	 * One column of four checkboxes with no text set in this class, so adjustGUIbyResource finds
	 * no '#n' in them unless text is set before configureModule runs.
	 */
	protected void createGrpMultiInt( Composite composite_t ){
		// 複数選択可能割り込み要求
		grpMultiInt = new Group( composite_t, SWT.NONE);
		glgrpMultiInt = new GridLayout( 1, false);
		glgrpMultiInt.verticalSpacing = 7;
		glgrpMultiInt.marginTop = 5;
		glgrpMultiInt.marginBottom = 5;
		glgrpMultiInt.horizontalSpacing = 20;
		grpMultiInt.setLayout(glgrpMultiInt);
		gdgrpMultiInt = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		grpMultiInt.setLayoutData(gdgrpMultiInt);
		grpMultiInt.setText(Messages.textgrpMultiInt);
		
		// ボタン群
		chkMulTgia = new Button( grpMultiInt, SWT.CHECK);
		chkMulTgib = new Button( grpMultiInt, SWT.CHECK);
		chkMulTciv = new Button( grpMultiInt, SWT.CHECK);
		chkMulTciu = new Button( grpMultiInt, SWT.CHECK);
	}

}
