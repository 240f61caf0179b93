/*
 * Shows which output pin name belongs to a positive and a negative signal, based on the selected
 * timer channel. Two labels are driven from three options: the channel option chooses the pin
 * pair, and each label's own option decides whether that side is used or shows "Not Used".
 * Selection and enable events redraw both labels on the display thread. Disposing either label
 * calls disconnect, which unhooks the listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelPinAssignBindingToOptionTimerChannel {
	
	protected Label label_p;
	protected Label label_n;
	
	protected IOption option_timer_chan;
	protected IOption option_label_p;
	protected IOption option_label_n;
	
	/**
	 * Only the two labels and the channel option are checked. option_label_p and option_label_n
	 * are used without a check by installListeners and refreshText, so they must be non-null as
	 * well.
	 */
	public LabelPinAssignBindingToOptionTimerChannel(Label label_p, Label label_n, IOption option_timer_chan, IOption option_label_p,IOption option_label_n) {
		if(label_p != null && label_n != null && option_timer_chan !=null) {
			this.label_p = label_p; 
			this.label_n = label_n;
			this.option_timer_chan = option_timer_chan;
			this.option_label_p = option_label_p;
			this.option_label_n = option_label_n;
	
			refreshText();
			installListeners();
		}
	}
	
	/**
	 * The guard makes a second call return at once. This matters because both labels fire the
	 * shared dispose listener.
	 */
	public void disconnect(){
		if(label_p != null && label_n != null && option_timer_chan !=null) {
			
			unstallListeners();
			
			label_p = null; 
			label_n = null;
			option_timer_chan = null;
		}			
	}
	
	/**
	 * The channel option gets both enable and selection listeners. The two per-label options get
	 * selection only, so enabling or disabling them does not trigger a redraw.
	 */
	private void installListeners(){
		option_timer_chan.addEnableListener(optionEnalbeListener);
		option_timer_chan.addSelectionListener(optionSelectionListener);
		option_label_p.addSelectionListener(labelOptionSelectionListener);
		option_label_n.addSelectionListener(labelOptionSelectionListener);
		
		// One dispose listener serves both labels. Whichever label is disposed first disconnects
		// the binding, and the other label's dispose then finds label_p null and does nothing.
		label_p.addDisposeListener(disposeListener);	
		label_n.addDisposeListener(disposeListener);	
	}
	
	private void unstallListeners(){
		option_timer_chan.removeEnableListener(optionEnalbeListener);
		option_timer_chan.removeSelectionListener(optionSelectionListener);
		option_label_p.removeSelectionListener(labelOptionSelectionListener);
		option_label_n.removeSelectionListener(labelOptionSelectionListener);
		
		label_p.removeDisposeListener(disposeListener);	
		label_n.removeDisposeListener(disposeListener);	
	}
	
	/**
	 * Both labels are reset first and then overwritten only where a branch matches. Anything
	 * unmatched therefore reads "Not Used".
	 */
	protected void refreshText(){
			String string_p = "Not Used";
			String string_n = "Not Used";
		
			label_p.setText(string_p);
			label_n.setText(string_n);
		
		// While the channel option is disabled, both labels keep "Not Used" whatever the per-label
		// options say.
		if(option_timer_chan.getEnabled()){
			IItem activeItem_skip = option_timer_chan.getSelection();
			
					//MTU3 B-D
					if(activeItem_skip.getId().equals("MTU3 B-D")){
						// Each side is filled only when its own option selects "Use", so one label
						// can show a pin while the other stays "Not Used".
						if(option_label_p.getSelection().getId().contentEquals("Use")){
							string_p = activeItem_skip
									   .getName().equals("GPT0 A-B")?"GTIOC0A":"MTIOC3B";
							label_p.setText(string_p);
						}
						
						if(option_label_n.getSelection().getId().contentEquals("Use")){
							string_n = activeItem_skip
									   .getName().equals("GPT0 A-B")?"GTIOC0B":"MTIOC3D";
							label_n.setText(string_n);
						}
						//MTU4 A-C
					} else if(activeItem_skip.getId().equals("MTU4 A-C")){
						if(option_label_p.getSelection().getId().contentEquals("Use")){
							string_p = activeItem_skip
									   .getName().equals("GPT1 A-B")?"GTIOC1A":"MTIOC4A";
							label_p.setText(string_p);
						}
						
						if(option_label_n.getSelection().getId().contentEquals("Use")){
							string_n = activeItem_skip
									   .getName().equals("GPT1 A-B")?"GTIOC1B":"MTIOC4C";
							label_n.setText(string_n);
						}
						//MTU4 B-D
					} else if(activeItem_skip.getId().equals("MTU4 B-D")){
						if(option_label_p.getSelection().getId().contentEquals("Use")){
							string_p = activeItem_skip
									   .getName().equals("GPT2 A-B")?"GTIOC2A":"MTIOC4B";
							label_p.setText(string_p);
						}
						
						if(option_label_n.getSelection().getId().contentEquals("Use")){
							string_n = activeItem_skip
									   .getName().equals("GPT2 A-B")?"GTIOC2B":"MTIOC4D";
							label_n.setText(string_n);
						}
						//MTU6 B-D
					} else if(activeItem_skip.getId().equals("MTU6 B-D")){
						if(option_label_p.getSelection().getId().contentEquals("Use")){
							string_p = activeItem_skip
									   .getName().equals("GPT4 A-B")?"GTIOC4A":"MTIOC6B";
							label_p.setText(string_p);
						}
						
						if(option_label_n.getSelection().getId().contentEquals("Use")){
							string_n = activeItem_skip
									   .getName().equals("GPT4 A-B")?"GTIOC4B":"MTIOC6D";
							label_n.setText(string_n);
						}
						//MTU7 A-C
					} else if(activeItem_skip.getId().equals("MTU7 A-C")){
						if(option_label_p.getSelection().getId().contentEquals("Use")){
							string_p = activeItem_skip
									   .getName().equals("GPT5 A-B")?"GTIOC5A":"MTIOC7A";
							label_p.setText(string_p);
						}
						
						if(option_label_n.getSelection().getId().contentEquals("Use")){
							string_n = activeItem_skip
									   .getName().equals("GPT5 A-B")?"GTIOC5B":"MTIOC7C";
							label_n.setText(string_n);
						}
						//MTU7 B-D
					} else if(activeItem_skip.getId().equals("MTU7 B-D")){
						if(option_label_p.getSelection().getId().contentEquals("Use")){
							string_p = activeItem_skip
									   .getName().equals("GPT6 A-B")?"GTIOC6A":"MTIOC7B";
							label_p.setText(string_p);
						}
						
						if(option_label_n.getSelection().getId().contentEquals("Use")){
							string_n = activeItem_skip
									   .getName().equals("GPT6 A-B")?"GTIOC6B":"MTIOC7D";
							label_n.setText(string_n);
						}
						//GPT0 A-B
					} else if(activeItem_skip.getId().equals("GPT0 A-B")){
						if(option_label_p.getSelection().getId().contentEquals("Use")){
							string_p = "GTIOC0A";
							label_p.setText(string_p);
						}
						
						if(option_label_n.getSelection().getId().contentEquals("Use")){
							string_n = "GTIOC0B";
							label_n.setText(string_n);
						}
						//GPT1 A-B
					} else if(activeItem_skip.getId().equals("GPT1 A-B")){
						if(option_label_p.getSelection().getId().contentEquals("Use")){
							string_p = "GTIOC1A";
							label_p.setText(string_p);
						}
						if(option_label_n.getSelection().getId().contentEquals("Use")){
							string_n = "GTIOC1B";
							label_n.setText(string_n);
						}
						//GPT2 A-B
					} else if(activeItem_skip.getId().equals("GPT2 A-B")){
						if(option_label_p.getSelection().getId().contentEquals("Use")){
							string_p = "GTIOC2A";
							label_p.setText(string_p);
						}
						if(option_label_n.getSelection().getId().contentEquals("Use")){
							string_n = "GTIOC2B";
							label_n.setText(string_n);
						}
						//GPT3 A-B
					} else if(activeItem_skip.getId().equals("GPT3 A-B")){
						if(option_label_p.getSelection().getId().contentEquals("Use")){
							string_p = "GTIOC3A";
							label_p.setText(string_p);
						}
						if(option_label_n.getSelection().getId().contentEquals("Use")){
							string_n = "GTIOC3B";
							label_n.setText(string_n);
						}
						//GPT4 A-B
					} else if(activeItem_skip.getId().equals("GPT4 A-B")){
						if(option_label_p.getSelection().getId().contentEquals("Use")){
							string_p = "GTIOC4A";
							label_p.setText(string_p);
						}
						if(option_label_n.getSelection().getId().contentEquals("Use")){
							string_n = "GTIOC4B";
							label_n.setText(string_n);
						}
						//GPT5 A-B
					} else if(activeItem_skip.getId().equals("GPT5 A-B")){
						if(option_label_p.getSelection().getId().contentEquals("Use")){
							string_p = "GTIOC5A";
							label_p.setText(string_p);
						}
						if(option_label_n.getSelection().getId().contentEquals("Use")){
							string_n = "GTIOC5B";
							label_n.setText(string_n);
						}
						//GPT6 A-B
					} else if(activeItem_skip.getId().equals("GPT6 A-B")){
						if(option_label_p.getSelection().getId().contentEquals("Use")){
							string_p = "GTIOC6A";
							label_p.setText(string_p);
						}
						if(option_label_n.getSelection().getId().contentEquals("Use")){
							string_n = "GTIOC6B";
							label_n.setText(string_n);
						}
						//GPT7 A-B
					} else if(activeItem_skip.getId().equals("GPT7 A-B")){
						if(option_label_p.getSelection().getId().contentEquals("Use")){
							string_p = "GTIOC7A";
							label_p.setText(string_p);
						}
						if(option_label_n.getSelection().getId().contentEquals("Use")){
							string_n = "GTIOC7B";
							label_n.setText(string_n);
						}
						//GPT8 A-B
					} else if(activeItem_skip.getId().equals("GPT8 A-B")){
						if(option_label_p.getSelection().getId().contentEquals("Use")){
							string_p = "GTIOC8A";
							label_p.setText(string_p);
						}
						if(option_label_n.getSelection().getId().contentEquals("Use")){
							string_n = "GTIOC8B";
							label_n.setText(string_n);
						}
						//GPT9 A-B
					} else if(activeItem_skip.getId().equals("GPT9 A-B")){
						if(option_label_p.getSelection().getId().contentEquals("Use")){
							string_p = "GTIOC9A";
							label_p.setText(string_p);
						}
						if(option_label_n.getSelection().getId().contentEquals("Use")){
							string_n = "GTIOC9B";
							label_n.setText(string_n);
						}
					}
			}
	}
		
	
	/**
	 * The display is taken from label_p alone. syncExec runs refreshText on that display's thread
	 * and blocks until both labels are updated.
	 */
	private void synRefreshDecoration(){
		label_p.getDisplay().syncExec(new Runnable(){
			public void run(){
				refreshText();				
			}
		});
	}
	
	private DisposeListener disposeListener = new DisposeListener(){
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}	
	};
	
	private IOptionEnableListener optionEnalbeListener = new IOptionEnableListener(){		
		public void enableChanged(OptionEnableEvent event) {
			synRefreshDecoration();
		}		
	};
	
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener(){
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshDecoration();	
		}
	};
	
	/**
	 * This is a separate listener object from the channel's one, but it does the same thing. It is
	 * the one registered on both per-label options and removed from them in unstallListeners.
	 */
	private IOptionSelectionListener labelOptionSelectionListener = new IOptionSelectionListener(){
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshDecoration();	
		}
	};
	
}
