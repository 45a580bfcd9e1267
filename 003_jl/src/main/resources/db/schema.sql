-- jl schema: one table per entity (@TableName), columns = snake_case of the persistent fields.
-- Applied on every start (spring.sql.init), so every statement is idempotent.
-- Keys are AUTO_INCREMENT (mybatis-plus global id-type 0 = AUTO).

CREATE TABLE IF NOT EXISTS firewall_log (
  id BIGINT NOT NULL AUTO_INCREMENT,
  firewall_sn VARCHAR(255),
  module_name VARCHAR(255),
  src_zone_name VARCHAR(255),
  src_ip VARCHAR(255),
  dst_ip VARCHAR(255),
  action VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fixed_assets (
  id BIGINT NOT NULL AUTO_INCREMENT,
  type INT,
  asset_bind_id VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fixed_assets_field (
  id BIGINT NOT NULL AUTO_INCREMENT,
  field_name VARCHAR(255),
  field_type VARCHAR(255),
  field_length INT DEFAULT 0,
  field_remark VARCHAR(255),
  field_default VARCHAR(255),
  field_sort INT DEFAULT 0,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_about (
  id BIGINT NOT NULL AUTO_INCREMENT,
  app_name VARCHAR(255),
  logo VARCHAR(1000),
  short_name VARCHAR(255),
  enterprise_name VARCHAR(255),
  open_web VARCHAR(255),
  phone VARCHAR(255),
  login_page_url VARCHAR(1000),
  web_lang VARCHAR(255),
  welcome TEXT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_account (
  id BIGINT NOT NULL AUTO_INCREMENT,
  account VARCHAR(255),
  password VARCHAR(255),
  name VARCHAR(255),
  phone VARCHAR(255),
  email VARCHAR(255),
  status INT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_alert (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  device_sn VARCHAR(255),
  alert_id BIGINT,
  alert_type INT,
  type INT,
  status INT,
  `describe` TEXT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  dispose_time DATETIME,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_alert_notify (
  id BIGINT NOT NULL AUTO_INCREMENT,
  alert_type INT DEFAULT 0,
  alert_id INT DEFAULT 0,
  alert_name VARCHAR(255),
  alert_sms TINYINT(1) DEFAULT 0,
  alert_email TINYINT(1) DEFAULT 0,
  generate_order TINYINT(1) DEFAULT 0,
  generate_delay_time INT DEFAULT 0,
  update_time DATETIME,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_alert_person (
  id BIGINT NOT NULL AUTO_INCREMENT,
  user_id BIGINT,
  user_type INT DEFAULT 0,
  alert_sms TINYINT(1) DEFAULT 0,
  alert_email TINYINT(1) DEFAULT 0,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device (
  device_id BIGINT NOT NULL AUTO_INCREMENT,
  serial_number VARCHAR(255),
  status INT,
  is_shield INT,
  alarm_lamp INT,
  region_id BIGINT,
  address VARCHAR(255),
  province VARCHAR(255),
  city VARCHAR(255),
  area VARCHAR(255),
  lat VARCHAR(255),
  lon VARCHAR(255),
  position_mode TINYINT(1) DEFAULT 0,
  brand VARCHAR(255),
  supplier VARCHAR(255),
  versions VARCHAR(255),
  temp DOUBLE,
  humidity VARCHAR(255),
  temp_min DOUBLE,
  temp_max DOUBLE,
  humidity_min DOUBLE,
  humidity_max DOUBLE,
  light_min INT,
  light_max INT,
  link_ip VARCHAR(255),
  link_count INT,
  gprs INT,
  gprs_type INT,
  gprs_address VARCHAR(255),
  gps INT,
  gps_type INT,
  open_config MEDIUMTEXT,
  pass_word VARCHAR(255),
  map_type INT,
  ac_in_count INT,
  ac_back_in_count INT,
  ac_out_count INT,
  dc_out_count INT,
  warn_in_count INT,
  warn_out_count INT,
  warn_put_count INT,
  door_nums_count INT,
  rs485_count INT,
  rs232_count INT,
  fan_count INT,
  air_count INT,
  ups_count INT,
  electric_count INT,
  zch_count INT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME,
  PRIMARY KEY (device_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_ac (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  ac_no INT,
  type INT,
  line INT,
  status INT,
  cella VARCHAR(255),
  elec VARCHAR(255),
  lower VARCHAR(255),
  upper VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_air (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  number INT,
  status INT,
  power_status INT,
  current_temp VARCHAR(255),
  cooling_temp VARCHAR(255),
  cooling_stop_temp VARCHAR(255),
  heating_temp VARCHAR(255),
  heating_stop_temp VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_alert_in (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  warnno VARCHAR(255),
  child_warnno VARCHAR(255),
  name VARCHAR(255),
  state INT,
  switchs VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_alert_linkage (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  alert_id BIGINT,
  alert_name VARCHAR(255),
  alert_type INT,
  linkage_id VARCHAR(1000),
  linkage_name VARCHAR(1000),
  linkage_type INT,
  operation_type INT,
  status INT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_alert_out (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  warnno VARCHAR(255),
  name VARCHAR(255),
  type INT,
  value VARCHAR(255),
  state INT,
  switchs VARCHAR(255),
  alert_sms TINYINT(1) DEFAULT 0,
  alert_email TINYINT(1) DEFAULT 0,
  generate_order TINYINT(1) DEFAULT 0,
  generate_delay_time INT DEFAULT 0,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_all (
  device_id BIGINT NOT NULL AUTO_INCREMENT,
  serial_number VARCHAR(255),
  type INT,
  client_ip VARCHAR(255),
  client_port VARCHAR(255),
  netmask VARCHAR(255),
  broadcast VARCHAR(255),
  server_ip VARCHAR(255),
  server_port VARCHAR(255),
  pass_word VARCHAR(255),
  is_save INT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME,
  PRIMARY KEY (device_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_camera (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  ip VARCHAR(255),
  camera_name VARCHAR(255),
  user_name VARCHAR(255),
  pass_word VARCHAR(255),
  door_image INT,
  offline INT,
  restart INT,
  motion_detecting INT,
  shelter INT,
  other INT,
  camera_url VARCHAR(1000),
  link_id BIGINT,
  ac_id BIGINT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_circuit_breaker (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  no INT,
  status INT,
  voltage VARCHAR(255),
  elec VARCHAR(255),
  instant_power VARCHAR(255),
  leakage_current VARCHAR(255),
  total_electricity VARCHAR(255),
  over_voltage VARCHAR(255),
  under_voltage VARCHAR(255),
  over_current VARCHAR(255),
  leakage_value VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_dehumidify (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  status INT,
  mode INT,
  humidity VARCHAR(255),
  startup_value VARCHAR(255),
  stop_value VARCHAR(255),
  startup_real_value VARCHAR(255),
  stop_real_value VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_door (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  setno INT,
  type INT,
  switchs INT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_electric (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  number INT,
  status INT,
  electric DOUBLE,
  temp DOUBLE,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_fan (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  setno INT,
  status INT,
  switchs INT,
  lower VARCHAR(255),
  upper VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_fire (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  number INT,
  type INT,
  status INT,
  alert_status INT,
  value VARCHAR(255),
  alert_value VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_hjjc (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  type_id INT,
  name VARCHAR(255),
  status INT,
  current_value VARCHAR(255),
  alert_value VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_ip (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  ip VARCHAR(255),
  netmask VARCHAR(255),
  broadcast VARCHAR(255),
  port VARCHAR(255),
  ipv6 VARCHAR(255),
  ipv6_broadcast VARCHAR(255),
  server_ip VARCHAR(255),
  server_port VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_ipc (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  number INT,
  ip_address VARCHAR(255),
  mac_address VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_kwh (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  number INT,
  electricity DOUBLE,
  power DOUBLE,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_leakage (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  pno INT,
  elec VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_mac (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  port INT,
  type INT,
  ip_address VARCHAR(255),
  mac_address VARCHAR(255),
  alarm_status INT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_meter (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  number INT,
  status INT,
  voltage DOUBLE,
  elec DOUBLE,
  power DOUBLE,
  have_power DOUBLE,
  no_power DOUBLE,
  factor DOUBLE,
  frequency DOUBLE,
  electricity DOUBLE,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_meter_three (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  number INT,
  state INT,
  dy_a VARCHAR(255),
  dy_b VARCHAR(255),
  dy_c VARCHAR(255),
  dl_a VARCHAR(255),
  dl_b VARCHAR(255),
  dl_c VARCHAR(255),
  dypc_a VARCHAR(255),
  dypc_b VARCHAR(255),
  dypc_c VARCHAR(255),
  dypc_ab VARCHAR(255),
  dypc_bc VARCHAR(255),
  dypc_ca VARCHAR(255),
  dlpc_a VARCHAR(255),
  dlpc_b VARCHAR(255),
  dlpc_c VARCHAR(255),
  dyzxb_a VARCHAR(255),
  dyzxb_b VARCHAR(255),
  dyzxb_c VARCHAR(255),
  dlzxb_a VARCHAR(255),
  dlzxb_b VARCHAR(255),
  dlzxb_c VARCHAR(255),
  dyzjcxb_a VARCHAR(255),
  dyzjcxb_b VARCHAR(255),
  dyzjcxb_c VARCHAR(255),
  dlzjcxb_a VARCHAR(255),
  dlzjcxb_b VARCHAR(255),
  dlzjcxb_c VARCHAR(255),
  dyzocxb_a VARCHAR(255),
  dyzocxb_b VARCHAR(255),
  dyzocxb_c VARCHAR(255),
  dlzocxb_a VARCHAR(255),
  dlzocxb_b VARCHAR(255),
  dlzocxb_c VARCHAR(255),
  glys_a VARCHAR(255),
  glys_b VARCHAR(255),
  glys_c VARCHAR(255),
  zglys VARCHAR(255),
  frequency VARCHAR(255),
  frequency_deviation VARCHAR(255),
  dybphd VARCHAR(255),
  dlbphd VARCHAR(255),
  yggl_a VARCHAR(255),
  yggl_b VARCHAR(255),
  yggl_c VARCHAR(255),
  zyggl VARCHAR(255),
  dsb_a VARCHAR(255),
  dsb_b VARCHAR(255),
  dsb_c VARCHAR(255),
  csb_a VARCHAR(255),
  csb_b VARCHAR(255),
  csb_c VARCHAR(255),
  power_front VARCHAR(255),
  power_opposite VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_meter_two (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  number INT,
  status INT,
  voltage_one DOUBLE,
  voltage_two DOUBLE,
  voltage_three DOUBLE,
  elec_one DOUBLE,
  elec_two DOUBLE,
  elec_three DOUBLE,
  power DOUBLE,
  no_power DOUBLE,
  electricity DOUBLE,
  no_electricity DOUBLE,
  voltage_one_upper VARCHAR(255),
  voltage_one_lower VARCHAR(255),
  voltage_two_upper VARCHAR(255),
  voltage_two_lower VARCHAR(255),
  voltage_three_upper VARCHAR(255),
  voltage_three_lower VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_optical_power (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  port VARCHAR(255),
  rs VARCHAR(255),
  now_value VARCHAR(255),
  early_warning_value_min VARCHAR(255),
  early_warning_value_max VARCHAR(255),
  alarm_value_min VARCHAR(255),
  alarm_value_max VARCHAR(255),
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_out (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  pno INT,
  name VARCHAR(255),
  type INT,
  status INT,
  state INT,
  alarm_status INT,
  steal_status INT,
  cella VARCHAR(255),
  elec VARCHAR(255),
  max_elec VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_out_set (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  pno INT,
  state INT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_pbx (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  pbx_name VARCHAR(255),
  link INT,
  device_out_id BIGINT,
  link_status INT,
  status INT,
  pbx_data TEXT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME,
  protocol_port VARCHAR(255),
  pbx_ip VARCHAR(255),
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_pbx_managed (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  pbx_ip VARCHAR(255),
  pbx_name VARCHAR(255),
  link INT,
  link_name VARCHAR(255),
  device_out_id BIGINT,
  link_status INT,
  status INT,
  is_poe INT,
  poe_type INT,
  poe_status INT,
  poe_power INT,
  out_octet BIGINT,
  speed VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_pbx_quarantine (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  link INT,
  type INT,
  status INT,
  link_info TEXT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_rain (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  number INT,
  com_status INT,
  rainfall VARCHAR(255),
  rainfall_sensitivity VARCHAR(255),
  light VARCHAR(255),
  light_deviation VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_rate (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  mcu_number INT,
  type INT,
  rate INT,
  data_type INT,
  stop_type INT,
  check_type INT,
  flow_type INT,
  ip VARCHAR(255),
  port INT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_schedule (
  id BIGINT NOT NULL AUTO_INCREMENT,
  module INT DEFAULT 0,
  title INT DEFAULT 0,
  operation INT DEFAULT 0,
  sns TEXT,
  objects TEXT,
  run_time VARCHAR(255),
  week VARCHAR(255),
  status INT,
  retry INT DEFAULT 0,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_sensor_curr (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  pno INT,
  type INT,
  current VARCHAR(255),
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_sensor_vol (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  pno INT,
  type INT,
  state INT,
  vol VARCHAR(255),
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_smoke (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_soak (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_solar_energy (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  number INT,
  type INT,
  status INT,
  grade INT,
  com_status INT,
  generation_delayed INT,
  voltage VARCHAR(255),
  temp VARCHAR(255),
  pv_voltage VARCHAR(255),
  pv_elec VARCHAR(255),
  charge_elec VARCHAR(255),
  discharge_elec VARCHAR(255),
  discharge_voltage VARCHAR(255),
  discharging_voltage VARCHAR(255),
  over_voltage VARCHAR(255),
  recovery_voltage VARCHAR(255),
  total_generation VARCHAR(255),
  total_discharge VARCHAR(255),
  lower VARCHAR(255),
  upper VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_solar_energy_three (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  status INT,
  priority INT,
  battery_type INT,
  battery_capacity INT,
  battery_voltage VARCHAR(255),
  charge_max_current VARCHAR(255),
  dc_charge_current VARCHAR(255),
  dc_voltage VARCHAR(255),
  pv_charge_current VARCHAR(255),
  pv_voltage VARCHAR(255),
  fd_current VARCHAR(255),
  error_code VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_solar_energy_two (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  tx_status INT,
  gz_status INT,
  battery_volt VARCHAR(255),
  pv_voltage VARCHAR(255),
  pv_current VARCHAR(255),
  charge_current VARCHAR(255),
  fd_voltage VARCHAR(255),
  fd_current VARCHAR(255),
  total_kwh_in VARCHAR(255),
  total_kwh_out VARCHAR(255),
  system_voltage VARCHAR(255),
  type INT,
  cy_voltage VARCHAR(255),
  charge_limit_voltage VARCHAR(255),
  charge_limit_current VARCHAR(255),
  jh_charge_voltage VARCHAR(255),
  ts_charge_voltage VARCHAR(255),
  fc_charge_voltage VARCHAR(255),
  ts_charge_back_voltage VARCHAR(255),
  gf_back_voltage VARCHAR(255),
  qy_alarm_voltage VARCHAR(255),
  gf_voltage VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_thunder (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_ups (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  number INT,
  status INT,
  in_voltage DOUBLE,
  out_voltage DOUBLE,
  in_frequency DOUBLE,
  battery_voltage DOUBLE,
  load_proportion DOUBLE,
  temp DOUBLE,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_ups_two (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  number INT,
  status INT,
  load_proportion INT,
  in_voltage VARCHAR(255),
  out_voltage VARCHAR(255),
  out_current VARCHAR(255),
  in_frequency VARCHAR(255),
  out_frequency VARCHAR(255),
  bus_voltage VARCHAR(255),
  battery_voltage VARCHAR(255),
  charge_current VARCHAR(255),
  discharge_current VARCHAR(255),
  temp VARCHAR(255),
  ups_mode VARCHAR(255),
  ups_status VARCHAR(255),
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_water_pump (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  pno INT,
  type INT,
  name VARCHAR(255),
  mode INT,
  run_status INT,
  switch_status INT,
  run_time BIGINT,
  last_time DATETIME,
  voltage_a VARCHAR(255),
  voltage_b VARCHAR(255),
  voltage_c VARCHAR(255),
  current_a VARCHAR(255),
  current_b VARCHAR(255),
  current_c VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_device_zch (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  number INT,
  type INT,
  status INT,
  cella VARCHAR(255),
  elec VARCHAR(255),
  cella_min VARCHAR(255),
  cella_max VARCHAR(255),
  hit_count INT,
  break_count INT,
  overpressure_count INT,
  undervoltage_count INT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_ec_history (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  type INT,
  pno INT,
  voltage VARCHAR(255),
  electric VARCHAR(255),
  now_time DATETIME,
  now_timestamp BIGINT,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_large_screen (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id TEXT,
  device_no TEXT,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_notify_person (
  id BIGINT NOT NULL AUTO_INCREMENT,
  notify_id INT,
  person_id INT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_online_rate (
  id BIGINT NOT NULL AUTO_INCREMENT,
  type INT,
  device_count INT,
  on_count INT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_region (
  region_id BIGINT NOT NULL AUTO_INCREMENT,
  parent_region_id BIGINT,
  region_code VARCHAR(255),
  region_name VARCHAR(255),
  leader_name VARCHAR(255),
  leader_phone VARCHAR(255),
  province VARCHAR(255),
  city VARCHAR(255),
  town VARCHAR(255),
  address VARCHAR(255),
  sort_number INT,
  status INT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME,
  PRIMARY KEY (region_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_terminal (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_id BIGINT,
  serial_number VARCHAR(255),
  region_id BIGINT,
  name VARCHAR(255),
  model VARCHAR(255),
  type VARCHAR(255),
  terminal_type VARCHAR(255),
  ip_address VARCHAR(255),
  mac_address VARCHAR(255),
  address VARCHAR(255),
  status INT,
  patrol INT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_terminal_all (
  id BIGINT NOT NULL AUTO_INCREMENT,
  name VARCHAR(255),
  model VARCHAR(255),
  type VARCHAR(255),
  terminal_type VARCHAR(255),
  ip_address VARCHAR(255),
  mac_address VARCHAR(255),
  onvif_url VARCHAR(1000),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qd_work_order (
  id BIGINT NOT NULL AUTO_INCREMENT,
  order_no VARCHAR(255),
  order_type INT NOT NULL DEFAULT 0,
  device_id BIGINT,
  device_sn VARCHAR(255),
  alert_id BIGINT,
  alert_sub_id BIGINT,
  alert_type INT,
  type INT,
  status INT,
  account_id BIGINT,
  alert_message_time DATETIME,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  finish_time DATETIME,
  taken_time VARCHAR(255),
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- An order made from an alert names no order type and reads as not dispatched (0); a table made before order_type
-- had its default gets it here.
UPDATE qd_work_order SET order_type = 0 WHERE order_type IS NULL;
ALTER TABLE qd_work_order MODIFY order_type INT NOT NULL DEFAULT 0;

CREATE TABLE IF NOT EXISTS schedule_job (
  job_id BIGINT NOT NULL AUTO_INCREMENT,
  bean_name VARCHAR(255),
  method_name VARCHAR(255),
  params VARCHAR(2000),
  cron_expression VARCHAR(255),
  status INT,
  remark VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (job_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS schedule_job_log (
  log_id BIGINT NOT NULL AUTO_INCREMENT,
  job_id BIGINT,
  bean_name VARCHAR(255),
  method_name VARCHAR(255),
  params VARCHAR(2000),
  status INT,
  error TEXT,
  times INT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (log_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_config (
  id BIGINT NOT NULL AUTO_INCREMENT,
  param_key VARCHAR(255),
  param_value TEXT,
  PRIMARY KEY (id),
  UNIQUE KEY uk_param_key (param_key)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_dept (
  dept_id BIGINT NOT NULL AUTO_INCREMENT,
  parent_id BIGINT,
  name VARCHAR(255),
  dept_code VARCHAR(255),
  leader_name VARCHAR(255),
  leader_phone VARCHAR(255),
  address VARCHAR(255),
  order_num INT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (dept_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_device_group (
  id BIGINT NOT NULL AUTO_INCREMENT,
  name VARCHAR(255),
  remark VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_device_group_relevance (
  id BIGINT NOT NULL AUTO_INCREMENT,
  device_group_id BIGINT,
  device_type INT DEFAULT 0,
  device_id BIGINT,
  serial_number VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_email_config (
  id BIGINT NOT NULL AUTO_INCREMENT,
  email_name VARCHAR(255),
  email_platform_type INT,
  email_smtp_host VARCHAR(255),
  email_smtp_port INT,
  email_from VARCHAR(255),
  email_username VARCHAR(255),
  email_password VARCHAR(255),
  enable_auth TINYINT(1) DEFAULT 0,
  enable_ssl TINYINT(1) DEFAULT 0,
  enable_starttls TINYINT(1) DEFAULT 0,
  update_time DATETIME,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_ip_list (
  id BIGINT NOT NULL AUTO_INCREMENT,
  ip VARCHAR(255),
  type INT,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_map_config (
  id BIGINT NOT NULL AUTO_INCREMENT,
  name VARCHAR(255),
  map_origin INT DEFAULT 0,
  map_mode INT DEFAULT 0,
  map_type INT DEFAULT 0,
  map_key VARCHAR(255),
  map_default_lat VARCHAR(255),
  map_default_lon VARCHAR(255),
  map_min_zoom INT DEFAULT 0,
  map_max_zoom INT DEFAULT 0,
  map_default_zoom INT DEFAULT 0,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_menu (
  menu_id BIGINT NOT NULL AUTO_INCREMENT,
  parent_id BIGINT DEFAULT 0,
  name VARCHAR(255),
  url VARCHAR(255),
  perms VARCHAR(1000),
  type INT,
  order_num INT,
  PRIMARY KEY (menu_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_menu_config (
  menu_id BIGINT NOT NULL AUTO_INCREMENT,
  parent_id BIGINT DEFAULT 0,
  name VARCHAR(255),
  url VARCHAR(255),
  perms VARCHAR(1000),
  type INT DEFAULT 0,
  icon VARCHAR(255),
  order_num INT,
  PRIMARY KEY (menu_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_menu_device (
  menu_id BIGINT NOT NULL AUTO_INCREMENT,
  parent_id BIGINT DEFAULT 0,
  name VARCHAR(255),
  url VARCHAR(255),
  perms VARCHAR(1000),
  type INT DEFAULT 0,
  icon VARCHAR(255),
  order_num INT,
  PRIMARY KEY (menu_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_oper_log (
  id BIGINT NOT NULL AUTO_INCREMENT,
  module_type INT,
  title INT,
  action_type INT,
  operator_type INT,
  operator_name VARCHAR(255),
  oper_ip VARCHAR(255),
  method VARCHAR(255),
  request_method VARCHAR(255),
  oper_url VARCHAR(1000),
  oper_param TEXT,
  json_result TEXT,
  status INT,
  error_msg TEXT,
  oper_time DATETIME,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_report (
  id BIGINT NOT NULL AUTO_INCREMENT,
  parent_id BIGINT,
  report_name VARCHAR(255),
  report_details VARCHAR(1000),
  type VARCHAR(255),
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_role (
  role_id BIGINT NOT NULL AUTO_INCREMENT,
  role_name VARCHAR(255),
  remark VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (role_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_role_menu (
  id BIGINT NOT NULL AUTO_INCREMENT,
  role_id BIGINT,
  menu_id BIGINT,
  menu_type INT DEFAULT 1,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_sms_config (
  id BIGINT NOT NULL AUTO_INCREMENT,
  sms_name VARCHAR(255),
  sms_platform_type INT,
  sms_area_code VARCHAR(255),
  sms_appid VARCHAR(255),
  sms_key VARCHAR(255),
  sms_sign VARCHAR(255),
  sms_alert_id VARCHAR(255),
  sms_work_order_id VARCHAR(255),
  sms_login_id VARCHAR(255),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_user (
  user_id BIGINT NOT NULL AUTO_INCREMENT,
  username VARCHAR(255),
  password VARCHAR(255),
  salt VARCHAR(255),
  email VARCHAR(255),
  mobile VARCHAR(255),
  status INT,
  dept_id BIGINT,
  role_id BIGINT,
  device_group_id BIGINT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (user_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
