/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_pgacomp_common.h"

/* Comparator ${n0} (register set ${n1}), input ${COMP_INPUT} */
/* Reference voltage selection (IVREF pin bit of comparator ${n0}) */
#define _${ConfigurationName}_IVREF_VALUE        (0x${COMP_IVREF}U)
/* Filter register: sampling clock, edge polarity, both-edge detection */
#define _${ConfigurationName}_FILTER_VALUE       (0x${COMP_FILTER}U | 0x${COMP_EDGE}U)
/* Output control register: interrupt request, VCOUT output, output polarity */
#define _${ConfigurationName}_OUTPUT_VALUE       (0x${COMP_INT}U | 0x${COMP_OUTPUT}U | 0x${COMP_POLARITY}U)
/* Timer window (TO02) enable */
#define _${ConfigurationName}_WINDOW_VALUE       (0x${COMP_WINDOW}U)
/* Wait for the comparator to stabilize (3 us, in loops of the fCLK) */
#define _${ConfigurationName}_WAIT_3US           (${COMP_WAIT_3US}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
