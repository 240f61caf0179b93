package com.velrator.smc.riscv.clocks.r9a02g021;

import com.velrator.smc.riscv.clocks.page.ClockFxmlController;
import com.velrator.smc.riscv.clocks.page.ClockPage;

/**
 * The controller class for FXML of the R9A02G021 clock page.
 */
public class R9A02G021FxmlController extends ClockFxmlController
{

	/**
	 * The constructor.
	 */
	public R9A02G021FxmlController(ClockPage clockAllocator)
	{
		super(clockAllocator);
	}

	/**
	 * Init the UIs that are not bound to settings.
	 */
	@Override
	protected void initializeNonSettingUIs()
	{
		// Only delegates to the base class; any non-setting UI setup for this device belongs after
		// this call.
		super.initializeNonSettingUIs();
	}

}
