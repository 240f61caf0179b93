/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_comp_common.h"

/* Comparator ${n0}: speed mode, reference voltage and input voltage range (COMPMDR) */
#define _${ConfigurationName}_MODE_VALUE         (${COMP_REFERENCE} | ${COMP_VOLTAGE_RANGE})
#define _${ConfigurationName}_SPEED_VALUE        (${COMP_SPEED})
/* Filter register (COMPFIR): sampling clock, edge polarity, one or both edges */
#define _${ConfigurationName}_FILTER_VALUE       (${COMP_FILTER} | ${COMP_EDGE} | ${COMP_EDGE_MODE})
/* Output control register (COMPOCR): interrupt request, VCOUT output, output polarity */
#define _${ConfigurationName}_OUTPUT_VALUE       (${COMP_INT} | ${COMP_OUTPUT} | ${COMP_POLARITY})
/* Wait for the comparator to stabilize, in loops of the fCLK */
#define _${ConfigurationName}_WAIT_TIME          (${COMP_WAIT}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
