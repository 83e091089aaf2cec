/*
 * Single-method callback taking a clicked row's position and type.
 */
package app.listener;

/**
 * Click on a row of an option sheet: the row's position and the sheet's select type.
 */
public interface OptionClickListener {
    void onOptionClick(int position, int type);
}
