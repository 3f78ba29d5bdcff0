/*
 * Names the eleven color settings that ColorSettings maps to ColorSetting indexes.
 */
package settings;

public enum ColorKey {
    SCHEDULE_EVENT_TEXT,
    SCHEDULE_EVENT_BACK,
    DETAIL_CATEGORY_BACK,
    DETAIL_CATEGORY_TEXT,
    DETAIL_TEXT,
    MENU_BACKGROUND,
    MENU_CATEGORY,
    MENU_TITLE,
    MENU_SUMMARY,
    MENU_BAR_BACKGROUND,
    MENU_BAR_TITLE
}
