/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_comp_common.h"

/* Comparator ${n0}: input selection (CMPSEL0) */
#define _${ConfigurationName}_INPUT_VALUE        (${COMP_INPUT})
/* Mode setting (COMPMDR): reference voltage, operation in STOP mode */
#define _${ConfigurationName}_MODE_VALUE         (${COMP_REFERENCE} | ${COMP_STOP})
/* Filter register (COMPFIR): sampling clock, edge polarity, one or both edges */
#define _${ConfigurationName}_FILTER_VALUE       (${COMP_FILTER} | ${COMP_EDGE} | ${COMP_EDGE_MODE})
/* Output control register (COMPOCR): interrupt request, VCOUT0 output, output polarity */
#define _${ConfigurationName}_OUTPUT_VALUE       (${COMP_INT} | ${COMP_OUTPUT} | ${COMP_POLARITY})
/* Wait for the comparator to stabilize (3 us), in loops of the fCLK */
#define _${ConfigurationName}_WAIT_TIME          (${COMP_WAIT}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
