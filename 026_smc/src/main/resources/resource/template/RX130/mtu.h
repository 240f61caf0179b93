/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_mtu2.h"

/* TBTER: buffer transfer not linked / linked with interrupt skipping */
#define _00_MTU_TF_NO_INT    (0x00U)
#define _02_MTU_TF_WITH_INT    (0x02U)

/* Count clock: PCLK/${COUNTER_DIVISION} */
/* Carrier period: TCDR is half the period count, TDDR is the dead time count */
#define _${ConfigurationName}_TCDR_VALUE     (0x${MTU_TCDR_VALUE}U)
#define _${ConfigurationName}_TDDR_VALUE     (0x${MTU_TDDR_VALUE}U)
/* TGRA${n0} = TCDR + TDDR; compare values of the U, V and W phases */
#define _${ConfigurationName}_TGRA${n0}_VALUE    (0x${MTU_TGRA3_VALUE}U)
#define _${ConfigurationName}_TGRB${n0}_VALUE    (0x${MTU_TGRB3_VALUE}U)
#define _${ConfigurationName}_TGRA4_VALUE    (0x${MTU_TGRA4_VALUE}U)
#define _${ConfigurationName}_TGRB4_VALUE    (0x${MTU_TGRB4_VALUE}U)
/* A/D conversion start request cycles (TADCORA, TADCORB of MTU4) and their buffers (TADCOBRA, TADCOBRB) */
#define _${ConfigurationName}_TADCORA_VALUE    (0x${MTU_TADCORA_VALUE}U)
#define _${ConfigurationName}_TADCOBRA_VALUE    (0x${MTU_TADCOBRA_VALUE}U)
#define _${ConfigurationName}_TADCORB_VALUE    (0x${MTU_TADCORB_VALUE}U)
#define _${ConfigurationName}_TADCOBRB_VALUE    (0x${MTU_TADCOBRB_VALUE}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
