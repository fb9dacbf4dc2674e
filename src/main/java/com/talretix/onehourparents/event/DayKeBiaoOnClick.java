package com.talretix.onehourparents.event;

/** Click callback of the day timetable. */
public interface DayKeBiaoOnClick {
    void onDayClick(String date);
}
