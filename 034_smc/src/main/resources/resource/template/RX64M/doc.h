/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_doc.h"

/* Data setting register (DODSR): comparison reference value or initial value of addition/subtraction */
#define _${ConfigurationName}_DODSR_VALUE    (0x${DOC_DODSR_VALUE}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Set_Data(uint16_t data);
void R_${ConfigurationName}_Get_Result(uint16_t * const data);
void R_${ConfigurationName}_Create_UserInit(void);
<#if DOC_DOPCI == "_10_DOC_DOPCI_ENABLE">
/* DOPCI handler, called from the group BL0 interrupt handler (GRPBL0 bit 31) */
void r_${ConfigurationName}_dopci_interrupt(void);
</#if>

#endif
