/*
 * Turns a text field's text red and shows a linked image with a tooltip when the item's issue
 * checker reports an Error-severity issue; otherwise it restores black text and hides the image.
 * The constructor draws this state once, then registers listeners on the issue checker and on the
 * item's option. Any issue update or enable change then redraws the state. Double-clicking the
 * field sends the current issue's message to the message service. disconnect removes these
 * listeners and the click handler and clears the field and item references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueCheckerListener;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ItemIssueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import javafx.event.EventHandler;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;

public class TextDecorationItemIssue 
{
	protected TextField text;
	protected IDynamicItem item;
	/**
	 * setStyle replaces the field's whole inline style string, so any other inline style on the
	 * field is overwritten on each refresh.
	 */
	private String defaultForegroundColor = "-fx-text-inner-color: black;";
	private String errorColor = "-fx-text-inner-color: red;";
	/**
	 * Optional: every use checks it for null, so a field without an icon still gets the text
	 * colour change.
	 */
	private ImageView imageView;
	public TextDecorationItemIssue(TextField text,IDynamicItem item,ImageView imageView)
	{
		if (text!=null&&item!=null)
		{
			this.imageView = imageView;
			this.text = text;
			this.item = item;
			refreshDecoration();
			installListeners();
		}
	}

	/**
	 * The checks run in order, and each failure falls back to hiding: option disabled, no checker
	 * adapter, no issue, severity not Error. For example, a Warning issue on an enabled item
	 * leaves the text black and the icon hidden.
	 */
	protected void refreshDecoration() 
	{
		if (!item.getOption().getEnabled())
		{
			hidenDecoration();
			return;
		}
		
		IItemIssueChecker issueChecker = item.getAdapter(IItemIssueChecker.class);
		if (issueChecker==null)
		{
			hidenDecoration();
			return;
		}
		
		IIssue issue = issueChecker.getIssue();
		if (issue==null)
		{
			hidenDecoration();
			return;
		}
		
		if (issue.getType()!=SeverityType.Error)
		{
			hidenDecoration();
			return;
		}
		
		showDecoration(issue.getDescription());
	}
	
	protected final void hidenDecoration()
	{
		text.setStyle(defaultForegroundColor);
		if (imageView!=null)
		{
			imageView.setVisible(false);
		}
	}
	
	protected final void showDecoration(String decoration)
	{
		text.setStyle(errorColor);
		if (imageView!=null)
		{
			Tooltip.install(imageView, new Tooltip(decoration));
			imageView.setVisible(true);
		}
	}
	
	public void disconnect() 
	{
		// The guard makes a second call a no-op. unstallListeners must run before the fields are
		// nulled because it reads both item and text.
		if (this.text!=null&&this.item!=null)
		{
			unstallListeners();
			text = null;
			item = null;
		}
	}

	private void installListeners() 
	{
		IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
		if (checker!=null)
		{
			checker.addIssueListener(itemIssueListener);
		}
		
		item.getOption().addEnableListener(optionEnalbeListener);
		// setOnMouseClicked replaces any handler already on the field, and unstallListeners later
		// sets it to null rather than restoring an earlier one.
		text.setOnMouseClicked(mouseListener);
	}
	
	private void unstallListeners()
	{
		IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
		if (checker!=null)
		{
			checker.removeIssueListener(itemIssueListener);
		}
		
		item.getOption().removeEnableListener(optionEnalbeListener);
		text.setOnMouseClicked(null);
	}
	
	/**
	 * Both listeners call this wrapper, so the redraw runs on whichever thread delivers the event.
	 */
	private void synRefreshDecoration()
	{
		refreshDecoration();
	}
	
	// double click sends the issue message to the message service
	private EventHandler<MouseEvent> mouseListener = new EventHandler<MouseEvent>() {
        @Override
        public void handle(MouseEvent event)  {
            // The message is sent only when the click count is exactly 2, so a triple click sends
            // it once, on its second click.
            if(event.getClickCount() ==2){
            	outputMessage();
            }
        }
	};
	
	private void outputMessage() 
	{
		// Unlike refreshDecoration, this sends the message for an issue of any severity, even
		// while the option is disabled.
		IItemIssueChecker issueChecker = item.getAdapter(IItemIssueChecker.class);
		if (issueChecker==null)
		{
			return;
		}
		
		IIssue issue = issueChecker.getIssue();
		if (issue==null)
		{
			return;
		}
		
		String message = issue.getMessage();
		
		ServiceWriter<IMessageService> outputErrorMessage = new ServiceWriter<IMessageService>(IMessageService.class){

			@Override
			protected void operation(IMessageService service) 
			{
				service.sendMessage(message);
			}
		};
		outputErrorMessage.run();
	}

	
	//optionEnalbeListener
	private IOptionEnableListener optionEnalbeListener = new IOptionEnableListener(){

		@Override
		public void enableChanged(OptionEnableEvent event) 
		{
			synRefreshDecoration();
		}
		
	};

	private IItemIssueCheckerListener itemIssueListener = new IItemIssueCheckerListener()
	{

		@Override
		public void issueUpdated(ItemIssueEvent event) 
		{
			synRefreshDecoration();
		}
		
	};
}
