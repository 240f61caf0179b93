package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.c1m;

/**
 * This class contains all of constants for RH850C1M DMAC.
 * 
 */
public final class C1MDMACConstants {
	/** C1M binding constants */
	public static final String C1M_DMAC_BINDING_ID = 
			"com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip1.c1m.bindings";
	/**
	 * Binding id for channel-level bindings. It differs from C1M_DMAC_BINDING_ID, which C1MDMAC
	 * returns from getBindingId, only by its "channel" segment. With 2 units of 8 channels each,
	 * CHANNEL_COUNT is 16.
	 */
	public static final String C1M_DMAC_BINDING_CHAN_ID = 
      "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip1.channel.c1m.bindings";
	/** RH850C1M String */
	public static final String RH850C1M = "RH850C1M";
	/** Hardware Source Selection String */
	public static final String HARDWARE_SOURCE_SELECTION = "hardwareSourceSelectionDisable";
	/** CPU Supervison Mode String */
  public static final String CPU_SUPERVISON_MODE = "cpuSupervisonMode";
  /** Set Software Trigger String */
  public static final String SET_SOFTWARETRIGGER = "setSoftwaretrigger";
	/** 48 pin */
	public static final int PIN_COUNT_48 = 48;
	/** 64 pin */
	public static final int PIN_COUNT_64 = 64;
	/** 80 pin */
	public static final int PIN_COUNT_80 = 80;
	/** 100 pin */
	public static final int PIN_COUNT_100 = 100;
	/** 144 pin */
	public static final int PIN_COUNT_144 = 144;
	/** 176 pin */
	public static final int PIN_COUNT_176 = 176;
	/** DMAC Count */
	public static final int DMAC_COUNT_RH850C1M = 2;
	/** DMAC Channel Count */
	public static final int DMAC_CHAN_COUNT = 8;
	/** DMAC Channel 0 */
	public static final int DMAC_CHANNEL_0 = 0;
	/** DMAC Channel 1 */
	public static final int DMAC_CHANNEL_1 = 1;
	/** DMAC Channel 2 */
	public static final int DMAC_CHANNEL_2 = 2;
	/** DMAC Channel 3 */
	public static final int DMAC_CHANNEL_3 = 3;
  /** The num of DMAC interrupt in each DMAC */
  public static final int DMAC_INT_NUM_UINT = 8;
	/** Base number of UNIT0 interrupt */
	public static final int DMAC_INT_BASE_NUM_UNIT0_1 = 38;
	/** DMA code conjunction code AND. */
	public static final String DMAC_CODE_AND = " & ";
	/** DMA code conjunction code OR. */
	public static final String DMAC_CODE_OR = " | ";
	/** DMA code register header DTFSEL. */
	public static final String REGISTER_HEADER_DTFSEL = "SL_DMAC.DTFSEL_";
	/** DMA code register clear enable definition */
	public static final String REGISTER_BIT_CLEAR = "CLEAR";
	/** Interrupt mapping id */
  public static final String INTDMAERR_BINDING_ID = "INTDMAERR";
    /** Base number of UNIT0 error interrupt */
  public static final int DMAC_INT_BASE_NUM_UNIT0_Err = 29;
	/** CHANNEL number count*/
	public static final int CHANNEL_COUNT =16;
  /** DEFINE_HEDEAR define header */
  public static final String DEFINE_HEDEAR = "_INT_PRIORITY_";
  /** DEFINE_HIGHEST define "HIGHEST" */
  public static final String DEFINE_HIGHEST = "HIGHEST";
  /** DEFINE_LOWEST define "LOWEST" */
  public static final String DEFINE_LOWEST = "LOWEST";
	/**
	 * Sets a new instance of DMAC Constants. Hidden for uninstantiate.
	 */
	private C1MDMACConstants() {
	}
}
