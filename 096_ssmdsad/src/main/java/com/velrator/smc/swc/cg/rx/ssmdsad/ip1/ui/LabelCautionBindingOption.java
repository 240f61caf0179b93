package com.velrator.smc.swc.cg.rx.ssmdsad.ip1.ui;

import com.velrator.smc.swc.cg.rx.ssmdsad.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * Binds the caution text of a Label to the selection of the conversion mode Option.
 */
public class LabelCautionBindingOption
{

	/** Text. */
	protected Label lblText;

	/** option. */
	protected IOption optCovMode;


	/**
	 * Create the binding.
	 * @param lblText0 the label showing the caution text
	 * @param optCovMode0 the conversion mode option
	 */
	public LabelCautionBindingOption(Label lblText0, IOption optCovMode0)
	{
		// The fields are set before refreshText and installListeners, which both read them.
		this.lblText = lblText0;
		this.optCovMode = optCovMode0;
		// Shows the caution for the current mode at once, without waiting for a selection change.
		refreshText();
		installListeners();
	}

	/** refresh label. */
	protected void refreshText()
	{
		// Any mode other than "Normal" shows grpLPMCauMess.
		if (optCovMode.isActive("Normal"))
			lblText.setText(Messages.grpNormalCauMess);
		else
			lblText.setText(Messages.grpLPMCauMess);
	}

	/** 
	 * installListeners.
	 * */
	private void installListeners()
	{
		optionSelectionListener = event -> synRefreshSelection();
		if (optCovMode != null)
			optCovMode.addSelectionListener(optionSelectionListener);
		// Disposing the label unhooks both listeners and drops the references, so later selection
		// events no longer reach the disposed widget.
		disposeListener = event -> disconnect();
		lblText.addDisposeListener(disposeListener);
	}

	/** unstall. */
	private void unstallListeners()
	{
		if (optCovMode != null)
			optCovMode.removeSelectionListener(optionSelectionListener);
		lblText.removeDisposeListener(disposeListener);
	}

	/** synRefreshSelection. */
	private void synRefreshSelection()
	{
		// syncExec runs refreshText on the label's display thread and blocks the caller until it
		// finishes, so the selection listener may fire from any thread.
		lblText.getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				refreshText();
			}
		});

	}

	private void disconnect()
	{
		unstallListeners();
		// Cleared only after unstallListeners, which still needs both references.
		lblText = null;
		optCovMode = null;
	}

	/**
	 * The optionSelectionListener
	 */
	private IOptionSelectionListener optionSelectionListener;
	/**
	 * The disposeListener
	 */
	private DisposeListener disposeListener;
}
