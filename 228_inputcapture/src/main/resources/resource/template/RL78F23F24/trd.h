/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_trd_common.h"
#include "r_smc_interrupt.h"

/* Control (TRDCR${n0}): count source, external clock edge, counter clear */
#define _${ConfigurationName}_CR_VALUE      (${TRD_CLOCK} | ${TRD_EXT_EDGE} | ${TRD_CLEAR})
/* I/O control (TRDIORA${n0}, TRDIORC${n0}): input capture on each register, with its input edge */
#define _${ConfigurationName}_IORA_VALUE    (_04_TRD_TRDGRA_INPUT_CAPTURE | ${TRD_EDGE_A} | _40_TRD_TRDGRB_INPUT_CAPTURE | ${TRD_EDGE_B})
#define _${ConfigurationName}_IORC_VALUE    (_04_TRD_TRDGRC_INPUT_CAPTURE | ${TRD_EDGE_C} | _40_TRD_TRDGRD_INPUT_CAPTURE | ${TRD_EDGE_D})
/* Function of TRDGRC${n0} and TRDGRD${n0} (TRDMR) */
#define _${ConfigurationName}_MR_VALUE      (${TRD_GRC} | ${TRD_GRD})
/* Digital filter (TRDDF${n0}): filters of TRDIOA..D${n0} and the sampling clock */
#define _${ConfigurationName}_DF_VALUE      (0x${TRD_DFA}U | 0x${TRD_DFB}U | 0x${TRD_DFC}U | 0x${TRD_DFD}U | ${TRD_FILTER_CLOCK})
/* Interrupt enable (TRDIER${n0}): IMIEA..IMIED, OVIE */
#define _${ConfigurationName}_IER_VALUE     (0x${TRD_IMIEA}U | 0x${TRD_IMIEB}U | 0x${TRD_IMIEC}U | 0x${TRD_IMIED}U | 0x${TRD_OVIE}U)
/* Event link (TRDELC): the ELC input where the device has it (RL78/F24), else input capture from the pins */
#define _${ConfigurationName}_ELC_VALUE     (0x00U<#if TRD_ELC == "_01_TRD_TRD0_ELC_SELECT"> | _01_TRD_TRD0_ELC_SELECT</#if><#if TRD_ELC == "_10_TRD_TRD1_ELC_SELECT"> | _10_TRD_TRD1_ELC_SELECT</#if>)
/* Input capture pins: TRDIOA${n0} ${TRD_PIN_A} (${TRDIOA}), TRDIOB${n0} ${TRD_PIN_B} (${TRDIOB}), TRDIOC${n0} ${TRD_PIN_C} (${TRDIOC}), TRDIOD${n0} ${TRD_PIN_D} (${TRDIOD}) */

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
