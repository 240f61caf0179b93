/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_atom.h"

/* ATOM${n0} channel ${n1} control register (ATOM${n0}_CH${n1}_CTRL): signal output mode serial */
#define _${ConfigurationName}_CTRL    (_ATOM_MODE_SOMS | ${ARU_EN} | ${SHIFT_DIR} | ${DOUBLE_OUT} | ${SL} | ${CLK_GRP} | \
        (${CLK_SRC}UL << _ATOM_SOMS_CLK_SRC_SHIFT) | ${EXT_FUPD} | ${FREEZE} | ${OSM})
/* ARU read address (ATOM${n0}_CH${n1}_RDADDR) */
#define _${ConfigurationName}_RDADDR    (0x${ARU_READ_ADDRESS}UL)
/* Number of bits to shift (CM0), the data shifted out (CM1) and their reload values (SR0, SR1) */
#define _${ConfigurationName}_CM0_VALUE    (0x${CM0_VALUE}UL)
#define _${ConfigurationName}_CM1_VALUE    (0x${CM1_VALUE}UL)
#define _${ConfigurationName}_SR0_VALUE    (0x${SR0_VALUE}UL)
#define _${ConfigurationName}_SR1_VALUE    (0x${SR1_VALUE}UL)
/* Time base value of the ATOM${n0} trigger comparison (ATOM${n0}_AGC_ACT_TB) */
#define _${ConfigurationName}_TIME_COMPARE_VALUE    (0x${TIME_COMPARE_VALUE}UL)
/* ATOM${n0} channel ${n1} interrupt (ATOM${n0}_CH${n1}_IRQ_EN) */
#define _${ConfigurationName}_IRQ_EN    (${CCU0_IRQ})
<#if ATOM_INT == "enable">
/* ATOM${n0} channel ${n1} interrupt mode (ATOM${n0}_CH${n1}_IRQ_MODE) */
#define _${ConfigurationName}_IRQ_MODE    (${IRQ_MODE})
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
