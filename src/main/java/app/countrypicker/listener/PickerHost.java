/*
 * Marker type for a CountryAdapter's host, which clicks cast to CountryPicker.Host.
 */
package app.countrypicker.listener;

public interface PickerHost {}
