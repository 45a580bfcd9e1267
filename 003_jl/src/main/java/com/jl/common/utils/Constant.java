package com.jl.common.utils;

/**
 * Shared constants.
 */
public class Constant {

	/**
	 * sys_menu.type (CATALOG, MENU, BUTTON) and sys_role_menu.menu_type (SYSTEM, CONFIG, DEVICE).
	 */
	public enum MenuType {
		/**
		 * SYSTEM, CONFIG and DEVICE reuse the values 1, 2 and 3 for a different column, so a value
		 * identifies a constant only together with its column.
		 */
		CATALOG(0),
		MENU(1),
		BUTTON(2),
		SYSTEM(1),
		CONFIG(2),
		DEVICE(3);

		private final int value;

		MenuType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/**
	 * sys_device_group_relevance.device_type; ALL is only used to select everything a user manages.
	 */
	public enum DeviceType {
		DEVICE(1),
		TERMINATE(2),
		ALL(0);

		private final int value;

		DeviceType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}
}
