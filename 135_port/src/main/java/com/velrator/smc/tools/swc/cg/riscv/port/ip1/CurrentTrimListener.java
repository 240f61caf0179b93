/*
 * Callback that receives the index of a newly chosen current-trim setting.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

public interface CurrentTrimListener {
	public void currentTrimChanged(int currentTrimIndex);

}
