/*
 * Holds the string keys that the GTM clock conditions and calculators in this package use to look
 * up options, option selections and input or output sockets. The keys are grouped by clock source,
 * clock switchers, CCM sources, fixed clocks and cluster dividers. Besides the keys, the class
 * offers iniScene, which builds a JavaFX scene with a language-specific stylesheet, and its
 * private constructor keeps it from being instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1;

import javafx.scene.Scene;
import javafx.scene.layout.BorderPane;

import org.eclipse.swt.widgets.Composite;

public final class IP1Constants {
	/**
	 * Fully qualified identifiers for the CMU and CCM parts, built on this package name.
	 */
	public static final String CMU_IP1 = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.cmu";
	public static final String CCM_IP1 = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.ccm";

	/**
	 * SourceClockValueCalculator reads its divider option under SOURCE_DIVIDER and its input clock
	 * socket under SOCKET_KEY, then writes the divided frequency to the CLS_CLK0 output socket.
	 * ClusterkSourceClockValueCalculator also reads SOCKET_KEY.
	 */
	public static final String SOURCE_DIVIDER = "source_divider";
	public static final String SOCKET_KEY = "CLK_UHSB";
	public static final String DIVIDER_TWO = "two";
	public static final String DIVIDER_ONE = "one";
	public static final String DIVIDER_DISABLE = "disable";
	public static final String GCLK_DEN = "gclkden";
	public static final String GCLK_NUM = "gclknum";
	public static final String CLS_CLK0 = "cls_clk0";

	// Source Clock
	public static final String GLB_CLOCK = "GLB_Clock";
	/**
	 * Each external clock has an option key here, a matching clbClk_ selection id, a num key, a
	 * den key and a socket key below.
	 */
	public static final String EXT_CLOCK_ENABLE0 = "eClk0";
	public static final String EXT_CLOCK_ENABLE1 = "eClk1";
	public static final String EXT_CLOCK_ENABLE2 = "eClk2";
	public static final String CLB_EXTCLOCK0 = "clbClk_eClk0";
	public static final String CLB_EXTCLOCK1 = "clbClk_eClk1";
	public static final String CLB_EXTCLOCK2 = "clbClk_eClk2";
	/**
	 * Selection id that both CCM conditions check on CONFIGURA_CLOCK7; while it is active, the
	 * clk7 source does not count as live.
	 */
	public static final String UNCHECKED = "unchecked";
	public static final String ECLK0_NUM = "eclk0num";
	public static final String ECLK1_NUM = "eclk1num";
	public static final String ECLK2_NUM = "eclk2num";
	public static final String ECLK0_DEN = "eclk0den";
	public static final String ECLK1_DEN = "eclk1den";
	public static final String ECLK2_DEN = "eclk2den";
	public static final String ECLK0_SOCKET = "eclk0";
	public static final String ECLK1_SOCKET = "eclk1";
	public static final String ECLK2_SOCKET = "eclk2";

	// End Source
	
	public static final String CLK0_SWITCHER = "clk0Switcher";
	public static final String CLK1_SWITCHER = "clk1Switcher";
	public static final String CLK2_SWITCHER = "clk2Switcher";
	public static final String CLK3_SWITCHER = "clk3Switcher";
	public static final String CLK4_SWITCHER = "clk4Switcher";
	public static final String CLK5_SWITCHER = "clk5Switcher";
	public static final String CLK6_SWITCHER = "clk6Switcher";
	/**
	 * Switcher option whose CLK6_CTRL_CLK_SEL and CCM0_SOURCE_CLK6 selections decide the first
	 * branch taken in Clk6CCMSourceCondition.
	 */
	public static final String CLK6_SEL_SWITCHER = "clk6SelSwitcher";
	public static final String CLK7_SWITCHER = "clk7Switcher";
	/**
	 * Selection ids follow the pattern source_switcher (for example, eClk1 on clk0Switcher gives
	 * eClk1_clk0Switcher), so each pairing of source and switcher has its own id.
	 */
	public static final String CLK0_SOURCE_ELCK1 = "eClk1_clk0Switcher";
	public static final String CLK1_SOURCE_ELCK1 = "eClk1_clk1Switcher";
	public static final String CLK2_SOURCE_ELCK1 = "eClk1_clk2Switcher";
	public static final String CLK3_SOURCE_ELCK1 = "eClk1_clk3Switcher";
	public static final String CLK4_SOURCE_ELCK1 = "eClk1_clk4Switcher";
	public static final String CLK5_SOURCE_ELCK1 = "eClk1_clk5Switcher";
	public static final String CLK6_SOURCE_ELCK1 = "eClk1_clk6Switcher";
	public static final String CLK7_SOURCE_ELCK1 = "eClk1_clk7Switcher";
	public static final String CLK0_SOURCE_CLB = "clbClk_clk0Switcher";
	public static final String CLK1_SOURCE_CLB = "clbClk_clk1Switcher";
	public static final String CLK2_SOURCE_CLB = "clbClk_clk2Switcher";
	public static final String CLK3_SOURCE_CLB = "clbClk_clk3Switcher";
	public static final String CLK4_SOURCE_CLB = "clbClk_clk4Switcher";
	public static final String CLK5_SOURCE_CLB = "clbClk_clk5Switcher";
	public static final String CLK6_SOURCE_CLB = "clbClk_clk6Switcher";
	public static final String CLK7_SOURCE_CLB = "clbClk_clk7Switcher";
	/**
	 * Both are selections of CLK6_SEL_SWITCHER. Clk6CCMSourceCondition checks CLK6_CTRL_CLK_SEL
	 * first and falls back to CCM0_SOURCE_CLK6.
	 */
	public static final String CCM0_SOURCE_CLK6 = "ccm0clk7out_clk6SelSwitcher";
	public static final String CLK6_CTRL_CLK_SEL = "clk6_clk6SelSwitcher";

	
	

	/**
	 * Per-clock enable selection ids, written switcher_clock. Clk6CCMSourceCondition tests
	 * ENABLE_CONFIGURA_CLOCK6 on the CONFIGURA_CLOCK6 option.
	 */
	public static final String ENABLE_CONFIGURA_CLOCK0 = "clk0Switcher_clk0";
	public static final String ENABLE_CONFIGURA_CLOCK1 = "clk1Switcher_clk1";
	public static final String ENABLE_CONFIGURA_CLOCK2 = "clk2Switcher_clk2";
	public static final String ENABLE_CONFIGURA_CLOCK3 = "clk3Switcher_clk3";
	public static final String ENABLE_CONFIGURA_CLOCK4 = "clk4Switcher_clk4";
	public static final String ENABLE_CONFIGURA_CLOCK5 = "clk5Switcher_clk5";
	public static final String ENABLE_CONFIGURA_CLOCK6 = "clk6Switcher_clk6";
	public static final String ENABLE_CONFIGURA_CLOCK7 = "clk7Switcher_clk7";
	
	/**
	 * Option keys for each clock's configure setting, which the CCM conditions look up on the
	 * parent allocatable.
	 */
	public static final String CONFIGURA_CLOCK0 = "clk0";
	public static final String CONFIGURA_CLOCK1 = "clk1";
	public static final String CONFIGURA_CLOCK2 = "clk2";
	public static final String CONFIGURA_CLOCK3 = "clk3";
	public static final String CONFIGURA_CLOCK4 = "clk4";
	public static final String CONFIGURA_CLOCK5 = "clk5";
	public static final String CONFIGURA_CLOCK6 = "clk6";
	public static final String CONFIGURA_CLOCK7 = "clk7";

	/**
	 * Count text keys, one for each of clocks 0 to 7.
	 */
	public static final String TXT_CLK0_CNT = "clk0cnt";
	public static final String TXT_CLK1_CNT = "clk1cnt";
	public static final String TXT_CLK2_CNT = "clk2cnt";
	public static final String TXT_CLK3_CNT = "clk3cnt";
	public static final String TXT_CLK4_CNT = "clk4cnt";
	public static final String TXT_CLK5_CNT = "clk5cnt";
	public static final String TXT_CLK6_CNT = "clk6cnt";
	public static final String TXT_CLK7_CNT = "clk7cnt";

	// CCM
	public static final String CLK8_SWITCHER = "clk8Switcher";
	/**
	 * Selection ids of clk8Switcher follow the same source_switcher pattern.
	 */
	public static final String CLK8_SOURCE_CLS = "clsClk_clk8Switcher";
	public static final String CLK8_SOURCE_ELCK0 = "eClk0_clk8Switcher";
	public static final String CONFIGURA_CLOCK8 = "clk8";
	//CCM FIXCLOCK

	public static final String ENABLE_FIX_CLK = "enablefixclk";
	/**
	 * The active selection of ENABLE_FIX_CLK that makes both fixed-clock conditions effective.
	 */
	public static final String CHECKED = "checked";
	//Fix source socket
	public static final String CLK7TOFIX = "clk7_fixclkswitcher";
	public static final String CLK6TOFIX = "clk6_fixclkswitcher";
	public static final String CLK5TOFIX = "clk5_fixclkswitcher";
	public static final String CLK4TOFIX = "clk4_fixclkswitcher";
	public static final String CLK3TOFIX = "clk3_fixclkswitcher";
	public static final String CLK2TOFIX = "clk2_fixclkswitcher";
	public static final String CLK1TOFIX = "clk1_fixclkswitcher";
	public static final String CLK0TOFIX = "clk0_fixclkswitcher";
	public static final String CLBTOFIX = "clbClk_fixclkswitcher";
	public static final String FIXSOURCESWITCHER = "fixclkswitcher";
	//Fix Socket
	public static final String FIXED_CLOCK0 = "fixedclk0";
	public static final String FIXED_CLOCK1 = "fixedclk1";
	public static final String FIXED_CLOCK2 = "fixedclk2";
	public static final String FIXED_CLOCK3 = "fixedclk3";
	public static final String FIXED_CLOCK4 = "fixedclk4";
	//CCM Source
	public static final String CCMCLK0SWTICHER = "ccmclk0Switcher";
	/**
	 * Each CCM clock switcher n has three selections (clk8, clkn and tim), all named
	 * selection_switcher.
	 */
	public static final String CLK8_CCMCLK0SWTICHER = "clk8_ccmclk0Switcher";
	public static final String CLK0_CCMCLK0SWTICHER = "clk0_ccmclk0Switcher";
	public static final String TIM_CCMCLK0SWTICHER = "tim_ccmclk0Switcher";
	public static final String CCMCLK1SWTICHER = "ccmclk1Switcher";
	public static final String CLK8_CCMCLK1SWTICHER = "clk8_ccmclk1Switcher";
	public static final String CLK1_CCMCLK1SWTICHER = "clk1_ccmclk1Switcher";
	public static final String TIM_CCMCLK1SWTICHER = "tim_ccmclk1Switcher";
	public static final String CCMCLK2SWTICHER = "ccmclk2Switcher";
	public static final String CLK8_CCMCLK2SWTICHER = "clk8_ccmclk2Switcher";
	public static final String CLK2_CCMCLK2SWTICHER = "clk2_ccmclk2Switcher";
	public static final String TIM_CCMCLK2SWTICHER = "tim_ccmclk2Switcher";
	public static final String CCMCLK3SWTICHER = "ccmclk3Switcher";
	public static final String CLK8_CCMCLK3SWTICHER = "clk8_ccmclk3Switcher";
	public static final String CLK3_CCMCLK3SWTICHER = "clk3_ccmclk3Switcher";
	public static final String TIM_CCMCLK3SWTICHER = "tim_ccmclk3Switcher";
	public static final String CCMCLK4SWTICHER = "ccmclk4Switcher";
	public static final String CLK8_CCMCLK4SWTICHER = "clk8_ccmclk4Switcher";
	public static final String CLK4_CCMCLK4SWTICHER = "clk4_ccmclk4Switcher";
	public static final String TIM_CCMCLK4SWTICHER = "tim_ccmclk4Switcher";
	public static final String CCMCLK5SWTICHER = "ccmclk5Switcher";
	public static final String CLK8_CCMCLK5SWTICHER = "clk8_ccmclk5Switcher";
	public static final String CLK5_CCMCLK5SWTICHER = "clk5_ccmclk5Switcher";
	public static final String TIM_CCMCLK5SWTICHER = "tim_ccmclk5Switcher";
	public static final String CCMCLK6SWTICHER = "ccmclk6Switcher";
	public static final String CLK8_CCMCLK6SWTICHER = "clk8_ccmclk6Switcher";
	/**
	 * Unlike its neighbours, the clock 6 selection is prefixed clk6SelSwitcher instead of clk6.
	 */
	public static final String CLK6_CCMCLK6SWTICHER = "clk6SelSwitcher_ccmclk6Switcher";
	public static final String TIM_CCMCLK6SWTICHER = "tim_ccmclk6Switcher";
	/**
	 * Both CCM conditions read this from the allocatable itself and treat its clk7, clk8 and TIM
	 * selections as the sources to test.
	 */
	public static final String CCMCLK7SWTICHER = "ccmclk7Switcher";
	public static final String CLK8_CCMCLK7SWTICHER = "clk8_ccmclk7Switcher";
	public static final String CLK7_CCMCLK7SWTICHER = "clk7_ccmclk7Switcher";
	public static final String TIM_CCMCLK7SWTICHER = "tim_ccmclk7Switcher";
	
	public static final String CCM0CLK7SOCKET = "ccm0clk7";
	//CCM OUTPUT
	public static final String CCM0_FIXCLK0SWITCHER = "ccmfixclk0Switcher";
	/**
	 * Selections of CCM0_FIXCLK0SWITCHER, choosing clk8 or fixedclk0 as its source.
	 */
	public static final String CCM0_FIXCLK0_CLK8_SOURCE = "clk8_ccmfixclk0Switcher";
	public static final String CCM0_FIXCLK0_FIXCLK0_SOURCE = "fixedclk0_ccmfixclk0Switcher";

	public static final String ENABLE_TIM_CLOCK = "enableTimClock";
	public static final String ENABLE_MCS_CLOCK = "enableMcsClock";
	public static final String ENABLE_CMPMON_CLOCK = "enableCMPandMonClock";
	public static final String ENABLE_ATOMDTM_CLOCK = "enableAtomandDtmClock";
		
	// cluster divider
	public static final String CLUSTER1_DIVIDER = "cluster1_divider";
	/**
	 * Option keys for clusters 1 to 3. ClusterkSourceClockValueCalculator instead reads its
	 * divider from the item's own option.
	 */
	public static final String CLUSTER2_DIVIDER = "cluster2_divider";
	public static final String CLUSTER3_DIVIDER = "cluster3_divider";
	
	/**
	 * Creates a Scene rooted at fxRoot and adds one stylesheet, resolved through the class of
	 * composite so the lookup uses that class's loader. When isJapEnv is true it picks
	 * style_jp.css, otherwise style_en.css. A missing resource makes getResource return null, and
	 * toExternalForm then throws NullPointerException.
	 */
	public static Scene iniScene(BorderPane fxRoot, boolean isJapEnv, Composite composite) {
		Scene scene = new Scene(fxRoot);
		if(isJapEnv){
			scene.getStylesheets().add(composite.getClass().getResource("/resource/style_jp.css").toExternalForm());
		}else{
			scene.getStylesheets().add(composite.getClass().getResource("/resource/style_en.css").toExternalForm());
		}
		return scene;
	}
	
	/**
	 * Throws even when reached through reflection, so no instance can exist.
	 */
	private IP1Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
