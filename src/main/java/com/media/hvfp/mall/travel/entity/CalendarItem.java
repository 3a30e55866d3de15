/*
 * Describes one day cell of a calendar: its year, month and day, and whether it belongs to the
 * displayed month. Per-day values such as price, count, type, selection flag and date string are
 * filled in through setters after construction.
 */
package com.media.hvfp.mall.travel.entity;

public class CalendarItem {
    /**
     * This is a Boolean rather than a boolean, so it stays null until setSelect is called, and
     * code that unboxes getSelect has to handle null.
     */
    private Boolean select;    
    private boolean isCurrentMonth;
    private int day;
    private int month;
    private int year;    
    private int calenderType;
    private int price;
    private int count;
    private String travelDate;


    /**
     * Only the date and the month flag are set here; price, count and calenderType start at 0, and
     * travelDate starts at null.
     */
    public CalendarItem(int year, int month, int day, boolean isCurrentMonth) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.isCurrentMonth = isCurrentMonth;
    }

    public int getCalenderType() {
        return calenderType;
    }

    public int getCount() {
        return count;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getPrice() {
        return price;
    }

    public Boolean getSelect() {
        return select;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public int getYear() {
        return year;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public void setCalenderType(int calenderType) {
        this.calenderType = calenderType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }
}
