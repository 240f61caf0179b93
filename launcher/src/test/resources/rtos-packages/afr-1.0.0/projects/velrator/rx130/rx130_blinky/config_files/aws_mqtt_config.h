/* aws_mqtt_config.h of the example package's sample project: the MQTT library options that the RTOS configurator's
   AWS_mqtt page sets (each #define below is rewritten with its setting on Generate Code). */

#ifndef AWS_MQTT_CONFIG_H
#define AWS_MQTT_CONFIG_H

#define AWS_MQTT_KEEP_ALIVE_SECONDS     60

#endif /* AWS_MQTT_CONFIG_H */
