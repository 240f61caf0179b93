/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_atom.h"

/* ATOM${n0} channel ${n1} control register (ATOM${n0}_CH${n1}_CTRL): signal output mode compare */
#define _${ConfigurationName}_CTRL    (_ATOM_MODE_SOMC | ${TB12_SEL} | ${ARU_EN} | (((${ACB_STRATEGY}UL << 2U) | ${ACB_SLC}UL) << _ATOM_ACB_SHIFT) | \
        ${CMP_CTRL} | ${SL} | ${ABM} | ${EUPM} | ${SLA} | ${FREEZE} | ${TRIG_OUT})
/* ARU read addresses 0 and 1 (ATOM${n0}_CH${n1}_RDADDR) */
#define _${ConfigurationName}_RDADDR    (0x${ARU_READ_ADDRESS0}UL | (0x${ARU_READ_ADDRESS1}UL << 16U))
/* CCU0 and CCU1 compare values (ATOM${n0}_CH${n1}_CM0, ATOM${n0}_CH${n1}_CM1) */
#define _${ConfigurationName}_CCU0_COMPARE_VALUE    (0x${CCU0_COMPARE_VALUE}UL)
#define _${ConfigurationName}_CCU1_COMPARE_VALUE    (0x${CCU1_COMPARE_VALUE}UL)
/* Time base value of the ATOM${n0} trigger comparison (ATOM${n0}_AGC_ACT_TB) */
#define _${ConfigurationName}_TIME_COMPARE_VALUE    (0x${TIME_COMPARE_VALUE}UL)
/* ATOM${n0} channel ${n1} interrupts (ATOM${n0}_CH${n1}_IRQ_EN, ATOM${n0}_CH${n1}_IRQ_MODE) */
#define _${ConfigurationName}_IRQ_EN    (${CCU0_IRQ} | ${CCU1_IRQ})
#define _${ConfigurationName}_IRQ_MODE    (${IRQ_MODE})
<#if ATOM_INT == "enable">
/* INTGTMA0ATOM${n0}${Shared_Int_Chan}: EIINT channel ${ATOM_INT_NUM}, shared with the other channel of the pair */
#define _${ConfigurationName}_INTERRUPT_CHANNEL    (${ATOM_INT_NUM}U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if ATOM_INT == "enable">
void R_${ConfigurationName}_Callback_Shared_IRQ${Shared_Int_Chan}(void);
</#if>

#endif
