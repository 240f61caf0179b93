/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_dtm.h"

/* CDTM${n0}_DTM${n1} control register (DTM_CTRL): clock source, shadow update, update mode, update/SHUT_OFF reset signal */
#define _${ConfigurationName}_CTRL    (${DTM_CLK} | ${DTM_SHADOW} | ((uint32_t)${DTM_UPD_MODE}U << _DTM_UPD_MODE_SHIFT) | ((uint32_t)${DTM_RST_SEL}U << _DTM_RST_SEL_SHIFT))
/* CDTM${n0}_DTM${n1} phase shift control register (DTM_PS_CTRL): blanking window, PSU input, input polarity, shift select */
#define _${ConfigurationName}_PS_CTRL    (0x${DTM_RELBLK}UL | ${DTM_PSU_IN} | ${DTM_IN_POL} | ((uint32_t)${DTM_SHIFT_SEL}U << _DTM_SHIFT_SEL_SHIFT))

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
