/*
 * Shows a list of EventItem as ListView rows, putting each item's name, date and time into an
 * event_list_item layout. The list is stored as it is passed in, so changes a caller makes to it
 * appear once the view is told to refresh.
 */
package com.daldalin.calendarapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldalin.calendarapp.R;
import com.daldalin.calendarapp.model.EventItem;

import java.util.List;

/**
 * Rows of the reminder list in EventNotificationActivity.
 */
public class EventAdapter extends BaseAdapter {
    private Context context;
    private List<EventItem> events;

    public EventAdapter(Context context, List<EventItem> events) {
        this.context = context;
        this.events = events;
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public Object getItem(int position) {
        return events.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's position rather than the
        // event.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is offered; a recycled row has all three texts
        // overwritten below, so nothing from its earlier event remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.event_list_item, parent, false);
        }
        // The position must be below getCount, which is the list's size.
        EventItem item = events.get(position);
        ((TextView) convertView.findViewById(R.id.textEventName)).setText(item.getEventName());
        ((TextView) convertView.findViewById(R.id.textEventDate)).setText(item.getEventDate());
        ((TextView) convertView.findViewById(R.id.textEventTime)).setText(item.getEventTime());
        return convertView;
    }
}
