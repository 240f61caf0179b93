/*
 * Produces vector tags from the owning SAP5REMC: REMC_OUTI_VECT returns the stored vector
 * unchanged, REMC_OUTI_VECT_19 returns it plus 19, and any other id returns an empty string.
 */
package com.velrator.smc.tools.swc.cg.riscv.remc.sapporo5;

import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SAP5VectTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String REMC_OUTI_VECT = "";

		SAP5REMC adapter = (SAP5REMC) this.getTag().getPeers().getAllocatalbe();
		REMC_OUTI_VECT = adapter.getREMC_OUTI_VECT();

		String id = getTag().getId();
		if (id.equals("REMC_OUTI_VECT")) {
			return String.valueOf(REMC_OUTI_VECT);

		} else if (id.equals("REMC_OUTI_VECT_19")) {
			// An empty vector is returned without parsing; "5" becomes "24".
			if ("".equals(REMC_OUTI_VECT)) {
				return REMC_OUTI_VECT;
			} else {
				return String.valueOf(Integer.parseInt(REMC_OUTI_VECT) + 19);
			}

		}

		return "";
	}

}
