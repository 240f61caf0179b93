/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_atom.h"

/* ATOM${n0} channel ${n1} control register (ATOM${n0}_CH${n1}_CTRL): signal output mode PWM, CN0 counts CMU_CLK${CLK_SRC} */
#define _${ConfigurationName}_CTRL    (_ATOM_MODE_SOMP | ${ARU_EN} | ${ADL} | ${BITREV} | ${TRIG_PULSE} | ${UDMODE} | ${SL} | \
        (${CLK_SRC}UL << _ATOM_SOMP_CLK_SRC_SHIFT) | ${CLK_GRP} | ${OSM} | ${OSM_TRIG} | ${SR0_CM0} | ${FREEZE} | ${RST_SEL} | \
        ${TRIG_OUT} | ${EXT_FUPD})
/* ARU read address (ATOM${n0}_CH${n1}_RDADDR) */
#define _${ConfigurationName}_ARU_READ_ADDRESS    (0x${ARU_READ_ADDRESS}UL)
/* Counter CN0 initial value (ATOM${n0}_CH${n1}_CN0) */
#define _${ConfigurationName}_CN0_VALUE    (0x${CN0_INITIAL_VALUE}UL)
/* CCU0 (period) and CCU1 (duty) compare values (ATOM${n0}_CH${n1}_CM0, ATOM${n0}_CH${n1}_CM1) */
#define _${ConfigurationName}_CCU0_COMPARE_VALUE    (0x${CCU0_COMPARE_VALUE}UL)
#define _${ConfigurationName}_CCU1_COMPARE_VALUE    (0x${CCU1_COMPARE_VALUE}UL)
/* Shadow registers SR0 and SR1 (ATOM${n0}_CH${n1}_SR0, ATOM${n0}_CH${n1}_SR1) */
#define _${ConfigurationName}_SR0_VALUE    (0x${SR0_INITIAL_VALUE}UL)
#define _${ConfigurationName}_SR1_VALUE    (0x${SR1_INITIAL_VALUE}UL)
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
