/*
 * SelectRowAdapter calls exactly one of these per tapped row, chosen by its field.
 */
package app.listener;

/**
 * A value picked in one of the birth-date lists: the day of the month, the month index (0 for
 * January) or the year.
 */
public interface SelectionListener {
    void onDaySelected(int day);

    void onMonthSelected(int month);

    void onYearSelected(int year);
}
