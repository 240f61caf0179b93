package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip2.ui;

/**
 * Combo item ids and register value bounds for the SCI panel; there are only static members.
 */
public final class IP2Constants {
	/**
	 * Private constructor and section of static vals.
	 * Never be instantiated.
	 */
	private IP2Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
	}
	
	/** host_dma_dtc combo item vals set */
	protected static final String[] VALS_DATAHDL = {"DataIsr", "DataDma", "DataDtc"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	/** priority combo item vals set */
	protected static final String[] VALS_PRIO = {"Level0", "Level1", "Level2", "Level3", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
												"Level4", "Level5", "Level6", "Level7", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
												"Level8", "Level9", "Level10", "Level11", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
												"Level12", "Level13", "Level14", "Level15"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	/** clock_source combo item vals set */
	protected static final String[] VALS_CLK = {"ClkIn", "ClkEx"}; //$NON-NLS-1$ //$NON-NLS-2$
	
	/** BRR range vals. */
	protected static final int BRR_MIN = 0x00;		// minimum limit is 00H
	protected static final int BRR_MAX = 0xff;		// maximum limit is FFH
	/** MDDR range vals. */
	protected static final int MDDR_MIN = 0x80;		// minimum limit is 80H
	protected static final int MDDR_MAX = 0xff;		// maximum limit is FFH
	/** CKS range vals. */
	protected static final int CKS_MIN = 0x0;		// minimum limit is 0H
	protected static final int CKS_MAX = 0x3;		// maximum limit is 3H
}
