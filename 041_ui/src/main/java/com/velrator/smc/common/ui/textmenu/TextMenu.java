/*
 * A composite holding a text viewer and a "..." button. The button pops up a cascading menu built
 * from a tree content provider's model. Picking a leaf sets the value, marks the menu path to it
 * with an image or a radio check, writes its label into the text and notifies listeners. A content
 * provider must be set before `setInput`, since menus are only built when one exists; a label
 * provider must also be set by then for its labels to be used. Leaves gathered while building feed
 * a content-assist processor that proposes labels containing the typed text.
 */
package com.velrator.smc.common.ui.textmenu;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.jface.resource.ResourceManager;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.jface.text.contentassist.ContextInformation;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.contentassist.IContextInformationValidator;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class TextMenu extends Composite {
	Map<String, Object[]> cpuTypeMap = new HashMap<String, Object[]>();
	private static final String DOTDOT="...";
	/**
	 * Resolved inside the bundle that contains `TextMenu`.
	 */
	private static String LIN_IMG_PATH="icons/selected.gif";
	private ITextViewer txt;
	private Button btn;
	private Menu menus;
	/**
	 * The current selection; becomes an empty `String` after `setValue(null)`.
	 */
	protected Object value;
	private ITreeContentProvider treeContentProvider;
	private ILabelProvider lblProvider;
	private List<SelectionListener> selectionListners;
	private List<Listener> listners;
	private Object input;
	/**
	 * Marks the non-radio items on the selected path; it is owned by `fResourceManager`.
	 */
	protected Image img;
	/**
	 * Tied to this control, so any image it creates is freed when the composite is disposed.
	 */
	private final ResourceManager fResourceManager;
	/**
	 * Leaf model objects from the last menu build; the completion processor holds this same list,
	 * so clearing and refilling it changes what is proposed.
	 */
	private List<Object> allChildModelObjects = new ArrayList<Object>();
	private List<MenuItem> slectedHirerchy = new ArrayList<MenuItem>();
	/**
	 * Maps each model object to its item; rebuilt by `createMenus` and used by `setValue` to find
	 * the path to mark.
	 */
	protected Map<Object,MenuItem>modelVsMenuItem=new HashMap<Object, MenuItem>();
	/**
	 * Set by Backspace or Delete and cleared by Ctrl, the left and right arrows or F1;
	 * `getErrorMessage` uses it to choose between keeping and clearing the value.
	 */
	private boolean isValueEdited=false;
	/**
	 * Set after a menu click and reset at the start of each menu build.
	 */
	private boolean isValueSelected=false;
	private boolean isAutoCompleteInstalled=false;

	public TextMenu(Composite parent, int style) {
		super(parent, style);
		fResourceManager = new LocalResourceManager(JFaceResources.getResources(), this);
		createControl(parent);
		// Three columns: the text spans two and the button takes one.
		final GridLayout layout = new GridLayout(3, false);
		layout.marginHeight=0;
		layout.marginLeft = 0;
		layout.marginRight=0;
		layout.marginTop = 0;
		layout.marginWidth=0;
		setLayout(layout);
		img=fResourceManager.createImage(createImageDescriptor(LIN_IMG_PATH));

	}

	protected void createControl(Composite parent) {
		// Text and button are created as children of this composite.
		txt = new TextViewer(this, SWT.BORDER);
		txt.getTextWidget().setMargins(3,1,3,1);
		GridData gData=new GridData(SWT.FILL, SWT.CENTER, true, false,2,1);
		txt.getTextWidget().setLayoutData(gData);
		txt.setDocument(new Document());
		btn = new Button(this, SWT.PUSH);
		btn.setText(DOTDOT);
		GridData gData2=new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false,1,1);
		// The button gets a fixed 30-pixel width hint.
		gData2.widthHint=30;
		btn.setLayoutData(gData2);
		btn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				showMenu();
			}
		});
		// The dispose lambda reads the field when the button is disposed, so it frees whichever
		// menu `createMenus` last installed.
		menus = new Menu(btn);
		btn.addListener(SWT.Dispose,e->menus.dispose());

	}

	/**
	 * initilizes Auto completion feature to  {@link TextMenu#txt}
	 */
	private void installAutoComplete() {
		// Called from createMenus on every setInput, but the assistant and key listener are
		// installed on the text only once.
		if(isAutoCompleteInstalled)
			return;
		// Set first so any later call returns at once.
		isAutoCompleteInstalled=true;
		ContentAssistant assistant = new ContentAssistant();
		// The processor receives the live leaf list and this widget.
		assistant.setContentAssistProcessor(new CompletionProcessor(allChildModelObjects,this), IDocument.DEFAULT_CONTENT_TYPE);
		assistant.install(txt);
		assistant.enableAutoActivation(true);
		((TextViewer)txt).getControl().addKeyListener(new KeyListener() {
			public void keyReleased(KeyEvent e) {
			}

			public void keyPressed(KeyEvent e) {
				// Backspace and Delete mark the text as edited; Ctrl, the arrows and F1 clear that
				// mark. Each of these keys reopens the proposal list.
				switch(e.keyCode) {
				case SWT.BS:
				case SWT.DEL: isValueEdited=true;
							assistant.showPossibleCompletions();
							break;
				case SWT.CTRL:isValueEdited=false;
								   assistant.showPossibleCompletions();
								   break;
				case SWT.ARROW_LEFT:
				case SWT.ARROW_RIGHT:
				case SWT.F1:isValueEdited=false;
								assistant.showPossibleCompletions();
								break;
				}
			}
		});
	}

	/**
	 * shows menu on click of button of TextMenu
	 */
	protected void showMenu() {
		if(menus!=null && !menus.isDisposed()) {
			// No location is set, so the pop-up appears at the pointer.
			menus.setVisible(true);
		}

	}
	/**
	 * sets content provider to TextMenu
	 * @param provider
	 */
	public void setContentProvider(final ITreeContentProvider provider) {
		this.treeContentProvider = provider;
	}
	/**
	 * get content provider set to TextMenu
	 * @return
	 */
	public ITreeContentProvider getContentProvider(){
		return treeContentProvider;
	}
	/**
	 * returns the current value of TextMenu
	 * @return
	 */
	public Object getValue() {
		return value;
	}
	/**
	 * sets value to the TextMenu programatically
	 * @param obj
	 */
	public void setValue(Object obj) {
		// Public callers always notify listeners.
		setValue(obj, true);
	}

	/**
	 * sets value to the TextMenu
	 * @param obj
	 * @param notifyListeners determines whether java-listeners needs to be notifed or not
	 */
	private void setValue(Object obj, boolean notifyListeners) {
		// Removes the marks left by the old value. Lookup is by map key, then by comparing the
		// value with each key's `toString`, so the string "foo" finds a model whose `toString` is
		// "foo".
		if(value!=null) {
			MenuItem menuItem=modelVsMenuItem.get(value);
			if(menuItem ==null) {
				for (Iterator iterator = modelVsMenuItem.keySet().iterator(); iterator.hasNext();) {
					Object key = iterator.next();
					if(value.equals(key.toString())) {
						menuItem=modelVsMenuItem.get(key);
						break;
					}
				}

			}
			List<MenuItem> currentHeirirchy = new ArrayList<MenuItem>();
			MenuItem menuItem2 = menuItem;
			while(menuItem2!=null) {
				currentHeirirchy.add(menuItem2);
				// Walks upward from an item to its menu and on to the cascade item that owns that
				// menu, stopping at the top-level menu, which has no parent item.
				menuItem2=menuItem2.getParent().getParentItem();
			}

			for(MenuItem item:currentHeirirchy) {
				if ((item.getStyle() & SWT.RADIO) == 0) {
	                item.setImage(null); // remove image
	            }
	            else {
	                item.setSelection(false); // remove selection for radio items
	            }
			}
		}

	        // Null becomes an empty `String`; an empty value skips marking and leaves the text
	        // unchanged, but still notifies listeners.
	        value = (obj == null) ? new String() : obj;

		// The same lookup and upward walk as above. When no item matches, nothing is marked, but
		// the label is still written to the text.
		if(value.toString().length()>0) {
			MenuItem menuItem=modelVsMenuItem.get(value);
			if(menuItem ==null) {
				for (Iterator iterator = modelVsMenuItem.keySet().iterator(); iterator.hasNext();) {
					Object key = iterator.next();
					if(value.equals(key.toString())) {
						menuItem=modelVsMenuItem.get(key);
						break;
					}
				}

			}

			List<MenuItem> currentHeirirchy = new ArrayList<MenuItem>();
			MenuItem menuItem2 = menuItem;
			while(menuItem2!=null) {
				currentHeirirchy.add(menuItem2);
				menuItem2=menuItem2.getParent().getParentItem();
			}
			for(MenuItem item:currentHeirirchy) {
				if ((item.getStyle() & SWT.RADIO) == 0) {
	                item.setImage(img); // set image
	            }
	            else {
	                item.setSelection(true); // set selection for radio items
	            }
			}
			getTextViewer().getDocument().set(getText(value));
		}

		if(notifyListeners)
			fireSelectionChange();
	}
	/**
	 * set input to the input to the TextMenu
	 * @param object
	 */
	public void setInput(Object object) {
		// The leaf list is cleared even when `createMenus` then returns early without building
		// anything.
		this.input = object;
		allChildModelObjects.clear();
		createMenus();
	}
	/**
	 * returns the model object of the TextMenu
	 * @return
	 */
	public Object getInput(){
		return input;
	}
	/**
	 * sets the Label Provider
	 * @param lblProvider
	 */
	public void setLabelProvider(final ILabelProvider lblProvider) {
		this.lblProvider = lblProvider;
	}
	/**
	 * creates menu items from the input model object
	 */
	private void createMenus() {
		if(input==null || treeContentProvider==null)
			return;

		modelVsMenuItem.clear();
		Object[] mainMenus =  treeContentProvider.getElements(input);
		// Disposing the old menu also disposes its submenus through the dispose listeners added in
		// `createSubMenus`.
		menus.dispose();
		menus = new Menu(btn);
		createSubMenus(mainMenus, menus);
		installAutoComplete();
	}
	/**
	 * adds java listener to the TextMenu
	 * @param eventType
	 * @param listener
	 */
	public void addListener(int eventType,Listener listener) {
		// Overrides the widget method. SWT.Selection listeners are kept in this list, and
		// every other event type goes to the widget.
		if(listners==null)
			listners =  new ArrayList<Listener>();
		// Listeners of type `SWT.Selection` are kept in this list, apart from the widget's own
		// table, and are called only by `fireSelectionChange`.
		if(eventType==SWT.Selection)
			listners.add(listener);
		else
			super.addListener(eventType, listener);
	}
	/**
	 * removes java listener to the TextMenu
	 * @param eventType
	 * @param listener
	 */
	public void removeListener(int eventType ,Listener listener) {
		// A Selection listener is removed only from the private list.
		if(eventType!=SWT.Selection)
			super.removeListener(eventType, listener);
		if(listners!=null) {
			if(eventType==SWT.Selection)
				listners.remove(listener);
		}
	}
	/**
	 * adds swt selection listener to the TextMenu
	 * @param listener
	 */
	public void addSelectionListener(SelectionListener listener) {
		if(selectionListners==null)
			selectionListners =  new ArrayList<SelectionListener>();
		selectionListners.add(listener);
	}
	/**
	 * removes swt selection listener to the TextMenu
	 * @param listener
	 */
	public void removeSelectionListener(SelectionListener listener) {
		if(selectionListners!=null)
			selectionListners.remove(listener);
	}
	/**
	 * notifies the all registered selection listeners
	 */
	public void fireSelectionChange() {
		// `SelectionListener`s get an event whose `data` is the current value; plain `Listener`s
		// get only the type and widget.
		if(selectionListners!=null) {
			Event event = new Event();
			event.item=this;
			event.data=value;
			event.widget=this;
			for (SelectionListener slction : selectionListners) {
				// Each listener receives a fresh `SelectionEvent`.
				SelectionEvent evt=new SelectionEvent(event);
				slction.widgetSelected(evt);
			}
		}
		if(listners!=null) {
			Event evnt = new Event();
			evnt.widget=this;
			evnt.type=SWT.Selection;
			for (Listener listener : listners) {
				listener.handleEvent(evnt);
			}
		}
	}


	/**
	 * creates MenuItems to the Menu
	 * @param mainMenus
	 * @param parent
	 */
	private void createSubMenus(Object[] mainMenus, Menu parent) {
		// Reset at every level of the recursion, not only at the top.
		isValueSelected=false;
		for (Object menuItm:mainMenus) {
			boolean hasChild=treeContentProvider.hasChildren(menuItm);
			// Leaves become radio items and parents become cascades; only leaves go into the
			// completion list.
			int style=SWT.RADIO;
			if(hasChild) {
				style=SWT.CASCADE;
			}else {
				allChildModelObjects.add(menuItm);
			}
			MenuItem menuItem = new MenuItem(parent, style);
			menuItem.setData(menuItm);
			// Equal model objects share one key, so the item created last wins the mapping.
			modelVsMenuItem.put(menuItm, menuItem);
			if(lblProvider!=null) {
				menuItem.setText(lblProvider.getText(menuItm));
			}else {
				menuItem.setText(menuItm.toString());
			}
			menuItem.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					MenuItem source=(MenuItem)e.getSource();
					// SWT also sends Selection to the radio item losing its check; returning here
					// lets only the newly checked item set the value.
					if((source.getStyle() & SWT.RADIO)!=0 && !source.getSelection())
						return;
					// Listeners are notified inside `setValue`, before `isValueSelected` becomes
					// true.
					setValue(source.getData());
					isValueSelected=true;
				}
			});
			if(hasChild){
				Object[] subMenus = treeContentProvider.getChildren(menuItm);
				Menu subMenu = new Menu(parent);
				// Each submenu is disposed together with the menu that holds its cascade item.
				parent.addListener(SWT.Dispose, (e)->subMenu.dispose());
				menuItem.setMenu(subMenu);
				createSubMenus(subMenus, subMenu);
			}

		}

	}

	/***
	 * getText(Object obj) - returns text to show for obj.
	 * if label provider is nul obj.toString returns else lblProider.getText(obj)
	 * @param obj
	 * @return
	 */
	public String getText(Object obj){
		String lbl;
		if(lblProvider!=null) {
			  lbl = lblProvider.getText(obj);
		}else {
			lbl = obj.toString();
		}
		return lbl;
	}

	public List<MenuItem> getSelectedHeirarchy() {
		return slectedHirerchy;
	}

	public ITextViewer getTextViewer() {
		return txt;
	}

	public Button getMenuButton(){
		return btn;
	}
	public boolean isValueSelected(){
		return isValueSelected;
	}

	/**
	 * Proposes the leaf objects whose label contains the text typed so far.
	 */
	class CompletionProcessor implements IContentAssistProcessor {
		private static final String XYZ = "xyz";
		private static final String NOT_FOUND = "Not found";
		private final IContextInformation[] NO_CONTEXTS = {};
		private char[] PROPOSAL_ACTIVATION_CHARS = null;
		private ICompletionProposal[] NO_COMPLETIONS = {};
		private List<Object> allPossibleObjects=null;
		private List<Object> previouslyFiltered=null;
		private TextMenu widget;
		public CompletionProcessor(List<Object>objs,TextMenu widget){
			allPossibleObjects=objs;
			this.widget=widget;
			// Builds 62 activation characters (26 lower-case letters, then 26 upper-case, then 10
			// digits); typing any of them opens proposals automatically.
			String alpahbets = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
			String numerics = "1234567890";
			char[]lower=alpahbets.toLowerCase(Locale.ENGLISH).toCharArray();
			char[]upper=alpahbets.toCharArray();
			char[]numericChars = numerics.toCharArray();
			char[] all=new char[upper.length+lower.length+numerics.length()];
			System.arraycopy(lower, 0, all, 0, lower.length);
			System.arraycopy(upper, 0, all, lower.length, upper.length);
			System.arraycopy(numericChars, 0, all, upper.length+lower.length, numericChars.length);
			PROPOSAL_ACTIVATION_CHARS=all;
		}
		public ICompletionProposal[] computeCompletionProposals(ITextViewer viewer, int offset) {
			ICompletionProposal[] result = null;
			try {
				IDocument document = viewer.getDocument();
				// The whole document is the filter, not just the text before the caret offset.
				String input=document.get();
				previouslyFiltered=filter(input);
				ArrayList<ICompletionProposal> list = new ArrayList<ICompletionProposal>();
				TextMenuProposals prop;
				String lbl;
				for (Object obj : previouslyFiltered) {
					lbl=getText(obj);
					// One proposal per match, carrying the model object, this widget and its
					// label.
					prop=new TextMenuProposals(obj, widget, null, lbl, new ContextInformation(lbl, XYZ), XYZ);
					list.add(prop);
				}
				result = list.toArray(new ICompletionProposal[list.size()]);
			} catch (Exception e) {
				// Any exception yields an empty proposal list instead of propagating.
				result = NO_COMPLETIONS;
			}
			return result;
		}
		private List<Object> filter(String input) {
			if(previouslyFiltered==null) {

			}
			// Always starts from the full leaf list. Example: with labels "Core A", "core B" and
			// "Other", the input "CORE" keeps the first two.
			previouslyFiltered=allPossibleObjects;
			List<Object>filtered = new ArrayList<Object>();
			String lbl;
			for (Object obj : previouslyFiltered) {
				lbl=getText(obj);
				// A case-insensitive substring match; empty input keeps every leaf.
				if(lbl.toLowerCase(Locale.ENGLISH).contains(input.toLowerCase(Locale.ENGLISH))) {
					filtered.add(obj);
				}
			}
			return filtered;
		}
		public IContextInformation[] computeContextInformation(ITextViewer viewer, int offset) {
			return NO_CONTEXTS;
		}

		public char[] getCompletionProposalAutoActivationCharacters() {
			return PROPOSAL_ACTIVATION_CHARS;
		}

		public char[] getContextInformationAutoActivationCharacters() {
			return new char[] { '>', '<' };
		}

		public String getErrorMessage() {
			// Underlines the whole text in red. If the text is unedited and a value exists, that
			// value is reapplied, which notifies listeners, and its text is returned; otherwise
			// the value is cleared, which also notifies, and "Not found" is returned.
			StyleRange styleRange = new StyleRange();
			styleRange.start = 0;
			styleRange.length = txt.getTextWidget().getText().length();
			styleRange.underlineColor = Display.getCurrent().getSystemColor(SWT.COLOR_RED);
			styleRange.underline = true;
			styleRange.underlineStyle = SWT.UNDERLINE_ERROR;
			txt.getTextWidget().setStyleRange(styleRange);
			if(!isValueEdited && value!=null) {
				setValue(value);
				return value.toString();
			}else {
				setValue(null);
				return NOT_FOUND;
			}
		}

		public IContextInformationValidator getContextInformationValidator() {
			return null;
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		// The text is made read-only rather than disabled, while the button is disabled.
		txt.setEditable(enabled);
		btn.setEnabled(enabled);
		super.setEnabled(enabled);
	}
	private ImageDescriptor createImageDescriptor(final String path) {
		final Bundle bundle = FrameworkUtil.getBundle(TextMenu.class);
		// `FileLocator.find` returns null when the path is not in the bundle.
		final URL url = FileLocator.find(bundle, new Path(path), null);
		return ImageDescriptor.createFromURL(url);
	}
}
