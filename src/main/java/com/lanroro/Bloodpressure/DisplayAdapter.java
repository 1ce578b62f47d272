/*
 * Adapts seven parallel string lists to list rows. getCount follows the id list. getView reuses a
 * recycled row when one is passed and inflates history_row only otherwise, then fills its four
 * text views from the same index of each list.
 */
package com.lanroro.Bloodpressure;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The readings list of history: one row per reading with its date (day-month-year), time,
 * systolic and diastolic, taken from the parallel lists.
 */
public class DisplayAdapter extends BaseAdapter {

	private final Context mContext;
	/**
	 * Index i of every list describes the same reading, so each list needs at least id.size()
	 * entries or getView throws.
	 */
	private final ArrayList<String> id, date, month, year, time, sys, dia;

	public DisplayAdapter(Context c, ArrayList<String> id, ArrayList<String> date,
			ArrayList<String> month, ArrayList<String> year, ArrayList<String> time,
			ArrayList<String> sys, ArrayList<String> dia) {
		this.mContext = c;
		this.id = id;
		this.date = date;
		this.month = month;
		this.year = year;
		this.time = time;
		this.sys = sys;
		this.dia = dia;
	}

	public int getCount() {
		return id.size();
	}

	public Object getItem(int position) {
		// Returns the stored id string at that position, not a row object.
		return id.get(position);
	}

	public long getItemId(int position) {
		// The row position doubles as the item id; the stored id is reachable only through
		// getItem.
		return position;
	}

	public View getView(int pos, View child, ViewGroup parent) {
		if (child == null) {
			child = LayoutInflater.from(mContext).inflate(R.layout.history_row, parent, false);
		}
		((TextView) child.findViewById(R.id.date)).setText(date.get(pos) + "-" + month.get(pos)
				+ "-" + year.get(pos));
		((TextView) child.findViewById(R.id.time)).setText(time.get(pos));
		((TextView) child.findViewById(R.id.systolic)).setText(sys.get(pos));
		((TextView) child.findViewById(R.id.diastolic)).setText(dia.get(pos));
		return child;
	}
}
