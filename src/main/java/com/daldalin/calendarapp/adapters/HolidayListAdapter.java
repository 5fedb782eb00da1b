/*
 * Feeds an ExpandableListView with group titles from groups and, for each title, the child strings
 * stored under that title in children. Each child string is split on '$' into date, day and text
 * columns, and any part that is missing shows as empty. The type string only decides the date
 * colour. Both collections are kept as given, so every group title needs an entry in children.
 */
package com.daldalin.calendarapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.daldalin.calendarapp.R;

import java.util.HashMap;
import java.util.List;

/**
 * Groups (months or rashis) with their "date$day$text" rows. type is "H" holidays, "F" festivals,
 * "M" muhurt or "R" rashi; only holidays show the date in red.
 */
public class HolidayListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> groups;
    private HashMap<String, List<String>> children;
    private String type;

    public HolidayListAdapter(Context context, List<String> groups, HashMap<String, List<String>> children, String type) {
        this.context = context;
        this.groups = groups;
        this.children = children;
        this.type = type;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group title must be a key in children; a missing title makes get return null here.
        return children.get(groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // list_group is inflated only when there is no recycled view; the title is set each
            // time.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.textGroup)).setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        }
        TextView dateView = (TextView) convertView.findViewById(R.id.textItemDate);
        TextView dayView = (TextView) convertView.findViewById(R.id.textItemDay);
        TextView festivalView = (TextView) convertView.findViewById(R.id.textItemFestival);
        // split takes a regular expression, so '$' is escaped; "a$b$c" gives three parts and
        // "$$text" gives "", "" and "text".
        String[] parts = ((String) getChild(groupPosition, childPosition)).split("\\$");
        dateView.setText(part(parts, 0));
        dayView.setText(part(parts, 1));
        festivalView.setText(part(parts, 2));
        // Rows are recycled, so the date colour is set every time; the day view is never
        // recoloured and keeps the layout's normal colour.
        if (type.equals("H")) {
            dateView.setTextColor(Color.parseColor("#ff0000"));
        } else {
            // Outside the holiday list, the date gets the day view's colour list, so both columns
            // match the layout's colour.
            dateView.setTextColor(dayView.getTextColors());
        }
        return convertView;
    }

    private static String part(String[] parts, int index) {
        // split drops trailing empty parts, so "a$b$" yields two parts and the text column gets ""
        // here instead of an index error.
        return index < parts.length ? parts[index] : "";
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
