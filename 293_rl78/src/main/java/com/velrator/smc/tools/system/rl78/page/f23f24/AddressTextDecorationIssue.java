/*
 * Marks an address text field red with an error icon when its item's input is not a valid RAM
 * start address for the device group. The mark is hidden when the input is valid or the parent
 * option is disabled. Model listeners recompute the error on input change and refresh on enable
 * change, running the refresh on the UI thread. A double-click sends an explanatory message, and
 * disposing the text detaches everything.
 */
package com.velrator.smc.tools.system.rl78.page.f23f24;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.system.rl78.SystemUtility;
import com.velrator.smc.tools.system.rl78.model.service.ItemDao;
import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.listener.ItemEvent;
import com.velrator.smc.tools.system.rl78.model.service.listener.ItemInputListener;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEnableListener;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEvent;
import com.velrator.smc.tools.system.rl78.page.SystemUtilityService;
import com.velrator.smc.utility.ServiceWriter;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Text;

public class AddressTextDecorationIssue {
	
	protected Text text;
	protected ItemDao item;
	private ControlDecoration decoration;
	/**
	 * Loaded once in the static block and shared by the decorations of all instances.
	 */
	private static final Image errorImage;
	private Color defaultForegroundColor;
	private boolean hasError;//Address error
	/**
	 * Stays empty until getInputNumber reads a non-null input. While it is empty, contains("F23")
	 * is false, so the F24 messages are shown.
	 */
	private String deviceName = "";//device type

	public AddressTextDecorationIssue(Text text, ItemDao item) {
		
		if(text == null || item == null){
			return;
		}
		this.text = text;
		this.item = item;
		// hasError and deviceName are computed, and the default colour captured, before
		// refreshDecoration runs, because it may turn the text red. The listener fields are
		// already set here because instance field initializers run before this constructor body.
		getInputNumber();
		defaultForegroundColor = this.text.getForeground();
		refreshDecoration();
		installListeners();
	}

	protected void refreshDecoration() {
		// 判断该Option是否出现问题
		if(!((OptionDao)this.item.getParent()).getEnabled()){
			// A disabled option hides the mark even when hasError is true.
			hidenDecoration();
			return;
		}
		if(this.hasError){
			if(deviceName.contains("F23")){
				showDecoration(Messages.AddressErrorInformationF23);	
			}else{
				showDecoration(Messages.AddressErrorInformationF24);
			}
		}else {
			hidenDecoration();
		}
	}
	
	protected final void hidenDecoration(){
		this.text.setForeground(defaultForegroundColor);
		if(this.decoration != null){
			this.decoration.hide();
		}
	}
	
	protected final void showDecoration(String decoration){
		this.text.setForeground(text.getDisplay().getSystemColor(SWT.COLOR_RED));
		//显示issue
		if(this.decoration == null){
			// The decoration is created on the first error and reused afterwards; only its
			// description text changes.
			this.decoration = new ControlDecoration(text, SWT.RIGHT | SWT.CENTER);
			this.decoration.setImage(errorImage);
		}
		this.decoration.setDescriptionText(decoration);
		this.decoration.show();		
	}
	
	public void disconnect(){
		// The null check makes a second call return at once, such as a call from the dispose
		// listener after an explicit disconnect.
		if(this.text == null || this.item == null){
			return;
		}
		unstallListeners();
		this.text = null;
		this.item = null;
		this.decoration = null;
	}
	
	private void installListeners(){
		((OptionDao)this.item.getParent()).addEnableListener(optionEnalbeListener);
		this.item.addInputListener(itemInputListener);
		this.text.addDisposeListener(disposeListener);
		this.text.addMouseListener(mouseListener);
	}
	
	private void unstallListeners(){
		((OptionDao)this.item.getParent()).removeEnableListener(optionEnalbeListener);
		this.item.removeInputListener(itemInputListener);
		this.text.removeDisposeListener(disposeListener);
		this.text.removeMouseListener(mouseListener);
	}
	
	private void synRefreshDecoration(){
		// syncExec runs the refresh on the display thread, so this works when model events fire
		// from another thread; the caller blocks until the refresh finishes.
		this.text.getDisplay().syncExec(new Runnable(){
			
			@Override
			public void run() {
				refreshDecoration();
			}
			
		});
	}
	
	static{
		ImageDescriptor errorDescriptor = ImageDescriptor.createFromURL(SystemUtility.getEntry("/resource/icons/Icons_16x16_Error.png"));
		errorImage = errorDescriptor.createImage();
	}
	private  DisposeListener disposeListener = new DisposeListener() {
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};
	
	private MouseListener mouseListener = new MouseListener() {
		@Override
		public void mouseUp(MouseEvent e) {
		}
		
		@Override
		public void mouseDoubleClick(MouseEvent e) {
			outputMessage();
		}
		
		@Override
		public void mouseDown(MouseEvent e) {
		}
	};
	
	private void outputMessage(){
		String msg = Messages.AddressOutputInformationF24;
		if(deviceName.contains("F23")){
			msg = Messages.AddressOutputInformationF23;	
		}
		final String errorMessage = msg;
		final ServiceWriter<IMessageService> outputErrorMessage = new ServiceWriter<IMessageService>(IMessageService.class) {
			
			@Override
			protected void operation(IMessageService service) {
				service.sendMessage(errorMessage);	
			}
		};
		outputErrorMessage.run();
	}
	
	private void getInputNumber(){
		String strInput = this.item.getInput();
		if(strInput == null){
			// A null input counts as an error and leaves deviceName as it was.
			hasError = true;
			return;
		}
		String input = strInput.trim();
		deviceName = SystemUtilityService.getDeviceGroup(this.item.getSystemModel().getProject());
		if(deviceName.contains("F23")){
			// F23 accepts 0xD0 to 0xFD plus 0xCF: "0xD5" is fine, but "0xFE" and "0xC0" are
			// errors. F24 below accepts 0xA0 to 0xFD plus 0x9F. Because && binds tighter than ||,
			// the exception value clears the error whatever the other tests say.
			hasError = (!input.matches("^0[xX][d-fD-F][0-9a-fA-F]$") || input.equalsIgnoreCase("0xFF") || input.equalsIgnoreCase("0xFE")) && !input.equalsIgnoreCase("0xCF");
		}else{
			hasError = (!input.matches("^0[xX][a-fA-F][0-9a-fA-F]$") || input.equalsIgnoreCase("0xFF") || input.equalsIgnoreCase("0xFE")) && !input.equalsIgnoreCase("0x9F");
		}
	}
	
	private OptionEnableListener optionEnalbeListener = new OptionEnableListener() {
		
		@Override
		public void enableChanged(OptionEvent event) {
			synRefreshDecoration();
		}
	};
	
	private ItemInputListener itemInputListener = new ItemInputListener() {
		
		@Override
		public void inputChanged(ItemEvent event) {
			// The error is recomputed before the refresh so the decoration reflects the new input.
			getInputNumber();
			synRefreshDecoration();
		}
	};

}
