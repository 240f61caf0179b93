/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : Moving average of ${ConfigurationName} (FAA feature ${FeatureId}).
***********************************************************************************************************************/
#ifndef ${ConfigurationName}_MOVINGAVERAGE_H
#define ${ConfigurationName}_MOVINGAVERAGE_H

#include "r_cg_macrodriver.h"

/* Number of samples averaged: ${SAMPLES_display} */
#define ${ConfigurationName}_SAMPLES    (${SAMPLES}U)
/* Right shift that divides the sum by the number of samples */
#define ${ConfigurationName}_SHIFT      (${SHIFT}U)

extern int16_t ${BUFFER_NAME}[${ConfigurationName}_SAMPLES];

void R_${ConfigurationName}_MovingAverage_Create(void);
int16_t R_${ConfigurationName}_MovingAverage_Run(void);
<#if INTERRUPT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif
