/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"

/* A/D converter mode register 0 (ADM0): operation mode (ADMD), conversion clock (FR2-FR0), conversion time mode (LV1, LV0) */
#define _${ConfigurationName}_ADM0_VALUE         (0x${AD_ADMD}U | 0x${AD_FR}U | 0x${AD_LV}U)
/* A/D converter mode register 1 (ADM1): trigger mode (ADTMD1, ADTMD0), conversion mode (ADSCM), hardware trigger (ADTRS1, ADTRS0) */
#define _${ConfigurationName}_ADM1_VALUE         (0x${AD_ADTMD}U | 0x${AD_ADSCM}U | 0x${AD_ADTRS}U)
/* A/D converter mode register 2 (ADM2): VREF(+) (ADREFP1, ADREFP0), VREF(-) (ADREFM), bound check (ADRCK), resolution (ADTYP) */
#define _${ConfigurationName}_ADM2_VALUE         (0x${AD_ADREFP}U | 0x${AD_ADREFM}U | 0x${AD_ADRCK}U | 0x${AD_ADTYP}U)
/* Analog input channel specification register (ADS) */
#define _${ConfigurationName}_ADS_VALUE          (0x${AD_ADS}U)
/* Conversion result comparison upper limit (ADUL) and lower limit (ADLL) */
#define _${ConfigurationName}_UPPER_BOUND        (0x${AD_UPPER}U)
#define _${ConfigurationName}_LOWER_BOUND        (0x${AD_LOWER}U)
/* Waits in fCLK cycles: reference discharge, A/D voltage comparator stabilization (A, B) */
#define _${ConfigurationName}_WAIT_DISCHARGE     (${WAITTIME_DISCHARGE}U)
#define _${ConfigurationName}_WAIT_A             (${WAITTIME_A}U)
#define _${ConfigurationName}_WAIT_B             (${WAITTIME_B}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Set_OperationOn(void);
void R_${ConfigurationName}_Set_OperationOff(void);
void R_${ConfigurationName}_Get_Result(uint16_t * const buffer);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
